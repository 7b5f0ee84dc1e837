/*
 * Dagger members injector for TripHolder. It holds one provider each for the online API service,
 * the DataManager, the ImageLoader and the offline API service, and injectMembers copies one value
 * from each into the holder's matching field. The static inject methods write a single field
 * directly, so those holder fields must be visible from this package.
 */
package com.fendelia.partner.core.ui.dashboard;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripHolder_MembersInjector implements MembersInjector<TripHolder> {
    /**
     * Providers are kept rather than values, so each injectMembers call gets whatever the provider
     * returns at that moment.
     */
    public final Provider<FendeliaAPIService> apiServiceProvider;
    public final Provider<DataManager> mDataManagerProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider;

    public TripHolder_MembersInjector(Provider<FendeliaAPIService> apiServiceProvider,
                                      Provider<DataManager> mDataManagerProvider,
                                      Provider<ImageLoader> imageLoaderProvider,
                                      Provider<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.fendeliaOfflineApiServiceProvider = fendeliaOfflineApiServiceProvider;
    }

    public static MembersInjector<TripHolder> create(Provider<FendeliaAPIService> apiServiceProvider,
                                         Provider<DataManager> mDataManagerProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider) {
        return new TripHolder_MembersInjector(apiServiceProvider, mDataManagerProvider, imageLoaderProvider, fendeliaOfflineApiServiceProvider);
    }

    /**
     * Calls each provider once per injection, in the order API service, data manager, image
     * loader, offline service. If a provider throws, the fields after it stay unset while the
     * earlier ones keep their new values.
     */
    @Override
    public void injectMembers(TripHolder instance) {
        injectApiService(instance, apiServiceProvider.get());
        injectMDataManager(instance, mDataManagerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectFendeliaOfflineApiService(instance, fendeliaOfflineApiServiceProvider.get());
    }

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
