/*
 * Fills the two injected fields of CaptureReturnController, the document service and the data
 * manager, from Dagger providers when the component's inject call runs in initView.
 */
package com.fendelia.partner.core.ui.activities.returns;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CaptureReturnController_MembersInjector
    implements MembersInjector<CaptureReturnController> {
  /**
   * A value is taken from each provider on every injectMembers call.
   */
  public final Provider<FendeliaDocumentService> fendeliaDocumentServiceProvider;

  public final Provider<DataManager> dataManagerProvider;

  public CaptureReturnController_MembersInjector(
      Provider<FendeliaDocumentService> fendeliaDocumentServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.fendeliaDocumentServiceProvider = fendeliaDocumentServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CaptureReturnController> create(
      Provider<FendeliaDocumentService> fendeliaDocumentServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CaptureReturnController_MembersInjector(fendeliaDocumentServiceProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(CaptureReturnController instance) {
    // The service is set before the data manager; both must be in place before setPackageDetails
    // reads dataManager.
    injectFendeliaDocumentService(instance, fendeliaDocumentServiceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static setters let a component assign a single field directly, without going through a
   * Provider.
   */
  public static void injectFendeliaDocumentService(CaptureReturnController instance,
      FendeliaDocumentService fendeliaDocumentService) {
    instance.fendeliaDocumentService = fendeliaDocumentService;
  }

  public static void injectDataManager(CaptureReturnController instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
