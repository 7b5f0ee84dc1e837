/*
 * Home screen that loads the signed-in driver's trips, shows them in a current-trip list and a
 * paged upcoming-trips list, stores vehicle and tracker state in preferences, and starts or stops
 * the background tracking service. Control starts in onCreateView, then init and handleHomePage;
 * handleTrip checks permissions and location settings before getTripInfo fetches trips. The result
 * goes through getVehicleInfoAndUpdateTrackerInfo, handleVehicleInformation and
 * readEnterPriseSettings to setTripShipmentsView, which renders the lists and updates tracking.
 * The upcomingTrips field holds the fetched trips for every later step. Views from the host screen
 * are optional until addAdditionalView supplies them, and every use of them is null-checked.
 */
package com.fendelia.partner.core.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.R2;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfo;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.service.VehicleTracker;
import com.fendelia.partner.core.ui.base.BaseFragment;
import com.fendelia.partner.core.ui.dashboard.TripAdapter;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.PermissionHelper;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.core.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Async results arrive on the main thread and touch views, so most callbacks first check
 * getActivity() and only log through throwContextNotAvailableError when the fragment is detached.
 */
public class HomePageFragment extends BaseFragment {

    /**
     * Filled by the component inject call in init, so it is null until init has run.
     */
    @Inject
    public DataManager mDataManager;
    /**
     * Adapter of the current-trip list, created in setTripView; updateTrip calls it, so it must
     * exist before a trip is replaced.
     */
    public TripAdapter adapter;
    /**
     * Set from the trip response body, which can be null, or built from the cached trip in
     * handleReadTripFailure; updateTrip edits its list in place.
     */
    public UpcomingTrips upcomingTrips;
    @BindView(R2.id.viewPagerCountDots)
    public LinearLayout viewPagerCountDots;
    public Dialog progressDialog;
    @Inject
    public FendeliaAPIService apiService;
    @BindView(R2.id.trip)
    public RecyclerView recyclerView;
    @BindView(R2.id.noTripsView)
    public LinearLayout noTrips_layout;
    @BindView(R2.id.currentTripTitle)
    public TextView currentTripTitle;
    @BindView(R2.id.upComingTripTitle)
    public TextView upComingTripTitle;
    @BindView(R2.id.upComingTrips)
    public RecyclerView upComingTripsRecycler;
    /**
     * Adapter of the upcoming-trips pager, replaced on each setUpComingTrips call.
     */
    public TripAdapter upCompingTripsAdapter;
    @Inject
    public FendeliaOfflineApiService fendeliaOfflineApiService;

    /**
     * These host views are set only by addAdditionalView and stay null until then; getTripInfo
     * shows no progress dialog while tripRefresh is null.
     */
    public SwipeRefreshLayout tripRefresh;
    public TextView totalDistance;
    public TextView totalTime;
    public TextView vehicleRegNo;
    public LinearLayout vehicleIdView;
    /**
     * Request code passed to startResolutionForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_LOCATION_CODE = 199;
    /**
     * Kept after the first settings-resolution attempt so that onActivityResult can show the same
     * system dialog again when the user cancels it.
     */
    public ResolvableApiException resolvable;
    public FragmentManager fragmentManager;
    public View view;
    public View distanceAndTimeView;

    // Constructor
    public HomePageFragment(FragmentManager fragmentManager) {
        // Passed on to every TripAdapter this fragment creates.
        this.fragmentManager = fragmentManager;
    }

    /**
     * Leaves fragmentManager null, and that null is what the TripAdapter instances receive.
     */
    public HomePageFragment() {

    }

    /**
     * Views must be bound and the progress dialog created before handleHomePage, because
     * getTripInfo may show that dialog and the response handlers write to the bound views.
     */
    public void init() {
        ButterKnife.bind(this, view);

        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        progressDialog = DialogFactory.createCustomProgressDialog(getActivity());

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Makes the upcoming-trips list stop on exactly one card, which the page dots set in
        // setUpComingTrips rely on.
        snapHelper.attachToRecyclerView(upComingTripsRecycler);
        handleHomePage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view field is assigned before init, because ButterKnife binds against it.
        view = inflater.inflate(R.layout.home_page_fragment, container, false);
        init();
        return view;
    }

