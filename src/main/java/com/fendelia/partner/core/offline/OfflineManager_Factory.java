/*
 * Builds OfflineManager objects from five providers. The constructor and create only store the
 * providers. Each get call reads one value from every provider, in the order context, data
 * manager, trip manager, trip activity manager and sync manager, and passes them to newInstance,
 * which calls the OfflineManager constructor. The factory caches nothing, so whether dependencies
 * are fresh or shared depends only on what the supplied providers return.
 */
package com.fendelia.partner.core.offline;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so the typed get below is a covariant override of Provider's
 * Object-returning get.
 */
public final class OfflineManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<OfflineTripManager> offlineTripManagerProvider;

  public final Provider<OfflineTripActivityManager> offlineTripActivityManagerProvider;

  public final Provider<OfflineSyncManager> offlineSyncManagerProvider;

  public OfflineManager_Factory(
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<OfflineTripManager> offlineTripManagerProvider,
      Provider<OfflineTripActivityManager> offlineTripActivityManagerProvider,
      Provider<OfflineSyncManager> offlineSyncManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.offlineTripManagerProvider = offlineTripManagerProvider;
    this.offlineTripActivityManagerProvider = offlineTripActivityManagerProvider;
    this.offlineSyncManagerProvider = offlineSyncManagerProvider;
  }

  @Override
  public OfflineManager get() {
    // The providers are resolved on every call rather than at construction, so a provider that
    // cannot supply its value only fails when get is first invoked.
    return newInstance(
        contextProvider.get(),
        dataManagerProvider.get(),
        offlineTripManagerProvider.get(),
        offlineTripActivityManagerProvider.get(),
        offlineSyncManagerProvider.get());
  }

  public static OfflineManager_Factory create(
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<OfflineTripManager> offlineTripManagerProvider,
      Provider<OfflineTripActivityManager> offlineTripActivityManagerProvider,
      Provider<OfflineSyncManager> offlineSyncManagerProvider) {
    return new OfflineManager_Factory(
        contextProvider,
        dataManagerProvider,
        offlineTripManagerProvider,
        offlineTripActivityManagerProvider,
        offlineSyncManagerProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build an OfflineManager without going
   * through any provider.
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
