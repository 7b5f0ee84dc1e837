/*
 * Provider for FendeliaDocumentService, built from a DataManager alone. Each get resolves the
 * DataManager and passes it to the module, which adds the application context, then rejects a null
 * service. Unlike the document API provider, it involves no OfflineManager.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFendeliaDocumentServiceFactory implements Provider<FendeliaDocumentService> {
  public final ApplicationModule module;

  public final Provider<DataManager> dataManagerProvider;

  public ApplicationModule_ProvideFendeliaDocumentServiceFactory(ApplicationModule module,
      Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FendeliaDocumentService get() {
    // A DataManager provider that throws aborts the call before the module is reached; this
    // factory does not check the DataManager it passes on.
    return provideFendeliaDocumentService(module, dataManagerProvider.get());
  }

  public static ApplicationModule_ProvideFendeliaDocumentServiceFactory create(
      ApplicationModule module, Provider<DataManager> dataManagerProvider) {
    return new ApplicationModule_ProvideFendeliaDocumentServiceFactory(module, dataManagerProvider);
  }

  public static FendeliaDocumentService provideFendeliaDocumentService(ApplicationModule instance,
      DataManager dataManager) {
    return Preconditions.checkNotNull(instance.provideFendeliaDocumentService(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
