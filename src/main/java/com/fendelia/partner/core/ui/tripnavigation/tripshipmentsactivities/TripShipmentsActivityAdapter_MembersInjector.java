package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import f.a_2;

/**
 * Sets the adapter's four dependency fields. Its other fields come from the adapter's own
 * constructor.
 */
public final class TripShipmentsActivityAdapter_MembersInjector
    implements a_2<TripShipmentsActivityAdapter> {
  public final j.a.a_2<DataManager> dataManagerProvider;

  public final j.a.a_2<FendeliaAPIService> apiServiceProvider;

  public final j.a.a_2<FendeliaOfflineApiService> offlineApiServiceProvider;

  public final j.a.a_2<ImageLoader> imageLoaderProvider;

  public TripShipmentsActivityAdapter_MembersInjector(j.a.a_2<DataManager> dataManagerProvider,
      j.a.a_2<FendeliaAPIService> apiServiceProvider,
      j.a.a_2<FendeliaOfflineApiService> offlineApiServiceProvider,
      j.a.a_2<ImageLoader> imageLoaderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.offlineApiServiceProvider = offlineApiServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static a_2<TripShipmentsActivityAdapter> create(
      j.a.a_2<DataManager> dataManagerProvider, j.a.a_2<FendeliaAPIService> apiServiceProvider,
      j.a.a_2<FendeliaOfflineApiService> offlineApiServiceProvider,
      j.a.a_2<ImageLoader> imageLoaderProvider) {
    return new TripShipmentsActivityAdapter_MembersInjector(
        dataManagerProvider,
        apiServiceProvider,
        offlineApiServiceProvider,
        imageLoaderProvider);
  }

  /**
   * Each provider is read once per injection, in this order. After this, dataManager, apiService,
   * offlineApiService and imageLoader are set on the instance.
   */
  @Override
  public void injectMembers(TripShipmentsActivityAdapter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectOfflineApiService(instance, offlineApiServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * These static setters assign the public fields directly, so the adapter fields must stay public
   * and keep these names.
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
