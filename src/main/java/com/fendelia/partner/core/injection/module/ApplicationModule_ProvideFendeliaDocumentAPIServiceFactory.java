/*
 * Provider for FendeliaDocumentAPIService, which needs both a DataManager and an OfflineManager.
 * Each get resolves the two providers in that order, DataManager first, and hands both to the
 * module, which adds the application context. It fails with NullPointerException if the module
 * returns null. The static create and provide methods let a component build the factory or run the
 * provider logic directly.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.offline.OfflineManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFendeliaDocumentAPIServiceFactory implements Provider<FendeliaDocumentAPIService> {
  public final ApplicationModule module;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<OfflineManager> offlineManagerProvider;

  public ApplicationModule_ProvideFendeliaDocumentAPIServiceFactory(ApplicationModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<OfflineManager> offlineManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  @Override
  public FendeliaDocumentAPIService get() {
    // Both dependencies are requested on each get; an exception from either provider stops the
    // call before the module runs.
    return provideFendeliaDocumentAPIService(module, dataManagerProvider.get(), offlineManagerProvider.get());
  }

  public static ApplicationModule_ProvideFendeliaDocumentAPIServiceFactory create(
      ApplicationModule module, Provider<DataManager> dataManagerProvider,
      Provider<OfflineManager> offlineManagerProvider) {
    return new ApplicationModule_ProvideFendeliaDocumentAPIServiceFactory(module, dataManagerProvider, offlineManagerProvider);
  }

  public static FendeliaDocumentAPIService provideFendeliaDocumentAPIService(ApplicationModule instance,
      DataManager dataManager, OfflineManager offlineManager) {
    return Preconditions.checkNotNull(instance.provideFendeliaDocumentAPIService(dataManager, offlineManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