    /**
     * Entry point for a refresh with an explicit user context. Without fine location permission it
     * stops the spinner and asks for the permission. With the permission and a user that has an
     * enterprise id plus an id or auth id, it fetches trips. A user missing those ids is logged
     * out through the session popup. A null context or user shows the popup only while the spinner
     * is active; otherwise it returns silently. For example, enterpriseId "E1", empty id and
     * authId "x" still fetches trips.
     */
    public void handleTripRefresh(FendeliaUserContext userContext) {
        if (PermissionHelper.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (userContext != null && userContext.getUser() != null) {
                User user = userContext.getUser();
                // Enterprise id and either auth id or id must be present.
                if (!TextUtils.isEmpty(user.getEnterpriseId()) && (!TextUtils.isEmpty(user.getId()) || !TextUtils.isEmpty(user.getAuthId()))) {
                    // Get trip info
                    getTripInfo(AppUtils.extractAuthId(user.getAuthId()), user.getId());
                } else {
                    if (tripRefresh != null && tripRefresh.isRefreshing()) {
                        tripRefresh.setRefreshing(false);
                    }
                    showSessionTimeoutPopup();
                }
            } else {
                if (tripRefresh == null || !tripRefresh.isRefreshing()) {
                    return;
                }
                tripRefresh.setRefreshing(false);
                showSessionTimeoutPopup();
            }
        } else {
            if (tripRefresh != null) {
                tripRefresh.setRefreshing(false);
            }
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            requestPermission(permissions);
        }
    }

    private void handleHomePage() {
        // Assumes a signed-in context with a user is stored; the auth id is reduced by
        // extractAuthId before use as the trip query's pid.
        FendeliaUserContext userContext = mDataManager.getPreferencesHelper().getSignedInContext();
        String userId = userContext.getUser().getId();
        handleTrip(AppUtils.extractAuthId(userContext.getUser().getAuthId()), userId);
    }

