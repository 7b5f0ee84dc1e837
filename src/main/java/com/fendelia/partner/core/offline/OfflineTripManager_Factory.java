package com.fendelia.partner.core.offline;

import com.fendelia.partner.core.data.DataManager;

import j.a.a_2;

public final class OfflineTripManager_Factory implements a_2<OfflineTripManager> {
  public final a_2<DataManager> dataManagerProvider;

  public OfflineTripManager_Factory(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OfflineTripManager get() {
    return newInstance(dataManagerProvider.get());
  }

  public static OfflineTripManager_Factory create(a_2<DataManager> dataManagerProvider) {
    return new OfflineTripManager_Factory(dataManagerProvider);
  }

  public static OfflineTripManager newInstance(DataManager dataManager) {
    return new OfflineTripManager(dataManager);
  }
}
