/*
 * Application-wide contract with two halves. One half is the inject overloads, each taking one
 * concrete service, controller, adapter, holder or fragment type to fill. The other half is the
 * accessor methods that hand out shared objects such as the data manager, remote services, caches,
 * offline managers, event bus and location receiver. DaggerActivityComponent depends only on the
 * accessors: it reads five of them whenever an activity is injected and rejects a null return from
 * any of them. Every accessor listed here is therefore something an activity-level component can
 * pull without holding its own copy.
 */
package com.fendelia.partner.core.injection.component;

import android.app.Application;
import android.content.Context;

import com.fendelia.partner.core.app.PartnerApplication;
import com.fendelia.partner.core.cache.FileCache;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.SyncService;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.remote.MojbotsService;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaImageAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.data.store.FendeliaStore;
import com.fendelia.partner.core.injection.ApplicationContext;
import com.fendelia.partner.core.offline.OfflineManager;
import com.fendelia.partner.core.offline.OfflineSyncManager;
import com.fendelia.partner.core.offline.OfflineSyncService;
import com.fendelia.partner.core.receiver.LocationReceiver;
import com.fendelia.partner.core.service.ImageLoaderService;
import com.fendelia.partner.core.ui.activities.BaseController;
import com.fendelia.partner.core.ui.activities.returns.CaptureReturnController;
import com.fendelia.partner.core.ui.dashboard.TripAdapter;
import com.fendelia.partner.core.ui.dashboard.TripHolder;
import com.fendelia.partner.core.ui.home.HomePageFragment;
import com.fendelia.partner.core.ui.tripnavigation.activityrejection.ActivityRejectionAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ExpenseInstructionsAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ShipmentInstructionAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.SimpleInstructionAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.TripExpensesFragment;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapter;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapterView;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivityAdapter;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsFragment;
import com.fendelia.partner.core.ui.tripnavigation.viewer.ImageViewFragment;
import com.fendelia.partner.core.util.RxEventBus;

public interface ApplicationComponent {

    /**
     * DaggerActivityComponent calls none of the inject overloads. Each overload names one exact
     * type, so a new class needing injection here requires its own overload.
     */
    void inject(PartnerApplication partnerApplication);
    void inject(SyncService syncService);
    void inject(ImageLoaderService imageLoaderService);

    void inject(BaseController controller);

    void inject(CaptureReturnController captureReturnController);

    void inject(TripAdapter tripAdapter);
    void inject(TripHolder tripHolder);

    void inject(HomePageFragment homePageFragment);

    void inject(ActivityRejectionAdapter activityRejectionAdapter);

    void inject(ExpenseInstructionsAdapter expenseInstructionsAdapter);

    void inject(ShipmentInstructionAdapter shipmentInstructionAdapter);

    void inject(SimpleInstructionAdapter simpleInstructionAdapter);

    void inject(TripExpensesFragment tripExpensesFragment);

    void inject(ShipmentPackageAdapter shipmentPackageAdapter);

    void inject(ShipmentPackageAdapterView shipmentPackageAdapterView);

    void inject(TripShipmentsActivityAdapter tripShipmentsActivityAdapter);

    void inject(TripShipmentsFragment tripShipmentsFragment);

    void inject(ImageViewFragment imageViewFragment);

    /**
     * Returns a Context tagged with the runtime-retained ApplicationContext annotation. It is a
     * separate accessor from application() below, which returns the Application type.
     */
    @ApplicationContext
    Context context();
    Application application();
    FileCache fileCache();
    ImageLoader imageLoader();
    RxEventBus eventBus();
    PreferencesHelper preferencesHelper();
    /**
     * Read once for every ShipmentDetailsActivity and every TripShipmentsActivity injection. A
     * null return makes Preconditions.checkNotNull throw, and the activity stays partly injected.
     */
    DataManager dataManager();
    /**
     * FendeliaAPIService, FendeliaOfflineApiService, FendeliaDocumentAPIService and FendeliaDocumentService
     * are all read when ShipmentDetailsActivity is injected.
     */
    FendeliaAPIService fendeliaAPIService();
    FendeliaOfflineApiService fendeliaOfflineApiService();
    FendeliaDocumentAPIService fendeliaDocumentAPIService();
    FendeliaDocumentService fendeliaDocumentService();
    /**
     * None of the accessors from here to provideFendeliaStore, nor those from context through
     * preferencesHelper, are read by DaggerActivityComponent. Changing their return types does not
     * touch activity injection.
     */
    MojbotsService mojbotsService();
    /**
     * ImageLoaderService is both handed out by this accessor and a target of an inject overload
     * above.
     */
    ImageLoaderService imageLoaderService();
    FendeliaImageAPIService fendeliaImageAPIService();
    OfflineSyncManager offlineSyncManager();
    OfflineSyncService offlineSyncService();
    OfflineManager offlineManager();
    FendeliaStore provideFendeliaStore();

    /**
     * Location Receiver related component: Begin
     */
    LocationReceiver locationReceiver();
    /**
     * Location Receiver related component: End
     */
    
}
