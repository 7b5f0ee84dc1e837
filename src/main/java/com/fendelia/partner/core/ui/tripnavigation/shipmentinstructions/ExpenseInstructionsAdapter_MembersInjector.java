/*
 * Fills the two injected fields of an ExpenseInstructionsAdapter from Dagger providers. create
 * wraps the two providers in an injector. injectMembers then pulls one value from each provider
 * and hands it to the matching static setter, which writes the field directly. The static setters
 * can also be called on their own with a ready value, bypassing the providers.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpenseInstructionsAdapter_MembersInjector implements MembersInjector<ExpenseInstructionsAdapter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<com.fendelia.partner.core.cache.ImageLoader> imageLoaderProvider;

    public ExpenseInstructionsAdapter_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<com.fendelia.partner.core.cache.ImageLoader> imageLoaderProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<ExpenseInstructionsAdapter> create(Provider<DataManager> dataManagerProvider, Provider<com.fendelia.partner.core.cache.ImageLoader> imageLoaderProvider) {
        return new ExpenseInstructionsAdapter_MembersInjector(dataManagerProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(ExpenseInstructionsAdapter instance) {
        // Each call asks the provider for a value, so whether instances are shared depends on how
        // the providers are scoped. The data manager is assigned before the image loader.
        injectDataManager(instance, dataManagerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * method to set dataManager.
     */
    public static void injectDataManager(ExpenseInstructionsAdapter instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    /**
     * method to set imageLoader.
     */
    public static void injectImageLoader(ExpenseInstructionsAdapter instance, com.fendelia.partner.core.cache.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
