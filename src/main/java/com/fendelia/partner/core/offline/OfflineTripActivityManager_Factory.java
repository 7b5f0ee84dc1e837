package com.fendelia.partner.core.offline;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;

import j.a.a_2;

/**
 * Builds OfflineTripActivityManager from a context provider and a DataManager provider.
 */
public final class OfflineTripActivityManager_Factory implements a_2 {
  public final a_2<Context> contextProvider;

  public final a_2<DataManager> dataManagerProvider;

  public OfflineTripActivityManager_Factory(
      a_2<Context> contextProvider, a_2<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Each call reads both providers again and returns a new OfflineTripActivityManager.
   */
  @Override
  public OfflineTripActivityManager get() {
    return newInstance(contextProvider.get(), dataManagerProvider.get());
  }

  public static OfflineTripActivityManager_Factory create(
      a_2<Context> contextProvider, a_2<DataManager> dataManagerProvider) {
    return new OfflineTripActivityManager_Factory(contextProvider, dataManagerProvider);
  }

  public static OfflineTripActivityManager newInstance(
      Context context, DataManager dataManager) {
    return new OfflineTripActivityManager(context, dataManager);
  }
}
