/*
 * Builds the app-wide object graph with Dagger. A Builder takes an ApplicationModule, and the
 * private constructor stores it and calls initialize, which wires one Provider per binding.
 * Accessors and inject methods then read from those providers. Every provider except the context
 * one is wrapped in DoubleCheck, so its first get() builds the object and any dependencies not yet
 * built, and later calls return that same instance for the life of this component. The inject
 * methods fill fields of objects created elsewhere, such as fragments, adapters and holders, from
 * the same shared providers.
 */
package com.fendelia.partner.core.injection.component;

import android.app.Application;
import android.content.Context;

import com.fendelia.partner.core.app.PartnerApplication;
import com.fendelia.partner.core.cache.FileCache;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.DataManager_Factory;
import com.fendelia.partner.core.data.SyncService;
import com.fendelia.partner.core.data.SyncService_MembersInjector;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.local.PreferencesHelper_Factory;
import com.fendelia.partner.core.data.remote.MojbotsService;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaImageAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.data.store.FendeliaStore;
import com.fendelia.partner.core.injection.module.ApplicationModule;
import com.fendelia.partner.core.injection.module.ApplicationModule_LocationReceiverFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideContextFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideFileCacheFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideImageLoaderFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideMojbotsServiceFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideFendeliaAPIServiceFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideFendeliaDocumentAPIServiceFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideFendeliaDocumentServiceFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideFendeliaImageServiceFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideFendeliaOfflineApiServiceFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideFendeliaStoreFactory;
import com.fendelia.partner.core.injection.module.ApplicationModule_ProvideOfflineSyncServiceFactory;
import com.fendelia.partner.core.offline.OfflineManager;
import com.fendelia.partner.core.offline.OfflineManager_Factory;
import com.fendelia.partner.core.offline.OfflineSyncManager;
import com.fendelia.partner.core.offline.OfflineSyncManager_Factory;
import com.fendelia.partner.core.offline.OfflineSyncService;
import com.fendelia.partner.core.offline.OfflineTripActivityManager;
import com.fendelia.partner.core.offline.OfflineTripActivityManager_Factory;
import com.fendelia.partner.core.offline.OfflineTripManager;
import com.fendelia.partner.core.offline.OfflineTripManager_Factory;
import com.fendelia.partner.core.receiver.LocationReceiver;
import com.fendelia.partner.core.service.ImageLoaderService;
import com.fendelia.partner.core.service.ImageLoaderService_Factory;
import com.fendelia.partner.core.ui.activities.BaseController;
import com.fendelia.partner.core.ui.activities.BaseController_MembersInjector;
import com.fendelia.partner.core.ui.activities.returns.CaptureReturnController;
import com.fendelia.partner.core.ui.activities.returns.CaptureReturnController_MembersInjector;
import com.fendelia.partner.core.ui.dashboard.TripAdapter;
import com.fendelia.partner.core.ui.dashboard.TripAdapter_MembersInjector;
import com.fendelia.partner.core.ui.dashboard.TripHolder;
import com.fendelia.partner.core.ui.dashboard.TripHolder_MembersInjector;
import com.fendelia.partner.core.ui.home.HomePageFragment;
import com.fendelia.partner.core.ui.home.HomePageFragment_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.activityrejection.ActivityRejectionAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ExpenseInstructionsAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ExpenseInstructionsAdapter_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ShipmentInstructionAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ShipmentInstructionAdapter_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.SimpleInstructionAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.SimpleInstructionAdapter_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.TripExpensesFragment;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.TripExpensesFragment_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapter;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapterView;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapterView_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapter_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivityAdapter;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivityAdapter_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsFragment;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsFragment_MembersInjector;
import com.fendelia.partner.core.ui.tripnavigation.viewer.ImageViewFragment;
import com.fendelia.partner.core.ui.tripnavigation.viewer.ImageViewFragment_MembersInjector;
import com.fendelia.partner.core.util.RxEventBus;
import com.fendelia.partner.core.util.RxEventBus_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider fields are assigned only inside initialize, in an order that follows dependencies
   * rather than this declaration order. Moving declarations has no effect, but moving assignments
   * in initialize does.
   */
  public Provider<OfflineTripManager> offlineTripManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module's context method again instead of
   * caching a result. Whether every call yields the same Context is up to ApplicationModule.
   */
  public Provider<Context> provideContextProvider;

  public Provider<MojbotsService> provideMojbotsServiceProvider;

  public Provider<PreferencesHelper> preferencesHelperProvider;

  public Provider<FendeliaStore> provideFendeliaStoreProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<FendeliaAPIService> provideFendeliaAPIServiceProvider;

  public Provider<FileCache> provideFileCacheProvider;

  public Provider<FendeliaImageAPIService> provideFendeliaImageServiceProvider;

  public Provider<ImageLoader> provideImageLoaderProvider;

  public Provider<OfflineTripActivityManager> offlineTripActivityManagerProvider;

  public Provider<OfflineSyncService> provideOfflineSyncServiceProvider;

  public Provider<OfflineSyncManager> offlineSyncManagerProvider;

  public Provider<OfflineManager> offlineManagerProvider;

  public Provider<FendeliaOfflineApiService> provideFendeliaOfflineApiServiceProvider;

  public Provider<RxEventBus> rxEventBusProvider;

  public Provider<FendeliaDocumentAPIService> provideFendeliaDocumentAPIServiceProvider;

  public Provider<ImageLoaderService> imageLoaderServiceProvider;

  public Provider<LocationReceiver> locationReceiverProvider;

  public Provider<FendeliaDocumentService> provideFendeliaDocumentServiceProvider;

  /**
   * Kept so application() and context() can call the module's provider methods directly instead of
   * going through provider fields.
   */
  public final ApplicationModule applicationModule;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module, so
   * initialize always receives a non-null module.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    initialize(applicationModule);
  }

  /**
   * Callers must set applicationModule on the returned Builder before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the current value of the provider fields passed to it. A field
   * passed before it is assigned would be captured as null and fail on first get(). For example,
   * provideImageLoaderProvider needs provideFileCacheProvider and
   * provideFendeliaImageServiceProvider, so both are assigned above it. Creating a provider does
   * not construct anything: objects are built lazily on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule module) {
    // Depends only on the module, so it has no ordering constraint of its own beyond preceding
    // dataManagerProvider.
    this.provideMojbotsServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMojbotsServiceFactory.create(module));
    // The same unwrapped provider is handed to PreferencesHelper, OfflineTripActivityManager,
    // OfflineSyncManager and OfflineManager.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(module);
    // Because of DoubleCheck, the helper is constructed once, so the context provider is read for
    // it only on that first construction.
    this.preferencesHelperProvider =
        DoubleCheck.provider(PreferencesHelper_Factory.create(provideContextProvider));
    this.provideFendeliaStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFendeliaStoreFactory.create(module));
    // Needs the MojbotsService, PreferencesHelper and FendeliaStore providers, which is why those
    // three are assigned first. Most later bindings take dataManagerProvider, so this must stay
    // ahead of them.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                provideMojbotsServiceProvider, preferencesHelperProvider, provideFendeliaStoreProvider));
    // Takes dataManagerProvider, so the first API service request also builds DataManager and its
    // three dependencies if they do not exist yet.
    this.provideFendeliaAPIServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFendeliaAPIServiceFactory.create(
                module, dataManagerProvider));
    // Module-only binding with no dependencies, placed here because provideImageLoaderProvider
    // needs it.
    this.provideFileCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFileCacheFactory.create(module));
    this.provideFendeliaImageServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFendeliaImageServiceFactory.create(
                module, dataManagerProvider));
    // A first get() may build FileCache, FendeliaImageAPIService and, through the image service,
    // DataManager with its dependencies.
    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideImageLoaderFactory.create(
                module, provideFileCacheProvider, provideFendeliaImageServiceProvider));
    // Must precede offlineManagerProvider, which captures this field.
    this.offlineTripManagerProvider =
        DoubleCheck.provider(OfflineTripManager_Factory.create(dataManagerProvider));
    this.offlineTripActivityManagerProvider =
        DoubleCheck.provider(
            OfflineTripActivityManager_Factory.create(
                provideContextProvider, dataManagerProvider));
    // Must precede offlineSyncManagerProvider, which captures this provider along with the API
    // service provider.
    this.provideOfflineSyncServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOfflineSyncServiceFactory.create(
                module, dataManagerProvider));
    this.offlineSyncManagerProvider =
        DoubleCheck.provider(
            OfflineSyncManager_Factory.create(
                provideContextProvider,
                dataManagerProvider,
                provideFendeliaAPIServiceProvider,
                provideOfflineSyncServiceProvider));
    // Needs the trip manager, trip activity manager and sync manager providers. All three are
    // assigned above, so this block must stay below them. Building OfflineManager therefore builds
    // the whole offline chain.
    this.offlineManagerProvider =
        DoubleCheck.provider(
            OfflineManager_Factory.create(
                provideContextProvider,
                dataManagerProvider,
                offlineTripManagerProvider,
                offlineTripActivityManagerProvider,
                offlineSyncManagerProvider));
    // Captures offlineManagerProvider, so it must come after it. A first request builds
    // OfflineManager and everything under it.
    this.provideFendeliaOfflineApiServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFendeliaOfflineApiServiceFactory.create(
                module, dataManagerProvider, offlineManagerProvider));
    // No dependencies, so this line could sit anywhere in initialize. It yields one bus shared by
    // every eventBus() caller.
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBus_Factory.create());
    // Also captures offlineManagerProvider, so it has the same ordering rule and the same
    // first-use cost as the offline API service.
    this.provideFendeliaDocumentAPIServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFendeliaDocumentAPIServiceFactory.create(
                module, dataManagerProvider, offlineManagerProvider));
    // ImageLoaderService is built here by its factory with its three dependencies. This is
    // separate from inject(ImageLoaderService), which sets nothing.
    this.imageLoaderServiceProvider =
        DoubleCheck.provider(
            ImageLoaderService_Factory.create(
                provideImageLoaderProvider,
                provideFendeliaAPIServiceProvider,
                dataManagerProvider));
    // Module-only binding. Because of DoubleCheck, every locationReceiver() call returns one
    // receiver.
    this.locationReceiverProvider =
        DoubleCheck.provider(
            ApplicationModule_LocationReceiverFactory.create(module));
    // Last because nothing captures it. Only dataManagerProvider must be assigned before it.
    this.provideFendeliaDocumentServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFendeliaDocumentServiceFactory.create(
                module, dataManagerProvider));
  }

  @Override
  public Application application() {
    // Calls the module method on each call, with no provider or caching in between, so the result
    // is whatever the module returns each time.
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public Context context() {
    // Reaches the same module method as provideContextProvider, so both paths give whatever
    // ApplicationModule's context method returns.
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  /**
   * Each accessor below returns the shared instance. The first call to any of them may construct a
   * chain of dependencies, e.g. dataManager() first builds MojbotsService, PreferencesHelper and
   * FendeliaStore.
   */
  @Override
  public PreferencesHelper preferencesHelper() {
    return preferencesHelperProvider.get();
  }

  @Override
  public FileCache fileCache() {
    return provideFileCacheProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public OfflineSyncManager offlineSyncManager() {
    // A first call may build DataManager, FendeliaAPIService and OfflineSyncService before the
    // sync manager itself.
    return offlineSyncManagerProvider.get();
  }

  @Override
  public OfflineManager offlineManager() {
    // A first call builds OfflineTripManager, OfflineTripActivityManager and OfflineSyncManager,
    // plus their dependencies, before OfflineManager.
    return offlineManagerProvider.get();
  }

  @Override
  public OfflineSyncService offlineSyncService() {
    return provideOfflineSyncServiceProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public FendeliaStore provideFendeliaStore() {
    return provideFendeliaStoreProvider.get();
  }

  @Override
  public FendeliaAPIService fendeliaAPIService() {
    return provideFendeliaAPIServiceProvider.get();
  }

  @Override
  public FendeliaOfflineApiService fendeliaOfflineApiService() {
    // Depends on OfflineManager, so a first call here builds the entire offline chain as well.
    return provideFendeliaOfflineApiServiceProvider.get();
  }

  @Override
  public FendeliaImageAPIService fendeliaImageAPIService() {
    return provideFendeliaImageServiceProvider.get();
  }

  @Override
  public FendeliaDocumentAPIService fendeliaDocumentAPIService() {
    return provideFendeliaDocumentAPIServiceProvider.get();
  }

  @Override
  public ImageLoaderService imageLoaderService() {
    // Returns the constructor-built instance from imageLoaderServiceProvider, which is one shared
    // instance.
    return imageLoaderServiceProvider.get();
  }

  @Override
  public MojbotsService mojbotsService() {
    return provideMojbotsServiceProvider.get();
  }

  @Override
  public RxEventBus eventBus() {
    return rxEventBusProvider.get();
  }

  @Override
  public LocationReceiver locationReceiver() {
    return locationReceiverProvider.get();
  }

  @Override
  public FendeliaDocumentService fendeliaDocumentService() {
    return provideFendeliaDocumentServiceProvider.get();
  }

  /**
   * Assigns no fields, so this call leaves the application object unchanged.
   */
  @Override
  public void inject(PartnerApplication partnerApplication) {
  }

  @Override
  public void inject(SyncService syncService) {
    // Delegates to the private helper so the field assignments for SyncService are kept in one
    // place.
    injectSyncService(syncService);
  }

  /**
   * Assigns no fields. An ImageLoaderService obtained through imageLoaderService() already got its
   * dependencies from its factory.
   */
  @Override
  public void inject(ImageLoaderService imageLoaderService) {
  }

  private SyncService injectSyncService(SyncService instance) {
    // Sets the same DataManager instance that dataManager() returns, so the service and other
    // holders share its state.
    SyncService_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(BaseController baseController) {
    injectBaseController(baseController);
  }

  private BaseController injectBaseController(BaseController instance) {
    // Sets five dependencies in sequence. Getting the offline API service forces OfflineManager
    // and its chain to exist, so a first inject here can be costly.
    BaseController_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    BaseController_MembersInjector.injectOfflineApiService(
        instance, provideFendeliaOfflineApiServiceProvider.get());
    BaseController_MembersInjector.injectApiService(instance, provideFendeliaAPIServiceProvider.get());
    BaseController_MembersInjector.injectFendeliaDocumentAPIService(
        instance, provideFendeliaDocumentAPIServiceProvider.get());
    BaseController_MembersInjector.injectFendeliaDocumentService(
        instance, provideFendeliaDocumentServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(CaptureReturnController captureReturnController) {
    injectCaptureReturnController(captureReturnController);
  }

  @Override
  public void inject(TripAdapter tripAdapter) {
    injectTripAdapter(tripAdapter);
  }

  @Override
  public void inject(TripHolder tripHolder) {
    injectTripHolder(tripHolder);
  }

  @Override
  public void inject(HomePageFragment homePageFragment) {
    injectHomePageFragment(homePageFragment);
  }

  /**
   * Assigns no fields, so the adapter gets nothing from the component.
   */
  @Override
  public void inject(ActivityRejectionAdapter activityRejectionAdapter) {
  }

  @Override
  public void inject(ExpenseInstructionsAdapter expenseInstructionsAdapter) {
    injectExpenseInstructionsAdapter(expenseInstructionsAdapter);
  }

  @Override
  public void inject(ShipmentInstructionAdapter shipmentInstructionAdapter) {
    injectShipmentInstructionAdapter(shipmentInstructionAdapter);
  }

  @Override
  public void inject(SimpleInstructionAdapter simpleInstructionAdapter) {
    injectSimpleInstructionAdapter(simpleInstructionAdapter);
  }

  @Override
  public void inject(TripExpensesFragment tripExpensesFragment) {
    injectTripExpensesFragment(tripExpensesFragment);
  }

  @Override
  public void inject(ShipmentPackageAdapter shipmentPackageAdapter) {
    injectShipmentPackageAdapter(shipmentPackageAdapter);
  }

  @Override
  public void inject(ShipmentPackageAdapterView shipmentPackageAdapterView) {
    injectShipmentPackageAdapterView(shipmentPackageAdapterView);
  }

  @Override
  public void inject(TripShipmentsActivityAdapter tripShipmentsActivityAdapter) {
    injectTripShipmentsActivityAdapter(tripShipmentsActivityAdapter);
  }

  @Override
  public void inject(TripShipmentsFragment tripShipmentsFragment) {
    injectTripShipmentsFragment(tripShipmentsFragment);
  }

  @Override
  public void inject(ImageViewFragment imageViewFragment) {
    injectImageViewFragment(imageViewFragment);
  }

  /**
   * Both dependencies are single shared instances, so the order of these two calls does not change
   * what the controller receives.
   */
  private CaptureReturnController injectCaptureReturnController(CaptureReturnController instance) {
    CaptureReturnController_MembersInjector.injectFendeliaDocumentService(
        instance, provideFendeliaDocumentServiceProvider.get());
    CaptureReturnController_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  private TripAdapter injectTripAdapter(TripAdapter instance) {
    // Only the API service is set. DataManager is built as a side effect on first use, because the
    // API service provider captures dataManagerProvider.
    TripAdapter_MembersInjector.injectApiService(instance, provideFendeliaAPIServiceProvider.get());
    return instance;
  }

  /**
   * Each holder passed in receives the same four shared instances, so state kept in them is
   * visible across all holders.
   */
  private TripHolder injectTripHolder(TripHolder instance) {
    TripHolder_MembersInjector.injectApiService(instance, provideFendeliaAPIServiceProvider.get());
    TripHolder_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    TripHolder_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    TripHolder_MembersInjector.injectFendeliaOfflineApiService(
        instance, provideFendeliaOfflineApiServiceProvider.get());
    return instance;
  }

  /**
   * Sets DataManager, the offline API service and the API service. The offline one pulls in the
   * offline chain on first use.
   */
  private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
    HomePageFragment_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    HomePageFragment_MembersInjector.injectFendeliaOfflineApiService(
        instance, provideFendeliaOfflineApiServiceProvider.get());
    HomePageFragment_MembersInjector.injectApiService(instance, provideFendeliaAPIServiceProvider.get());
    return instance;
  }

  /**
   * Sets DataManager and ImageLoader. The image loader's first get() may also build FileCache and
   * the image API service.
   */
  private ExpenseInstructionsAdapter injectExpenseInstructionsAdapter(
      ExpenseInstructionsAdapter instance) {
    ExpenseInstructionsAdapter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    ExpenseInstructionsAdapter_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * Same two dependencies as the expense adapter, set in the opposite order. Because both are
   * shared, the order has no effect on the values.
   */
  private ShipmentInstructionAdapter injectShipmentInstructionAdapter(
      ShipmentInstructionAdapter instance) {
    ShipmentInstructionAdapter_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    ShipmentInstructionAdapter_MembersInjector.injectDataManager(
        instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Only DataManager is set, so this adapter does not trigger construction of any API or image
   * service.
   */
  private SimpleInstructionAdapter injectSimpleInstructionAdapter(SimpleInstructionAdapter instance) {
    SimpleInstructionAdapter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * The offline API service is fetched first, which also builds DataManager through the offline
   * chain before the second call reads it.
   */
  private TripExpensesFragment injectTripExpensesFragment(TripExpensesFragment instance) {
    TripExpensesFragment_MembersInjector.injectOfflineApiService(
        instance, provideFendeliaOfflineApiServiceProvider.get());
    TripExpensesFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Sets the shared DataManager and ImageLoader, the same pair given to
   * ShipmentPackageAdapterView.
   */
  private ShipmentPackageAdapter injectShipmentPackageAdapter(ShipmentPackageAdapter instance) {
    ShipmentPackageAdapter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    ShipmentPackageAdapter_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * Mirrors injectShipmentPackageAdapter, so the adapter and its view share one DataManager and
   * one ImageLoader.
   */
  private ShipmentPackageAdapterView injectShipmentPackageAdapterView(
      ShipmentPackageAdapterView instance) {
    ShipmentPackageAdapterView_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    ShipmentPackageAdapterView_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * Sets four dependencies, the most of any adapter. All four come from shared providers, so every
   * adapter instance sees the same objects.
   */
  private TripShipmentsActivityAdapter injectTripShipmentsActivityAdapter(
      TripShipmentsActivityAdapter instance) {
    TripShipmentsActivityAdapter_MembersInjector.injectDataManager(
        instance, dataManagerProvider.get());
    TripShipmentsActivityAdapter_MembersInjector.injectApiService(
        instance, provideFendeliaAPIServiceProvider.get());
    TripShipmentsActivityAdapter_MembersInjector.injectOfflineApiService(
        instance, provideFendeliaOfflineApiServiceProvider.get());
    TripShipmentsActivityAdapter_MembersInjector.injectImageLoader(
        instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * Sets DataManager, the online API service and the offline API service. The adapter of the same
   * name additionally gets ImageLoader.
   */
  private TripShipmentsFragment injectTripShipmentsFragment(TripShipmentsFragment instance) {
    TripShipmentsFragment_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    TripShipmentsFragment_MembersInjector.injectApiService(
        instance, provideFendeliaAPIServiceProvider.get());
    TripShipmentsFragment_MembersInjector.injectOfflineApiService(
        instance, provideFendeliaOfflineApiServiceProvider.get());
    return instance;
  }

  /**
   * The field named apiService here is given the document API service, not FendeliaAPIService.
   * Changing the binding type requires matching the injector's parameter.
   */
  private ImageViewFragment injectImageViewFragment(ImageViewFragment instance) {
    ImageViewFragment_MembersInjector.injectApiService(
        instance, provideFendeliaDocumentAPIServiceProvider.get());
    return instance;
  }

  /**
   * Holds the single required input. applicationModule(...) must be called before build().
   */
  public static final class Builder {
    public ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException when applicationModule was never set, which keeps the
      // constructor from receiving null.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Each build creates a new component with fresh providers. Instances are shared only within
      // one component, so two built components give two separate DataManagers.
      return new DaggerApplicationComponent(applicationModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument is rejected here with NullPointerException, at the call site rather than
      // later in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      // Returns this builder so calls can be chained before build().
      return this;
    }
  }
}
