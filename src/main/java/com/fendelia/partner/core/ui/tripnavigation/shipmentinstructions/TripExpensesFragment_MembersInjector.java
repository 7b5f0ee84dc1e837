/*
 * Dagger members injector that sets the offline API service and data manager fields of a
 * TripExpensesFragment. Each injectMembers call draws one value from each provider, the service
 * first, and passes it to its static setter. The static setters can also be invoked one at a time.
 * The fragment requests injection in initView, so both fields are readable only after that.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripExpensesFragment_MembersInjector implements MembersInjector<TripExpensesFragment> {
  public final Provider<FendeliaOfflineApiService> offlineApiServiceProvider;

  public final Provider<DataManager> dataManagerProvider;

  public TripExpensesFragment_MembersInjector(
      Provider<FendeliaOfflineApiService> offlineApiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.offlineApiServiceProvider = offlineApiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TripExpensesFragment> create(
      Provider<FendeliaOfflineApiService> offlineApiServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new TripExpensesFragment_MembersInjector(offlineApiServiceProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(TripExpensesFragment instance) {
    // The two assignments are independent; the order only decides which provider is asked first.
    injectOfflineApiService(instance, offlineApiServiceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectOfflineApiService(TripExpensesFragment instance,
      FendeliaOfflineApiService offlineApiService) {
    instance.offlineApiService = offlineApiService;
  }

  public static void injectDataManager(TripExpensesFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
