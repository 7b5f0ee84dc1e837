/*
 * Dagger members injector for TripAdapter. On each call, injectMembers asks the provider for a
 * FendeliaAPIService and writes it straight into the adapter's apiService field; create is a
 * static factory equivalent to the constructor.
 */
package com.fendelia.partner.core.ui.dashboard;

import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripAdapter_MembersInjector implements MembersInjector<TripAdapter> {
    public final Provider<FendeliaAPIService> apiServiceProvider;

    public TripAdapter_MembersInjector(Provider<FendeliaAPIService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<TripAdapter> create(Provider<FendeliaAPIService> apiServiceProvider) {
        return new TripAdapter_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(TripAdapter instance) {
        injectApiService(instance, apiServiceProvider.get());
    }

    /**
     * Static, so the field can be set with a given service and no provider.
     */
    public static void injectApiService(TripAdapter instance, FendeliaAPIService apiService) {
        instance.apiService = apiService;
    }
}
