/*
 * Sets the three service fields of a HomePageFragment from providers held since construction.
 * injectMembers takes one value from each provider per call and hands it to the matching static
 * setter. Each setter writes the fragment field directly, so those fields must be reachable from
 * this package. The static setters can also be called on their own with values obtained elsewhere.
 */
package com.fendelia.partner.core.ui.home;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  public final Provider<DataManager> mDataManagerProvider;

  public final Provider<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider;

  public final Provider<FendeliaAPIService> apiServiceProvider;

  public HomePageFragment_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider,
      Provider<FendeliaAPIService> apiServiceProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.fendeliaOfflineApiServiceProvider = fendeliaOfflineApiServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Factory matching the constructor; the providers are stored as given and are not queried until
   * injectMembers runs.
   */
  public static MembersInjector<HomePageFragment> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<FendeliaOfflineApiService> fendeliaOfflineApiServiceProvider,
      Provider<FendeliaAPIService> apiServiceProvider) {
    return new HomePageFragment_MembersInjector(mDataManagerProvider, fendeliaOfflineApiServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
    injectFendeliaOfflineApiService(instance, fendeliaOfflineApiServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null value leaves the fragment field null.
   */
  public static void injectMDataManager(HomePageFragment instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectFendeliaOfflineApiService(HomePageFragment instance,
      FendeliaOfflineApiService fendeliaOfflineApiService) {
    instance.fendeliaOfflineApiService = fendeliaOfflineApiService;
  }

  public static void injectApiService(HomePageFragment instance, FendeliaAPIService apiService) {
    instance.apiService = apiService;
  }
}
