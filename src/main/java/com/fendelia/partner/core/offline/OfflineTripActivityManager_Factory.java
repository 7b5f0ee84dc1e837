/*
 * Supplies OfflineTripActivityManager objects. get reads the application context and data manager
 * from their providers on every call and passes them to newInstance, which calls the constructor,
 * and create is a static way to build the factory. Nothing is cached, so every get returns a new
 * manager.
 */
package com.fendelia.partner.core.offline;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;

import javax.inject.Provider;

public final class OfflineTripActivityManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<DataManager> dataManagerProvider;

  public OfflineTripActivityManager_Factory(
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OfflineTripActivityManager get() {
    return newInstance(contextProvider.get(), dataManagerProvider.get());
  }

  public static OfflineTripActivityManager_Factory create(
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    return new OfflineTripActivityManager_Factory(contextProvider, dataManagerProvider);
  }

  public static OfflineTripActivityManager newInstance(
      Context context, DataManager dataManager) {
    return new OfflineTripActivityManager(context, dataManager);
  }
}
