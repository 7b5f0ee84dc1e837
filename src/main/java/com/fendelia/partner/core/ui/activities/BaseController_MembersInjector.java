/*
 * Supplies a BaseController with its data manager and four remote service objects through Dagger's
 * MembersInjector contract. The five providers are stored when the injector is built. Each
 * injectMembers call asks every provider for a value once and writes it straight into the matching
 * controller field. Those fields therefore have to stay reachable from this package. The static
 * inject methods set a single field without needing an injector instance.
 */
package com.fendelia.partner.core.ui.activities;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseController_MembersInjector implements MembersInjector<BaseController> {
  /**
   * Nothing is fetched from a provider until injectMembers runs, so whether two controllers share
   * an object depends on the provider, not on this class.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<FendeliaOfflineApiService> offlineApiServiceProvider;

  public final Provider<FendeliaAPIService> apiServiceProvider;

  public final Provider<FendeliaDocumentAPIService> fendeliaDocumentAPIServiceProvider;

  public final Provider<FendeliaDocumentService> fendeliaDocumentServiceProvider;

  public BaseController_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<FendeliaOfflineApiService> offlineApiServiceProvider,
      Provider<FendeliaAPIService> apiServiceProvider,
      Provider<FendeliaDocumentAPIService> fendeliaDocumentAPIServiceProvider,
      Provider<FendeliaDocumentService> fendeliaDocumentServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.offlineApiServiceProvider = offlineApiServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.fendeliaDocumentAPIServiceProvider = fendeliaDocumentAPIServiceProvider;
    this.fendeliaDocumentServiceProvider = fendeliaDocumentServiceProvider;
  }

  /**
   * Same as calling the constructor; callers must pass the providers in this exact order, because
   * all five parameters are positional and several share no type check beyond their generic
   * argument.
   */
  public static MembersInjector<BaseController> create(
      Provider<DataManager> dataManagerProvider,
      Provider<FendeliaOfflineApiService> offlineApiServiceProvider,
      Provider<FendeliaAPIService> apiServiceProvider,
      Provider<FendeliaDocumentAPIService> fendeliaDocumentAPIServiceProvider,
      Provider<FendeliaDocumentService> fendeliaDocumentServiceProvider) {
    return new BaseController_MembersInjector(dataManagerProvider, offlineApiServiceProvider, apiServiceProvider, fendeliaDocumentAPIServiceProvider, fendeliaDocumentServiceProvider);
  }

  @Override
  public void injectMembers(BaseController instance) {
    // Fields are filled in a fixed order; if a provider throws, the fields set before it keep
    // their new values and the later ones are left as they were.
    injectDataManager(instance, dataManagerProvider.get());
    injectOfflineApiService(instance, offlineApiServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectFendeliaDocumentAPIService(instance, fendeliaDocumentAPIServiceProvider.get());
    injectFendeliaDocumentService(instance, fendeliaDocumentServiceProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null clears the field on the controller.
   */
  public static void injectDataManager(BaseController instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectOfflineApiService(BaseController instance,
      FendeliaOfflineApiService offlineApiService) {
    instance.offlineApiService = offlineApiService;
  }

  public static void injectApiService(BaseController instance, FendeliaAPIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectFendeliaDocumentAPIService(BaseController instance,
      FendeliaDocumentAPIService fendeliaDocumentAPIService) {
    instance.fendeliaDocumentAPIService = fendeliaDocumentAPIService;
  }

  public static void injectFendeliaDocumentService(BaseController instance,
      FendeliaDocumentService fendeliaDocumentService) {
    instance.fendeliaDocumentService = fendeliaDocumentService;
  }
}
