/*
 * Fills a TripShipmentsActivity's dataManager and fendeliaAPIService fields under Dagger's
 * MembersInjector contract. The providers are held from construction. Each injectMembers call asks
 * both providers for a value and passes it to a static setter that writes the field directly, so
 * those fields must be visible to this package.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the dependencies of the TripShipmentsActivity.
 */
public final class TripShipmentsActivity_MembersInjector implements MembersInjector<TripShipmentsActivity>{

    public final Provider<DataManager> dataManagerProvider;
    public final Provider<FendeliaAPIService> fendeliaAPIServiceProvider;

    public TripShipmentsActivity_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<FendeliaAPIService> fendeliaAPIServiceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.fendeliaAPIServiceProvider = fendeliaAPIServiceProvider;
    }

    /**
     * Static factory that checks nothing, so a null provider only shows up as a
     * NullPointerException when injectMembers calls get on it.
     */
    public static MembersInjector<TripShipmentsActivity> create(Provider<DataManager> dataManagerProvider, Provider<FendeliaAPIService> fendeliaAPIServiceProvider) {
        return new TripShipmentsActivity_MembersInjector(dataManagerProvider, fendeliaAPIServiceProvider);
    }

    @Override
    public void injectMembers(TripShipmentsActivity instance) {
        // Order matters only on failure: if the data manager provider throws, the API service
        // field is left unset.
        injectDataManager(instance, dataManagerProvider.get());
        injectFendeliaAPIService(instance, fendeliaAPIServiceProvider.get());
    }

    public static void injectDataManager(TripShipmentsActivity instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectFendeliaAPIService(TripShipmentsActivity instance, FendeliaAPIService fendeliaAPIService) {
        instance.fendeliaAPIService = fendeliaAPIService;
    }
}
