package com.fendelia.partner.ui.main;

import com.fendelia.partner.core.data.DataManager;

import j.a.a_2;

/**
 * Provider that builds a new MainPresenter on every get(), asking dataManagerProvider for the
 * DataManager each time.
 */
public final class MainPresenter_Factory implements a_2<MainPresenter> {
  public final a_2<DataManager> dataManagerProvider;

  public MainPresenter_Factory(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MainPresenter_Factory create(a_2<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager, without going through a provider.
   */
  public static MainPresenter newInstance(DataManager dataManager) {
    return new MainPresenter(dataManager);
  }
}
