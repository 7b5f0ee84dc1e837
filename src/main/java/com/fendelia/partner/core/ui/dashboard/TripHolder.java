/*
 * Shows one planned trip in a dashboard list and runs the steps that start the trip or resume
 * navigation when the user taps it. initialise fills the row, and initialiseHeader refreshes the
 * reference lists for the first row when navigation is shown. A click goes through a location
 * step, which uses the cached fix or the fused provider's last fix. It then either posts a START
 * activity to the server or goes straight on to navigation. Both paths end in getNextActivity,
 * which saves the trip, publishes it and the next shipment to FendeliaContext, finishes the
 * current Activity and opens TripShipmentsActivity. The reference lists are cached in preferences
 * through the DataManager, and their image URLs are warmed in the ImageLoader.
 */
package com.fendelia.partner.core.ui.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.R2;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.common.Shipments;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionList;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionReason;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.masterdata.MasterDataList;
import com.fendelia.partner.core.data.model.masterdata.PackageQuantityReason;
import com.fendelia.partner.core.data.model.masterdata.PackageQuantityReasonList;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.masterdata.SpecialInstructionsList;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.service.VehicleTracker;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.TripAutomationUtil;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.core.util.ViewUtil;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

import rx.Subscriber;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Each instance serves as a list row and also as the click handler for its own start and
 * navigation buttons. The context it receives must be an Activity, because the code casts it to
 * Activity to finish it, recreate it, and register the location callback.
 */
