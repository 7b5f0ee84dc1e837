/*
 * Runs the signed-in driver's main screen. It reads the stored session and fills the navigation
 * drawer header. It routes any trip notification carried by the launching intent and offers Play
 * Store updates. It shows the home trips view only after storage and location permissions are
 * granted and device location is on, and it loads support contacts, the driver rating and training
 * videos from the API. onCreate binds the views and attaches the Conductor router before init
 * picks one of three paths from the stored signed-in context: build the dashboard directly, fetch
 * the user first, or force a logout. Network calls run on the io scheduler and deliver on the main
 * thread, where they update the shared preferences helper and the views. Results from the
 * location-settings dialog, the app settings screen and both update flows come back through
 * onActivityResult, while EventBus sync events and onResume keep the no-network, sync and offline
 * banners current.
 */
package com.fendelia.partner.ui.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.perf.metrics.Trace;
import com.fendelia.partner.PartnerApplication;
import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.model.EventInfo;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.masterdata.VideoInfo;
import com.fendelia.partner.core.data.model.masterdata.VideoInfoList;
import com.fendelia.partner.core.data.model.notification.NotificationContactInfo;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.model.user.DriverScoreCardInfo;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.recyclerlisteners.GridViewClick_Listener;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.data.store.entity.LogData;
import com.fendelia.partner.core.ui.home.HomePageFragment;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.PermissionHelper;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.core.util.ViewUtil;
import com.fendelia.partner.service.VehicleTrackingService;
import com.fendelia.partner.ui.alert.NotificationsActivity;
import com.fendelia.partner.ui.base.BaseActivity;
import com.fendelia.partner.ui.documents.ActivityDriverDocuments;
import com.fendelia.partner.ui.fcm.TripAckFragment;
import com.fendelia.partner.ui.help.TrainingVideosActivity;
import com.fendelia.partner.ui.language.ActivityLanguageSelection;
import com.fendelia.partner.ui.rating.TripScoreCardFragment;
import com.fendelia.partner.ui.settings.SettingsActivity;
import com.fendelia.partner.ui.signin.AuthenticationActivity;
import com.fendelia.partner.ui.trips.TripsSummaryActivity;
import com.fendelia.partner.ui.videoplayer.VideoPlayerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bluelinelabs.conductor.Router;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Observer;
import com.google.firebase.perf.FirebasePerformance;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.common.api.ApiException;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.Conductor;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * Acts as the click listener for the inline menu rows and as the drawer's item listener, so every
 * navigation choice on this screen goes through onClick or onNavigationItemSelected on this one
 * instance.
 */
