/*
 * Dagger MembersInjector that fills the adapter's four injected fields from providers.
 * injectMembers asks each provider for a value on every call and hands it to a static helper that
 * writes the adapter's public field directly. The adapter reads dataManager immediately after its
 * own inject call, so that field must be set by the time injection returns.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripShipmentsActivityAdapter_MembersInjector
    implements MembersInjector<TripShipmentsActivityAdapter> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<FendeliaAPIService> apiServiceProvider;

  public final Provider<FendeliaOfflineApiService> offlineApiServiceProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public TripShipmentsActivityAdapter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<FendeliaAPIService> apiServiceProvider,
      Provider<FendeliaOfflineApiService> offlineApiServiceProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.offlineApiServiceProvider = offlineApiServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<TripShipmentsActivityAdapter> create(
      Provider<DataManager> dataManagerProvider, Provider<FendeliaAPIService> apiServiceProvider,
      Provider<FendeliaOfflineApiService> offlineApiServiceProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new TripShipmentsActivityAdapter_MembersInjector(
        dataManagerProvider,
        apiServiceProvider,
        offlineApiServiceProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(TripShipmentsActivityAdapter instance) {
    // Each call writes a separate field, so the four assignments do not depend on one another's
    // order.
    injectDataManager(instance, dataManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectOfflineApiService(instance, offlineApiServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static so a single field can be set without building a whole injector.
   */
  public static void injectDataManager(
      TripShipmentsActivityAdapter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApiService(
      TripShipmentsActivityAdapter instance, FendeliaAPIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectOfflineApiService(
      TripShipmentsActivityAdapter instance, FendeliaOfflineApiService offlineApiService) {
    instance.offlineApiService = offlineApiService;
  }

  public static void injectImageLoader(
      TripShipmentsActivityAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
