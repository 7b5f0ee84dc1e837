/*
 * A javax.inject Provider that builds a new MainPresenter on every get, pulling a DataManager from
 * the supplied provider at that moment rather than when the factory is created; newInstance builds
 * one directly from a given DataManager.
 */
package com.fendelia.partner.ui.main;

import com.fendelia.partner.core.data.DataManager;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Provider<MainPresenter> {
  public final Provider<DataManager> dataManagerProvider;

  public MainPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MainPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(dataManagerProvider);
  }

  public static MainPresenter newInstance(DataManager dataManager) {
    return new MainPresenter(dataManager);
  }
}