public class DashBoardActivity extends BaseActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code for startResolutionForResult on the location-settings dialog; onActivityResult
     * matches it to either read the last location or show the dialog again.
     */
    public static final int REQUEST_LOCATION_CODE = 199;

    /**
     * One progress dialog is shared by getUser, logoutUser and the log upload. It is created in
     * onCreate before init runs, so it exists before any request shows it, and onStop dismisses
     * it.
     */
    public Dialog progressDialog;

    /**
     * Assigned in init before any branch, so onResume can register this activity without a null
     * check; syncEventListener receives events only while registered.
     */
    public EventBus eventBus;

    @BindView(R.id.notificationsView)
    public LinearLayout notificationsView;

    @BindView(R.id.menuDocuments)
    public RelativeLayout menuDocuments;

    @BindView(R.id.menuLanguage)
    public LinearLayout menuLanguage;

    @BindView(R.id.menuMyTrips)
    public RelativeLayout menuMyTrips;

    @BindView(R.id.menuVideos)
    public RelativeLayout menuVideos;

    /**
     * Its refresh listener is set in handleTripRefresh, and the same view is handed to
     * HomePageFragment so the fragment can drive the spinner during a refresh.
     */
    @BindView(R.id.tripRefresh)
    public SwipeRefreshLayout tripRefresh;

    /**
     * Container the Conductor router is attached to in onCreate; openHomePageView replaces its
     * root.
     */
    @BindView(R.id.homePageTripsView)
    public ViewGroup homePageTripsView;

    @BindView(R.id.versionId)
    public TextView versionId;

    @BindView(R.id.selectedLanguage)
    public TextView selectedLanguage;

    /**
     * Horizontal pager of training-video pages, filled only after readAndDisplayVideoInfo gets a
     * non-empty list.
     */
    @BindView(R.id.trainingVideosRecyclerView)
    public RecyclerView trainingVideosRecyclerView;

    /**
     * Holds one dot per video page, rebuilt by addDottedView.
     */
    @BindView(R.id.trainingVideosPagerCountDots)
    public LinearLayout trainingVideosPagerCountDots;

    /**
     * Made visible when Play reports an available update and hidden otherwise.
     */
    @BindView(R.id.appUpdateIcon)
    public TextView appUpdateIcon;

    /**
     * Visibility of this and the next two banners is recomputed by handleSyncAndOfflineModeView.
     */
    @BindView(R.id.dashboardNoNetworkView)
    public RelativeLayout dashboardNoNetworkView;

    @BindView(R.id.cancelNetworkView)
    public ImageView cancelNetworkView;

    @BindView(R.id.dashboardDataSyncView)
    public RelativeLayout dashboardDataSyncView;

    @BindView(R.id.dashboardOfflineMode)
    public LinearLayout dashboardOfflineMode;

    /**
     * This view and the next three are passed to HomePageFragment, which fills them with trip
     * totals.
     */
    @BindView(R.id.totalDistance)
    public TextView totalDistance;

    @BindView(R.id.totalTime)
    public TextView totalTime;

    @BindView(R.id.distanceAndTimeView)
    public View distanceAndTimeView;

    @BindView(R.id.nav_view)
    public NavigationView navigationView;

    /**
     * Created in init; onPostCreate and onConfigurationChanged call it, so both rely on init
     * having run first.
     */
    public ActionBarDrawerToggle toggle;
    /**
     * Header views are looked up in displayUserDetails and handleDriverDetails and stay null until
     * the dashboard is built.
     */
    public ImageView driverImageView;
    public RatingBar driverRating;
    /**
     * vehicleRegNo and vehicleIdView are also handed to HomePageFragment in openHomePageView, so
     * the header must be built before the home view opens.
     */
    public TextView vehicleRegNo;
    public LinearLayout vehicleIdView;
    public DataManager mDataManager;
    /**
     * Replaced on every openHomePageView call; the swipe-refresh listener forwards to whichever
     * instance is current.
     */
    public HomePageFragment homePageFragment;
    public FendeliaAPIService apiService;
    /**
     * Kept from the last RESOLUTION_REQUIRED failure so a cancelled settings dialog can be
     * launched again from onActivityResult.
     */
    public ResolvableApiException resolvable;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set only on the update-check branch of checkForUpdates; onDestroy unregisters the install
     * listener only when this and the listener are both set.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Available version code as text; if the flexible flow is cancelled, onActivityResult stores
     * it as the skipped version.
     */
    public String updatedAppVersion;
    public InstallStateUpdatedListener installStateUpdatedListener;
    public Router homePagerRouter;
    public FendeliaOfflineApiService fendeliaOfflineApiService;
    /**
     * updateTrip acts only when this holds at least one trip.
     */
    public UpcomingTrips upcomingTrips;
    /**
     * False until requestPermission first launches the system request; after that the system
     * prompt is used again only when the rationale check passes.
     */
    private boolean permissionRequested;


    /**
     * Called from onCreate after init, when ButterKnife has bound all five views; each one routes
     * to onClick.
     */
    private void addClickEvents() {
        menuLanguage.setOnClickListener(DashBoardActivity.this);
        menuDocuments.setOnClickListener(DashBoardActivity.this);
        menuMyTrips.setOnClickListener(DashBoardActivity.this);
        menuVideos.setOnClickListener(DashBoardActivity.this);
        cancelNetworkView.setOnClickListener(DashBoardActivity.this);

    }

    /**
     * Compares the available version code, as text, with the version the user last declined.
     * onActivityResult stores that version after a cancelled flexible update. E.g. available 105
     * with stored "105" gives true, so provideUpdateOption skips the flexible prompt. Any other
     * stored text, including the blank marker, gives false.
     */
    private Boolean canSkipUpdate(Long availableVersion) {

        Boolean canSkipUpdate = false;

        String skippedVersion = mDataManager.getPreferencesHelper().getAppUpdateSettings();

        if (TextUtils.equals(availableVersion.toString(), skippedVersion)) {
            canSkipUpdate = true;
        }

        return canSkipUpdate;

    }


    /**
     * Runs only when AppUtils.isSureMdmAvailable is false and the environment name resource equals
     * "prod". A value of 2 is Play Core's UPDATE_AVAILABLE. In that case the version is
     * remembered, the icon and drawer item appear, and updateApp fetches remote config before
     * choosing the flow type. Any other availability clears the skipped version and hides both
     * entries.
     */
    private void checkForUpdates() {

        if (!AppUtils.isSureMdmAvailable(this) && TextUtils.equals("prod", getResources().getString(R.string.prod_environment_name))) {

            initializeFirebaseRemoteConfig();

            appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

                if (2 == (appUpdateInfo.updateAvailability())) {

                    updatedAppVersion = String.valueOf(appUpdateInfo.availableVersionCode());

                    appUpdateIcon.setVisibility(View.VISIBLE);

                    handleAppUpdateMenu(true);

                    updateApp(appUpdateManager, appUpdateInfo);

                } else {
                    // A blank value never equals a numeric version string in canSkipUpdate, so a
                    // later update will prompt again.
                    mDataManager.getPreferencesHelper().setAppUpdateSetting(" ");
                    appUpdateIcon.setVisibility(View.GONE);
                    handleAppUpdateMenu(false);
                }
            });
        }
    }

    /**
     * Exit prompt shown on every back press. Yes moves the task to the background and ends the
     * process; No only dismisses the dialog.
     */
    private AlertDialog createConfirmationDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashBoardActivity.this, R.style.AlertDialogView);

        alertDialog.setTitle(getResources().getString(R.string.exit));
        alertDialog.setMessage(getResources().getString(R.string.exit_confirmation));
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                finish();
            }
        });

        alertDialog.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return alertDialog.create();
    }


    /**
     * Each adapter position holds a page of up to two videos, and the clicked child view id picks
     * index 0 or 1 within that page. E.g. position 2 covers master-list indexes 4 and 5, so
     * tapping the second card opens index 5. The video's URL is passed to the player as the
     * "videoId" extra.
     */
    private GridViewClick_Listener.OnClickListener createListener(final List<List<VideoInfo>> videoInfos) {

        return new GridViewClick_Listener.OnClickListener() {

            @Override
            public void OnItemClick(View view, int position) {

                VideoInfo videoInfo = null;
                final List<VideoInfo> currentVideoRecord = videoInfos.get(position);

                if (view.getId() == R.id.trainIngVideoMainView1) {

                    videoInfo = currentVideoRecord.get(0);

                } else if (view.getId() == R.id.trainIngVideoMainView2) {

                    videoInfo = currentVideoRecord.get(1);

                }

                // A click on any other child view leaves videoInfo null and opens nothing.
                if (videoInfo != null) {

                    Intent videoPlayerIntent = new Intent(DashBoardActivity.this, VideoPlayerActivity.class);
                    videoPlayerIntent.putExtra("videoId", videoInfo.getUrl());
                    startActivity(videoPlayerIntent);

                }

            }

            @Override
            public void OnItemSelection(Integer selection, int position) {

            }

        };

    }

    /**
     * Asks the settings client whether device location settings satisfy the request. If they do,
     * the last known location goes to updateTracker, which also opens the home view. If the user
     * can fix them, the system dialog starts with REQUEST_LOCATION_CODE and its outcome arrives in
     * onActivityResult.
     */
    private void createLocationCallBack(LocationRequest mLocationRequest) {
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        final Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows a failed settings check as ApiException, which moves
                    // control to the catch branch below.
                    final LocationSettingsResponse response =
                            task.getResult(ApiException.class);
                    final FusedLocationProviderClient mFusedLocationClient =
                            LocationServices.getFusedLocationProviderClient(getBaseContext());
                    if (ContextCompat.checkSelfPermission(DashBoardActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ContextCompat.checkSelfPermission(DashBoardActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                    // The listener is scoped to this activity, so Play services drops it when the
                    // activity stops; updateTracker opens the home view once a location is
                    // delivered.
                    mFusedLocationClient.getLastLocation().addOnSuccessListener(DashBoardActivity.this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            updateTracker(location);
                        }
                    });
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Stored in the field so onActivityResult can launch the same
                                // resolution again if the user cancels.
                                resolvable = (com.google.android.gms.common.api.ResolvableApiException) exception;
                                resolvable.startResolutionForResult(DashBoardActivity.this,
                                        REQUEST_LOCATION_CODE);
                            } catch (IntentSender.SendIntentException e) {
                                Timber.e(e.getMessage(), e);
                            } catch (ClassCastException e) {
                                Timber.e(e.getMessage(), e);
                            }
                            break;

                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Neither this case nor any other unmatched status opens the home
                            // view; only a log entry is written.
                            LogUtil.saveLog("Location settings are not available");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds the drawer header when the dashboard is shown. It hooks the menu listener, binds the
     * photo and rating views, wires the close button, then fills driver and vehicle details, the
     * photo, the version label and the refresh listener. driverRating must be bound here before
     * readDriverRating's callbacks use it.
     */
    private void displayUserDetails(final FendeliaUserContext signedInContext) {
        navigationView.setNavigationItemSelectedListener(DashBoardActivity.this);

        View headerView = navigationView.inflateHeaderView(R.layout.navigation_header);

        driverImageView = (CircleImageView) headerView.findViewById(R.id.userImage);
        driverRating = headerView.findViewById(R.id.driverRating);

        RelativeLayout navBtnClose = headerView.findViewById(R.id.closeNavigation);
        navBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            }
        });

        handleDriverDetails(headerView, signedInContext);
        displayUserImage(signedInContext.getUser());
        setVersion();
        handleTripRefresh(signedInContext);

    }

    /**
     * A stored photo value that is non-empty and lacks an http prefix is treated as a file key. It
     * is appended as the file_key query parameter of the download endpoint and loaded with a
     * placeholder drawable.
     */
    private void displayUserImage(User user) {
        String imageLink = user.getPhotoUrl();

        if (!TextUtils.isEmpty(imageLink) && !imageLink.startsWith("http")) {

            imageLink = "https://api.partner.example/common/v1/download/" + "?file_key=" + imageLink;

            AppUtils.loadImage(this, driverImageView, imageLink,
                    getResources().getDrawable(R.drawable.user_image_placeholder));
        }

    }

    /**
     * Splits the list into consecutive sublists of at most batchSize items; e.g. 250 logs with
     * size 100 give batches of 100, 100 and 50. The batches are subList views over the input, so
     * the input must not change structurally while they are in use. Empty input yields an empty
     * list, and batchSize must be positive or i never advances.
     */
    public static List<List<LogData>> getBatches(List<LogData> collection, int batchSize) {
        int i = 0;
        List<List<LogData>> batches = new ArrayList<List<LogData>>();
        while (i < collection.size()) {
            int nextInc =
                    Math.min(collection.size() - i, batchSize);
            List<LogData> batch = collection.subList(i, i + nextInc);
            batches.add(batch);
            i = i + nextInc;
        }

        return batches;
    }

    /**
     * Builds a dialog that cannot be cancelled, plus a listener that shows it on every
     * install-state change and sets its text by status. The listener is also stored in the field
     * so onDestroy can unregister it from the manager.
     */
    private InstallStateUpdatedListener getInstallationListener(final AppUpdateManager appUpdateManager) {

        final Dialog upgradeDialog = new Dialog(DashBoardActivity.this);
        upgradeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        upgradeDialog.setCanceledOnTouchOutside(false);
        upgradeDialog.setCancelable(false);
        upgradeDialog.setContentView(R.layout.app_update_view);

        final TextView updateMessage = upgradeDialog.findViewById(R.id.message);
        final TextView downloadProgressView = upgradeDialog.findViewById(R.id.downloadProgressView);

        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {

                upgradeDialog.show();

                // install status: 1 pending, 2 downloading, 11 downloaded
                if (state.installStatus() == 1) {
                    updateMessage.setText(getResources().getString(R.string.pending));
                } else if (state.installStatus() == 2) {
                    // Progress is shown in whole megabytes and only when both values are positive,
                    // e.g. "12MB / 40MB".
                    Long totalMBytes = AppUtils.getSizeInMb(state.totalBytesToDownload());
                    Long bytesDownloaded = AppUtils.getSizeInMb(state.bytesDownloaded());
                    if (totalMBytes > 0 && bytesDownloaded > 0)
                        downloadProgressView.setText(bytesDownloaded + "MB" + " / " + totalMBytes + "MB");
                    updateMessage.setText(getResources().getString(R.string.downloading));
                } else if (state.installStatus() == 11) {
                    // Once the flexible download is complete, completeUpdate has Play Core install
                    // it and restart the app.
                    appUpdateManager.completeUpdate();
                } else {
                    // Any status other than pending, downloading or downloaded hides the dialog.
                    upgradeDialog.dismiss();
                }
            }
        };

        return installStateUpdatedListener;
    }

    /**
     * Fetches the user by enterprise id and extracted auth id. It then derives the hierarchy id,
     * writes both ref ids into the tracker info and the stored context, and builds the dashboard
     * only after that. On error the dialog is dismissed, ErrorUtil reports the failure, and the
     * dashboard is not built.
     */
    private void getUser(final FendeliaUserContext signedInContext) {
        String enterpriseId = signedInContext.getUser().getEnterpriseId();
        String authId = AppUtils.extractAuthId(signedInContext.getUser().getAuthId());
        progressDialog.show();
        apiService.getUserInfo(enterpriseId, authId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), DashBoardActivity.this, e);
                    }

                    @Override
                    public void onNext(Response<User> response) {

                        User userRes = response.body();


                        String hierarchyId = AppUtils.getHierarchyId(userRes, true);
                        updateTrackerInfoWithEnterpriseInfo(userRes, hierarchyId);

                        // Persisting both ref ids lets the next init take its direct path and skip
                        // this request.
                        signedInContext.getUser().setEnterpriseRefId(userRes.getEnterpriseRefId());
                        signedInContext.getUser().setHierarchyRefId(hierarchyId);

                        mDataManager.getPreferencesHelper().putSignedInContext(signedInContext);

                        progressDialog.dismiss();
                        handleDashboardView(signedInContext);

                    }
                });
    }


    /**
     * Shows or hides the drawer item that opens the Play Store listing.
     */
    private void handleAppUpdateMenu(Boolean showView) {

        Menu menu = navigationView.getMenu();
        MenuItem appUpdate = menu.findItem(R.id.appUpdateView);
        appUpdate.setVisible(showView);

    }

    /**
     * displayUserDetails must run first because it binds the header views that readDriverRating
     * and openHomePageView, reached through handleTrip, use. The remaining steps either start
     * independent requests or read preferences.
     */
    private void handleDashboardView(FendeliaUserContext signedInContext) {
        displayUserDetails(signedInContext);

        displayTripNotification(getIntent()); // Handle the notification after updating the driver information

        checkForUpdates();

        handleTrip();

        updateAppVersion();

        // Applies the language stored under "Language" in preferences.
        AppUtils.changeLanguage(DashBoardActivity.this, mDataManager.getPreferencesHelper()
                .get("Language", String.class));

        updateFcmToken(signedInContext.getUser());

        // Uses the hierarchy ref id that init or getUser made sure is stored; support() later
        // dials a number from the list this saves.
        readContactInfo(signedInContext.getUser().getHierarchyRefId());

        readDriverRating(signedInContext);

        readAndDisplayVideoInfo(signedInContext);
    }


    /**
     * Fills name, phone and vehicle number into the header. When the vehicle text's width from
     * AppUtils.getWidth, converted from dp to px, exceeds the view's unconstrained measured width,
     * the driver and vehicle row switches to vertical. The vehicle block then gets a 20 px top
     * margin so it sits below the name.
     */
    private void handleDriverDetails(View view, FendeliaUserContext signedInContext) {

        LinearLayout vehicleAndDriverLayout = view.findViewById(R.id.vehicleAndDriverDetails);

        TextView userNameView = view.findViewById(R.id.driverName);
        userNameView.setText(signedInContext.getUser().getFullName());

        TextView mobileNo = view.findViewById(R.id.driverNumber);
        LinearLayout phoneNumberView = view.findViewById(R.id.phoneNumberView);
        if (signedInContext.getUser() == null || TextUtils.isEmpty(signedInContext.getUser().getDriverNumber())) {

            // INVISIBLE rather than GONE keeps the row's space in the header layout.
            phoneNumberView.setVisibility(View.INVISIBLE);

        } else {
            mobileNo.setText(signedInContext.getUser().getDriverNumber());
        }

        vehicleRegNo = view.findViewById(R.id.vehicleRegNo);
        vehicleIdView = view.findViewById(R.id.vehicleIdView);

        // The vehicle is the context's, where sign-in and the trips home store it.
        if (signedInContext.getVehicle() == null || TextUtils.isEmpty(signedInContext.getVehicle().getRegNumber())) {

            // Kept INVISIBLE so the header layout keeps its spacing when no vehicle is assigned.
            vehicleIdView.setVisibility(View.INVISIBLE);
        } else {
            vehicleIdView.setVisibility(View.VISIBLE);
            vehicleRegNo.setText(signedInContext.getVehicle().getRegNumber());
        }

        if (!TextUtils.isEmpty(vehicleRegNo.getText())) {

            Integer vehicleNoWidth = AppUtils.getWidth(getAssets(), vehicleRegNo.getText().toString());
            // Measuring with UNSPECIFIED gives the width the view wants for its text, which is
            // then compared with the computed text width.
            vehicleRegNo.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            Integer vehicleRegNoViewWidth = vehicleRegNo.getMeasuredWidth();
            if (ViewUtil.convertDpToPx(this, vehicleNoWidth) > vehicleRegNoViewWidth) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vehicleAndDriverLayout.getLayoutParams();
                vehicleAndDriverLayout.setOrientation(LinearLayout.VERTICAL);
                vehicleAndDriverLayout.setLayoutParams(lp);

                LinearLayout.LayoutParams vehicleIdLayout = (LinearLayout.LayoutParams) vehicleIdView.getLayoutParams();
                vehicleIdLayout.setMargins(0, 20, 0, 0);
                vehicleIdView.setLayoutParams(vehicleIdLayout);
            }
        }
    }

    /**
     * Recomputes the three banners from current state: network connectivity, the sync flag in
     * FendeliaContext, and the stored request rows. onResume and syncEventListener both call it,
     * so every sync event refreshes all three.
     */
    private void handleSyncAndOfflineModeView() {
        if (!NetworkUtil.isNetworkConnected(DashBoardActivity.this)) {
            dashboardNoNetworkView.setVisibility(View.VISIBLE);
        } else {
            dashboardNoNetworkView.setVisibility(View.GONE);
        }

        if (BooleanUtil.isTrue(FendeliaContext.getSyncInProgress())) {
            dashboardDataSyncView.setVisibility(View.VISIBLE);
        } else {
            dashboardDataSyncView.setVisibility(View.GONE);
        }

        // Any row in the request table shows the offline-mode banner; an empty table hides it.
        List<?> requestDataList = mDataManager.getFendeliaStore().requestDataDAO().getAllRequestDataList();

        if (CollectionUtils.isNotEmpty(requestDataList)) {
            dashboardOfflineMode.setVisibility(View.VISIBLE);
        } else {
            dashboardOfflineMode.setVisibility(View.GONE);
        }


    }

    private void handleReadTripFailure(Throwable e) {

    }


    /**
     * Gate for the home view: storage-write and fine-location permissions must both be granted and
     * device location enabled. Missing permissions go to requestPermission. Disabled location goes
     * to the settings check in createLocationCallBack, whose success path opens the home view.
     * onRequestPermissionsResult and the app-settings result both re-enter this method.
     */
    private void handleTrip() {
        List<String> permissions = PermissionHelper.getDeniedPermissions(DashBoardActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION});

        if (permissions == null || permissions.size() == 0) {
            boolean isGPSEnabled = NetworkUtil.isLocationEnabled(this);
            if (isGPSEnabled) {
                openHomePageView();
            } else {
                requestLocationPermission();
            }
        } else {
            requestPermission(permissions);
        }
    }

    /**
     * The listener captures this signedInContext, so later changes to the stored context are not
     * seen here. A refresh needs fine location, an enterprise id and either a user id or an auth
     * id; without the ids the session-timeout logout runs.
     */
    private void handleTripRefresh(final FendeliaUserContext signedInContext) {
        tripRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (PermissionHelper.hasPermission(DashBoardActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (signedInContext != null && signedInContext.getUser() != null) {
                        User user = signedInContext.getUser();
                        if (!TextUtils.isEmpty(user.getEnterpriseId())
                                && (!TextUtils.isEmpty(user.getId()) || !TextUtils.isEmpty(user.getAuthId()))) {

                            // Before openHomePageView has run there is no fragment, and the swipe
                            // does nothing further.
                            if (homePageFragment != null) {
                                homePageFragment.handleTripRefresh(signedInContext);
                            }
                        } else {
                            if (tripRefresh.isRefreshing()) {
                                tripRefresh.setRefreshing(false);
                            }
                            showSessionTimeoutPopup();
                        }

                    } else {
                        if (tripRefresh.isRefreshing()) {
                            tripRefresh.setRefreshing(false);
                            showSessionTimeoutPopup();
                        }
                    }
                } else {
                    // The spinner is stopped here because no fragment will finish this refresh.
                    tripRefresh.setRefreshing(false);
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    requestPermission(permissions);
                }

            }
        });
    }

    /**
     * A logout notification clears trip and preference data and shows the logout dialog without
     * building the dashboard. Otherwise a stored user with both enterprise and hierarchy ref ids
     * has them stored in the tracker info, as getUser does, and goes straight to the dashboard.
     * A user without them is fetched first, and with no user data
     * the session-timeout popup logs out.
     */
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Using the toggle as the drawer listener keeps the toolbar icon in step with the drawer,
        // and syncState matches it to the drawer's current state.
        drawer.setDrawerListener(toggle);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toggle.syncState();

        eventBus = EventBus.getDefault();
        AppUtils.setSelectedLanguage(mDataManager, selectedLanguage);
        if (AppUtils.isLogoutNotification(getIntent())) {
            AppUtils.clearTripAndPreferenceData(DashBoardActivity.this, mDataManager);
            AppUtils.showLogoutDialog(this);
        } else {
            final FendeliaUserContext signedInContext = mDataManager.getPreferencesHelper().getSignedInContext();
            if (AppUtils.isUserDataAvailable(signedInContext)) {
                if (signedInContext.getUser() != null && !TextUtils.isEmpty(signedInContext.getUser().getEnterpriseRefId())
                        && !TextUtils.isEmpty(signedInContext.getUser().getHierarchyRefId())) {
                    // The hierarchy id is derived with the same flag getUser uses, so both paths
                    // write the tracker info the same way.
                    updateTrackerInfoWithEnterpriseInfo(signedInContext.getUser(), AppUtils.getHierarchyId(signedInContext.getUser(), true));
                    handleDashboardView(signedInContext);
                } else {
                    getUser(signedInContext);
                }
            } else {
                showSessionTimeoutPopup();
            }
        }
    }

    /**
     * Default fetch settings plus the XML defaults, so provideUpdateOption's
     * getLong("recentForceUpgrade") reads the defaults file value when no fetched value is active.
     */
    private void initializeFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * Confirmation step; only Yes calls logoutUser, which talks to the server.
     */
    private void logout() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashBoardActivity.this, R.style.AlertDialogView);
        alertDialog.setMessage(getResources().getString(R.string.logout_message));
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                logoutUser();
            }
        });

        alertDialog.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert1 = alertDialog.create();
        alert1.show();
    }

    /**
     * Acts only when a stored auth id exists. The server logout must succeed before the tracking
     * service stops, stored data is cleared and sign-in opens. On error the user stays signed in
     * and only the dialog closes.
     */
    private void logoutUser() {
        FendeliaUserContext signedInContext = mDataManager.getPreferencesHelper().getSignedInContext();

        if (signedInContext != null && signedInContext.getUser() != null
                && !TextUtils.isEmpty(signedInContext.getUser().getAuthId())) {

            String userId = AppUtils.extractAuthId(signedInContext.getUser().getAuthId());

            progressDialog.show();

            apiService.logoutUser(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<Void>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), DashBoardActivity.this, e);
                            progressDialog.dismiss();
                            Timber.d(e, e.getMessage());
                        }

                        @Override
                        public void onNext(Response<Void> response) {
                            progressDialog.dismiss();
                            PartnerApplication.stopBackGroundService(DashBoardActivity.this, VehicleTrackingService.class);
                            mDataManager.getPreferencesHelper().logoutUser(DashBoardActivity.this);
                            Toast.makeText(DashBoardActivity.this, getResources().getString(R.string.loggedOut), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DashBoardActivity.this, AuthenticationActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }

    private void openDriverDocuments() {
        Intent i = new Intent(this, ActivityDriverDocuments.class);
        startActivity(i);
    }


    /**
     * Creates a new HomePageFragment and makes it the router root, replacing any previous one. The
     * fragment receives the refresh, distance, time and vehicle views so it can update them
     * itself. handleTrip and updateTracker both reach this, so it can run more than once.
     */
    private void openHomePageView() {
        homePageFragment = new HomePageFragment(getSupportFragmentManager());
        homePageFragment.addAdditionalView(tripRefresh, totalDistance, totalTime, vehicleRegNo, vehicleIdView, distanceAndTimeView);
        homePagerRouter.setRoot(RouterTransaction.with(homePageFragment));
    }


    private void openLanguageSelectionActivity() {
        Intent i = new Intent(this, ActivityLanguageSelection.class);
        startActivity(i);
    }

    private void openSettingsView() {
        Intent i = new Intent(this, SettingsActivity.class);
        startActivity(i);
    }

    /**
     * Uploads every stored log in batches of 100, with one request per batch, all started
     * together. Each successful batch deletes exactly the ids it sent, so a failed batch stays
     * stored for the next sync. E.g. 230 logs make three requests of 100, 100 and 30. With no
     * logs, a toast says there is nothing to sync.
     */
    private void openSyncLogsPreview() {
        List<LogData> logDataList = mDataManager.getFendeliaStore().logDataDAO().getAllLogs();
        if (CollectionUtils.isNotEmpty(logDataList)) {
            List<List<LogData>> logsList = getBatches(logDataList, 100);
            for (final List<LogData> logsData : logsList) {
                progressDialog.show();
                fendeliaOfflineApiService.saveLogs(logsData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<Void>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), DashBoardActivity.this, e);
                    }

                    @Override
                    public void onNext(Response<Void> response) {
                        progressDialog.dismiss();
                        // Ids come from the batch this subscriber captured, so only rows that were
                        // sent are deleted.
                        List<Integer> logDataIdList = new ArrayList<>();
                        for (LogData logData : logsData) {
                            logDataIdList.add(logData.getId());
                        }
                        mDataManager.getFendeliaStore().logDataDAO().deletePreviousData(logDataIdList);
                    }
                });
            }
        } else {
            Toast.makeText(DashBoardActivity.this, getResources().getString(R.string.no_data_to_sync), Toast.LENGTH_SHORT).show();
        }
    }

    private void openTrainingVideosActivity() {
        Intent i = new Intent(this, TrainingVideosActivity.class);
        startActivity(i);
    }

    /**
     * Decides the update flow once remote config is active, comparing the hard-coded current
     * version code with the Play version and with recentForceUpgrade. Were the current code 100, a
     * force value of 120 would start an immediate update. A force value of 90 with available 105
     * and stored skip 104 would start a flexible one, and a stored skip of 105 would offer
     * nothing.
     */
    private void provideUpdateOption(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {

        Long recentForceUpgradeVersion = mFirebaseRemoteConfig.getLong("recentForceUpgrade");
        Long currentAppVersion = 230419L;
        Long availableVersion = Long.valueOf(appUpdateInfo.availableVersionCode());

        // Equal codes mean the installed build already is the available one, so nothing is
        // offered.
        if (!availableVersion.equals(currentAppVersion)) {

            if (currentAppVersion < recentForceUpgradeVersion) {
                // immediate update
                startAppUpdated(appUpdateManager, appUpdateInfo, 1);
            } else if (!canSkipUpdate(availableVersion)) {

                // Clears any older skipped version first, so only a fresh cancel in
                // onActivityResult records this one.
                mDataManager.getPreferencesHelper().setAppUpdateSetting(" ");

                // The listener must be registered before the flexible flow starts so download
                // progress reaches the dialog.
                appUpdateManager.registerListener(getInstallationListener(appUpdateManager));

                // flexible update
                startAppUpdated(appUpdateManager, appUpdateInfo, 0);

            }

        }

    }

    /**
     * Pages the video list into pairs for the two-card layout; e.g. 5 videos give pages [0,1],
     * [2,3] and [4]. An empty list, a null body or an error shows nothing, and the pager views
     * stay as the layout set them.
     */
    private void readAndDisplayVideoInfo(final FendeliaUserContext signedInContext) {
        if (null != signedInContext && null != signedInContext.getUser() && !TextUtils.isEmpty(signedInContext.getUser().getHierarchyRefId())) {
            apiService.getMasterDataHelpVideos(signedInContext.getUser().getHierarchyRefId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VideoInfoList>>() {
                @Override
                public void onNext(Response<VideoInfoList> response) {
                    VideoInfoList videoInfoList = response.body();
                    if (null != videoInfoList && CollectionUtils.isNotEmpty(videoInfoList.getMasterdata())) {
                        List<VideoInfo> masterData = videoInfoList.getMasterdata();
                        List<List<VideoInfo>> videoInfo = new ArrayList<>();

                        int from = 0;
                        while (from < masterData.size()) {
                            // min keeps the last page in bounds when the count is odd.
                            int to = Math.min((from + 2), masterData.size());
                            videoInfo.add(masterData.subList(from, to));
                            from += 2;
                        }
                        setNotificationsView(videoInfo);
                    }

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Stores the hierarchy's support contact group in preferences for support() to dial. Errors
     * are ignored, leaving any list stored earlier.
     */
    private void readContactInfo(final String hierarchyId) {
        apiService.readContactInfo(hierarchyId, ApplicationConstants.SUPPORT_CONTACT_GROUP)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<NotificationContactInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<List<NotificationContactInfo>> response) {
                        List<NotificationContactInfo> notificationContactInfoList = response.body();
                        mDataManager.getPreferencesHelper().addContactInfo(notificationContactInfoList);
                    }
                });
    }

    /**
     * Shows the weighted score as the header rating. A null score or any error sets zero, and the
     * bar is made visible only when a score arrives.
     */
    private void readDriverRating(final FendeliaUserContext signedInContext) {
        String userId = AppUtils.extractAuthId(signedInContext.getUser().getAuthId());
        String driverId = signedInContext.getUser().getId();
        apiService.readDriverRating(driverId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<DriverScoreCardInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        driverRating.setRating(0);
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<DriverScoreCardInfo> response) {
                        DriverScoreCardInfo driverScoreCardInfo = response.body();
                        if (driverScoreCardInfo.getWeightedScore() != null) {
                            driverRating.setVisibility(View.VISIBLE);
                            driverRating.setRating(driverScoreCardInfo.getWeightedScore().floatValue());
                        } else {
                            driverRating.setRating(0);
                        }
                    }
                });
    }

    /**
     * Builds a high-accuracy request (10 m smallest displacement, 5 s fastest and 10 s normal
     * interval). It is used only to check device location settings in createLocationCallBack and
     * requests no updates here.
     */
    private void requestLocationPermission() {
        LocationRequest mLocationRequest = LocationRequest.create();
        // high accuracy priority
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(10);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setInterval(10000);
        createLocationCallBack(mLocationRequest);
    }

    /**
     * The first time, or when the check on ACCESS_FINE_LOCATION passes, the system request covers
     * the whole list. Otherwise the app's permission screen opens, because the system prompt can't
     * be shown. Declining the app's own dialog only writes a log.
     */
    private void requestPermission(final List<String> permissions) {
        // The app's own explanation dialog comes first; the system request's outcome arrives in
        // onRequestPermissionsResult.
        AppUtils.createLocationPermissionDialog(DashBoardActivity.this, new DialogFragmentListener() {
            @Override
            public void onDialogDismiss(Boolean isPositive) {
                if (BooleanUtil.isTrue(isPositive)) {
                    if (!permissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(DashBoardActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        permissionRequested = true;
                        // PARTNER_LOCATION_GALLERY_PERMISSION is the code
                        // onRequestPermissionsResult checks before running handleTrip again.
                        requestAppPermissions(permissions.toArray(new String[permissions.size()]), ApplicationConstants.PARTNER_LOCATION_GALLERY_PERMISSION);
                    } else {
                        AppUtils.openAppPermissions(DashBoardActivity.this, null);
                    }
                } else {
                    LogUtil.saveLog("For the location permission user has denied permission");
                }
            }
        }).show();
    }

    /**
     * Resets the totals to zero kilometers and zero time, formatted by TripUtils.
     */
    private void setDefaultTimeAndDistance() {
        totalDistance.setText("0" + "  " + getResources().getString(R.string.kilometer));
        totalTime.setText(TripUtils.getTotalTimeInHoursAndMinutes(DashBoardActivity.this, 0));

    }

    /**
     * Binds the paged videos to a horizontal, snapping RecyclerView with one dot per page, page 0
     * highlighted first. Whenever scrolling stops, the dots are rebuilt with the first fully
     * visible page highlighted.
     */
    private void setNotificationsView(final List<List<VideoInfo>> videoInfos) {
        trainingVideosPagerCountDots.setVisibility(View.VISIBLE);
        trainingVideosRecyclerView.setVisibility(View.VISIBLE);
        // horizontal orientation
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
        GridViewClick_Listener.OnClickListener onClickListener = createListener(videoInfos);
        trainingVideosRecyclerView.setLayoutManager(linearLayoutManager);
        TrainingVideoAdapter trainingVideoAdapter = new TrainingVideoAdapter(this, onClickListener, videoInfos);
        trainingVideosRecyclerView.setAdapter(trainingVideoAdapter);
        addDottedView(this, 0, trainingVideosPagerCountDots, videoInfos);
        trainingVideosRecyclerView.setNestedScrollingEnabled(false);
        // Snapping settles one page fully in view, which findFirstCompletelyVisibleItemPosition
        // below relies on.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(trainingVideosRecyclerView);
        trainingVideosRecyclerView.setOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // scrolling has stopped
                        if (newState == 0) {
                            // Returns -1 when no page is fully visible, and addDottedView then
                            // highlights no dot.
                            int scrolledPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                            addDottedView(DashBoardActivity.this, scrolledPosition, trainingVideosPagerCountDots, videoInfos);
                        }
                    }
                });

    }

    /**
     * Shows the same literal version code that updateAppVersion and provideUpdateOption use.
     */
    private void setVersion() {
        versionId.setText("Version 230419");
    }

    /**
     * Logs out before showing anything: stops the tracking service and clears the stored session,
     * then shows an error dialog that cannot be cancelled. Its positive button is rewired in
     * onShow so tapping it opens sign-in in a new, cleared task and finishes this activity.
     */
    private void showSessionTimeoutPopup() {
        PartnerApplication.stopBackGroundService(DashBoardActivity.this, VehicleTrackingService.class);
        mDataManager.getPreferencesHelper().logoutUser(DashBoardActivity.this);
        final AlertDialog dialog = ViewUtil.createSimpleOkErrorDialog(this,
                getResources().getString(R.string.generic_error_title),
                getResources().getString(R.string.session_expired));
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // AlertDialog creates its buttons only when shown, so the click listener is
                // attached in onShow.
                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(
                                DashBoardActivity.this, AuthenticationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Type 1 (immediate) uses the force request code and 0 (flexible) the normal code, so
     * onActivityResult can rerun the check after a cancelled forced update and remember a
     * cancelled flexible one. Allowing asset pack deletion lets the update free space. A failure
     * to start the flow is only logged.
     */
    private void startAppUpdated(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo, int updateType) {
        try {
            // update type 1 is an immediate update
            Integer requestCode = (1 == updateType ? ApplicationConstants.APP_UPDATE_FORCE_REQUEST_CODE : ApplicationConstants.APP_UPDATE_NORMAL_REQUEST_CODE);

            AppUpdateOptions.Builder appUpdateBuilder = AppUpdateOptions
                    .newBuilder(updateType);

            appUpdateBuilder.setAllowAssetPackDeletion(true);
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, DashBoardActivity.this,
                    appUpdateBuilder.build(), requestCode);

        } catch (Exception e) {
            Timber.e(e.getMessage(), e);
        }

    }

    /**
     * Fetches remote config with the cache time from resources and activates it before choosing
     * the flow; a failed fetch offers no update this time.
     */
    private void updateApp(final AppUpdateManager appUpdateManager, final AppUpdateInfo appUpdateInfo) {
        Long cacheExpiration = Long.valueOf(getResources().getInteger(R.integer.firebase_configuration_cache_time));
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(DashBoardActivity.this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activate();
                    provideUpdateOption(appUpdateManager, appUpdateInfo);
                }

            }
        });
    }

    /**
     * An existing tracker gets the literal version code. Without one, the tracker built by
     * AppUtils.createTrackerInfo with no location is stored as created.
     */
    private void updateAppVersion() {
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(getContentResolver(), null);
        } else {
            trackerInfo.setVer(String.valueOf(230419));
        }
        mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
    }

    /**
     * A stored FCM token means an upload is still pending. After a successful update it is removed
     * (put ignores null; clearMasterData removes any key), so it isn't sent again. The device id is
     * sent only when the stored user doesn't have one yet, and it is written back into the stored
     * context only after the server accepts it.
     */
    private void updateFcmToken(User user) {
        final String fcmToken = mDataManager.getPreferencesHelper().get("fcm_reg_token", String.class);
        if (!TextUtils.isEmpty(fcmToken)) {
            final User userForUpdate = new User();
            userForUpdate.setFcmToken(fcmToken);
            final FendeliaUserContext fendeliaUserContext = mDataManager.getPreferencesHelper().getSignedInContext();
            if (fendeliaUserContext != null && fendeliaUserContext.getUser() != null
                    && TextUtils.isEmpty(fendeliaUserContext.getUser().getDeviceId())) {
                userForUpdate.setDeviceId(AppUtils.getDeviceId(getContentResolver()));
            }
            // Sends the auth id from its seventh character on; e.g. a 10-character id sends its
            // last four characters.
            String authId = TextUtils.substring(user.getAuthId(), 6, user.getAuthId().length());

            apiService.updateUser(authId, userForUpdate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<Void>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d(e, e.getMessage());

                        }

                        @Override
                        public void onNext(Response<Void> response) {
                            mDataManager.getPreferencesHelper().clearMasterData("fcm_reg_token");
                            if (!TextUtils.isEmpty(userForUpdate.getDeviceId())) {
                                fendeliaUserContext.getUser().setDeviceId(userForUpdate.getDeviceId());
                                mDataManager.getPreferencesHelper().putSignedInContext(fendeliaUserContext);
                            }
                        }
                    });
        }
    }

    /**
     * Saves the location only when AppUtils accepts its accuracy, both as a LocationInfo and as
     * "lat,lng" text in the tracker, e.g. "10.5,20.25". The home view opens either way, so a poor
     * fix still shows trips.
     */
    private void updateTracker(Location location) {
        if (AppUtils.isLocationAccuracyWithinAcceptedLimit(location)) {
            LocationInfo locationInfo = AppUtils.createLocationInfo(location);
            mDataManager.getPreferencesHelper().putLocation(locationInfo);
            TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
            if (trackerInfo == null) {
                trackerInfo = AppUtils.createTrackerInfo(getBaseContext().getContentResolver(), location);
            } else {
                trackerInfo.setLocation(location.getLatitude() + "," +
                        location.getLongitude());
            }
            mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
        }
        openHomePageView();
    }

    /**
     * Creates the tracker if none is stored so the ref ids are kept; other tracker fields keep
     * their stored values.
     */
    private void updateTrackerInfoWithEnterpriseInfo(User userRes, String hierarchyId) {
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(getContentResolver(), null);
        }
        trackerInfo.setEnterpriseRefId(userRes.getEnterpriseRefId());
        trackerInfo.setHierarchyRefId(hierarchyId);
        mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
    }

    /**
     * Rebuilds one dot per page and highlights the one at position; a position out of range, such
     * as -1, highlights none. Margins are in raw pixels.
     */
    public void addDottedView(Context context, Integer position, LinearLayout llPagerCountDots, List<List<VideoInfo>> videoInfos) {

        llPagerCountDots.removeAllViews();
        for (int i = 0; i < videoInfos.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 0, 8, 0);
            imageView.setLayoutParams(layoutParams);

            if (i == position) {
                imageView.setImageResource(R.drawable.orange_selected_dot);
            } else {
                imageView.setImageResource(R.drawable.selected_dot);
            }
            llPagerCountDots.addView(imageView);
        }

    }

    /**
     * Dispatches on the intent's extras. A "configuration" extra reading true updates enterprise
     * settings for the current trip. Otherwise a trip id opens either the score card, for the
     * score-card type with a serialized score, or the trip acknowledgment dialog with all extras.
     * Unassign and cancel notifications that carry an enterprise id first unsubscribe that
     * enterprise's topic.
     */
    public void displayTripNotification(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // Boolean.valueOf is true only for "true" in any letter case; a missing extra gives
            // false.
            if (Boolean.valueOf(intent.getExtras().getString("configuration"))) {
                String enterpriseSettingString = intent.getExtras().getString("enterpriseSetting");
                AppUtils.updateEnterpriseSettings(mDataManager, enterpriseSettingString, FendeliaContext.getTrip());
            } else if (!TextUtils.isEmpty(intent.getExtras().getString("tripId"))) {
                String notificationType = intent.getExtras().getString("type");
                if (ApplicationConstants.NotificationType.SCORE_CARD_NOTIFICATION_TYPE.getNotificationType().equals(notificationType)) {
                    DriverScoreCardInfo driverScoreCardInfo = (DriverScoreCardInfo) intent.getSerializableExtra("driverScore");
                    if (driverScoreCardInfo != null) {
                        openTripScoreCard(getSupportFragmentManager(), driverScoreCardInfo);
                    }
                } else {
                    if (!TextUtils.isEmpty(notificationType) && (
                            TextUtils.equals(notificationType, ApplicationConstants.NotificationType.TRIP_UNASSIGN_NOTIFICATION_TYPE.getNotificationType()) ||
                                    TextUtils.equals(notificationType, ApplicationConstants.NotificationType.TRIP_CANCEL_NOTIFICATION_TYPE.getNotificationType())) &&
                            intent.getExtras().getString("enterpriseId") != null) {
                        TripUtils.unSubscribeTopic((Long.valueOf(intent.getExtras().getString("enterpriseId"))));
                    }
                    FragmentManager fm = getSupportFragmentManager();
                    TripAckFragment tripAckFragment = new TripAckFragment();
                    tripAckFragment.setArguments(intent.getExtras());
                    tripAckFragment.show(fm, "tripAck");
                }
            }
        }
    }


    public void myTrips() {
        Intent i = new Intent(this, TripsSummaryActivity.class);
        startActivity(i);
    }


    /**
     * Routes results by request code: the location-settings dialog, the app settings screen, the
     * forced update and the flexible update.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    final FusedLocationProviderClient mFusedLocationClient =
                            LocationServices.getFusedLocationProviderClient(getBaseContext());
                    if (ContextCompat.checkSelfPermission(DashBoardActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ContextCompat.checkSelfPermission(DashBoardActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }

                    mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            updateTracker(location);
                        }
                    });

                    break;
                }
                case Activity.RESULT_CANCELED: {
                    // A cancelled settings dialog is shown again with the stored resolvable, so
                    // the home view waits until location is turned on.
                    if (resolvable != null) {
                        try {
                            resolvable.startResolutionForResult(this, REQUEST_LOCATION_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            Timber.d(e, e.getMessage());
                        }
                    }
                    break;

                }
            }
        } else if (requestCode == ApplicationConstants.CUSTOM_PERMISSION_REQUEST_CODE.intValue()) {
            // Coming back from the app settings screen opened by
            // requestBackgroundLocationPermission's default code re-checks permissions and
            // location.
            handleTrip();
        } else if (ApplicationConstants.APP_UPDATE_FORCE_REQUEST_CODE.intValue() == requestCode) {
            if (Activity.RESULT_CANCELED == resultCode) {
                // A declined forced update runs the whole check again, which offers the immediate
                // flow once more.
                checkForUpdates();
            }
        } else if (ApplicationConstants.APP_UPDATE_NORMAL_REQUEST_CODE.intValue() == requestCode) {
            if (Activity.RESULT_CANCELED == resultCode && !TextUtils.isEmpty(updatedAppVersion)) {
                // Recording the declined version makes canSkipUpdate true for it, so the flexible
                // prompt stops until a different version is available.
                mDataManager.getPreferencesHelper().setAppUpdateSetting(updatedAppVersion);
            }
        } else {
            Log.i("OnActivityResult", "Request code is not matching");
        }
    }

    /**
     * Back never leaves directly; it always shows the exit confirmation.
     */
    @Override
    public void onBackPressed() {
        AlertDialog alertDialog = createConfirmationDialog();
        alertDialog.show();
    }

    /**
     * The close icon only hides the no-network banner until the next banner refresh shows it
     * again.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.menuVideos: {
                openTrainingVideosActivity();
                break;
            }
            case R.id.menuLanguage: {
                openLanguageSelectionActivity();
                break;
            }
            case R.id.menuMyTrips: {
                myTrips();
                break;
            }
            case R.id.menuDocuments: {
                openDriverDocuments();
                break;
            }
            case R.id.cancelNetworkView: {
                dashboardNoNetworkView.setVisibility(View.GONE);
                break;
            }
            default: {
            }

        }

        Timber.i("Performing Dashboard Actions");

    }

    /**
     * Passes configuration changes to the drawer toggle so its icon stays correct.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        toggle.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters here. The services and data manager come before binding and the progress
     * dialog. The router must be attached to the bound container before init, whose dashboard path
     * may set its root. addClickEvents runs after init, and the whole setup is timed as a Firebase
     * Performance trace.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final Trace onCreateTrace = FirebasePerformance.startTrace("onCreateTrace");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_main);
        apiService = AppUtils.getFendeliaApiService(this);
        mDataManager = AppUtils.getDataManager(this);
        fendeliaOfflineApiService = AppUtils.getOfflineApiService(this);
        mDataManager = AppUtils.getDataManager(this);
        ButterKnife.bind(this);
        progressDialog = DialogFactory.createCustomProgressDialog(this);
        homePagerRouter = Conductor.attachRouter(this, homePageTripsView, null);
        init();
        addClickEvents();
        onCreateTrace.stop();
    }

    /**
     * Unregisters from EventBus and removes the install listener only when each was set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    /**
     * Closes the drawer after any choice and returns false, so the chosen item is not shown as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.myTrip: {
                myTrips();
                break;
            }
            case R.id.notification: {
                openAlerts();
                break;
            }
            case R.id.driverDocument: {
                openDriverDocuments();
                break;
            }
            case R.id.trainingVideos: {
                openTrainingVideosActivity();
                break;
            }
            case R.id.support: {
                support();
                break;
            }

            case R.id.language: {
                openLanguageSelectionActivity();
                break;
            }

            case R.id.settings: {
                openSettingsView();
                break;
            }

            case R.id.appUpdateView: {
                AppUtils.openPlayStore(DashBoardActivity.this);
                break;
            }

            case R.id.syncLogs: {
                openSyncLogsPreview();
                break;
            }

            case R.id.logout: {
                logout();
                break;
            }
            default: {

            }
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle after restoration so the icon matches the drawer state.
        toggle.syncState();
    }

    /**
     * Runs handleTrip again for the location and storage request only while a signed-in user with
     * an auth id or id is stored; handleTrip asks again if anything is still denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        FendeliaUserContext signedInContext = mDataManager.getPreferencesHelper().getSignedInContext();
        if (null != signedInContext && null != signedInContext.getUser() &&
                (!TextUtils.isEmpty(signedInContext.getUser().getAuthId()) || !TextUtils.isEmpty(signedInContext.getUser().getId()))) {
            if (ApplicationConstants.PARTNER_LOCATION_GALLERY_PERMISSION.equals(requestCode)) {
                handleTrip();
            }
        }
    }

    /**
     * Registers for sync events and refreshes the banners each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        handleSyncAndOfflineModeView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here prevents a progress dialog left showing when the activity goes to the
        // background.
        DialogFactory.dismissDialog(progressDialog);
    }

    public void openAlerts() {
        Intent i = new Intent(this, NotificationsActivity.class);
        startActivity(i);
    }

    /**
     * The score is passed to the fragment under "driverScoreInfo".
     */
    public void openTripScoreCard(FragmentManager fm, DriverScoreCardInfo
            driverScoreCardInfo) {

        TripScoreCardFragment tripScoreCardFragment = new TripScoreCardFragment();
        Bundle driverScoreCardBundle = new Bundle();
        driverScoreCardBundle.putSerializable("driverScoreInfo", driverScoreCardInfo);
        tripScoreCardFragment.setArguments(driverScoreCardBundle);
        tripScoreCardFragment.show(fm, "driverScore");
    }

    /**
     * Dialog that cannot be cancelled, whose OK opens this app's system settings page. A null code
     * falls back to CUSTOM_PERMISSION_REQUEST_CODE, which onActivityResult answers with
     * handleTrip.
     */
    public void requestBackgroundLocationPermission(final Context context,
                                                    final Integer customRequestCode) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context,
                R.style.AlertDialogView);
        alertDialogBuilder.setTitle(context.getResources().getString(R.string.permission_required));
        alertDialogBuilder.setMessage(context.getResources().getString(R.string.location_permission_message));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(context.getResources().getText(R.string.dialog_action_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Integer requestCode = (null == customRequestCode) ?
                                ApplicationConstants.CUSTOM_PERMISSION_REQUEST_CODE : customRequestCode;
                        Intent intent = new Intent();
                        intent.setAction(
                                android.provider.Settings
                                        .ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        startActivityForResult(intent, requestCode);
                    }
                });
        alertDialogBuilder.create().show();
    }

    /**
     * Dials the first stored support contact's phone. It falls back to the number from resources
     * when the list is empty or that entry has no phone.
     */
    public void support() {
        String supportNumber = getResources().getString(R.string.support_number);

        final List<NotificationContactInfo> notificationContactInfoList = mDataManager.getPreferencesHelper().getContactInformation();
        if (notificationContactInfoList != null && notificationContactInfoList.size() > 0) {
            NotificationContactInfo notificationContactInfo = notificationContactInfoList.get(0);
            if (notificationContactInfo != null && !TextUtils.isEmpty(notificationContactInfo.getPhone())) {
                supportNumber = notificationContactInfo.getPhone();
            }
        }
        AppUtils.makeCall(DashBoardActivity.this, supportNumber);
    }

    /**
     * EventBus may deliver on the posting thread, so the banner update is posted to the UI thread.
     */
    @Subscribe
    public void syncEventListener(final EventInfo eventInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleSyncAndOfflineModeView();
            }
        });
    }

    /**
     * Toggles only the no-network banner, using the same check as the first step of
     * handleSyncAndOfflineModeView.
     */
    public void updateNetworkAndLocationSettings() {
        if (!NetworkUtil.isNetworkConnected(DashBoardActivity.this)) {
            dashboardNoNetworkView.setVisibility(View.VISIBLE);
        } else {
            dashboardNoNetworkView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the first upcoming trip with the given one and makes it the current trip in
     * FendeliaContext; with no upcoming trips nothing changes.
     */
    public void updateTrip(Trip trip) {
        if (upcomingTrips != null && upcomingTrips.getTrips() != null && upcomingTrips.getTrips().size() > 0) {
            upcomingTrips.getTrips().remove(0);
            upcomingTrips.getTrips().add(0, trip);
            List<Trip> tripList = new ArrayList<>();
            tripList.add(trip);
            FendeliaContext.setTrip(trip);
        }
    }


}
