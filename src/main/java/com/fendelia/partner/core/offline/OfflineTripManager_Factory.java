/*
 * Supplies OfflineTripManager instances as a javax.inject Provider. Each get() pulls a DataManager
 * from the wrapped provider and builds a new manager, so nothing is cached here. The static create
 * and newInstance give the same construction without needing an instance.
 */
package com.fendelia.partner.core.offline;

import com.fendelia.partner.core.data.DataManager;

import javax.inject.Provider;

public final class OfflineTripManager_Factory implements Provider<OfflineTripManager> {
  public final Provider<DataManager> dataManagerProvider;

  public OfflineTripManager_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OfflineTripManager get() {
    return newInstance(dataManagerProvider.get());
  }

  public static OfflineTripManager_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OfflineTripManager_Factory(dataManagerProvider);
  }

  public static OfflineTripManager newInstance(DataManager dataManager) {
    return new OfflineTripManager(dataManager);
  }
}
