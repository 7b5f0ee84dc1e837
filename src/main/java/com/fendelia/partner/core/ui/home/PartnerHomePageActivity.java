/*
 * Shows the partner's trips once a user is signed in, the required permissions are granted and
 * device location is on. onCreate binds views, attaches a Conductor router to the trip container
 * and calls handleTripView. That method asks for missing permissions, asks the location settings
 * client to turn location on, or opens the trips view directly. The permission and settings flows
 * come back through onRequestPermissionsResult and onActivityResult, which rerun handleTripView so
 * the checks repeat after each answer. Once location is on, the last known location is stored in
 * preferences before a HomePageFragment becomes the router root, and swipe-to-refresh is forwarded
 * to that fragment.
 */
package com.fendelia.partner.core.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.ui.base.BaseActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.TripUtils;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import timber.log.Timber;

public class PartnerHomePageActivity extends BaseActivity {


    public DataManager mDataManager;

    /**
     * Starts with the two location permissions; onCreate replaces it with the array returned by
     * AppUtils.addReadAndWriteStoragePermission, and handleTripView checks that result.
     */
    public String[] permission = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches it to
     * rerun handleTripView.
     */
    public final int REQUEST_LOCATION_CODE = 199;

    /**
     * False until this activity instance first launches the system permission prompt from the
     * dialog in requestPermission.
     */
    private boolean permissionRequested;

