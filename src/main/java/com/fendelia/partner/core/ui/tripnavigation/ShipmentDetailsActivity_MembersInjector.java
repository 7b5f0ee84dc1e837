/*
 * Fills five service and data fields of a ShipmentDetailsActivity from Dagger providers. The
 * constructor, or the create factory that calls it, keeps one Provider per dependency.
 * injectMembers asks each provider for a value and passes it to a matching static setter, in a
 * fixed order: API service, data manager, offline API service, document API service, then document
 * service. The static setters can also be called alone to set a single field without going through
 * the providers.
 */
package com.fendelia.partner.core.ui.tripnavigation;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShipmentDetailsActivity_MembersInjector
    implements MembersInjector<ShipmentDetailsActivity> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injection.
   */
  public final Provider<FendeliaAPIService> apiServiceProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<FendeliaOfflineApiService> offlineApiServiceProvider;

  public final Provider<FendeliaDocumentAPIService> fendeliaDocumentAPIServiceProvider;

  public final Provider<FendeliaDocumentService> documentServiceProvider;

  public ShipmentDetailsActivity_MembersInjector(
      Provider<FendeliaAPIService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FendeliaOfflineApiService> offlineApiServiceProvider,
      Provider<FendeliaDocumentAPIService> fendeliaDocumentAPIServiceProvider,
      Provider<FendeliaDocumentService> documentServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.offlineApiServiceProvider = offlineApiServiceProvider;
    this.fendeliaDocumentAPIServiceProvider = fendeliaDocumentAPIServiceProvider;
    this.documentServiceProvider = documentServiceProvider;
  }

  /**
   * Only forwards to the constructor and does not check the providers, so a null provider first
   * fails when injectMembers calls get on it.
   */
  public static MembersInjector<ShipmentDetailsActivity> create(
      Provider<FendeliaAPIService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FendeliaOfflineApiService> offlineApiServiceProvider,
      Provider<FendeliaDocumentAPIService> fendeliaDocumentAPIServiceProvider,
      Provider<FendeliaDocumentService> documentServiceProvider) {
    return new ShipmentDetailsActivity_MembersInjector(apiServiceProvider, dataManagerProvider, offlineApiServiceProvider, fendeliaDocumentAPIServiceProvider, documentServiceProvider);
  }

  @Override
  public void injectMembers(ShipmentDetailsActivity instance) {
    // get is called once per injected activity, so whether two activities share one instance
    // depends on how each provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectOfflineApiService(instance, offlineApiServiceProvider.get());
    injectFendeliaDocumentAPIService(instance, fendeliaDocumentAPIServiceProvider.get());
    injectDocumentService(instance, documentServiceProvider.get());
  }

  public static void injectApiService(ShipmentDetailsActivity instance,
      FendeliaAPIService apiService) {
    // Assigns the activity field directly, so that field must stay visible to this package and not
    // final.
    instance.apiService = apiService;
  }

  public static void injectDataManager(ShipmentDetailsActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectOfflineApiService(ShipmentDetailsActivity instance,
      FendeliaOfflineApiService offlineApiService) {
    instance.offlineApiService = offlineApiService;
  }

  public static void injectFendeliaDocumentAPIService(ShipmentDetailsActivity instance,
      FendeliaDocumentAPIService fendeliaDocumentAPIService) {
    instance.fendeliaDocumentAPIService = fendeliaDocumentAPIService;
  }

  public static void injectDocumentService(ShipmentDetailsActivity instance,
      FendeliaDocumentService documentService) {
    instance.documentService = documentService;
  }
}
