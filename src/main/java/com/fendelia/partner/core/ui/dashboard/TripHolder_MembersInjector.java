package com.fendelia.partner.core.ui.dashboard;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import f.a_2;

/**
 * Fills the four injectable fields of a TripHolder, asking each provider once per injectMembers
 * call.
 */
public final class TripHolder_MembersInjector implements a_2<TripHolder> {
    public final j.a.a_2<FendeliaAPIService> apiServiceProvider;
    public final j.a.a_2<DataManager> mDataManagerProvider;
    public final j.a.a_2<ImageLoader> imageLoaderProvider;
    public final j.a.a_2<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider;

    public TripHolder_MembersInjector(j.a.a_2<FendeliaAPIService> apiServiceProvider,
                                      j.a.a_2<DataManager> mDataManagerProvider,
                                      j.a.a_2<ImageLoader> imageLoaderProvider,
                                      j.a.a_2<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.fendeliaOfflineApiServiceProvider = fendeliaOfflineApiServiceProvider;
    }

    public static a_2<TripHolder> create(j.a.a_2<FendeliaAPIService> apiServiceProvider,
                                         j.a.a_2<DataManager> mDataManagerProvider,
                                         j.a.a_2<ImageLoader> imageLoaderProvider,
                                         j.a.a_2<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider) {
        return new TripHolder_MembersInjector(apiServiceProvider, mDataManagerProvider, imageLoaderProvider, fendeliaOfflineApiServiceProvider);
    }

    @Override
    public void injectMembers(TripHolder instance) {
        // Fields are set in this order. If a provider throws, the fields before it are already set
        // and the ones after keep their previous values.
        injectApiService(instance, apiServiceProvider.get());
        injectMDataManager(instance, mDataManagerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectFendeliaOfflineApiService(instance, fendeliaOfflineApiServiceProvider.get());
    }

    /**
     * The static setters let one field be set without going through the providers.
     */
    public static void injectApiService(TripHolder instance, FendeliaAPIService apiService) {
        instance.apiService = apiService;
    }

    public static void injectMDataManager(TripHolder instance, DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }

    public static void injectImageLoader(TripHolder instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectFendeliaOfflineApiService(TripHolder instance, FendeliaOfflineApiService fendeliaOfflineApiService) {
        instance.fendeliaOfflineApiService = fendeliaOfflineApiService;
    }
}
