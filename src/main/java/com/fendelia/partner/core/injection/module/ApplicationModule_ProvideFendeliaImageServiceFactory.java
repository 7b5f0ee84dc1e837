/*
 * Provider for FendeliaImageAPIService: each get resolves a DataManager from its provider, then
 * calls the module's provideFendeliaImageService, which adds the application context and builds
 * the service. The module's image loader binding consumes this same FendeliaImageAPIService type.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaImageAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFendeliaImageServiceFactory implements Provider<FendeliaImageAPIService> {
  public final ApplicationModule module;

  public final Provider<DataManager> dataManagerProvider;

  public ApplicationModule_ProvideFendeliaImageServiceFactory(ApplicationModule module,
      Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FendeliaImageAPIService get() {
    // Each get does one DataManager lookup and passes the result straight to the static helper, so
    // both paths share the null check.
    return provideFendeliaImageService(module, dataManagerProvider.get());
  }

  public static ApplicationModule_ProvideFendeliaImageServiceFactory create(ApplicationModule module,
      Provider<DataManager> dataManagerProvider) {
    return new ApplicationModule_ProvideFendeliaImageServiceFactory(module, dataManagerProvider);
  }

  public static FendeliaImageAPIService provideFendeliaImageService(ApplicationModule instance,
      DataManager dataManager) {
    // The static name differs from the FendeliaImageAPIService type it returns. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideFendeliaImageService(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
