package com.fendelia.partner.core.ui.activities.returns;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;

import f.a_2;

/**
 * Fills the two injected fields of CaptureReturnController. initView triggers it through the
 * application component.
 */
public final class CaptureReturnController_MembersInjector
    implements a_2<CaptureReturnController> {
  public final j.a.a_2<FendeliaDocumentService> fendeliaDocumentServiceProvider;

  public final j.a.a_2<DataManager> dataManagerProvider;

  public CaptureReturnController_MembersInjector(
      j.a.a_2<FendeliaDocumentService> fendeliaDocumentServiceProvider,
      j.a.a_2<DataManager> dataManagerProvider) {
    this.fendeliaDocumentServiceProvider = fendeliaDocumentServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static a_2<CaptureReturnController> create(
      j.a.a_2<FendeliaDocumentService> fendeliaDocumentServiceProvider,
      j.a.a_2<DataManager> dataManagerProvider) {
    return new CaptureReturnController_MembersInjector(fendeliaDocumentServiceProvider, dataManagerProvider);
  }

  /**
   * Each call takes a fresh value from each provider. dataManager must be set before
   * setPackageDetails reads it.
   */
  @Override
  public void injectMembers(CaptureReturnController instance) {
    injectFendeliaDocumentService(instance, fendeliaDocumentServiceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectFendeliaDocumentService(CaptureReturnController instance,
      FendeliaDocumentService fendeliaDocumentService) {
    instance.fendeliaDocumentService = fendeliaDocumentService;
  }

  public static void injectDataManager(CaptureReturnController instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
