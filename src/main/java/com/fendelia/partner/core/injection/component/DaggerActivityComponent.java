/*
 * Implements ActivityComponent by asking an ApplicationComponent accessor for each dependency at
 * injection time and assigning it through the per-activity MembersInjector helpers. A Builder
 * collects the ApplicationComponent, and build checks that it was set. The resulting component
 * keeps it for all later inject calls. Nothing is cached here: every inject call asks the
 * accessors again, so the activity gets whatever they return at that moment. A null from any
 * accessor throws before the remaining fields are assigned.
 */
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

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The only source of dependencies, set once at construction. Because build checks it first, it
   * is non-null whenever the component comes from the Builder.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Private, so components come only from Builder.build.
   */
  private DaggerActivityComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both public inject methods delegate to private helpers that return the same instance; the
   * returned value is not used here.
   */
  @Override
  public void inject(ShipmentDetailsActivity shipmentDetailsActivity) {
    injectShipmentDetailsActivity(shipmentDetailsActivity);
  }

  @Override
  public void inject(TripShipmentsActivity tripShipmentsActivity) {
    injectTripShipmentsActivity(tripShipmentsActivity);
  }

  /**
   * Fills five fields in a fixed order: API service, data manager, offline API service, document
   * API service, document service. For example, if fendeliaOfflineApiService returns null,
   * apiService and dataManager are already assigned when checkNotNull throws, and both document
   * services stay unset.
   */
  private ShipmentDetailsActivity injectShipmentDetailsActivity(ShipmentDetailsActivity instance) {
    FendeliaAPIService apiService = applicationComponent.fendeliaAPIService();
    Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectApiService(instance, apiService);
    DataManager dataManager = applicationComponent.dataManager();
    Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectDataManager(instance, dataManager);
    FendeliaOfflineApiService offlineApiService = applicationComponent.fendeliaOfflineApiService();
    Preconditions.checkNotNull(offlineApiService, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectOfflineApiService(instance, offlineApiService);
    FendeliaDocumentAPIService documentAPIService = applicationComponent.fendeliaDocumentAPIService();
    Preconditions.checkNotNull(documentAPIService, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectFendeliaDocumentAPIService(instance, documentAPIService);
    FendeliaDocumentService documentService = applicationComponent.fendeliaDocumentService();
    Preconditions.checkNotNull(documentService, "Cannot return null from a non-@Nullable component method");
    ShipmentDetailsActivity_MembersInjector.injectDocumentService(instance, documentService);
    return instance;
  }

  /**
   * Only DataManager and FendeliaAPIService are injected here, in that order.
   */
  private TripShipmentsActivity injectTripShipmentsActivity(TripShipmentsActivity instance) {
    DataManager dataManager = applicationComponent.dataManager();
    Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
    TripShipmentsActivity_MembersInjector.injectDataManager(instance, dataManager);
    FendeliaAPIService apiService = applicationComponent.fendeliaAPIService();
    Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
    TripShipmentsActivity_MembersInjector.injectFendeliaAPIService(instance, apiService);
    return instance;
  }

  /**
   * Reachable only through builder(), because its constructor is private. A Builder can be reused,
   * and each build returns a new component that shares the stored ApplicationComponent.
   */
  public static final class Builder {
    /**
     * Public and mutable, so it can be assigned directly, skipping the null check in
     * applicationComponent(...); build still checks the value before constructing.
     */
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // applicationComponent must be set through applicationComponent(...) before build. It and
      // ApplicationComponent.class go to Preconditions.checkBuilderRequirement before construction.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(applicationComponent);
    }

    /**
     * The module is passed to Preconditions.checkNotNull and then discarded. It is never stored, so its bindings have
     * no effect on this component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // The argument goes to Preconditions.checkNotNull before it is stored. Calling this again replaces the earlier
      // component.
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
