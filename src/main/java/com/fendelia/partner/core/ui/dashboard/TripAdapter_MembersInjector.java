package com.fendelia.partner.core.ui.dashboard;

import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import f.a_2;

public final class TripAdapter_MembersInjector implements a_2<TripAdapter> {
    public final j.a.a_2<FendeliaAPIService> apiServiceProvider;

    public TripAdapter_MembersInjector(j.a.a_2<FendeliaAPIService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static a_2<TripAdapter> create(j.a.a_2<FendeliaAPIService> apiServiceProvider) {
        return new TripAdapter_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(TripAdapter instance) {
        // Asks the provider on every injection, so whether adapters share one service depends on
        // the provider's scope.
        injectApiService(instance, apiServiceProvider.get());
    }

    public static void injectApiService(TripAdapter instance, FendeliaAPIService apiService) {
        instance.apiService = apiService;
    }
}
