/*
 * Provider for ImageLoader: each get resolves a FileCache and a FendeliaImageAPIService from their
 * providers, then the module wraps them, together with the application context, in a new
 * ImageLoader. A null loader is rejected with NullPointerException.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.cache.FileCache;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.remote.FendeliaImageAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideImageLoaderFactory implements Provider<ImageLoader> {
  public final ApplicationModule module;

  public final Provider<FileCache> fileCacheProvider;

  public final Provider<FendeliaImageAPIService> imageAPIServiceProvider;

  public ApplicationModule_ProvideImageLoaderFactory(ApplicationModule module,
      Provider<FileCache> fileCacheProvider,
      Provider<FendeliaImageAPIService> imageAPIServiceProvider) {
    this.module = module;
    this.fileCacheProvider = fileCacheProvider;
    this.imageAPIServiceProvider = imageAPIServiceProvider;
  }

  @Override
  public ImageLoader get() {
    // The file cache is fetched before the image service; each comes fresh from its provider, so
    // unscoped bindings give each loader its own cache and service.
    return provideImageLoader(module, fileCacheProvider.get(), imageAPIServiceProvider.get());
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(ApplicationModule module,
      Provider<FileCache> fileCacheProvider,
      Provider<FendeliaImageAPIService> imageAPIServiceProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(module, fileCacheProvider, imageAPIServiceProvider);
  }

  public static ImageLoader provideImageLoader(ApplicationModule instance, FileCache fileCache,
      FendeliaImageAPIService imageAPIService) {
    return Preconditions.checkNotNull(instance.provideImageLoader(fileCache, imageAPIService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
