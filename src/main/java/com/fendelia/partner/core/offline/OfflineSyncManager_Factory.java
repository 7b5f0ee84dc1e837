/*
 * Creates OfflineSyncManager objects. Each get call reads a context, a data manager, an API
 * service and an OfflineSyncService from their providers and passes them in that order to the
 * constructor through newInstance. create is a static way to build the factory itself.
 */
package com.fendelia.partner.core.offline;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import javax.inject.Provider;

public final class OfflineSyncManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<FendeliaAPIService> apiServiceProvider;

  /**
   * Kept separate from apiServiceProvider because the sync manager receives two distinct service
   * objects: the general API service and this offline sync Retrofit interface.
   */
  public final Provider<OfflineSyncService> serviceProvider;

  public OfflineSyncManager_Factory(
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FendeliaAPIService> apiServiceProvider,
      Provider<OfflineSyncService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OfflineSyncManager get() {
    // No value is cached here; every call asks all four providers again.
    return newInstance(
        contextProvider.get(),
        dataManagerProvider.get(),
        apiServiceProvider.get(),
        serviceProvider.get());
  }

  public static OfflineSyncManager_Factory create(
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FendeliaAPIService> apiServiceProvider,
      Provider<OfflineSyncService> serviceProvider) {
    return new OfflineSyncManager_Factory(
        contextProvider, dataManagerProvider, apiServiceProvider, serviceProvider);
  }

  public static OfflineSyncManager newInstance(
      Context context,
      DataManager dataManager,
      FendeliaAPIService apiService,
      OfflineSyncService service) {
    return new OfflineSyncManager(context, dataManager, apiService, service);
  }
}
