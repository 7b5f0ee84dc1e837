package com.fendelia.partner.core.service;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import j.a.a_2;

public final class ImageLoaderService_Factory implements a_2<ImageLoaderService> {
  public final a_2<ImageLoader> imageLoaderProvider;

  public final a_2<FendeliaAPIService> fendeliaAPIServiceProvider;

  public final a_2<DataManager> dataManagerProvider;

  public ImageLoaderService_Factory(
      a_2<ImageLoader> imageLoaderProvider,
      a_2<FendeliaAPIService> fendeliaAPIServiceProvider,
      a_2<DataManager> dataManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.fendeliaAPIServiceProvider = fendeliaAPIServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ImageLoaderService get() {
    return newInstance(imageLoaderProvider.get(), fendeliaAPIServiceProvider.get(), dataManagerProvider.get());
  }

  public static ImageLoaderService_Factory create(
      a_2<ImageLoader> imageLoaderProvider,
      a_2<FendeliaAPIService> fendeliaAPIServiceProvider,
      a_2<DataManager> dataManagerProvider) {
    return new ImageLoaderService_Factory(imageLoaderProvider, fendeliaAPIServiceProvider, dataManagerProvider);
  }

  public static ImageLoaderService newInstance(
      ImageLoader imageLoader, FendeliaAPIService fendeliaApiService, DataManager dataManager) {
    return new ImageLoaderService(imageLoader, fendeliaApiService, dataManager);
  }
}