public class TripHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Views bound by ButterKnife in the constructor. Only one of start_trip_button and
     * navigation_trip_button is made visible at a time, depending on the trip status.
     */
    @BindView(R2.id.start_trip_button)
    public LinearLayout start_trip_button;
    @BindView(R2.id.navigation_trip_button)
    public LinearLayout navigation_trip_button;
    @BindView(R2.id.tripId)
    public TextView tripId;
    @BindView(R2.id.tripDate)
    public TextView tripDate;
    @BindView(R2.id.tripActionsCount)
    public TextView tripActionsCount;
    @BindView(R2.id.vehicleId)
    public TextView vehicleId;
    @BindView(R2.id.tripTime)
    public TextView tripTime;
    public DataManager mDataManager;
    /**
     * Assigned only by initialise, which must run before initialiseHeader or any click, since
     * every dialog, resource lookup and network check reads it.
     */
    public Context context;
    /**
     * The trip bound to this row. Its shipment list is changed in place when a pickup shipment is
     * refreshed, and its status is set to STARTED before it is saved.
     */
    public Trip trip;
    /**
     * Set to true when the start dialog is confirmed. The location callback in
     * handleLocationRequestAnsResponse reads it to choose between startTrip and startNavigation.
     */
    public Boolean isStartTrip = false;
    public final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    public static final int LOCATION_PERMISSIONS_ID = 100;
    /**
     * Assigned only in initialiseHeader. Every loader except loadDeliveryRejectionMetaData sends
     * this field rather than reading the locale again.
     */
    public String locale;
    public FendeliaAPIService apiService;
    public FendeliaOfflineApiService fendeliaOfflineApiService;
    public ImageLoader imageLoader;
    public FragmentManager fragmentManager;
    public Long estimatedTimeLong = Long.valueOf(0);
    /**
     * A single progress dialog built in initialise. It is shown while the start activity or the
     * pickup shipment is being sent, and it is dismissed on every result path, including the error
     * callbacks and the location-error branch.
     */
    public Dialog progressDialog;


    /**
     * The context parameter is not stored here, so the context field stays unset until initialise
     * is called.
     */
    public TripHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Fills mDataManager, apiService, fendeliaOfflineApiService and imageLoader, which later
        // calls depend on.
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        start_trip_button.setOnClickListener(this);
        navigation_trip_button.setOnClickListener(this);

    }

    /**
     * Binds the trip to the row. The date uses "dd MMMM yyyy", and the time range is two "hh:mm a"
     * values in upper case joined by the dash separator resource. The planned text is the planned
     * label, the separator and the shipment count.
     */
    public void initialise(Context context, Trip trip) {
        this.trip = trip;
        AppUtils.getShipmentsForDisplay(trip.getShipments(), trip.getIsInBoundPlanning());
        this.context = context;
        progressDialog = DialogFactory.createCustomProgressDialog(context);
        tripId.setText(trip.getTripId());
        String date = DateUtils.format(trip.getStartTime(), "dd MMMM yyyy");
        tripDate.setText(date);

        // The count is the size of the whole shipment list, so a trip with three shipments shows
        // the planned label, the separator and 3.
        String plannedText = context.getResources().getString(R.string.planned) + " " + context.getResources().getString(R.string.dash_separator) + " " + trip.getShipments().size();
        tripActionsCount.setText(plannedText);

        String timings = DateUtils.formatTime(trip.getStartTime(), "hh:mm a").toUpperCase() + " " + context.getResources().getString(R.string.dash_separator) + " " + DateUtils.formatTime(trip.getEndTime(), "hh:mm a").toUpperCase();
        tripTime.setText(timings);

        vehicleId.setText(trip.getVehicleId());
    }

    /**
     * Runs only for the row at position 0, and only when showNavigation is true. Any other
     * position leaves the buttons and caches untouched. The locale is read here first, so the
     * loaders called after it send a filled-in locale.
     */
    public void initialiseHeader(Integer position, FragmentManager manager, Boolean showNavigation) {
        if (position == 0 && BooleanUtil.isTrue(showNavigation)) {
            locale = AppUtils.getLocalInformation(mDataManager);
            this.fragmentManager = manager;

            // Special instructions are refreshed whenever the device is online. The rejection
            // reasons, job remarks and package-quantity reasons are also refreshed, but only when
            // the trip has already started. Offline, the cached lists stay as they are.
            if (NetworkUtil.isNetworkConnected(context)) {
                readShipmentInstructions();
            }

            if (TripUtils.isTripStarted(trip)) {
                if (NetworkUtil.isNetworkConnected(context)) {

                    readActivityRejectionReason();
                    readJobRemarkActions();
                    loadPackageExcessOrShortReasons();
                }
            }
            // The buttons are set even without a network, so the row can still be acted on
            // offline.
            handleNormalActivityButton();

        }

    }

    /**
     * Chooses a button from the trip status. NOT_STARTED shows the start button, but only when
     * tracker info is already saved. STARTED shows the navigation button. A null status, or any
     * other status, leaves the current visibility as it is.
     */
    private void handleNormalActivityButton() {


            if (trip.getStatus()!=null && trip.getStatus().equals(ApplicationConstants.TripStatus.NOT_STARTED.getStatus())) {
                if (mDataManager.getPreferencesHelper().getTrackerInfo() != null) {
                    start_trip_button.setVisibility(View.VISIBLE);
                    navigation_trip_button.setVisibility(View.GONE);
                } else {
                    // With no saved tracker info, a not-started trip keeps whatever button
                    // visibility the layout or an earlier bind gave it.
                    return;
                }

            } else if (trip.getStatus()!=null && trip.getStatus().equals(ApplicationConstants.TripStatus.STARTED.getStatus())) {
                navigation_trip_button.setVisibility(View.VISIBLE);
                start_trip_button.setVisibility(View.GONE);
            }

    }

    private void changeButtonView() {
        EnterpriseSettingsInfo settings = mDataManager.getPreferencesHelper().getEnterpriseSettings();
        List<EnterpriseSettingsInfo> settingsInfos = new ArrayList<>();
        settingsInfos.add(settings);
        handleNormalActivityButton();

    }

    /**
     * Asks for confirmation before starting. The message fills the trip id and the current time
     * ("hh:mm a") into a string resource and renders it as HTML. "No" only dismisses the dialog.
     */
    private void createStartTripDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        String startTimeFormatted = DateUtils.formatTime(DateUtils.now(), "hh:mm a");
        String tripDialogMessage = String.format(context.getResources().getString(R.string.start_trip_dialog_message), trip.getTripId(), startTimeFormatted);
        alertDialogBuilder.setMessage(Html.fromHtml(tripDialogMessage));
        alertDialogBuilder.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // On "Yes", offline trip data is cleared first. Then every reference list is
                // cleared and fetched again, before the trip is started.
                TripOfflineUtil.clearOfflineData(mDataManager, null);
                loadMasterData();
                isStartTrip = true;
                LocationInfo locationInfo = null;
                // A non-GPS device with a cached location starts the trip at once. A GPS device,
                // or a device with no cached location, asks the fused provider for the last fix.
                // That callback then calls startTrip, because isStartTrip is already true.
                if(!TripUtils.isGpsDevice(mDataManager,trip)) {
                    locationInfo = getLocation();
                }
                if (!TripUtils.isGpsDevice(mDataManager,trip) && locationInfo != null) {
                    startTrip(trip, locationInfo);
                } else {
                    handleLocationRequestAnsResponse(context);
                }
                // Runs right after the location step is begun, without waiting for it, since that
                // step may finish later in an asynchronous callback.
                TripUtils.handleLocationService(context, mDataManager, trip);


                dialog.dismiss();
            }
        });
        Dialog dialog = alertDialogBuilder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

    }


    /**
     * Clears the cached special instructions before asking for them again. Until the response
     * arrives the cache is empty, and it stays empty if the request fails.
     */
    private void readShipmentInstructions() {
        mDataManager.getPreferencesHelper().clearSpecialInstruction();
        readSpecialInstructionsMetaData(trip.getEnterpriseRefId(), trip.getHierarchyRefId());
    }


    /**
     * The same clear-then-fetch pattern, applied to activity rejection reasons.
     */
    private void readActivityRejectionReason() {
        mDataManager.getPreferencesHelper().clearActivityRejectionReasons();
        loadDeliveryRejectionMetaData(trip.getEnterpriseRefId(), trip.getHierarchyRefId());
    }

    /**
     * The same clear-then-fetch pattern, applied to job remarks.
     */
    private void readJobRemarkActions() {
        mDataManager.getPreferencesHelper().clearJobRemarks();
        loadJobRemarkActionsMetaData(trip.getEnterpriseRefId(), trip.getHierarchyRefId());
    }

    /**
     * Forces a full refresh of all four reference lists. It is used when a trip is about to start,
     * unlike the update* methods, which fetch only what is missing.
     */
    private void loadMasterData() {
        readShipmentInstructions();
        readActivityRejectionReason();
        readJobRemarkActions();
        loadPackageExcessOrShortReasons();
    }

    /**
     * Skips null or empty paths. Otherwise it puts the fixed resource host in front of the
     * relative path and hands the full address to the ImageLoader.
     */
    private void loadAndCacheImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            imageLoader.checkAndloadImage("https://resources.example" + url);
        }
    }

    /**
     * Fetches the rejection reasons on the io scheduler and handles the result on the main thread.
     * Errors are only logged, which leaves the cache as it was.
     */
    private void loadDeliveryRejectionMetaData(String enterpriseRefId, String locationId) {
        // Reads the locale again rather than using the field, so this request does not depend on
        // initialiseHeader having run.
        String locale = AppUtils.getLocalInformation(mDataManager);
        fendeliaOfflineApiService.getActivityRejectionTypes(enterpriseRefId, locationId, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ActivityRejectionList>>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<ActivityRejectionList> response) {
                        List<ActivityRejectionReason> deliveryRejectionList = response.body().getMasterdata();
                        // The list is saved even when it is empty, unlike the job-remark and
                        // package-quantity loaders, which save only a non-empty list.
                        mDataManager.getPreferencesHelper().saveActivityReasons(deliveryRejectionList);
                        for (ActivityRejectionReason deliveryRejectionReason : deliveryRejectionList) {
                            loadAndCacheImage(deliveryRejectionReason.getUrl());
                        }
                    }
                });


    }

    /**
     * Cache-first. A non-empty cached list only has its images warmed, while a null or empty cache
     * triggers a network fetch.
     */
    private void updateActivityRejectionReason(String enterpriseRefId, String locationId) {
        List<ActivityRejectionReason> rejectionReasons = mDataManager.getPreferencesHelper().getActivityReasons();
        if (rejectionReasons != null && !rejectionReasons.isEmpty()) {
            for (ActivityRejectionReason deliveryRejectionReason : rejectionReasons) {
                loadAndCacheImage(deliveryRejectionReason.getUrl());
            }
        } else {
            loadDeliveryRejectionMetaData(enterpriseRefId, locationId);
        }
    }

    private void loadJobRemarkActionsMetaData(String enterpriseRefId, String locationId) {
        fendeliaOfflineApiService.getJobRemarks(enterpriseRefId, locationId, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ActivityRejectionList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<ActivityRejectionList> response) {
                        List<ActivityRejectionReason> jobRemarksList = response.body().getMasterdata();
                        // An empty response leaves the cache as it is, which is empty after
                        // readJobRemarkActions.
                        if (CollectionUtils.isNotEmpty(jobRemarksList)) {
                            mDataManager.getPreferencesHelper().saveJobRemarks(jobRemarksList);
                            for (ActivityRejectionReason jobRemarkActions : jobRemarksList) {
                                loadAndCacheImage(jobRemarkActions.getUrl());
                            }
                        }
                    }
                });
    }

    /**
     * Like updateActivityRejectionReason, it fetches only when the cache is empty; otherwise it
     * only preloads the images.
     */
    private void updateJobRemarkActions(String enterpriseRefId, String locationId) {
        List<ActivityRejectionReason> jobRemarks = mDataManager.getPreferencesHelper().getJobRemarks();
        if (CollectionUtils.isEmpty(jobRemarks)) {
            loadJobRemarkActionsMetaData(enterpriseRefId, locationId);
        } else {
            for (ActivityRejectionReason jobRemark : jobRemarks) {
                loadAndCacheImage(jobRemark.getUrl());
            }
        }
    }

    /**
     * Refreshes two caches used for package quantities. These are the package excess or short
     * reasons, and the master-data list stored under the key "SKU_QUANTITY_UNIT".
     */
    private void loadPackageExcessOrShortReasons() {
        mDataManager.getPreferencesHelper().clearPackageQuantityReasons();
        loadPackageQuantityReason(trip.getEnterpriseRefId(), trip.getHierarchyRefId());
        mDataManager.getPreferencesHelper().clearMasterData("SKU_QUANTITY_UNIT");
        readMasterData("SKU_QUANTITY_UNIT");
    }

    /**
     * Saves the reasons only when the list is non-empty. Failures are only logged.
     */
    private void loadPackageQuantityReason(String enterpriseRefId, String locationId) {
        fendeliaOfflineApiService.getPackageQuantityReasons(enterpriseRefId, locationId, locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<PackageQuantityReasonList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<PackageQuantityReasonList> response) {
                        List<PackageQuantityReason> reasons = response.body().getMasterdata();
                        if (CollectionUtils.isNotEmpty(reasons))
                            mDataManager.getPreferencesHelper().savePackageQuantityReasons(reasons);
                    }
                });
    }


    /**
     * The two checks are independent, so either list can be fetched on its own while the other
     * stays cached.
     */
    private void updatePackageExcessOrShortReasons(String enterpriseRefId, String locationId) {
        List<PackageQuantityReason> packageQuantityReasonList = mDataManager.getPreferencesHelper().getPackageQuantityReasons();
        if (CollectionUtils.isEmpty(packageQuantityReasonList)) {
            loadPackageQuantityReason(enterpriseRefId, locationId);
        }
        if (CollectionUtils.isEmpty(mDataManager.getPreferencesHelper().getMasterDataList("SKU_QUANTITY_UNIT"))) {
            readMasterData("SKU_QUANTITY_UNIT");
        }
    }

    /**
     * Cache-first, like the other update methods. Instruction images are loaded through
     * AppUtils.getSmallImageUrl rather than from the raw URL.
     */
    public void updateSpecialInstructions(String enterpriseRefId, String locationId) {

        List<ShipmentInstruction> instructions = mDataManager.getPreferencesHelper().getSpecialInstructions();
        if (instructions != null && !instructions.isEmpty()) {
            for (ShipmentInstruction shipmentInstruction : instructions) {
                loadAndCacheImage(AppUtils.getSmallImageUrl(shipmentInstruction.getUrl()));
            }
        } else {
            readSpecialInstructionsMetaData(enterpriseRefId, locationId);
        }
    }

    private void readSpecialInstructionsMetaData(String enterpriseRefId,
                                                 String locationId) {
        // Collects the distinct mode types from the response. The set is written in onNext and
        // read in onCompleted, both on the main thread.
        Set<String> modeTypes = new HashSet<>();
        fendeliaOfflineApiService.getSpecialInstructionMetaData(
                enterpriseRefId,
                locationId,
                locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<SpecialInstructionsList>>() {
                    @Override
                    public void onCompleted() {
                        // Master data is requested once per distinct mode type, after the whole
                        // response has arrived. If five instructions share two mode types, two
                        // requests are made. An error skips onCompleted, so no master data is
                        // fetched in that case.
                        if (CollectionUtils.isNotEmpty(modeTypes)) {
                            for (String modeType : modeTypes) {
                                readMasterData(modeType);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<SpecialInstructionsList> response) {
                        List<ShipmentInstruction> shipmentInstruction = response.body().getMasterdata();
                        mDataManager.getPreferencesHelper().saveSpecialInstructions(shipmentInstruction);
                        for (ShipmentInstruction shipmentInstructions : shipmentInstruction) {
                            // Instructions with an empty mode type are still saved and have their
                            // images warmed, but they add no master-data request.
                            if (!TextUtils.isEmpty(shipmentInstructions.getModeType())) {
                                modeTypes.add(shipmentInstructions.getModeType());
                            }
                            loadAndCacheImage(AppUtils.getSmallImageUrl(shipmentInstructions.getUrl()));
                        }
                    }
                });
    }

    /**
     * The type is passed to the service twice. The result is stored under that type as the
     * preferences key, and that is the key updatePackageExcessOrShortReasons reads back.
     */
    private void readMasterData(String instructionType) {
        fendeliaOfflineApiService.readMasterData(trip.getEnterpriseRefId(), instructionType, trip.getHierarchyRefId(), locale, instructionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<MasterDataList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<MasterDataList> response) {
                        List<MasterData> masterData = response.body().getMasterdata();
                        if (CollectionUtils.isNotEmpty(masterData)) {
                            // Only a non-empty list replaces the cache, so an empty response
                            // leaves an earlier clear in place.
                            mDataManager.getPreferencesHelper().saveMasterData(masterData, instructionType);
                            for (MasterData data : masterData) {
                                loadAndCacheImage(data.getUrl());
                            }
                        }
                    }
                });


    }

    /**
     * Both buttons route here. TripUtils.validateOperation decides whether the tap is acted on at
     * all, and it receives the view id.
     */
    @Override
    public void onClick(View view) {

        if (TripUtils.validateOperation(context, view.getId())) {
            if (view.getId() == R.id.start_trip_button) {
                createStartTripDialog();
            } else if (view.getId() == R.id.navigation_trip_button) {
                // Before navigation, any reference list missing from the cache is fetched again.
                // Lists that are already cached are only used to warm images.
                updateSpecialInstructions(trip.getEnterpriseRefId(), trip.getHierarchyRefId());
                updateActivityRejectionReason(trip.getEnterpriseRefId(),trip.getHierarchyRefId());
                updateJobRemarkActions(trip.getEnterpriseRefId(),trip.getHierarchyRefId());
                updatePackageExcessOrShortReasons(trip.getEnterpriseRefId(),trip.getHierarchyRefId());
                // The decision is the same as in the start dialog, except that isStartTrip decides
                // what the location callback does. Once a trip has been started from this holder,
                // that callback starts the trip again rather than navigating.
                if(TripUtils.isGpsDevice(mDataManager,trip) || getLocation()==null){
                    handleLocationRequestAnsResponse(context);
                } else {
                    startNavigation();
                }
                TripUtils.handleLocationService(context, mDataManager, trip);
            } else {
                LogUtil.saveLog("No click event available in Trip Holder");
            }
        } else if (!NetworkUtil.isLocationEnabled(context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogView);
            builder.setTitle(context.getString(R.string.dialog_error_title));
            builder.setMessage(context.getResources().getString(R.string.location_disabled));
            builder.setPositiveButton(R.string.dialog_action_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });

            builder.create();
            builder.show();
        }
    }

    /**
     * Builds and sends the START activity. It reuses the saved tracker info, or creates one when
     * none is saved. The location is written as "lat,lng", for example "12.9,77.6". The trip end
     * location is the location of the last shipment, so the shipment list must not be empty.
     */
    private void startTrip(Trip trip, LocationInfo locationInfo) {

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(context.getContentResolver(), null);
        }
        if (locationInfo != null) {
            trackerInfo.setLocation(locationInfo.getLatitude() + "," + locationInfo.getLongitude());
        }
        trackerInfo.setActivity(ApplicationConstants.TripActivity.START.getActivity());
        trackerInfo.setTripId(trip.getTripId());
        trackerInfo.setTime(AppUtils.getCurrentTimestamp());
        trackerInfo.setDeviceId(ViewUtil.getDeviceId(context));
        trackerInfo.setTripEndLocation(trip.getShipments().get(trip.getShipments().size()-1).getLocation());
        // The tracker info is saved before it is sent, so it is kept locally even if the request
        // fails.
        mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
        sendTrackingValues(trackerInfo, true);
    }

    /**
     * Turns a raw fix into a LocationInfo and caches it in preferences. That cached value is what
     * getLocation later returns.
     */
    private LocationInfo updateLocationInfo(Location currentLocation) {
        LocationInfo locationInfo = AppUtils.createLocationInfo(currentLocation);
        mDataManager.getPreferencesHelper().putLocation(locationInfo);
        return locationInfo;
    }

    /**
     * Posts the tracker activity. On success, an inbound-planning trip first reloads its pickup
     * shipment, while any other trip goes straight to handleNextActivity with the isStartTrip flag
     * that was passed in.
     */
    public void sendTrackingValues(final TrackerInfo trackerInfo, final Boolean isStartTrip) {
        apiService.sendTripActivity(trackerInfo, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<TripShipment>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure dismisses the progress dialog and shows the error through
                        // ErrorUtil, and the user stays on the dashboard.
                        progressDialog.dismiss();
                        String title = context.getResources().getString(R.string.generic_error_title);
                        ErrorUtil.handleErrors(title, context, e);
                    }

                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onNext(Response<TripShipment> tripShipmentK_2) {
                        progressDialog.dismiss();
                        if (BooleanUtil.isTrue(trip.getIsInBoundPlanning())) {
                            TripShipment shipment = TripUtils.getPickupShipment(trip);
                                readAndUpdatePickupShipment(trip, trackerInfo, shipment);
                        } else {
                            handleNextActivity(trackerInfo, isStartTrip);
                        }

                    }
                });
    }
    /**
     * Refreshes the saved tracker info with this trip's id, the START activity, the current time
     * and the location of the last shipment. It does not change the location or device id that are
     * already saved.
     */
    private void updateTrackerInformation() {
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(context.getContentResolver(), null);
        }
        trackerInfo.setTripId(trip.getTripId());
        trackerInfo.setActivity(ApplicationConstants.TripActivity.START.getActivity());
        trackerInfo.setTime(AppUtils.getCurrentTimestamp());
        trackerInfo.setTripEndLocation(trip.getShipments().get(trip.getShipments().size()-1).getLocation());
        mDataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);

    }

    /**
     * The navigation screen is opened first, by finishing this Activity. Only then is the tracker
     * info sent and the job scheduler created, both still within the same call.
     */
    private void handleNextActivity(TrackerInfo trackerInfo, Boolean isStartTrip) {
        getNextActivity(trip.getTripId(), trip, isStartTrip);
        VehicleTracker.sendTrackerInformation(fendeliaOfflineApiService,mDataManager, trackerInfo);
        TripUtils.createJobScheduler(context);
    }

    /**
     * Resumes navigation without marking the trip as started, because updateAndSaveTrip only
     * changes the status when the flag is true.
     */
    private void startNavigation() {
        getNextActivity(trip.getTripId(), trip, false);
    }

    /**
     * Returns the last location cached in preferences, not a live fix, and it may be null.
     */
    private LocationInfo getLocation() {
        return mDataManager.getPreferencesHelper().getLocation();
    }

    /**
     * Only non-GPS devices with a cached location pass that location, as "lat,lng", to the trip
     * automation handler.
     */
    private void broadcastLocation(LocationInfo locationInfo) {
        if (!TripUtils.isGpsDevice(mDataManager,trip)) {
            if (locationInfo != null) {
                String location = locationInfo.getLatitude() + "," + locationInfo.getLongitude();
                TripAutomationUtil.handleFullAutomation(context, location, trip, mDataManager, apiService);
            }
        }
    }

    /**
     * Needs at least one location permission. When both are denied it only shows a toast, and the
     * trip is neither started nor navigated. Otherwise it asks the fused provider for the last
     * known fix and acts on it in the callback.
     */
    private void handleLocationRequestAnsResponse(final Context context) {

        // A value other than 0 means the permission is not granted, because 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != 0 &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
            Toast.makeText(context, context.getResources().getString(R.string.permission_location), Toast.LENGTH_SHORT).show();
        } else {
            // The listener is tied to the Activity, so the callback is not delivered after that
            // Activity stops.
            LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnSuccessListener((Activity) context, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location currentLocation) {
                    // A valid fix is cached first and then used. An invalid or missing fix closes
                    // the progress dialog and shows the location error dialog.
                    if (AppUtils.isValidLocation(currentLocation)) {
                        LocationInfo locationInfo = updateLocationInfo(currentLocation);
                        if (isStartTrip) {
                            startTrip(trip, locationInfo);
                        } else {
                            startNavigation();
                        }
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        DialogFactory.createLocationErrorDialog(context).show();
                    }
                }
            });
        }
    }

    /**
     * Sets the status to STARTED only when starting. The trip is saved offline in both cases, and
     * the value returned by TripOfflineUtil is published to FendeliaContext.
     */
    private Trip updateAndSaveTrip(Boolean isStartTrip, Trip trip) {
        if (isStartTrip) {
            trip.setStatus(ApplicationConstants.TripStatus.STARTED.getStatus());
        }
        return TripOfflineUtil.createOrUpdateTrip(context, trip, mDataManager);
    }

    /**
     * Picks the next shipment from the trip's list and publishes it, saves and publishes the trip,
     * passes the cached location to the automation handler, and then hands over to the shipments
     * screen.
     */
    private void getNextActivity(String tripId, Trip trip, Boolean isStartTrip) {
        TripShipment tripShipment = TripUtils.getNextShipment(trip.getShipments());
        // The next shipment and the saved trip are published to FendeliaContext before the new screen
        // is launched.
        FendeliaContext.setTripShipment(tripShipment);
        FendeliaContext.setTrip(updateAndSaveTrip(isStartTrip, trip));
        broadcastLocation(getLocation());

        handleNextActiveShipment(tripShipment);
    }

    /**
     * Refreshes the saved tracker info and closes the progress dialog. It then finishes the
     * current Activity and starts TripShipmentsActivity from the same context.
     */
    private void handleNextActiveShipment(TripShipment tripShipment) {

        updateTrackerInformation();
        Intent intent = new Intent(context, TripShipmentsActivity.class);

        progressDialog.dismiss();
        ((Activity)context).finish();
        context.startActivity(intent);
    }


    /**
     * Does nothing before initialise has set the context. The dialog cannot be cancelled, so OK is
     * the only way to close it.
     */
    public void refreshDashBoard() {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogView);
            builder.setTitle(context.getResources().getString(R.string.dialog_error_title));
            builder.setMessage(context.getResources().getString(R.string.dashboard_refresh_confirmation));
            builder.setCancelable(false);
            builder.setPositiveButton(context.getResources().getString(R.string.dialog_action_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    FendeliaUserContext context = mDataManager.getPreferencesHelper().getSignedInContext();
                    if (context != null && context.getUser() != null &&
                            (!TextUtils.isEmpty(context.getUser().getId()) || !TextUtils.isEmpty(context.getUser().getAuthId()))) {
                        // The trips home is built again, which reads the changed trips, only when
                        // the signed-in user has an id or an auth id. Otherwise the OK button just
                        // closes the dialog.
                        ((Activity) TripHolder.this.context).recreate();
                    }
                }
            });
            builder.create().show();
        }
    }
    /**
     * Reloads the pickup shipment's packages for an inbound-planning trip, showing the progress
     * dialog unless it is already showing. The tripShipment passed in comes from
     * TripUtils.getPickupShipment and must have an id, which is used both in the request and in
     * the match below.
     */
    private void readAndUpdatePickupShipment(final Trip trip, final TrackerInfo trackerInfo, final TripShipment tripShipment) {

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        apiService.readShipments(trip.getTripId(), trip.getHierarchyRefId(), tripShipment.getId(), ApplicationConstants.ResponseType.PACKAGES.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<Shipments>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        String title = context.getResources().getString(R.string.generic_error_title);
                        ErrorUtil.handleErrors(title, context, e);
                    }

                    @Override
                    public void onNext(Response<Shipments> shipmentsK_2) {
                        Shipments shipments = shipmentsK_2.body();

                        // Only the first shipment in the response is used. A null body or an empty
                        // list closes the progress dialog and asks the user to refresh the
                        // dashboard, so the trip is not opened.
                        if (shipments != null && CollectionUtils.isNotEmpty(shipments.getShipments())) {
                            List<TripShipment> shipmentsList = trip.getShipments();
                            List<TripShipment> updatedShipments = shipments.getShipments();
                            TripShipment updatedShipment = updatedShipments.get(0);
                            // Replace the pickup shipment with the refreshed one, keeping its display attributes
                            for (int i = 0; i < shipmentsList.size(); i++) {
                                TripShipment shipment = shipmentsList.get(i);
                                if (tripShipment.getId().equals(shipment.getId())) {
                                    updatedShipment.setColorIndex(shipment.getColorIndex());
                                    updatedShipment.setActivityText(shipment.getActivityText());
                                    shipmentsList.set(i, updatedShipment);
                                    break;
                                }
                            }

                            // The status is set here, because handleNextActivity is called with
                            // false and updateAndSaveTrip then leaves the status as it is.
                            trip.setStatus(ApplicationConstants.TripStatus.STARTED.getStatus());
                            handleNextActivity(trackerInfo, false);
                        }else{
                            progressDialog.dismiss();
                            refreshDashBoard();
                        }


                    }
                });
    }

}
