package com.fendelia.partner.core.offline;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import j.a.a_2;

/**
 * Builds OfflineSyncManager from four providers, including the OfflineSyncService that does its
 * network calls.
 */
public final class OfflineSyncManager_Factory implements a_2 {
  public final a_2<Context> contextProvider;

  public final a_2<DataManager> dataManagerProvider;

  public final a_2<FendeliaAPIService> apiServiceProvider;

  public final a_2<OfflineSyncService> serviceProvider;

  public OfflineSyncManager_Factory(
      a_2<Context> contextProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<FendeliaAPIService> apiServiceProvider,
      a_2<OfflineSyncService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Each call reads every provider again and returns a new OfflineSyncManager.
   */
  @Override
  public OfflineSyncManager get() {
    return newInstance(
        contextProvider.get(),
        dataManagerProvider.get(),
        apiServiceProvider.get(),
        serviceProvider.get());
  }

  /**
   * Stores the providers only. Resolution waits for get().
   */
  public static OfflineSyncManager_Factory create(
      a_2<Context> contextProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<FendeliaAPIService> apiServiceProvider,
      a_2<OfflineSyncService> serviceProvider) {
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
