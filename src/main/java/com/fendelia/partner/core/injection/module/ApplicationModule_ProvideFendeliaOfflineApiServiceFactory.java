/*
 * Provider for FendeliaOfflineApiService, shaped like the document API factory. It holds the
 * module plus providers for DataManager and OfflineManager, resolves both on each get, and lets
 * the module build the service with the application context. A null service throws
 * NullPointerException with the message below, so the component never injects null.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.offline.OfflineManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFendeliaOfflineApiServiceFactory implements Provider<FendeliaOfflineApiService> {
  public final ApplicationModule module;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<OfflineManager> offlineManagerProvider;

  public ApplicationModule_ProvideFendeliaOfflineApiServiceFactory(ApplicationModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<OfflineManager> offlineManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  @Override
  public FendeliaOfflineApiService get() {
    // DataManager is resolved before OfflineManager; both are fetched fresh on each call, so
    // whether they are shared depends on how those bindings are scoped.
    return provideFendeliaOfflineApiService(module, dataManagerProvider.get(), offlineManagerProvider.get());
  }

  public static ApplicationModule_ProvideFendeliaOfflineApiServiceFactory create(
      ApplicationModule module, Provider<DataManager> dataManagerProvider,
      Provider<OfflineManager> offlineManagerProvider) {
    return new ApplicationModule_ProvideFendeliaOfflineApiServiceFactory(module, dataManagerProvider, offlineManagerProvider);
  }

  public static FendeliaOfflineApiService provideFendeliaOfflineApiService(ApplicationModule instance,
      DataManager dataManager, OfflineManager offlineManager) {
    // Static entry point for callers that already hold both dependencies and want the same null
    // check without going through a Provider.
    return Preconditions.checkNotNull(instance.provideFendeliaOfflineApiService(dataManager, offlineManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
