/*
 * Dagger members injector for SimpleInstructionAdapter that sets only its dataManager field.
 * injectMembers draws one value from the provider per call. The static injectDataManager performs
 * the assignment and can also be called on its own.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import com.fendelia.partner.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleInstructionAdapter_MembersInjector implements MembersInjector<SimpleInstructionAdapter> {
  public final Provider<DataManager> dataManagerProvider;

  public SimpleInstructionAdapter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SimpleInstructionAdapter> create(
      Provider<DataManager> dataManagerProvider) {
    return new SimpleInstructionAdapter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SimpleInstructionAdapter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(SimpleInstructionAdapter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
