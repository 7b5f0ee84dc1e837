package com.fendelia.partner.core.offline;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;

import j.a.a_2;

/**
 * Builds OfflineManager from five dependency providers. The factory itself holds no OfflineManager
 * instance.
 */
public final class OfflineManager_Factory implements a_2 {
  public final a_2<Context> contextProvider;

  public final a_2<DataManager> dataManagerProvider;

  public final a_2<OfflineTripManager> offlineTripManagerProvider;

  public final a_2<OfflineTripActivityManager> offlineTripActivityManagerProvider;

  public final a_2<OfflineSyncManager> offlineSyncManagerProvider;

  public OfflineManager_Factory(
      a_2<Context> contextProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<OfflineTripManager> offlineTripManagerProvider,
      a_2<OfflineTripActivityManager> offlineTripActivityManagerProvider,
      a_2<OfflineSyncManager> offlineSyncManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.offlineTripManagerProvider = offlineTripManagerProvider;
    this.offlineTripActivityManagerProvider = offlineTripActivityManagerProvider;
    this.offlineSyncManagerProvider = offlineSyncManagerProvider;
  }

  /**
   * Every call reads all five providers again and constructs a new OfflineManager, so whether
   * instances are shared is decided by the providers, not here.
   */
  @Override
  public OfflineManager get() {
    return newInstance(
        contextProvider.get(),
        dataManagerProvider.get(),
        offlineTripManagerProvider.get(),
        offlineTripActivityManagerProvider.get(),
        offlineSyncManagerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public static OfflineManager_Factory create(
      a_2<Context> contextProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<OfflineTripManager> offlineTripManagerProvider,
      a_2<OfflineTripActivityManager> offlineTripActivityManagerProvider,
      a_2<OfflineSyncManager> offlineSyncManagerProvider) {
    return new OfflineManager_Factory(
        contextProvider,
        dataManagerProvider,
        offlineTripManagerProvider,
        offlineTripActivityManagerProvider,
        offlineSyncManagerProvider);
  }

  /**
   * Arguments go straight to the OfflineManager constructor in the same order.
   */
  public static OfflineManager newInstance(
      Context context,
      DataManager dataManager,
      OfflineTripManager offlineTripManager,
      OfflineTripActivityManager offlineTripActivityManager,
      OfflineSyncManager offlineSyncManager) {
    return new OfflineManager(
        context,
        dataManager,
        offlineTripManager,
        offlineTripActivityManager,
        offlineSyncManager);
  }
}