    private void getTripInfo(final String pid, final String driverId) {
        // The dialog is skipped while pull-to-refresh is spinning, so two indicators never show
        // together.
        if (tripRefresh != null && !tripRefresh.isRefreshing()) {
            progressDialog.show();
        }
        // The query values are passed exactly as written. Work runs on the io scheduler and
        // results come back on the main thread, where views are updated.
        fendeliaOfflineApiService.getTripInformation(driverId, pid,
                ApplicationConstants.TripType.ACTUAL.getType(),
                "0,1", ApplicationConstants.ResponseType.FIRST_FULL.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UpcomingTrips>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure goes to handleReadTripFailure, which may still render a
                        // cached trip.
                        handleReadTripFailure(e);
                    }

                    @Override
                    public void onNext(Response<UpcomingTrips> tripRes) {
                        // A non-success response has a null body, which the next step handles the
                        // same way as an empty list.
                        upcomingTrips = tripRes.body();
                        getVehicleInfoAndUpdateTrackerInfo();
                    }
                });
    }

    /**
     * Branches on whether any trip came back. With none, it clears offline data, shows the empty
     * view and resets the tracker. Enterprise "1" still reads the driver's vehicle, and other
     * enterprises stop the background service. With trips, the first trip must match this device:
     * if it does, the vehicle is taken from the trip; if not, stored trip and preference data are
     * cleared and the logout dialog is shown.
     */
    private void getVehicleInfoAndUpdateTrackerInfo() {
        if (upcomingTrips == null || upcomingTrips.getTrips() == null || upcomingTrips.getTrips().size() == 0) {
            if (getActivity() != null) {
                // A null trip is passed because there is no trip to keep.
                TripOfflineUtil.clearOfflineData(mDataManager, null);
                showEmptyTripsView();
                updateTrackerInfoWithDefaultValues();
                FendeliaUserContext userContext = mDataManager.getPreferencesHelper().getSignedInContext();
                if (userContext != null && userContext.getUser() != null && "1".equals(userContext.getUser().getEnterpriseId())) {
                    readVehicleBasedOnDriverId(userContext);
                } else {
                    TripUtils.stopBackGroundService(getActivity());
                }
            } else {
                throwContextNotAvailableError();
            }
        } else {
            Trip firstTrip = upcomingTrips.getTrips().get(0);
            if (getActivity() != null) {
                // Validate whether device id is present in the list of devices
                if (AppUtils.isValidDeviceInformation(firstTrip, getActivity().getContentResolver())) {
                    noTrips_layout.setVisibility(View.GONE);
                    readVehicleBasedOnVehicleId(firstTrip);
                } else {
                    dialogDismiss();
                    // Clear the user access token and log out the user.
                    AppUtils.clearTripAndPreferenceData(getActivity(), mDataManager);
                    AppUtils.showLogoutDialog(getActivity());
                }
            } else {
                throwContextNotAvailableError();
            }
        }
    }

    /**
     * Offline fallback: only a NETWORK-kind RetrofitException with the fragment attached reads the
     * locally stored trip. If one exists, it becomes a one-trip UpcomingTrips and is rendered
     * directly, skipping the vehicle and enterprise-settings requests. Any other error, or no
     * stored trip, ends in showError.
     */
    private void handleReadTripFailure(Throwable error) {
        // Network error.
        if (error instanceof RetrofitException && getActivity() != null) {
            RetrofitException retrofitException = (RetrofitException) error;
            if (RetrofitException.Kind.NETWORK == retrofitException.getKind()) {
                TripInfo tripInfo = mDataManager.getFendeliaStore().tripInfoDAO().readTrips();
                if (tripInfo != null && tripInfo.getTrip() != null) {
                    Trip trip = tripInfo.getTrip();
                    UpcomingTrips upcomingTrips = new UpcomingTrips();
                    upcomingTrips.addTrip(trip);
                    this.upcomingTrips = upcomingTrips;
                    setTripShipmentsView();
                    dialogDismiss();
                    // Returning here keeps showError from hiding the cached trip that was just
                    // rendered.
                    return;
                }
            }
        }
        showError(error);
    }

    private void readVehicleBasedOnVehicleId(Trip trip) {
        // Uses the trip's vehicle id as the registration number; no vehicle request is made on
        // this path.
        VehicleInfo vehicleInfo = new VehicleInfo();
        vehicleInfo.setRegNumber(trip.getVehicleId());
        handleVehicleInformation(vehicleInfo);
        // This runs as soon as handleVehicleInformation returns, which happens after the
        // enterprise-settings request is sent but before its response arrives.
        dialogDismiss();
    }

    /**
     * Called only from the empty-trips branch for enterprise "1", so upcomingTrips holds no trips
     * here. With one vehicle returned, the registration number is shown and stored,
     * handleVehicleInformation shows the no-trips layout, and handleLocationService starts the
     * service because enterprise "1" skips the trip checks.
     */
    private void readVehicleBasedOnDriverId(FendeliaUserContext context) {
        String userId = AppUtils.extractAuthId(context.getUser().getAuthId());
        apiService.readVehicleInformation(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<VehicleInfo>>>() {
                    @Override
                    public void onCompleted() {
                        // Rx calls onCompleted only after success; the error path dismisses
                        // through showEmptyTripsView instead.
                        dialogDismiss();
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (getActivity() != null) {
                            showEmptyTripsView();
                            ErrorUtil.handleErrors(getActivity().getResources().getString(R.string.refresh_failed), getActivity(), error);
                        } else {
                            throwContextNotAvailableError();
                        }
                    }

                    @Override
                    public void onNext(final Response<List<VehicleInfo>> vehicleInfo) {
                        List<VehicleInfo> vehicleInfos = vehicleInfo.body();
                        if (vehicleInfos != null && vehicleInfos.size() > 0) {
                            // Only the first vehicle in the list is used.
                            VehicleInfo info = vehicleInfos.get(0);
                            // Get Enterprise information.
                            handleVehicleInformation(info);
                            handleLocationService(upcomingTrips);
                        } else {
                            // An empty or null vehicle list leaves nothing to track, so the
                            // service is stopped.
                            TripUtils.stopBackGroundService(getActivity());
                        }
                    }
                });
    }

    private void handleVehicleInformation(VehicleInfo vehicleInfo) {
        // A missing registration number and a detached fragment are handled alike: dialog closed,
        // no-trips layout shown and the event logged.
        if (vehicleInfo == null || TextUtils.isEmpty(vehicleInfo.getRegNumber()) || getActivity() == null) {
            dialogDismiss();
            noTrips_layout.setVisibility(View.VISIBLE);
            throwContextNotAvailableError();
        } else {
            if (vehicleRegNo != null && vehicleIdView != null) {
                vehicleRegNo.setVisibility(View.VISIBLE);
                vehicleIdView.setVisibility(View.VISIBLE);
                vehicleRegNo.setText(vehicleInfo.getRegNumber());
            }
            // The vehicle is stored even when no trips exist, so tracking on the enterprise "1"
            // path still has a vehicle id.
            updatePrefWithVehicleInfo(vehicleInfo);
            // Enterprise settings are read from the first trip's references, and that request
            // leads on to setTripShipmentsView.
            if (isTripsAvailable(upcomingTrips)) {
                readEnterPriseSettings(upcomingTrips.getTrips().get(0));
            } else {
                dialogDismiss();
                noTrips_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes the vehicle into the stored signed-in context and its registration number into the
     * tracker info, creating the tracker info from the device when none is stored.
     */
    private void updatePrefWithVehicleInfo(VehicleInfo vehicleInfo) {
        if (getActivity() != null) {
            FendeliaUserContext userContext = mDataManager.getPreferencesHelper().getSignedInContext();
            userContext.setVehicle(vehicleInfo);
            mDataManager.getPreferencesHelper().putSignedInContext(userContext);
            TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
            if (trackerInfo == null) {
                trackerInfo = AppUtils.createTrackerInfo(getActivity().getContentResolver(), null);
            }
            trackerInfo.setVehicleId(vehicleInfo.getRegNumber());
            mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
        } else {
            throwContextNotAvailableError();
        }
    }

    /**
     * Returns a boxed Boolean; callers unbox it with the not operator.
     */
    private Boolean isTripsAvailable(UpcomingTrips upcomingTrips) {
        if (upcomingTrips != null && upcomingTrips.getTrips() != null && upcomingTrips.getTrips().size() > 0) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * Resets tracking after a fetch with no trips: a stored tracker has its trip id cleared and
     * its activity set to NONE, and otherwise a new one is created with no location.
     */
    private void updateTrackerInfoWithDefaultValues() {
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(getActivity().getContentResolver(), null);
        } else {
            trackerInfo.setTripId(null);
            trackerInfo.setActivity(ApplicationConstants.TripActivity.NONE.getActivity());
        }
        mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
    }

    private void showError(Throwable error) {
        if (getActivity() != null) {
            // Shows the empty view before the error dialog, so stale trip cards never stay visible
            // behind it.
            showEmptyTripsView();
            ErrorUtil.handleErrors(getActivity().getResources().getString(R.string.refresh_failed), getActivity(), error);
        } else {
            throwContextNotAvailableError();
        }
    }

    /**
     * Empty state: both lists, the upcoming title and the page dots are hidden, while the current
     * title stays visible with the upcoming-trips text.
     */
    private void showEmptyTripsView() {
        dialogDismiss();
        setDefaultTimeAndDistance();
        noTrips_layout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        upComingTripsRecycler.setVisibility(View.GONE);
        upComingTripTitle.setVisibility(View.GONE);
        viewPagerCountDots.setVisibility(View.GONE);
        currentTripTitle.setVisibility(View.VISIBLE);
        currentTripTitle.setText(getResources().getText(R.string.upcoming_trips));
    }

    private void dialogDismiss() {
        if (tripRefresh != null && tripRefresh.isRefreshing()) {
            tripRefresh.setRefreshing(false);
        }
        DialogFactory.dismissDialog(progressDialog);
    }

    private void setDefaultTimeAndDistance() {
        if (totalDistance != null && totalTime != null) {
            // Shows a zero distance followed by two spaces and the kilometer label, and a time of
            // zero minutes.
            totalDistance.setText("0  " + getResources().getString(R.string.kilometer));
            totalTime.setText(TripUtils.getTotalTimeInHoursAndMinutes(getActivity(), 0));
        }
    }

    /**
     * Loads enterprise settings for the first trip's enterprise and hierarchy references. The
     * first returned entry replaces the stored settings, and when the kilometers feature is
     * disabled the distance and time view is hidden. An empty or null list keeps the stored
     * settings. setTripShipmentsView runs in both cases, because the caller has already confirmed
     * that trips exist.
     */
    private void readEnterPriseSettings(Trip trip) {
        fendeliaOfflineApiService.getEnterPriseSettings(trip.getEnterpriseRefId(), trip.getHierarchyRefId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<EnterpriseSettingsInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        dialogDismiss();
                        noTrips_layout.setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            // On error the no-trips layout is shown, but upcomingTrips keeps the
                            // trips that were fetched.
                            ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), getActivity(), error);
                        } else {
                            throwContextNotAvailableError();
                        }
                    }

                    @Override
                    public void onNext(Response<List<EnterpriseSettingsInfo>> enterpriseSettingRes) {
                        if (getActivity() != null) {
                            List<EnterpriseSettingsInfo> enterpriseSettings = enterpriseSettingRes.body();
                            if (enterpriseSettings != null && enterpriseSettings.size() > 0) {
                                EnterpriseSettingsInfo enterpriseSetting = enterpriseSettings.get(0);
                                // The old settings are read before saving so that
                                // updateSubscriptionTopic can compare the previous and new values.
                                EnterpriseSettingsInfo oldEnterpriseSetting = mDataManager.getPreferencesHelper().getEnterpriseSettings();

                                TripUtils.updateSubscriptionTopic(mDataManager, oldEnterpriseSetting, enterpriseSetting);
                                mDataManager.getPreferencesHelper().saveEnterpriseSettings(enterpriseSetting);
                                boolean isDisabled = BooleanUtil.isTrue(AppUtils.isFeatureDisabled(getActivity(), ApplicationConstants.Feature.KILOMETERS.getFeatureCode()));
                                if (isDisabled && distanceAndTimeView != null) {
                                    distanceAndTimeView.setVisibility(View.GONE);
                                }
                            }
                            setTripShipmentsView();
                        } else {
                            throwContextNotAvailableError();
                        }
                    }
                });

    }

    /**
     * Needs upcomingTrips with at least one trip; both callers ensure this. One trip goes to the
     * current list on its own. With several trips, a STARTED first trip goes to the current list
     * and the rest are paged as upcoming; otherwise the current list is hidden and all trips are
     * paged. For example, with three trips and the first STARTED, the current list shows one and
     * the pager shows two. Totals, tracker preferences, phone tracking and the service state
     * follow.
     */
    private void setTripShipmentsView() {
        List<Trip> trips = upcomingTrips.getTrips();
        if (trips.size() == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            upComingTripsRecycler.setVisibility(View.GONE);
            setCurrentTripView(trips, Boolean.TRUE);
        } else {
            upComingTripsRecycler.setVisibility(View.VISIBLE);
            ArrayList<Trip> currentTrip = new ArrayList<>();
            Trip firstTrip = trips.get(0);
            if (ApplicationConstants.TripStatus.STARTED.getStatus().equals(firstTrip.getStatus())) {
                currentTrip.add(firstTrip);
                setCurrentTripView(currentTrip, Boolean.FALSE);
                // The trips are copied so that removing the started trip does not shrink
                // upcomingTrips itself.
                ArrayList<Trip> upComingTrips = new ArrayList<>(trips);
                upComingTrips.remove(0);
                setUpComingTrips(upComingTrips, Boolean.FALSE);
            } else {
                recyclerView.setVisibility(View.GONE);
                // Here the pager gets the shared list itself, not a copy.
                setUpComingTrips(upcomingTrips.getTrips(), Boolean.TRUE);
            }
        }
        setTotalDistanceAndTime();
        // Update the shared prefs.
        updateSharedPrefs(upcomingTrips);
        // Trips not served by a GPS device get a tracking update sent from the phone.
        if (!TripUtils.isGpsDevice(mDataManager, upcomingTrips.getTrips().get(0))) {
            sendTrackingValues();
        }
        handleLocationService(upcomingTrips);
    }

    /**
     * Enterprise "1" always starts the service, with or without trips. For other enterprises it
     * runs only when the first trip is STARTED and is not tracked by a GPS device. For example, a
     * SCHEDULED first trip, or a STARTED one on a GPS device, stops it.
     */
    private void handleLocationService(UpcomingTrips upcomingTrips) {
        String userEnterpriseId = AppUtils.getUserEnterpriseId(mDataManager);
        LogUtil.saveLog("Starting or stopping background service");
        if(!"1".equals(userEnterpriseId)) {
            if (!isTripsAvailable(upcomingTrips)) {
                TripUtils.stopBackGroundService(getActivity());
                return;
            }
            Trip trip = upcomingTrips.getTrips().get(0);
            if (!ApplicationConstants.TripStatus.STARTED.getStatus().equals(trip.getStatus()) || TripUtils.isGpsDevice(mDataManager, trip)) {
                TripUtils.stopBackGroundService(getActivity());
                return;
            }
        }
        TripUtils.startBackGroundService(getActivity());
    }

    /**
     * Adds up distance and planned minutes over every trip and truncates both. For example, 12.7
     * and 8.6 km give 21.3, shown as 21, and 45.5 plus 30 minutes gives 75.5, passed on as 75.
     * Unlike the default text, no spaces come before the label.
     */
    private void setTotalDistanceAndTime() {
        if (totalDistance != null && totalTime != null) {
            Double totalDistance = 0d;
            Double totalTime = 0d;
            for (Trip trip : upcomingTrips.getTrips()) {
                totalDistance = totalDistance + trip.getTotalTravelDistance();
                totalTime = totalTime + DateUtils.getTimeDifferenceInMinutes(trip.getStartTime(), trip.getEndTime());
            }
            this.totalDistance.setText(totalDistance.intValue() + getResources().getString(R.string.kilometer));
            this.totalTime.setText(TripUtils.getTotalTimeInHoursAndMinutes(getActivity(), totalTime.intValue()));
        }
    }

    /**
     * With a single schedule, the current title is shown with text that depends on whether the
     * trip has started. Otherwise the trip status chooses which of the two titles is visible.
     */
    private void setCurrentTripView(List<Trip> trips, Boolean isSingleSchedule) {
        Trip trip = trips.get(0);
        if (BooleanUtil.isTrue(isSingleSchedule)) {
            upComingTripTitle.setVisibility(View.GONE);
            currentTripTitle.setVisibility(View.VISIBLE);
            if (ApplicationConstants.TripStatus.STARTED.getStatus().equals(trip.getStatus())) {
                updateTextView(currentTripTitle, R.string.dashboard_current_trip);
            } else {
                updateTextView(currentTripTitle, R.string.upcoming_trips);
            }
        } else {
            if (ApplicationConstants.TripStatus.STARTED.getStatus().equals(trip.getStatus())) {
                currentTripTitle.setVisibility(View.VISIBLE);
                upComingTripTitle.setVisibility(View.GONE);
            } else {
                currentTripTitle.setVisibility(View.GONE);
                upComingTripTitle.setVisibility(View.VISIBLE);
            }
        }
        setTripView(trips);
    }

    /**
     * The adapter is created with the flag set to true and assigned before
     * registerLocationListener, because that method can call updateTrip, which needs it. Offline
     * data is then cleared except for the first trip.
     */
    private void setTripView(List<Trip> trips) {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TripAdapter(getActivity(), trips, fragmentManager, Boolean.TRUE);
        recyclerView.setAdapter(adapter);
        //Tell your adapter that the dataset has changed...
        adapter.notifyDataSetChanged();
        registerLocationListener();
        // Clear the offline data
        TripOfflineUtil.clearOfflineData(mDataManager, trips.get(0));
    }

    /**
     * Reads the first trip of upcomingTrips, which is also the trip shown in the current list. For
     * a started trip, it clears non-activity tracker info, schedules the job, merges the trip with
     * the stored one through createOrUpdateTrip and swaps the merged trip in through updateTrip.
     */
    private void registerLocationListener() {
        // Register location listener to update the trip object while navigating to another screen.
        Trip trip = upcomingTrips.getTrips().get(0);
        if (TripUtils.isTripStarted(trip)) {
            TripOfflineUtil.clearNotActivityTrackerInfo(mDataManager, trip.getTripId());
            TripUtils.createJobScheduler(getActivity());
            Trip tripFromAnotherApp = TripOfflineUtil.createOrUpdateTrip(getActivity(), trip, mDataManager);
            updateTrip(tripFromAnotherApp);
        }
    }

    /**
     * No-op when there are no trips. Otherwise it replaces the first trip in place, shows only
     * that trip in the main list and publishes it to FendeliaContext. adapter must already be set by
     * setTripView.
     */
    public void updateTrip(Trip toTrip) {
        if (upcomingTrips != null && upcomingTrips.getTrips() != null && upcomingTrips.getTrips().size() > 0) {
            // Removing and then inserting at index 0 keeps the list size and keeps the other trips
            // in their positions.
            upcomingTrips.getTrips().remove(0);
            upcomingTrips.getTrips().add(0, toTrip);
            ArrayList<Trip> trips = new ArrayList<>();
            trips.add(toTrip);
            adapter.updateTrips(trips);
            FendeliaContext.setTrip(toTrip);
        }
    }

    /**
     * Builds the paged horizontal list and its page dots. The dots start on position 0 and are
     * redrawn whenever scrolling stops, using the first visible item; because of the snap helper
     * this is the card in view. The listener captures this call's trips list, so the dots always
     * match the adapter built here.
     */
    private void setUpComingTrips(List<Trip> trips, Boolean isOnlyUpcomingTrips) {
        upComingTripTitle.setVisibility(View.VISIBLE);
        upComingTripsRecycler.setVisibility(View.VISIBLE);
        upComingTripsRecycler.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        upComingTripsRecycler.setLayoutManager(linearLayoutManager);
        upCompingTripsAdapter = new TripAdapter(getActivity(), trips, fragmentManager, isOnlyUpcomingTrips);
        upComingTripsRecycler.setAdapter(upCompingTripsAdapter);
        viewPagerCountDots.setVisibility(View.VISIBLE);
        // Add the dotted view
        TripUtils.addDottedView(getActivity(), 0, viewPagerCountDots, trips);

        upComingTripsRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    TripUtils.addDottedView(getActivity(), position, viewPagerCountDots, trips);
                }
            }
        });
    }

    /**
     * Shows the string only while attached, because resources are reached through the activity.
     */
    private void updateTextView(TextView view, Integer stringId) {
        if (getActivity() != null) {
            view.setText(getActivity().getResources().getString(stringId));
        } else {
            throwContextNotAvailableError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        FendeliaUserContext userContext = mDataManager.getPreferencesHelper().getSignedInContext();
        if (userContext != null && userContext.getUser() != null &&
                (!TextUtils.isEmpty(userContext.getUser().getAuthId()) || !TextUtils.isEmpty(userContext.getUser().getId()))) {
            if (ApplicationConstants.PARTNER_LOCATION_GALLERY_PERMISSION.equals(requestCode)) {
                handleTrip(AppUtils.extractAuthId(userContext.getUser().getAuthId()), userContext.getUser().getId());
            }
        }
    }

    /**
     * The storage permission is chosen by AppUtils and checked together with fine location. If
     * both are granted and location is on, trips are fetched; if location is off, the settings
     * flow runs instead. Otherwise only the denied permissions are requested, all in one dialog.
     */
    private void handleTrip(String authId, String driverId) {
        List<String> permissions = PermissionHelper.getDeniedPermissions(getActivity(), new String[]{AppUtils.getStoragePermission(), Manifest.permission.ACCESS_FINE_LOCATION});
        if (permissions == null || permissions.size() == 0) {
            if (NetworkUtil.isLocationEnabled(getActivity())) {
                getTripInfo(authId, driverId);
            } else {
                requestLocationPermission();
            }
        } else {
            // Request all the denied permissions in single shot
            requestPermission(permissions);
        }
    }

    /**
     * Stores the host screen's views. Until this is called, spinner handling, totals, the
     * registration number and the distance view are skipped by their null checks.
     */
    public void addAdditionalView(SwipeRefreshLayout swipeRefreshLayout, TextView totalDistance,
                           TextView totalTime, TextView vehicleRegNo, LinearLayout vehicleIdLayout, View distanceAndTimeView) {
        tripRefresh = swipeRefreshLayout;
        this.totalDistance = totalDistance;
        this.totalTime = totalTime;
        this.vehicleRegNo = vehicleRegNo;
        vehicleIdView = vehicleIdLayout;
        this.distanceAndTimeView = distanceAndTimeView;
    }

    /**
     * Describes high-accuracy updates with a 10 m minimum move, a 10 s interval and a 5 s fastest
     * interval. The request is used only for the settings check below; no updates are requested in
     * this class.
     */
    private void requestLocationPermission() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(10);
        locationRequest.setFastestInterval(5000);
        // Set the update interval
        locationRequest.setInterval(10000);
        createLocationCallBack(locationRequest);
    }

    /**
     * Asks Play services whether the settings can satisfy the request. On success, the last known
     * location goes to updateTracker, which then fetches trips. If a resolution is required, the
     * system dialog is started with REQUEST_LOCATION_CODE and the result arrives in
     * onActivityResult. If settings cannot be changed, the event is only logged. Other status
     * codes do nothing.
     */
    private void createLocationCallBack(LocationRequest locationRequest) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        SettingsClient client = LocationServices.getSettingsClient(getActivity());
        client.checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows a failed check as ApiException, so the failure cases are
                    // handled in the catch block.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    }
                    // The listener runs only on success, and the location it receives may be null.
                    fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            updateTracker(location);
                        }
                    });

                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Cast to a resolvable exception.
                                resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                resolvable.startResolutionForResult(getActivity(), REQUEST_LOCATION_CODE);
                            } catch (IntentSender.SendIntentException | ClassCastException e) {
                                AppUtils.saveLog(getActivity(), e);
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            LogUtil.saveLog("Location settings are not available");
                            break;
                    }
                }
            }
        });
    }

    /**
     * For the location code, OK reads the last location and goes on to updateTracker. CANCELED
     * starts the same resolution again, so the dialog comes back until the user accepts. The
     * custom permission code runs handleTrip again with the stored user, and any other code is
     * only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    //user clicked on turn on or ok
                    // All required changes were successfully made
                    FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    }
                    fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            updateTracker(location);
                        }
                    });
                    break;
                case Activity.RESULT_CANCELED:
                    //user clicked on deny
                    //if the user does not enable any locations source
                    // The error can be resolved by calling this method again
                    if (resolvable != null) {
                        try {

                            resolvable.startResolutionForResult(getActivity(), REQUEST_LOCATION_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            AppUtils.saveLog(getActivity(), e);
                        }
                    }
                    break;
            }
        } else if (requestCode == ApplicationConstants.CUSTOM_PERMISSION_REQUEST_CODE) {
            FendeliaUserContext userContext = mDataManager.getPreferencesHelper().getSignedInContext();
            handleTrip(AppUtils.extractAuthId(userContext.getUser().getAuthId()), userContext.getUser().getId());
        } else {
            Log.i("OnActivityResult", "Request code is not matching");
        }
    }

    /**
     * On confirmation, if the system wants a rationale for fine location, the permissions are
     * requested with the partner code and the answer arrives in onRequestPermissionsResult.
     * Otherwise the app permission settings open. That check returns false both before the first
     * request and after a permanent denial, so both cases lead to settings. Declining only writes
     * a log entry.
     */
    private void requestPermission(List<String> permissions) {
        // Show dialog to grant location and storage permissions
        Dialog dialog = AppUtils.createLocationPermissionDialog(getActivity(), new DialogFragmentListener() {
            @Override
            public void onDialogDismiss(Boolean result) {
                if (BooleanUtil.isTrue(result)) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        requestAppPermissions(permissions.toArray(new String[permissions.size()]),
                                ApplicationConstants.PARTNER_LOCATION_GALLERY_PERMISSION);
                    } else {
                        AppUtils.openAppPermissions(getActivity(), null);
                    }
                } else {
                    LogUtil.saveLog("For the location permission user has denied permission");
                }
            }
        });
        dialog.show();
    }

    /**
     * Only a fix within the accepted accuracy is stored, both as location info and as the
     * tracker's "lat,lng" text, for example "12.97,77.59". Trips are fetched again whatever the
     * accuracy.
     */
    private void updateTracker(Location location) {
        if (AppUtils.isLocationAccuracyWithinAcceptedLimit(location)) {
            LocationInfo locationInfo = AppUtils.createLocationInfo(location);
            mDataManager.getPreferencesHelper().putLocation(locationInfo);
            // Update the tracker information.
            TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
            if (trackerInfo == null) {
                trackerInfo = AppUtils.createTrackerInfo(getActivity().getContentResolver(), location);
            } else {
                String coordinates = location.getLatitude() + "," + location.getLongitude();
                trackerInfo.setLocation(coordinates);
            }
            mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
        }
        FendeliaUserContext userContext = mDataManager.getPreferencesHelper().getSignedInContext();
        getTripInfo(AppUtils.extractAuthId(userContext.getUser().getAuthId()), userContext.getUser().getId());
    }

    /**
     * The timestamp starts as the current time and is replaced by the stored location's update
     * time when there is one. Nothing is sent, or saved, unless a stored location exists.
     */
    public void sendTrackingValues() {
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(getActivity().getContentResolver(), null);
        }
        LocationInfo locationInfo = mDataManager.getPreferencesHelper().getLocation();
        // update the current time into the tracker info
        trackerInfo.setTime(AppUtils.getCurrentTimestamp());
        if (locationInfo != null) {
            String coordinates = locationInfo.getLatitude() + "," + locationInfo.getLongitude();
            trackerInfo.setLocation(coordinates);
            if (locationInfo.getUpdatedTime() != null) {
                trackerInfo.setLocationTime(locationInfo.getUpdatedTime().getTime());
                trackerInfo.setTime(locationInfo.getUpdatedTime().getTime());
            }
            trackerInfo.setDeviceId(AppUtils.getDeviceId(getActivity().getContentResolver()));
            trackerInfo.setBattery(AppUtils.getBatteryLevel(getActivity()));
            VehicleTracker.sendTrackerInformation(fendeliaOfflineApiService, mDataManager, trackerInfo);
        }
    }

    private void throwContextNotAvailableError() {
        // This only logs the exception and never throws it, so callers carry on after it.
        Timber.e(new Exception("Homepage Context is Not available. Hence trowing Exception"));
    }

    /**
     * A trip in progress sets the tracker's trip id and the START activity; with none, the trip id
     * is cleared and NONE is stored.
     */
    private void updateSharedPrefs(UpcomingTrips trips) {
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(getActivity().getContentResolver(), null);
        }
        Trip inProgressTrip = AppUtils.getInprogressTrip(trips);
        ApplicationConstants.TripActivity tripEvent = null;
        if (inProgressTrip == null) {
            trackerInfo.setTripId(null);
            tripEvent = ApplicationConstants.TripActivity.NONE;
        } else {
            trackerInfo.setTripId(inProgressTrip.getTripId());
            tripEvent = ApplicationConstants.TripActivity.START;
        }
        trackerInfo.setActivity(tripEvent.getActivity());
        mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
    }


    /**
     * The service is stopped and the user logged out before the dialog appears. The dialog cannot
     * be cancelled, so OK is the only way out.
     */
    private void showSessionTimeoutPopup() {
        TripUtils.stopBackGroundService(getActivity());
        mDataManager.getPreferencesHelper().logoutUser(getActivity());
        AlertDialog dialog = ViewUtil.createSimpleOkErrorDialog(getActivity(), getResources().getString(R.string.generic_error_title), getResources().getString(R.string.session_expired));
        dialog.setCancelable(false);
        // The positive button exists only once the dialog is shown, so its handler is set in
        // onShowListener. That handler replaces the default close, which is why it dismisses the
        // dialog itself before opening authentication.
        dialog.setOnShowListener(dialog1 -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            //user clicked on OK
            dialog.dismiss();
            TripUtils.openAuthenticationActivity(getActivity());
        }));
        dialog.show();
    }
}
