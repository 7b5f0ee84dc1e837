/*
 * Provider for OfflineSyncService: each get resolves a DataManager, then the module builds the
 * service through OfflineSyncService.Creator with the application context. Unlike the offline and
 * document API providers, it needs no OfflineManager.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.offline.OfflineSyncService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideOfflineSyncServiceFactory implements Provider<OfflineSyncService> {
  public final ApplicationModule module;

  public final Provider<DataManager> dataManagerProvider;

  public ApplicationModule_ProvideOfflineSyncServiceFactory(ApplicationModule module,
      Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OfflineSyncService get() {
    // Each get does one DataManager lookup; whether successive services share a DataManager
    // depends on that provider.
    return provideOfflineSyncService(module, dataManagerProvider.get());
  }

  public static ApplicationModule_ProvideOfflineSyncServiceFactory create(
      ApplicationModule module, Provider<DataManager> dataManagerProvider) {
    return new ApplicationModule_ProvideOfflineSyncServiceFactory(module, dataManagerProvider);
  }

  public static OfflineSyncService provideOfflineSyncService(ApplicationModule instance,
      DataManager dataManager) {
    // A null from the module's Creator call stops injection with NullPointerException rather than
    // yielding a null service.
    return Preconditions.checkNotNull(instance.provideOfflineSyncService(dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