    public ResolvableApiException resolvable;
    /**
     * Null until openTripsView runs; the refresh listener checks it before forwarding.
     */
    public HomePageFragment homePageFragment;
    public Router homePagerRouter;
    @BindView(R.id.homePageTripsView)
    public ViewGroup homePageTripsView;
    @BindView(R.id.tripRefresh)
    public SwipeRefreshLayout tripRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language change runs before setContentView so the layout is inflated after it.
        String language = getIntent().getStringExtra("Language");
        if(!TextUtils.isEmpty(language))
            AppUtils.changeLanguage(this, language);
        setContentView(R.layout.activity_home_page);
        // Binding must come before the router attach and the refresh listener, because both use
        // bound views.
        ButterKnife.bind(this);
        permission = AppUtils.addReadAndWriteStoragePermission(permission);
        homePagerRouter = Conductor.attachRouter(this, homePageTripsView, null);
        mDataManager = AppUtils.getDataManager(this);
        // Refresh is delegated to the fragment with the current signed-in context; if no fragment
        // exists yet, the spinner is stopped and a generic error toast is shown.
        tripRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(homePageFragment != null) {
                    FendeliaUserContext fendeliaUserContext = mDataManager.getPreferencesHelper().getSignedInContext();
                    homePageFragment.handleTripRefresh(fendeliaUserContext);
                } else {
                    tripRefresh.setRefreshing(false);
                    Toast.makeText(PartnerHomePageActivity.this, getResources().getString(R.string.generic_error_title), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Without a signed-in context no view is opened; a session-expired code and message are
        // sent through TripUtils instead.
        if(mDataManager.getPreferencesHelper().getSignedInContext() != null)
            handleTripView();
        else TripUtils.sendErrorCallBack(ApplicationConstants.ErrorData.SESSION_EXPIRED.getCode().toString(),
                ApplicationConstants.ErrorData.SESSION_EXPIRED.getMessage());
    }

    /**
     * Decision point reached from onCreate and from both result callbacks. Missing permissions go
     * to requestPermission, location turned off goes to the settings check, and otherwise the
     * trips view opens.
     */
    private void handleTripView() {
        List<String> permissionList = getRequiredPermissions(permission);
        if(CollectionUtils.isEmpty(permissionList)) {
            if(NetworkUtil.isLocationEnabled(this)) {
                openTripsView();
            } else {
                requestLocationPermission();
            }
        }
        else { requestPermission(permissionList); }

    }

    /**
     * Shows the explanation dialog first, and only a positive answer leads to the system prompt or
     * the settings screen. A negative answer is just logged, leaving the screen without a trips
     * view.
     */
    private void requestPermission(List<String> permissionList) {
        AppUtils.createLocationPermissionDialog(this, new DialogFragmentListener() {
            @Override
            public void onDialogDismiss(Boolean dialogFlag) {
                if(BooleanUtil.isTrue(dialogFlag)) {
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after a permanent denial, so the system prompt is shown first and only a
                    // later false value sends the user to the app's permission settings.
                    if (!permissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(PartnerHomePageActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        permissionRequested = true;
                        String[] permission = permissionList.toArray(new String[permissionList.size()]);
                        requestAppPermissions(permission, ApplicationConstants.PARTNER_LOCATION_GALLERY_PERMISSION);
                    } else {
                        AppUtils.openAppPermissions(PartnerHomePageActivity.this, null);
                    }

                } else {
                    LogUtil.saveLog("For the location permission user has denied permission");
                }
            }
        }).show();
    }

    /**
     * Builds a high-accuracy request with a 10 metre minimum displacement; here it is used only to
     * ask whether the device settings can satisfy it, not to subscribe to updates.
     */
    private void requestLocationPermission() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(10);
        locationRequest.setInterval(5 * 1000);
        locationRequest.setFastestInterval(10 * 1000);
        createLocationCallBack(locationRequest);
    }

    private void createLocationCallBack(LocationRequest locationRequest) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow makes the enable-location dialog appear without a never option.
        builder.setAlwaysShow(true);
        LocationSettingsRequest mLocationSettingsRequest = builder.build();
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(PartnerHomePageActivity.this).checkLocationSettings(mLocationSettingsRequest);
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws ApiException when the settings check failed, moving control
                    // to the status-code switch below.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    FusedLocationProviderClient fusedLocationProviderClient =
                            LocationServices.getFusedLocationProviderClient(getBaseContext());
                    if (ContextCompat.checkSelfPermission(PartnerHomePageActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(PartnerHomePageActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        /*
                         * Location permissions are requested in handleTripView before this point.
                         * */
                    }
                    // The success listener is tied to this activity, so it is dropped when the
                    // activity stops. The found location, which can be null when none is cached,
                    // goes to updateTracker.
                    fusedLocationProviderClient.getLastLocation().addOnSuccessListener(PartnerHomePageActivity.this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            updateTracker(location);
                        }
                    });
                } catch (ApiException exception) {
                    // Only a resolvable failure leads anywhere: the system dialog's answer returns
                    // to onActivityResult with REQUEST_LOCATION_CODE. Unavailable settings and any
                    // other code end here without opening the trips view.
                    switch (exception.getStatusCode()) {
                        // resolution required
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                resolvable = (ResolvableApiException) exception;
                                resolvable.startResolutionForResult(PartnerHomePageActivity.this, REQUEST_LOCATION_CODE);
                            } catch (IntentSender.SendIntentException error) {
                                Timber.e(error.getMessage(), error);
                            } catch (ClassCastException error) {
                                Timber.e(error.getMessage(), error);
                            }
                            break;
                        // settings change unavailable
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            LogUtil.saveLog("Location settings are not available");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Accepted fixes are saved twice: once as a LocationInfo and once inside the TrackerInfo. The
     * TrackerInfo is created from the content resolver on first use or else gets a "lat,lng"
     * string, so 12.97 and 77.59 give "12.97,77.59".
     */
    private void updateTracker(Location location) {
        if(AppUtils.isLocationAccuracyWithinAcceptedLimit(location)) {
            LocationInfo locationInfo = AppUtils.createLocationInfo(location);
            mDataManager.getPreferencesHelper().putLocation(locationInfo);
            TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
            if(trackerInfo == null)
                trackerInfo = AppUtils.createTrackerInfo(getBaseContext().getContentResolver(), location);
            else trackerInfo.setLocation(location.getLatitude()+","+location.getLongitude());
            mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
        }
        // The trips view opens whether or not the fix passed the accuracy check.
        openTripsView();
    }

    /**
     * Each call builds a new fragment, and setRoot replaces any earlier root, so repeated calls
     * leave one fragment showing.
     */
    private void openTripsView() {
        homePageFragment = new HomePageFragment(getSupportFragmentManager());
        homePageFragment.addAdditionalView(tripRefresh, null, null,
                null, null, null);
        homePagerRouter.setRoot(RouterTransaction.with(homePageFragment));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        handleTripView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location-settings resolution comes back here too; the check then opens the trips view.
        if (ApplicationConstants.CUSTOM_PERMISSION_REQUEST_CODE == requestCode || REQUEST_LOCATION_CODE == requestCode) {
            handleTripView();
        }
    }

    @Override
    public void onBackPressed() {
        FendeliaContext.getActivityCallBack().onActivityCallback(ApplicationConstants.ActionCode.ON_BACK_PRESSED.getActionCode(), null);
    }
}
