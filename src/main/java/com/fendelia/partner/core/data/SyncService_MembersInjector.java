/*
 * Injects a DataManager into the mDataManager field of a SyncService.
 */
package com.fendelia.partner.core.data;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  public final Provider<DataManager> mDataManagerProvider;

  public SyncService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SyncService> create(Provider<DataManager> mDataManagerProvider) {
    return new SyncService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // Asks the provider again on every call, so each injection may get a different DataManager.
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Static, so the field can be set with a given DataManager without creating an injector.
   */
  public static void injectMDataManager(SyncService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
