/*
 * Fills a TripShipmentsFragment's dataManager, apiService and offlineApiService fields under
 * Dagger's MembersInjector contract. The three providers are held from construction. injectMembers
 * draws one value from each in a fixed order and routes it through a per-field static setter. The
 * setters assign the fields directly, so those fields must be visible to this package. Each setter
 * can also be called alone to set one dependency without a provider.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the dependencies of the TripShipmentsFragment.
 */
public final class TripShipmentsFragment_MembersInjector implements MembersInjector<TripShipmentsFragment>{

    public final Provider<DataManager> dataManagerProvider;
    public final Provider<FendeliaAPIService> apiServiceProvider;
    public final Provider<FendeliaOfflineApiService> offlineApiServiceProvider;

    public TripShipmentsFragment_MembersInjector(
            Provider<DataManager> dataManagerProvider,
            Provider<FendeliaAPIService> apiServiceProvider,
            Provider<FendeliaOfflineApiService> offlineApiServiceProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.offlineApiServiceProvider = offlineApiServiceProvider;
    }

    public static MembersInjector<TripShipmentsFragment> create(
            Provider<DataManager> dataManagerProvider,
            Provider<FendeliaAPIService> apiServiceProvider,
            Provider<FendeliaOfflineApiService> offlineApiServiceProvider
    ) {
        return new TripShipmentsFragment_MembersInjector(
                                dataManagerProvider,
                                apiServiceProvider,
                                offlineApiServiceProvider
        );
    }

    @Override
    public void injectMembers(TripShipmentsFragment instance) {
        // Providers are called in field order, so if one throws, the fields before it are already
        // assigned and the fields after it stay unset.
        injectDataManager(instance, dataManagerProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectOfflineApiService(instance, offlineApiServiceProvider.get());
    }

    public static void injectDataManager(TripShipmentsFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectApiService(TripShipmentsFragment instance, FendeliaAPIService apiService) {
        instance.apiService = apiService;
    }

    /**
     * As with the other setters, a null instance throws NullPointerException before anything is
     * assigned, while a null service value is stored as is.
     */
    public static void injectOfflineApiService(TripShipmentsFragment instance, FendeliaOfflineApiService offlineApiService) {
        instance.offlineApiService = offlineApiService;
    }
}
