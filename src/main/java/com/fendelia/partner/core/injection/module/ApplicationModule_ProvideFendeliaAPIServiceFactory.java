/*
 * Provider for FendeliaAPIService: each get first pulls a DataManager from its provider, then asks
 * the module to build the service from that DataManager and the application context. The static
 * helper lets callers that already hold a DataManager skip the Provider and still get the null
 * check.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFendeliaAPIServiceFactory implements Provider<FendeliaAPIService> {
  public final ApplicationModule module;

  public final Provider<DataManager> dataManagerProvider;

  public ApplicationModule_ProvideFendeliaAPIServiceFactory(ApplicationModule module,
      Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FendeliaAPIService get() {
    // The DataManager is fetched anew on every get, so the scoping of its provider decides whether
    // services share one.
    return provideFendeliaAPIService(module, dataManagerProvider.get());
  }

  public static ApplicationModule_ProvideFendeliaAPIServiceFactory create(ApplicationModule module,
      Provider<DataManager> dataManagerProvider) {
    return new ApplicationModule_ProvideFendeliaAPIServiceFactory(module, dataManagerProvider);
  }

  public static FendeliaAPIService provideFendeliaAPIService(ApplicationModule instance,
      DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideFendeliaAPIService(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
