/*
 * Supplies ImageLoaderService instances as a javax.inject Provider. get() asks each of the three
 * wrapped providers for its value and passes them in constructor order to newInstance, creating a
 * fresh service every time. create only wraps the providers without building anything.
 */
package com.fendelia.partner.core.service;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import javax.inject.Provider;

public final class ImageLoaderService_Factory implements Provider<ImageLoaderService> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<FendeliaAPIService> fendeliaAPIServiceProvider;

  public final Provider<DataManager> dataManagerProvider;

  public ImageLoaderService_Factory(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FendeliaAPIService> fendeliaAPIServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.fendeliaAPIServiceProvider = fendeliaAPIServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ImageLoaderService get() {
    // Argument order must match the constructor: image loader, API service, then data manager.
    return newInstance(imageLoaderProvider.get(), fendeliaAPIServiceProvider.get(), dataManagerProvider.get());
  }

  public static ImageLoaderService_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FendeliaAPIService> fendeliaAPIServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ImageLoaderService_Factory(imageLoaderProvider, fendeliaAPIServiceProvider, dataManagerProvider);
  }

  /**
   * Builds a service directly from ready dependencies with no provider involved; get() uses the
   * same path.
   */
  public static ImageLoaderService newInstance(
      ImageLoader imageLoader, FendeliaAPIService fendeliaApiService, DataManager dataManager) {
    return new ImageLoaderService(imageLoader, fendeliaApiService, dataManager);
  }
}
