package com.fendelia.partner.core.injection.component;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.injection.module.ActivityModule;
import com.fendelia.partner.core.ui.tripnavigation.ShipmentDetailsActivity;
import com.fendelia.partner.core.ui.tripnavigation.ShipmentDetailsActivity_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity_MembersInjector;

import f.b.b_2;

/**
 * Holds nothing but the application component reference. Every dependency it injects comes from
 * that component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  public final ApplicationComponent applicationComponent;

  /**
   * Only Builder.build creates instances, after applicationComponent has been set.
   */
  private DaggerActivityComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ShipmentDetailsActivity shipmentDetailsActivity) {
    injectShipmentDetailsActivity(shipmentDetailsActivity);
  }

  @Override
  public void inject(TripShipmentsActivity tripShipmentsActivity) {
    injectTripShipmentsActivity(tripShipmentsActivity);
  }

  /**
   * Each dependency is fetched from applicationComponent on every call and passed through the
   * null-labelled check before it is set on the activity. Nothing is cached between calls.
   */
  private ShipmentDetailsActivity injectShipmentDetailsActivity(ShipmentDetailsActivity instance) {
    FendeliaAPIService apiService = applicationComponent.fendeliaAPIService();
    b_2.c(apiService, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectApiService(instance, apiService);
    DataManager dataManager = applicationComponent.dataManager();
    b_2.c(dataManager, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectDataManager(instance, dataManager);
    FendeliaOfflineApiService offlineApiService = applicationComponent.fendeliaOfflineApiService();
    b_2.c(offlineApiService, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectOfflineApiService(instance, offlineApiService);
    FendeliaDocumentAPIService documentAPIService = applicationComponent.fendeliaDocumentAPIService();
    b_2.c(documentAPIService, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectFendeliaDocumentAPIService(instance, documentAPIService);
    FendeliaDocumentService documentService = applicationComponent.fendeliaDocumentService();
    b_2.c(documentService, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectDocumentService(instance, documentService);
    return instance;
  }

  /**
   * Only DataManager and FendeliaAPIService are injected here, in that order.
   */
  private TripShipmentsActivity injectTripShipmentsActivity(TripShipmentsActivity instance) {
    DataManager dataManager = applicationComponent.dataManager();
    b_2.c(dataManager, "Cannot return null from a non-@Nullable component method");
    TripShipmentsActivity_MembersInjector.injectDataManager(instance, dataManager);
    FendeliaAPIService apiService = applicationComponent.fendeliaAPIService();
    b_2.c(apiService, "Cannot return null from a non-@Nullable component method");
    TripShipmentsActivity_MembersInjector.injectFendeliaAPIService(instance, apiService);
    return instance;
  }

  public static final class Builder {
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // applicationComponent must be set through applicationComponent(...) before build. It and
      // ApplicationComponent.class go to b_2.a before construction.
      b_2.a(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(applicationComponent);
    }

    /**
     * The module is passed to b_2.b and then discarded. It is never stored, so its bindings have
     * no effect on this component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      b_2.b(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // The argument goes to b_2.b before it is stored. Calling this again replaces the earlier
      // component.
      b_2.b(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
