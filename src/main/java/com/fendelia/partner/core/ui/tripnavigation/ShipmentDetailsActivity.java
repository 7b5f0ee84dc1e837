/*
 * Shows one trip shipment and moves it to done, not done or skipped, with a fresh location,
 * optional address correction, a proof photo upload and handoffs to an external app or activity.
 * Setup runs only when FendeliaContext holds a trip: it reads the shipment from the launching
 * intent, fills the header, time window and address image, and hosts the BaseShipmentAction tabs
 * in a Conductor router. A completion runs handleCompletedAction, then completeShipmentActions,
 * createCompleteActivityInfo, completeShipmentActivity and completeTripActivity. Its response goes
 * through updateDetails into the shared trip and the local store before handleNextActivity redraws
 * the buttons or ends the trip. Fields carry state across the asynchronous steps: currentShipment,
 * tempActivityInfo (kept over the camera and upload round trip), jobCode, completedStatus and the
 * lists of other shipments updated along with this one.
 */
package com.fendelia.partner.core.ui.tripnavigation;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.perf.metrics.Trace;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.R2;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.customwidgets.CustomScrollView;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.integration.RequestInfo;
import com.fendelia.partner.core.data.model.common.AddressInfo;
import com.fendelia.partner.core.data.model.common.ContactInfo;
import com.fendelia.partner.core.data.model.doc.FileUploadInfo;
import com.fendelia.partner.core.data.model.doc.ImageInfo;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionReason;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.TimeWindowInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.model.user.ExternalAppActivity;
import com.fendelia.partner.core.data.nms.ShipmentActivity;
import com.fendelia.partner.core.data.nms.ShipmentRequestInfo;
import com.fendelia.partner.core.data.nms.WayBillInfo;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.receiver.PartnerBroadcastReceiver;
import com.fendelia.partner.core.service.VehicleTracker;
import com.fendelia.partner.core.ui.activities.BaseController;
import com.fendelia.partner.core.ui.activities.BaseShipmentAction;
import com.fendelia.partner.core.ui.activities.ShipmentDigitalProofController;
import com.fendelia.partner.core.ui.activities.ShipmentDocumentController;
import com.fendelia.partner.core.ui.activities.ShipmentInstructionsController;
import com.fendelia.partner.core.ui.activities.ShipmentPackagesController;
import com.fendelia.partner.core.ui.activities.addresscorrection.AddressAcknowledgementFragment;
import com.fendelia.partner.core.ui.activities.packages.DeliveredPackageController;
import com.fendelia.partner.core.ui.activities.packages.ReturnPackageController;
import com.fendelia.partner.core.ui.base.BaseActivity;
import com.fendelia.partner.core.ui.tripnavigation.activityrejection.ActivityRejectionReasonsDialog;
import com.fendelia.partner.core.ui.tripnavigation.shipmentactivityproofs.CustomCameraActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.ExternalIntegrationUtils;
import com.fendelia.partner.core.util.ImageCaptureUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.PermissionHelper;
import com.fendelia.partner.core.util.ShipmentUtils;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.core.util.ViewUtil;

import com.bluelinelabs.conductor.Router;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import org.threeten.bp.ZonedDateTime;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Observer;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Conductor;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;

/**
 * Acts as the single click listener for the views registered in init, and onClick tells them apart
 * by view id. The two swipe action buttons get their own listeners in
 * initializeSwipeActionListeners instead.
 */
public class ShipmentDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Uploads the captured proof file as a multipart form; only uploadCapturedFile calls it.
     */
    @Inject
    public FendeliaDocumentAPIService fendeliaDocumentAPIService;

    /**
     * Serves the shipment document update, the tracker activity post and the trip reload that
     * follows a not-delivered action.
     */
    @Inject
    public FendeliaOfflineApiService offlineApiService;

    /**
     * Serves the trip edit and the trip reload with packages that follow a pickup waybill sync
     * from the external app.
     */
    @Inject
    public FendeliaAPIService apiService;

    /**
     * Downloads the address photo shown in the header panel.
     */
    @Inject
    public FendeliaDocumentService documentService;

    /**
     * Source of the stored tracker info, location, reasons and enterprise settings, and of the
     * local trip store that each state change is written back to.
     */
    @Inject
    public DataManager dataManager;

    @BindView(R2.id.businessName)
    public TextView businessName;

    /**
     * Shows the actual start time for a completed or started shipment, and the planned start time
     * otherwise.
     */
    @BindView(R2.id.startTime)
    public TextView actualStartTime;

    @BindView(R2.id.activityText)
    public TextView activityText;

    /**
     * Shows the actual end time for a completed shipment, and the planned end time otherwise.
     */
    @BindView(R2.id.endTime)
    public TextView completedTime;

    @BindView(R2.id.endTitle)
    public TextView endTitle;

    @BindView(R2.id.nestedScrollView)
    public CustomScrollView nestedScrollView;

    @BindView(R2.id.startTitle)
    public TextView startTitle;

    /**
     * Holds the done and not-done buttons. handleNextActiveShipment may swap it with
     * shipmentActionByShipperView, while every other drawing path shows this one and hides the
     * other.
     */
    @BindView(R2.id.shipmentActionsView)
    public View shipmentActionsView;

    @BindView(R2.id.shipmentActionsPickupByShipper)
    public View shipmentActionByShipperView;

    /**
     * Container that init attaches the Conductor router to; the action tabs are drawn inside it.
     */
    @BindView(R2.id.shipmentActionsController)
    public ViewGroup shipmentActionsController;

    @BindView(R2.id.shipmentActionDoneView)
    public LinearLayout shipmentActionDoneView;

    @BindView(R2.id.shipmentActionNotDoneView)
    public LinearLayout shipmentActionNotDoneView;

    @BindView(R2.id.shipmentActionDone)
    public TextView shipmentActionDone;

    @BindView(R2.id.shipmentActionNotDone)
    public TextView shipmentActionNotDone;

    @BindView(R2.id.shipmentAddressDownArrow)
    public LinearLayout shipmentAddressDownArrow;

    @BindView(R2.id.shipmentAddressImage)
    public ImageView shipmentAddressImage;

    @BindView(R2.id.shipmentAddressImageView)
    public RelativeLayout shipmentAddressImageView;

    @BindView(R2.id.shipmentAddressUpArrow)
    public LinearLayout shipmentAddressUpArrow;

    @BindView(R2.id.shipmentAddressImageComponent)
    public CardView shipmentAddressImageComponent;

    @BindView(R2.id.shipmentAddressComponent)
    public LinearLayout shipmentAddressComponent;

    /**
     * Shown in place of the timing row when the shipment was not delivered.
     */
    @BindView(R2.id.notDeliveredReason)
    public TextView notDeliveredReason;

    @BindView(R2.id.shipmentTimeText)
    public TextView shipmentTimeText;

    @BindView(R2.id.shipmentTimeWindowView)
    public RelativeLayout shipmentTimeWindowView;

    @BindView(R2.id.addressBusinessText)
    public TextView addressBusinessText;

    @BindView(R2.id.addressImageText)
    public TextView addressImageText;

    @BindView(R2.id.shipmentTimingView)
    public LinearLayout shipmentTimingView;

    /**
     * Remark code picked in the job remarks dialog and sent with the tracker activity. It stays
     * null until a remark is chosen and keeps its value for any later activity sent from this
     * screen.
     */
    public Integer jobCode;

    @BindView(R2.id.callCustomer)
    public ImageView callCustomer;

    @BindView(R2.id.skipActivity)
    public TextView skipActivity;

    @BindView(R2.id.shipmentSave)
    public TextView shipmentSave;

    @BindView(R2.id.backView)
    public LinearLayout backView;

    /**
     * Selects the capture path: the system camera with a prepared file when true,
     * CustomCameraActivity otherwise. setShipmentView sets it after init has run.
     */
    public Boolean isAndroidGo = Boolean.FALSE;

    /**
     * Created in init and shared by every network call. Each call shows it, and its callbacks
     * dismiss it.
     */
    public Dialog progressDialog;

    /**
     * Created and registered only when external app info is configured; finish unregisters it.
     */
    public PartnerBroadcastReceiver partnerBroadcastReceiver;

    public Animation animSlideUp, animSlideDown;

    /**
     * Loaded in setHeaderViewAndTabsView and passed to ShipmentUtils to decide whether a job
     * remark must be chosen before completing.
     */
    public List<ActivityRejectionReason> jobRemarksList;

    /**
     * Holds the location, activity and location-update flag while the proof photo is captured and
     * uploaded. updateShipment reads it back to finish the same activity, so it must be set before
     * the camera opens.
     */
    public TrackerInfo tempActivityInfo;

    public BaseController controller;

    /**
     * File prepared for the system camera on the Android Go path. onActivityResult hands it to
     * ImageCaptureUtils together with the returned intent.
     */
    public ImageInfo fileInfo;

    /**
     * The shipment shown here. It is read from the intent, then replaced in updateDetails by the
     * trip's entry with the same id, so later checks see the merged job status.
     */
    public TripShipment currentShipment;

    /**
     * Attached in init and given its root by setShipmentActivityTabs. For recce trips no root is
     * set, so its backstack stays empty and getCurrentController returns null.
     */
    public Router shipmentActivitiesRouter;

    /**
     * Stays null for recce trips, because setShipmentActivityTabs runs only for other trips.
     */
    public BaseShipmentAction baseShipmentAction;

    /**
     * Starts at 0 and is set in updateDetails to the completed or skipped status of the activity
     * just sent. setShipmentCompletedView and setShipmentActionView compare it to close the screen
     * after that activity. A shipment that was already completed when the screen opened keeps 0
     * and stays on screen.
     */
    public Integer completedStatus = 0;

    /**
     * The default bus. Closing the screen posts an Integer status to it, and any posted Boolean
     * advances the action tab.
     */
    public EventBus eventBus;

    /**
     * handlePickupActivity fills notDeliveredShipments with the delivery shipments that the
     * external sync left out. additionalShipmentsToDeliver gets the other delivery shipments that
     * share the returned waybills. completeShipmentActivity sends records for one of the two lists
     * along with this shipment's activity.
     */
    public List<TripShipment> notDeliveredShipments, additionalShipmentsToDeliver;

    public Trace shipment_details_page;

    private void init() {
        // Injection runs before binding, so the services and the bound views are both ready before
        // any listener is set.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // The router needs the bound container, so it is attached after binding. A null saved
        // state means nothing is restored, and setShipmentActivityTabs later sets its root.
        shipmentActivitiesRouter = Conductor.attachRouter(this, shipmentActionsController, null);

        //add on click listener to all the views of the shipment details
        callCustomer.setOnClickListener(this);
        skipActivity.setOnClickListener(this);
        shipmentSave.setOnClickListener(this);
        backView.setOnClickListener(this);
        shipmentAddressUpArrow.setOnClickListener(this);
        shipmentAddressDownArrow.setOnClickListener(this);
        shipmentAddressImage.setOnClickListener(this);
        // Slide animations for the address photo panel, played by the arrow clicks in onClick.
        animSlideDown = AnimationUtils.
                loadAnimation(getApplicationContext(),
                        R.anim.image_slide_down);
        animSlideDown.setRepeatMode(Animation.RESTART);

        animSlideUp = AnimationUtils.
                loadAnimation(getApplicationContext(),
                        R.anim.image_slide_up);
        animSlideUp.setRepeatMode(Animation.RESTART);
        eventBus = EventBus.getDefault();
        // One dialog instance is reused by every request on this screen.
        progressDialog = DialogFactory.createCustomProgressDialog(this);

        String externalAppInfo = TripUtils.getExternalAppInfo(dataManager);
        // The same condition gates both the receiver and the creation of
        // additionalShipmentsToDeliver, so that list stays null when no external app is
        // configured.
        if (!TextUtils.isEmpty(externalAppInfo)) {
            IntentFilter intentFilter = new IntentFilter("com.fendelia.partner.core");
            partnerBroadcastReceiver = new PartnerBroadcastReceiver();
            registerReceiver(partnerBroadcastReceiver, intentFilter);
            additionalShipmentsToDeliver = new ArrayList<>();
        }

    }

    //Initialize all the listeners to the different actions that are added to swipe action
    private void initializeSwipeActionListeners() {
        // Called at the end of setShipmentActionView for shipments that are neither completed nor
        // not delivered. Setting a listener again replaces the earlier one, so repeated redraws do
        // not stack handlers. Done starts the validation chain, and not done opens the rejection
        // reasons.
        shipmentActionDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCompletedAction();
            }
        });

        shipmentActionNotDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNotDeliveredReasonsView();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before setShipmentView because init binds views from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipment_details_activity);
        setShipmentView();
    }

    private void setShipmentView() {
        // Without a trip in context nothing is initialised and the dashboard opens instead, so
        // currentShipment and the other fields stay null.
        if (FendeliaContext.getTrip() != null) {
            init();
            readIntentInfo();
            setHeaderViewAndTabsView();
            setShipmentActionView();
        } else {
            TripUtils.openDashBoardActivity(this);
        }
        // Runs on both branches after setup; it is read only later, when a proof photo is
        // captured.
        isAndroidGo = AppUtils.isAndroidGoVersion(this);
    }

    private void setHeaderViewAndTabsView() {
        // Remarks are read once here, and handleCompletedAction later checks this list to decide
        // whether a remark must be picked.
        jobRemarksList = dataManager.getPreferencesHelper().getJobRemarks();
        setShipmentAddressView();
        enableAddressImageAndShipmentTime();
        // Recce trips get no action tabs, so baseShipmentAction and the router's root stay unset
        // for them.
        if (!TripUtils.isRecce(FendeliaContext.getTrip())) {
            setShipmentActivityTabs();
        }
    }

    private void setShipmentAddressView() {
        // The same locality text feeds both the header title and the address panel title.
        String shipmentLocation = ShipmentUtils.getShipmentLocality(currentShipment);
        businessName.setText(shipmentLocation);
        addressBusinessText.setText(shipmentLocation);
        // A null activity text leaves the layout's default text in place.
        if (currentShipment.getActivityText() != null) {
            activityText.setText(currentShipment.getActivityText());
        }
    }

    /**
     * Repeats the header text setup. For delivery shipments it then fills the address panel, loads
     * the photo and shows the time window. Pickups and other types hide both the time window and
     * the photo panel.
     */
    private void enableAddressImageAndShipmentTime() {
        String shipmentLocation = ShipmentUtils.getShipmentLocality(currentShipment);
        businessName.setText(shipmentLocation);
        if (currentShipment.getActivityText() != null) {
            activityText.setText(currentShipment.getActivityText());
        }
        if (!ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(currentShipment.getType())) {
            this.shipmentTimeWindowView.setVisibility(View.GONE);
            shipmentAddressImageView.setVisibility(View.GONE);
        } else {
            // Delivery shipments must carry address info, because its raw address and image key
            // are read without a null check.
            AddressInfo addressInfo = currentShipment.getAddressInfo();
            addressBusinessText.setText(shipmentLocation);
            addressImageText.setText(addressInfo.getRawAddress());
            String url = AppUtils.getImageUrl(addressInfo.getImageKey(), addressInfo.getUrl(), dataManager);
            // Without a photo URL the card shrinks to a fixed height of 300 pixels, and only when
            // its layout params are RelativeLayout params.
            if (!TextUtils.isEmpty(url)) {
                loadAddressImage(url);
            } else {
                if (shipmentAddressImageComponent != null && shipmentAddressImageComponent.getLayoutParams() != null
                        && shipmentAddressImageComponent.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) shipmentAddressImageComponent.getLayoutParams()).height = 300;
                }
            }
            // The time window row is shown only when a constraint exists;
            // setShipmentTimeWindowData then picks the wording.
            if (currentShipment.getTimeWindowConstraint() != null) {
                this.shipmentTimeWindowView.setVisibility(View.VISIBLE);
                setShipmentTimeWindowData();
            } else {
                this.shipmentTimeWindowView.setVisibility(View.GONE);
            }
        }
    }


    private void loadAddressImage(String url) {
        // The download is skipped when there is no URL or the connection is not good enough, which
        // leaves the layout's default image.
        if (!TextUtils.isEmpty(url) && NetworkUtil.isConnectivityFine(this)) {
            // Work runs on the IO scheduler and results come back on the main thread, so onNext
            // may touch the image view directly.
            documentService.downloadAddressImage(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<ResponseBody>>() {
                @Override
                public void onCompleted() {
                    //Not implemented
                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, and the screen works without the photo.
                    Timber.e(e.getMessage(), e);
                }

                @Override
                public void onNext(Response<ResponseBody> response) {
                    try {
                        if (response != null && response.body() != null) {
                            // Decoding happens in onNext on the main thread. A body that does not
                            // decode to a bitmap is ignored.
                            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                            if (bitmap != null) {
                                shipmentAddressImage.setImageBitmap(bitmap);
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage(), e);
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant goes on to the camera. A denial stops here, so the dialog is not asked again
        // in a loop.
        if (ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION == requestCode
                && PermissionHelper.isPermissionsGranted(grantResults)) {
            handleCameraIntent();
        }
    }


    /**
     * Handles the external app's answer to a delivery or pickup request for this shipment. The
     * helper fills the three lists from the response and from this shipment's comma-separated
     * order references; for example "W1,W2" becomes [W1, W2]. A not-delivered activity is sent
     * only when nothing was completed and something was not delivered. Every other outcome,
     * including both lists being empty, completes the shipment.
     */
    private void handleDeliveryActivity(ShipmentRequestInfo shipmentRequestInfo) {
        List<WayBillInfo> completedWayBills = new ArrayList<>();
        List<WayBillInfo> notDeliveredWayBills = new ArrayList<>();
        List<String> systemWayBills = new ArrayList<>();

        List<String> previousWayBillNumbers;
        String orderRefNo = currentShipment.getOrderReferenceNumber();
        if (!TextUtils.isEmpty(orderRefNo)) {
            previousWayBillNumbers = Arrays.asList(orderRefNo.split(","));
        } else {
            previousWayBillNumbers = null;
        }
        ExternalIntegrationUtils.separateCompletedAndNotDeliveredWayBillInfo(shipmentRequestInfo, completedWayBills, notDeliveredWayBills, systemWayBills, previousWayBillNumbers);
        if (CollectionUtils.isEmpty(completedWayBills) && CollectionUtils.isNotEmpty(notDeliveredWayBills)) {
            handleNotDeliveredShipmentAction(notDeliveredWayBills);
        } else {
            // Other delivery shipments that share returned waybills are collected first, so
            // completeShipmentActivity can mark them completed together with this one.
            findCompletedWayBillsInOtherShipments(systemWayBills);
            completeShipmentActions();
        }
    }

    /**
     * A not-delivered result needs a mapped reason code. Without one the user gets an error dialog
     * and nothing is sent.
     */
    private void handleNotDeliveredShipmentAction(List<WayBillInfo> wayBillInfos) {
        Integer notDeliveredCode = ExternalIntegrationUtils.getNotDeliveredReasonCode(wayBillInfos, dataManager);
        if (notDeliveredCode != null) {
            handleNotDelivered(notDeliveredCode);
        } else {
            ViewUtil.createDialog(this, getResources().getString(R.string.generic_error_title), getResources().getString(R.string.reason_code_not_available)).show();
        }
    }

    //Handle the not delivered action
    private void handleNotDelivered(Integer notDeliveredCode) {
        // completeTripActivity's callbacks dismiss it; this method ends with that call.
        progressDialog.show();

        // The stored tracker info is reused so its device details carry over. A new one is built
        // only when none is stored.
        TrackerInfo trackerInfo = dataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(getContentResolver(), null);
        }
        LocationInfo locationInfo = dataManager.getPreferencesHelper().getLocation();
        // Prefers the last stored device position as "latitude,longitude", for example
        // "12.97,77.59". Without one, the shipment's planned location is sent.
        trackerInfo.setLocation(locationInfo != null ? locationInfo.getLatitude() + "," + locationInfo.getLongitude() : currentShipment.getLocation());
        trackerInfo.setId(currentShipment.getId());
        trackerInfo.setTripId(currentShipment.getTripId());
        trackerInfo.setReasonCode(notDeliveredCode);
        trackerInfo.setActivity(ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType());
        // The reason code and NOT_DELIVERED activity set above travel with this timestamp to the
        // server, and updateDetails later reads both back from this same object.
        trackerInfo.setTime(AppUtils.getCurrentTimestamp());
        completeTripActivity(trackerInfo);
    }

    /**
     * Scans every delivery shipment of the trip, this one included. It adds each shipment whose
     * comma-split order references share any waybill with the returned system waybills; for
     * example system waybills [W3] and a shipment with "W2,W3" adds that shipment. It appends to
     * additionalShipmentsToDeliver, which init creates only when external app info is set, and
     * entries accumulate for the life of the screen.
     */
    private void findCompletedWayBillsInOtherShipments(List<String> systemWayBillNumbers) {
        if (CollectionUtils.isNotEmpty(systemWayBillNumbers)) {
            Trip trip = FendeliaContext.getTrip();
            for (TripShipment tripShipment : trip.getShipments()) {
                if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(tripShipment.getType())) {
                    List<String> orderReferenceNumbers;
                    if (!TextUtils.isEmpty(tripShipment.getOrderReferenceNumber())) {
                        orderReferenceNumbers = Arrays.asList(tripShipment.getOrderReferenceNumber().split(","));
                    } else {
                        orderReferenceNumbers = null;
                    }
                    if (CollectionUtils.isNotEmpty(orderReferenceNumbers)) {
                        if (CollectionUtils.containsAny(systemWayBillNumbers, orderReferenceNumbers)) {
                            TripUtils.saveLog("Additional shipment  to complete based on way bill" + tripShipment.getLocality(), null);
                            additionalShipmentsToDeliver.add(tripShipment);
                        }
                    }
                }
            }

        }

    }



    /**
     * Applies a DRS creation result from the external app to the whole trip. Shipments are split
     * into pickups, plain deliveries and the return-to-pickup one. Each returned activity is
     * matched to a delivery by waybill and merged, or, when unmatched and its first waybill is
     * NEW, turned into a new delivery tied to a pickup. If anything changed on the waybill side,
     * the trip's shipment list is rebuilt and sent to the server; otherwise the current pickup is
     * completed directly.
     */
    private void handlePickupActivity(ShipmentRequestInfo shipmentRequestInfo) {
        Boolean updateToServer = Boolean.FALSE;
        Trip trip = FendeliaContext.getTrip();
        List<TripShipment> pickupShipments = new ArrayList<>();
        List<TripShipment> deliveryShipments = new ArrayList<>();
        TripShipment returnToPickup = null;
        for (TripShipment tripShipment : trip.getShipments()) {
            if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(tripShipment.getType())) {
                if (TripUtils.isShipmentReturnToPickup(tripShipment)) {
                    // If the trip holds several return-to-pickup shipments, the last one in the
                    // list is kept.
                    returnToPickup = tripShipment;
                } else {
                    deliveryShipments.add(tripShipment);
                }
            } else {
                pickupShipments.add(tripShipment);
            }
        }
        List<TripShipment> updatedTripShipments = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(shipmentRequestInfo.getActivities())) {
            for (ShipmentActivity shipmentActivity : shipmentRequestInfo.getActivities()) {
                TripShipment foundShipment = getShipmentBasedOnWayBills(deliveryShipments, shipmentActivity);
                // The pickup is looked up even when no delivery matched, so an unmatched NEW
                // waybill still gets a pickup to attach to.
                TripShipment pickupShipment = getPickupShipment(pickupShipments, foundShipment);
                if (foundShipment != null) {
                    TripShipment updatedShipment = ExternalIntegrationUtils.getUpdatedShipment(foundShipment, shipmentActivity, pickupShipment);
                    if (BooleanUtil.isTrue(updatedShipment.getIsWayBillUpdated())) {
                        updateToServer = Boolean.TRUE;
                    }
                    // A merged shipment that comes back with a waybill status is left out of the
                    // updated list. getNotDeliveredShipments then counts it among the
                    // not-delivered shipments, because its id is missing from that list.
                    if (updatedShipment.getWayBillStatus() != null) {
                        continue;
                    }
                    updatedTripShipments.add(updatedShipment);
                } else if (CollectionUtils.isNotEmpty(shipmentActivity.getWaybills())) {
                    WayBillInfo wayBillInfo = shipmentActivity.getWaybills().get(0);
                    // Only the first waybill of an unmatched activity is checked, and only a NEW
                    // one creates a shipment.
                    if (ApplicationConstants.DrsStatus.NEW.getStatus().equals(wayBillInfo.getStatus())) {
                        updateToServer = Boolean.TRUE;
                        updatedTripShipments.add(ExternalIntegrationUtils.createTripShipmentInfo(wayBillInfo, pickupShipment));
                    }
                }
            }
            // Assigned only when activities were returned; otherwise the field keeps any earlier
            // value.
            notDeliveredShipments = getNotDeliveredShipments(updatedTripShipments, deliveryShipments);
        }
        if (BooleanUtil.isTrue(updateToServer)) {
            // The rebuilt list keeps this order: pickups, not-delivered deliveries, updated or new
            // deliveries, then the return-to-pickup shipment.
            List<TripShipment> shipmentsToUpdate = new ArrayList<>();
            shipmentsToUpdate.addAll(pickupShipments);
            if (CollectionUtils.isNotEmpty(notDeliveredShipments)) {
                shipmentsToUpdate.addAll(notDeliveredShipments);
            }
            shipmentsToUpdate.addAll(updatedTripShipments);
            if (returnToPickup != null) {
                shipmentsToUpdate.add(returnToPickup);
            }
            trip.setShipments(shipmentsToUpdate);
            editTrip(trip);
        } else {
            completeShipmentActions();
        }
    }

    private void editTrip(Trip trip) {
        // Shown here and dismissed on error or in onNext. A successful reload then shows it again.
        progressDialog.show();
        UpcomingTrips upcomingTrips = new UpcomingTrips();
        upcomingTrips.setEnterpriseId(trip.getEnterpriseId());
        // The trip is sent wrapped as in-progress and marked as coming from the mobile app, with
        // the enterprise id in both the body and the call.
        upcomingTrips.setType(ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus());
        upcomingTrips.setSource(ApplicationConstants.Source.MOBILE_APP.getSource());
        upcomingTrips.addTrip(trip);
        apiService.updateTrip(upcomingTrips, trip.getEnterpriseId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<UpcomingTrips>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), ShipmentDetailsActivity.this, e);
            }

            @Override
            public void onNext(Response<UpcomingTrips> response) {
                progressDialog.dismiss();
                // On success the first trip returned is reloaded by id. readTripInfo then
                // completes the pending shipment action, so the edit finishes before the activity
                // is sent.
                List<Trip> trips = response.body().getTrips();
                if (CollectionUtils.isNotEmpty(trips)) {
                    Trip updatedTrip = trips.get(0);
                    readTripInfo(updatedTrip.getTripId());
                }
            }
        });
    }

    /**
     * Collects every waybill number of one returned activity and returns the first delivery
     * shipment whose comma-split order references share any of them; for example waybills [W2]
     * match a shipment with "W1,W2". It returns null when the activity has no waybills, the list
     * is empty or nothing matches.
     */
    private TripShipment getShipmentBasedOnWayBills(List<TripShipment> deliveryShipments, ShipmentActivity shipmentActivity) {
        List<String> wayBillNumbers = new ArrayList<>();
        TripShipment foundShipment = null;
        if (shipmentActivity != null && CollectionUtils.isNotEmpty(shipmentActivity.getWaybills())) {
            for (WayBillInfo wayBillInfo1 : shipmentActivity.getWaybills()) {
                wayBillNumbers.add(wayBillInfo1.getWaybill());
            }
            TripUtils.saveLog("WayBill Numbers in the DRS Creation activity" + Arrays.toString(wayBillNumbers.toArray()), null);
        }
        if (CollectionUtils.isNotEmpty(deliveryShipments) && CollectionUtils.isNotEmpty(wayBillNumbers)) {
            for (TripShipment shipment : deliveryShipments) {
                List<String> orderReferenceNumbers;
                if (!TextUtils.isEmpty(shipment.getOrderReferenceNumber())) {
                    orderReferenceNumbers = Arrays.asList(shipment.getOrderReferenceNumber().split(","));
                } else {
                    orderReferenceNumbers = null;
                }
                if (CollectionUtils.isNotEmpty(orderReferenceNumbers)) {
                    if (CollectionUtils.containsAny(orderReferenceNumbers, wayBillNumbers)) {
                        TripUtils.saveLog("Shipment Found based for the above way bills...." + shipment.getLocality() + "....." + shipment.getId(), null);
                        foundShipment = shipment;
                        break;
                    }
                }
            }
        }
        return foundShipment;
    }

    /**
     * Returns the delivery shipments whose ids are absent from the updated list; for example
     * updated ids [5,7] against deliveries [5,6,7] give [6]. Either list being empty, or no
     * updated shipment having an id, gives an empty result. Deliveries with a null id are never
     * returned.
     */
    private List<TripShipment> getNotDeliveredShipments(List<TripShipment> updatedTripShipments, List<TripShipment> deliveryShipments) {
        List<TripShipment> updateShipments = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(updatedTripShipments) && CollectionUtils.isNotEmpty(deliveryShipments)) {
            List<Integer> updatedIds = new ArrayList<>();
            for (TripShipment tripShipment : updatedTripShipments) {
                if (tripShipment.getId() != null) {
                    updatedIds.add(tripShipment.getId());
                }
            }
            List<Integer> notUpdatedIds = new ArrayList<>();
            for (TripShipment tripShipment : deliveryShipments) {
                if (tripShipment.getId() != null && CollectionUtils.isNotEmpty(updatedIds)) {
                    if (!updatedIds.contains(tripShipment.getId())) {
                        notUpdatedIds.add(tripShipment.getId());
                    }
                }
            }
            for (TripShipment shipment : deliveryShipments) {
                if (notUpdatedIds.contains(shipment.getId())) {
                    updateShipments.add(shipment);
                }
            }
        }
        return updateShipments;
    }

    /**
     * Returns the first pickup that shares any shipment id with the given delivery. With no
     * delivery, no ids or no match it falls back to the first pickup, so callers need at least one
     * pickup in the list.
     */
    private TripShipment getPickupShipment(List<TripShipment> pickupShipments, TripShipment updatedShipment) {
        if (updatedShipment != null && CollectionUtils.isNotEmpty(updatedShipment.getShipmentIds()) && CollectionUtils.isNotEmpty(pickupShipments)) {
            if (CollectionUtils.isNotEmpty(updatedShipment.getShipmentIds())) {
                for (TripShipment tripShipment : pickupShipments) {
                    if (CollectionUtils.isNotEmpty(tripShipment.getShipmentIds())) {
                        if (CollectionUtils.containsAny(tripShipment.getShipmentIds(), updatedShipment.getShipmentIds())) {
                            TripUtils.saveLog("Pickup shipment found for the delivery WayBills" + tripShipment.getLocality(), null);
                            return tripShipment;
                        }
                    }
                }
            }
        }
        return pickupShipments.get(0);
    }

    /**
     * Builds the payload handed to the external app. A pickup asks for DRS creation with one
     * activity per ordinary delivery shipment that has order references. Any other shipment sends
     * only itself: as a pickup request under inbound planning and as a delivery request otherwise.
     * Shipments without order references add no activity, so the list may be empty.
     */
    private ShipmentRequestInfo getWayBillInformation(TripShipment tripShipment) {
        ShipmentRequestInfo shipmentRequestInfo = new ShipmentRequestInfo();
        List<ShipmentActivity> shipmentActivities = new ArrayList<>();
        shipmentRequestInfo.setActivities(shipmentActivities);
        if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(tripShipment.getType())) {
            shipmentRequestInfo.setOperation(ApplicationConstants.IntegrationOperation.DRS_CREATION.getOperation());
            List<TripShipment> otherShipments = FendeliaContext.getTrip().getShipments();
            for (TripShipment tripShipment1 : otherShipments) {
                if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(tripShipment1.getType()) && !TripUtils.isShipmentReturnToPickup(tripShipment1)) {
                    if (!TextUtils.isEmpty(tripShipment1.getOrderReferenceNumber())) {
                        shipmentActivities.add(getShipmentActivity(tripShipment1));
                    }
                }
            }
        } else {
            shipmentRequestInfo.setOperation(BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning()) ? ApplicationConstants.IntegrationOperation.PICKUP_REQUEST.getOperation() : ApplicationConstants.IntegrationOperation.DELIVERY_REQUEST.getOperation());
            if (!TextUtils.isEmpty(tripShipment.getOrderReferenceNumber())) {
                shipmentActivities.add(getShipmentActivity(tripShipment));
            }
        }
        return shipmentRequestInfo;
    }

    /**
     * Precondition: the shipment's orderReferenceNumber must be non-null, since it is split with
     * no check. Both paths of getWayBillInformation leave out shipments without one.
     */
    private ShipmentActivity getShipmentActivity(TripShipment tripShipment) {
        ShipmentActivity shipmentActivity = new ShipmentActivity();
        List<String> wayBillNumbers = Arrays.asList(tripShipment.getOrderReferenceNumber().split(","));
        shipmentActivity.setName(tripShipment.getLocality());
        List<WayBillInfo> wayBillInfos = new ArrayList<>();
        // Creates one waybill entry per comma-separated token, so "A,B" gives two. Java's split
        // drops trailing empty tokens, so "A," gives one.
        for (String wayBillNumber : wayBillNumbers) {
            WayBillInfo wayBillInfo = new WayBillInfo();
            wayBillInfo.setWaybill(wayBillNumber);
            wayBillInfos.add(wayBillInfo);
        }
        shipmentActivity.setWaybills(wayBillInfos);
        return shipmentActivity;
    }

    //Handling the response from mojbots and validating and storing the information to server and local backend
    private void handleExternalAppResponseData(Intent data) {
        // A missing or empty "response" extra only shows a toast, and no activity is sent.
        if (data != null && data.hasExtra("response")) {
            String json = data.getStringExtra("response");
            if (!TextUtils.isEmpty(json)) {
                handleShipmentActivity(json);
            } else {
                Toast.makeText(ShipmentDetailsActivity.this, getResources().getString(R.string.no_response), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(ShipmentDetailsActivity.this, getResources().getString(R.string.no_response), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled capture sends nothing and leaves
     * tempActivityInfo in place for the next try. External activity results go to the JSON handler
     * and fragment capture results go to the return package tab. Any other request code is treated
     * as the proof photo for this shipment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            try {
                if (requestCode == ApplicationConstants.EXTERNAL_ACTIVITY_REQUEST_CODE) {
                    handleExternalAppResponseData(data);
                    return;
                }
                if (requestCode == ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE_FRAGMENT) {
                    // Fragment captures belong only to the return package tab. Any other page
                    // gives the user a failed-image toast.
                    BaseController baseController = baseShipmentAction.getActionPage();
                    if (baseController != null && baseController instanceof ReturnPackageController) {
                        ((ReturnPackageController) baseController).onActivityResult(requestCode, resultCode, data);
                    } else {
                        Toast.makeText(ShipmentDetailsActivity.this, getResources().getString(R.string.failed_image)
                                , Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                ImageInfo fileInfo = ImageCaptureUtils.getCapturedInfo(data, this, isAndroidGo, this.fileInfo);
                // The upload title is "tripId-shipmentId"; for example trip T9 and shipment 42
                // give "T9-42".
                String documentName = currentShipment.getTripId() + "-" + currentShipment.getId();
                if (fileInfo != null) {
                    File file = new File(fileInfo.getImagePath());
                    String mimeType = "image/png";
                    // Non-recce trips upload the photo as a PDF named by locality, and source
                    // images with no origin state are deleted afterwards. Recce trips upload the
                    // raw file as PNG.
                    if (!BooleanUtil.isTrue(FendeliaContext.getTrip().getIsRecce())) {
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        imageInfoList.add(fileInfo);
                        file = AppUtils.convertMultipleImagesToPdf(this, imageInfoList, currentShipment.getLocality());

                        for (ImageInfo imageInfo : imageInfoList) {
                            if (imageInfo.getImageOriginState() == null) {
                                AppUtils.deleteFile(imageInfo.getImagePath());
                            }
                        }
                        mimeType = "application/pdf";
                    }
                    uploadCapturedFile(file, documentName, fileInfo.getQuality(), currentShipment.getId(), ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF.getType(), mimeType);
                }
            } catch (Exception ex) {
                // Any failure here is only logged. The progress dialog is not shown yet, so
                // nothing needs dismissing.
                Timber.e(ex.getMessage(), ex);
            }
        }
    }


    //Upload the file and complete the shipment related operations
    public void uploadCapturedFile(File document, String title, Integer quality, Integer shipmentId, Integer activity, String mimeType) {
        // From here the dialog is dismissed on completion or error. onNext goes on to
        // updateShipment, which shows it again.
        progressDialog.show();
        RequestBody fileInfo = RequestBody.create(MultipartBody.FORM, document);
        // The form part is named "image" and carries the local file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", document.getName(),
                fileInfo);
        fendeliaDocumentAPIService.uploadDocument(body, mimeType, title,
                document.getPath(), Boolean.FALSE,
                shipmentId, activity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<List<FileUploadInfo>>>() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), ShipmentDetailsActivity.this, e);
            }

            @Override
            public void onNext(Response<List<FileUploadInfo>> fileUploadInfos) {
                List<FileUploadInfo> fileUploadInfo = fileUploadInfos.body();
                if (fileUploadInfo != null && fileUploadInfo.size() > 0) {
                    FileUploadInfo uploadInfo = fileUploadInfo.get(0);
                    // Only the first upload record is used. Without a key nothing else happens, so
                    // the pending activity is not sent.
                    if (uploadInfo != null && uploadInfo.getKey() != null) {
                        String docUrl = uploadInfo.getKey();
                        // A partial shipment carrying only the trip id, id, document key and
                        // quality is sent, which leaves the other fields out of the update.
                        TripShipment updateShipment = new TripShipment();
                        updateShipment.setTripId(currentShipment.getTripId());
                        updateShipment.setId(currentShipment.getId());
                        updateShipment.setDocUrl(docUrl);
                        updateShipment.setQuality(quality);
                        // The local file is removed unless the server marks it as captured
                        // offline.
                        deleteCapturedImages(document, uploadInfo.getCapturedOffline());
                        updateShipment(updateShipment, currentShipment);
                    }
                }
            }
        });
    }


    /**
     * Reloads the trip with its packages after an edit, stores it through createOrUpdateTrip,
     * replaces the trip in context and then completes the pending action. An empty response opens
     * the dashboard instead.
     */
    private void readTripInfo(String tripId) {
        progressDialog.show();
        apiService.getActualTripDetail(tripId, ApplicationConstants.TripType.ACTUAL.getType(), "1", ApplicationConstants.ResponseType.PACKAGES.getType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<UpcomingTrips>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), ShipmentDetailsActivity.this, e);
            }

            @Override
            public void onNext(Response<UpcomingTrips> response) {
                UpcomingTrips upcomingTrips = response.body();
                if (upcomingTrips != null && CollectionUtils.isNotEmpty(upcomingTrips.getTrips())) {
                    Trip actualTrip = upcomingTrips.getTrips().get(0);
                    Trip trip = TripOfflineUtil.createOrUpdateTrip(ShipmentDetailsActivity.this, actualTrip, dataManager);
                    // Display preparation runs on the stored trip before it replaces the one in
                    // context.
                    AppUtils.getShipmentsForDisplay(trip.getShipments(), trip.getIsInBoundPlanning());
                    FendeliaContext.setTrip(trip);
                    progressDialog.dismiss();
                    completeShipmentActions();
                } else {
                    progressDialog.dismiss();
                    AppUtils.openDashboard(ShipmentDetailsActivity.this);
                }
            }
        });
    }

    /**
     * Writes the uploaded document key to the shipment, then resumes the activity held in
     * tempActivityInfo.
     */
    public void updateShipment(TripShipment updateShipment, TripShipment currentShipment) {
        progressDialog.show();
        offlineApiService.updateShipment(currentShipment.getTripId(), currentShipment.getId(), updateShipment, currentShipment.getTripId(), currentShipment.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Void>>() {

            @Override
            public void onCompleted() {

                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), ShipmentDetailsActivity.this, e);
                progressDialog.dismiss();
            }

            @Override
            public void onNext(Response<Void> voidResponse) {
                // Setting the key on currentShipment first makes isPodDocumentRequired false, so
                // the resumed completeShipmentActions sends the activity instead of reopening the
                // camera.
                ShipmentDetailsActivity.this.currentShipment.setDocUrl(updateShipment.getDocUrl());
                updateActivity(updateShipment.getTripId(), updateShipment.getDocUrl(), updateShipment.getId());
                // Both branches resume the same way; recce trips also confirm the upload with a
                // toast.
                if (BooleanUtil.isTrue(TripUtils.isRecce(FendeliaContext.getTrip()))) {
                    completeShipmentActions(tempActivityInfo.getLocation(), tempActivityInfo.getActivity(), tempActivityInfo.getIsLocationUpdateRequested());
                    Toast.makeText(ShipmentDetailsActivity.this, getResources().getString(R.string.successfully_updated), Toast.LENGTH_LONG).show();
                } else {
                    completeShipmentActions(tempActivityInfo.getLocation(), tempActivityInfo.getActivity(), tempActivityInfo.getIsLocationUpdateRequested());
                }

            }
        });
    }

    /**
     * Puts the document key on the trip's own copy of the shipment, then rewrites the stored trip
     * row from the context trip so that a later reload keeps the key.
     */
    private void updateActivity(String tripId, String docUrl, Integer shipmentId) {
        TripShipment shipment = TripUtils.getShipmentById(shipmentId, FendeliaContext.getTrip().getShipments());
        if (shipment != null) {
            shipment.setDocUrl(docUrl);
        }
        TripInfo tripInfo = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(tripId);
        TripOfflineUtil.updateTripInfo(tripInfo, FendeliaContext.getTrip());
        dataManager.getFendeliaStore().tripInfoDAO().update(tripInfo);
    }

    /**
     * Merges the server's response to an activity into the shared trip. When the response is for a
     * different shipment, this shipment is stamped as ended at the tracker time with a completed
     * or not-delivered status; express trips also get the same start time. When it is the same
     * shipment, the server copy is used as it is, and a skip sets completedStatus. The chosen copy
     * replaces the list entry with the same id, keeping that entry's colour index and activity
     * text, and the trip is then saved locally.
     */
    public void updateDetails(TripShipment oldShipmentInfo, TripShipment newShipmentInfo, TrackerInfo trackerInfo) {
        FendeliaContext.setTripShipment(newShipmentInfo);
        TripShipment shipmentToUpdate;
        // For example, completing shipment 42 when the server returns shipment 43 as the next one:
        // shipment 42 gets its end time and status here.
        if (oldShipmentInfo == null || newShipmentInfo == null || !currentShipment.getId().equals(newShipmentInfo.getId())) {
            ZonedDateTime completedTime = DateUtils.toZonedDateTime(trackerInfo.getTime());
            if (TripUtils.isExpressDelivery(FendeliaContext.getTrip())) {
                oldShipmentInfo.setActualStartTime(completedTime);
            }
            oldShipmentInfo.setActualEndTime(completedTime);
            ApplicationConstants.ShipmentStatus shipmentStatus;
            if (isNotDeliveredAction(trackerInfo)) {
                oldShipmentInfo.setReasonCode(trackerInfo.getReasonCode());
                shipmentStatus = ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED;
            } else {
                completedStatus = ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus();
                shipmentStatus = ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED;
            }
            oldShipmentInfo.setJobStatus(shipmentStatus.getStatus());
            shipmentToUpdate = oldShipmentInfo;
        } else {
            shipmentToUpdate = newShipmentInfo;
            if (ApplicationConstants.ShipmentActivity.SKIP_ACTIVITY.getType().equals(trackerInfo.getActivity())) {
                completedStatus = ApplicationConstants.ShipmentStatus.SHIPMENT_SKIPPED.getStatus();
            }
        }
        // The list entry is swapped only when the copy has both an id and a location; otherwise
        // only the local save and the refresh below happen.
        if (FendeliaContext.getTrip() != null && FendeliaContext.getTrip().getShipments() != null && shipmentToUpdate.getId() != null && shipmentToUpdate.getLocation() != null) {
            List<TripShipment> shipments = FendeliaContext.getTrip().getShipments();
            int shipmentCount = shipments.size();
            for (int iterator = 0; iterator < shipmentCount; iterator++) {
                TripShipment tripShipment = shipments.get(iterator);
                if (shipmentToUpdate.getId().equals(tripShipment.getId())) {
                    shipmentToUpdate.setColorIndex(tripShipment.getColorIndex());
                    shipmentToUpdate.setActivityText(tripShipment.getActivityText());
                    shipments.set(iterator, shipmentToUpdate);
                    break;
                }
            }
        }
        TripInfo tripInfo = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(currentShipment.getTripId());
        TripOfflineUtil.updateTripInfo(tripInfo, FendeliaContext.getTrip());
        dataManager.getFendeliaStore().tripInfoDAO().update(tripInfo);
        // currentShipment is re-read from the trip, so the redraw in handleNextActivity sees the
        // merged status.
        currentShipment = TripUtils.getShipmentById(currentShipment.getId(), FendeliaContext.getTrip().getShipments());
    }

    /**
     * EventBus calls this for any Boolean posted while the screen is registered, between onResume
     * and onDestroy, and the value is not read. The Integer statuses this screen posts do not
     * reach it.
     */
    @Subscribe
    public void setNextTabActivity(Boolean isCompleted) {
        baseShipmentAction.viewNextActionTab();
    }

    /**
     * Handles the JSON returned by the in-app external activity. Both id and status must be
     * present. SKIPPED and NOT_DELIVERED map to the local skip and not-delivered flows, and
     * COMPLETED continues the normal completion. Any other status, or a parse failure, only shows
     * a toast.
     */
    private void handleShipmentActivity(String json) {
        try {
            RequestInfo requestInfo = AppUtils.getGson().fromJson(json, RequestInfo.class);
            if (requestInfo != null && requestInfo.getId() != null && requestInfo.getStatus() != null) {
                if (ApplicationConstants.ExternalIntentStatus.SKIPPED.getStatus().equals(requestInfo.getStatus())) {
                    handleSkipAction();
                    return;
                }
                if (ApplicationConstants.ExternalIntentStatus.NOT_DELIVERED.getStatus().equals(requestInfo.getStatus())) {
                    // The external reason text is mapped to a local reason code before sending.
                    handleNotDelivered(ExternalIntegrationUtils.getNotDeliveredReasonCode(dataManager, requestInfo.getReason()));
                    return;
                }
                if (ApplicationConstants.ExternalIntentStatus.COMPLETED.getStatus().equals(requestInfo.getStatus())) {
                    completeShipmentActions();
                } else {
                    Toast.makeText(ShipmentDetailsActivity.this, getResources().getString(R.string.status_issue)
                            , Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ShipmentDetailsActivity.this, getResources().getString(R.string.status_not_available)
                        , Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(ShipmentDetailsActivity.this, getResources().getString(R.string.parsing_failed)
                    , Toast.LENGTH_SHORT).show();
        }

    }

    private void handleSkipAction() {
        // Completed and in-progress shipments cannot be skipped; the user gets an error dialog
        // instead.
        if (ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(currentShipment.getJobStatus()) || ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(currentShipment.getJobStatus())) {
            DialogFactory.createSimpleOkErrorDialog(this, getResources().getString(
                    R.string.dialog_error_title), getResources().getString(R.string
                            .skip_action_error)).show();
        } else {
            LocationInfo location = dataManager.getPreferencesHelper().getLocation();
            // Without a stored location nothing happens, not even a message. The three-argument
            // overload is used, so a skip bypasses both address correction and the proof photo
            // check.
            if (location != null) {
                this.completeShipmentActivity(location.getLatitude() + "," + location.getLongitude(), ApplicationConstants.ShipmentActivity.SKIP_ACTIVITY.getType(), Boolean.FALSE);
            }
        }
    }

    /**
     * Gate for the done button. After validation, an external app configured for this shipment
     * type and next action takes over. Otherwise a job remark is asked for when one is required,
     * and if not, the shipment is completed directly.
     */
    private void handleCompletedAction() {
        if (isValidActivityAction()) {
            String externalAppInfo = TripUtils.getExternalAppInfo(dataManager);
            ExternalAppActivity externalAppActivity = getExternalAppActivity(externalAppInfo, getNextActionCode());
            if (externalAppActivity != null) {
                openConfiguredExternalApp(externalAppInfo, externalAppActivity);
            } else {
                if (ShipmentUtils.requireJobRemarkAction(FendeliaContext.getTrip(), currentShipment, jobRemarksList)) {
                    openJobRemarksList();
                } else {
                    completeShipmentActions();
                }
            }
        }
    }

    /**
     * Both branches end in createCompleteActivityInfo with the next action code. The condition
     * groups as recce OR (not express AND not in progress); for example a non-express pickup in
     * planned status takes the first branch.
     */
    private void completeShipmentActions() {
        Boolean isExpressDelivery = TripUtils.isExpressDelivery(FendeliaContext.getTrip());
        Integer nextActivityCode = getNextActionCode();
        if (TripUtils.isRecce(FendeliaContext.getTrip()) || !isExpressDelivery
                && !ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(currentShipment.getJobStatus())) {
            createCompleteActivityInfo(nextActivityCode);
        } else {
            validateAndCreateActivity(nextActivityCode);
        }
    }

    /**
     * Sends the tracker activity for this shipment. On a response it merges the result into the
     * trip, redraws or ends the trip, and updates the active tab's button for start activities.
     * After a not-delivered action it leaves the screen, first reloading the trip unless the trip
     * has a return-to-pickup shipment. The progress dialog the callers showed is dismissed on
     * completion or error.
     */
    public void completeTripActivity(TrackerInfo trackerInfo) {
        offlineApiService.sendTripActivity(trackerInfo, trackerInfo.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<TripShipment>>() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), ShipmentDetailsActivity.this, e);
            }

            @Override
            public void onNext(Response<TripShipment> tripShipmentResponse) {
                TripShipment updateShipment = tripShipmentResponse.body();
                // The merge must run before handleNextActivity, which redraws from the refreshed
                // currentShipment.
                updateDetails(currentShipment, updateShipment, trackerInfo);
                handleNextActivity(updateShipment);
                updateButtonMargin(trackerInfo);
                if (isNotDeliveredAction(trackerInfo)) {
                    if (TripUtils.hasReturnToPickup(FendeliaContext.getTrip())) {
                        closeCurrentActivity();
                    } else {
                        readActualTrip(FendeliaContext.getTrip().getTripId());
                    }

                }
            }
        });
    }

    private Boolean isNotDeliveredAction(TrackerInfo trackerInfo) {
        if (trackerInfo.getActivity() != null && ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType().equals(trackerInfo.getActivity())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * A COMPLETE_TRIP next action ends the trip. Offline trips just close this screen, while
     * online ones clear trip data, show the completion dialog and send a reset tracker record. Any
     * other code redraws the action buttons for the updated shipment.
     */
    private void handleNextActivity(TripShipment updateShipment) {
        Integer nextActivityActionCode = updateShipment.getNextActivityActionCode();
        if (nextActivityActionCode != null && ApplicationConstants.ShipmentActivity.COMPLETE_TRIP.getType().equals(nextActivityActionCode)) {
            // A null offline flag counts as online.
            Boolean isOfflineExecution = TripOfflineUtil.isOfflineExecution(dataManager, FendeliaContext.getTrip().getTripId());
            if (isOfflineExecution != null && isOfflineExecution) {
                closeCurrentActivity();
            } else {
                TripUtils.clearTripData(this, dataManager);
                showTripCompletedDialog(updateShipment);
                resetTrackerInfo();
            }
        } else {
            setShipmentActionView();
        }
    }

    private void showTripCompletedDialog(TripShipment tripShipment) {
        Trip trip = FendeliaContext.getTrip();
        if (trip != null && trip.getEnterpriseId() != null) {
            // Unsubscribes the enterprise topic only when a trip with an enterprise id is still in
            // context.
            TripUtils.unSubscribeTopic(trip.getEnterpriseId());
        }
        TripUtils.showCompleteTripDialog(this, tripShipment);
    }

    private void resetTrackerInfo() {
        // Builds a reset tracker record and sends it through the offline service.
        TrackerInfo trackerInfo = TripUtils.resetTrackerInfo(getBaseContext(), dataManager);
        VehicleTracker.sendTrackerInformation(offlineApiService, dataManager, trackerInfo);
    }

    private void closeCurrentActivity() {
        // The completed status goes out as an Integer on the bus before the screen finishes;
        // finish also unregisters the receiver.
        eventBus.post(ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus());
        finish();
    }

    /**
     * Refreshes the trip after a not-delivered action. The server copy is read only for its
     * return-to-pickup id. The locally stored trip, with that id copied in, is what gets saved and
     * placed in context before the screen closes. An empty response leaves the screen open, and
     * onCompleted still dismisses the dialog.
     */
    private void readActualTrip(String tripId) {
        progressDialog.show();
        offlineApiService.getActualTripDetail(tripId, ApplicationConstants.TripType.ACTUAL.getType(), "1", ApplicationConstants.ResponseType.TRIP.getType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<UpcomingTrips>>() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), ShipmentDetailsActivity.this, e);
            }

            @Override
            public void onNext(Response<UpcomingTrips> response) {
                UpcomingTrips upcomingTrips = response.body();
                if (upcomingTrips != null && CollectionUtils.isNotEmpty(upcomingTrips.getTrips())) {
                    Trip actualTrip = upcomingTrips.getTrips().get(0);
                    Trip currentTrip = TripOfflineUtil.getTrip(actualTrip.getTripId(), dataManager);
                    updateReturnToPickupShipmentId(actualTrip, currentTrip);
                    Trip trip = TripOfflineUtil.createOrUpdateTrip(ShipmentDetailsActivity.this, currentTrip, dataManager);
                    AppUtils.getShipmentsForDisplay(trip.getShipments(), trip.getIsInBoundPlanning());
                    FendeliaContext.setTrip(trip);
                    closeCurrentActivity();
                }
            }
        });

    }

    /**
     * Copies the server id onto the local return-to-pickup shipment when both exist with ids and
     * the ids differ; for example local 80 becomes 88 when the server holds 88. Nothing else on
     * either shipment changes.
     */
    private void updateReturnToPickupShipmentId(Trip actualTrip, Trip currentTrip) {
        TripShipment actualReturnShipment = TripUtils.getReturnToPickupShipment(actualTrip);
        TripShipment currentReturnShipment = TripUtils.getReturnToPickupShipment(currentTrip);
        if (actualReturnShipment != null && currentReturnShipment != null &&
                actualReturnShipment.getId() != null && currentReturnShipment.getId() != null) {
            if (!actualReturnShipment.getId().equals(currentReturnShipment.getId())) {
                currentReturnShipment.setId(actualReturnShipment.getId());
            }
        }
    }

    //Update the action view based on the shipment that is in progress
    private void setActionViewBasedOnNextActivity(TripShipment nextActiveShipment) {
        // Another shipment is in progress, so this one's buttons are shown but disabled.
        if (!currentShipment.getId().equals(nextActiveShipment.getId())) {
            shipmentActionsView.setVisibility(View.VISIBLE);
            shipmentActionByShipperView.setVisibility(View.GONE);
            disableActionButtons();
        } else {
            shipmentActionsView.setVisibility(View.VISIBLE);
            shipmentActionByShipperView.setVisibility(View.GONE);
            // This shipment is the one in progress, so its actual start time and the in-progress
            // labels are shown.
            setToolTripTimingWindow();
            handleNextActiveShipment(Boolean.TRUE);
            setActivityText(currentShipment);
        }
    }

    //Call this method when we need to disable the action buttons

    private void disableActionButtons() {
        // Both the containers and the text views are disabled and greyed. Under inbound planning
        // the labels are swapped, so a delivery shipment reads as a pickup and a pickup as a
        // delivery.
        shipmentActionDoneView.setEnabled(false);
        shipmentActionDone.setEnabled(false);
        shipmentActionNotDone.setEnabled(false);
        shipmentActionNotDoneView.setEnabled(false);
        shipmentActionDoneView.setBackground(getResources().getDrawable(R.drawable.grey_rectangle_right_curves));
        shipmentActionNotDoneView.setBackground(getResources().getDrawable(R.drawable.grey_rectangle_left_curves));
        if (BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning())) {
            if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(currentShipment.getType())) {
                shipmentActionDone.setText(getResources().getString(R.string.complete_pickup));
                shipmentActionNotDone.setText(getResources().getString(R.string.not_picked));
            } else {
                shipmentActionDone.setText(getResources().getString(R.string.complete_delivery));
                shipmentActionNotDone.setText(getResources().getString(R.string.not_delivered));
            }
        } else {
            if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(currentShipment.getType())) {
                shipmentActionDone.setText(getResources().getString(R.string.complete_delivery));
                shipmentActionNotDone.setText(getResources().getString(R.string.not_delivered));
            } else {
                shipmentActionDone.setText(getResources().getString(R.string.complete_pickup));
                shipmentActionNotDone.setText(getResources().getString(R.string.not_picked));
            }
        }
    }

    private void handleNextActiveShipment(Boolean isNextActiveShipment) {
        // A planned pickup on a trip where the shipper does pickup activities shows the shipper
        // panel instead of the buttons. Otherwise pickups read "not picked" and delivery shipments
        // "not delivered", and inbound planning swaps the two, except that a return-to-pickup
        // shipment under inbound planning reads "not delivered".
        if (isPickupActivitiesByShipperEnabled()) {
            shipmentActionByShipperView.setVisibility(View.VISIBLE);
            shipmentActionsView.setVisibility(View.GONE);
        } else {
            shipmentActionsView.setVisibility(View.VISIBLE);
            shipmentActionByShipperView.setVisibility(View.GONE);
            if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(currentShipment.getType())) {
                shipmentActionNotDone.setText(getResources().getString(R.string.not_picked));
                if (BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning())) {
                    shipmentActionNotDone.setText(getResources().getString(R.string.not_delivered));
                }
            } else {
                shipmentActionNotDone.setText(getResources().getString(R.string.not_delivered));
                if (BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning())) {
                    shipmentActionNotDone.setText(getResources().getString(R.string.not_picked));
                    if (BooleanUtil.isTrue(TripUtils.isShipmentReturnToPickup(currentShipment))) {
                        shipmentActionNotDone.setText(getResources().getString(R.string.not_delivered));
                    }
                }
            }
        }
    }

    private Boolean isPickupActivitiesByShipperEnabled() {
        // True only for a pickup shipment in planned status on a trip with pickup activities by
        // shipper.
        if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(currentShipment.getType())
                && TripUtils.isPickupActivitiesByShipper(FendeliaContext.getTrip())
                && ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus().equals(currentShipment.getJobStatus())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    //Handle the views when the activity has already completed
    private void setShipmentCompletedView() {
        // Shows the actual start and end times.
        this.shipmentTimingView.setVisibility(View.VISIBLE);
        notDeliveredReason.setVisibility(View.GONE);
        String formattedStartTime = DateUtils.formatTime(currentShipment.getActualStartTime(), "hh:mm a");
        startTitle.setText(getResources().getString(R.string.shipment_started));
        actualStartTime.setText(formattedStartTime);
        String formattedEndTime = DateUtils.formatTime(currentShipment.getActualEndTime(), "hh:mm a");
        endTitle.setText(getResources().getString(R.string.shipment_completed));
        completedTime.setText(formattedEndTime);
        // Only an activity sent from this screen sets completedStatus, so the screen closes right
        // after completing. Opening an already completed shipment keeps the screen open with
        // disabled buttons.
        if (completedStatus.equals(ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus())) {
            closeCurrentActivity();
        }
        skipActivity.setVisibility(View.GONE);
        shipmentActionsView.setVisibility(View.VISIBLE);
        shipmentActionByShipperView.setVisibility(View.GONE);
        disableActionButtons();
    }

    //Handle the views when the activity has to be performed now
    private void setNormalActionView() {
        shipmentActionsView.setVisibility(View.VISIBLE);
        handleNextActiveShipment(Boolean.FALSE);
        // The done label is picked by type. Return-to-pickup uses the delivery wording. Other
        // non-pickups use the pickup wording under inbound planning and the delivery wording
        // otherwise, and pickups use the start-pickup text.
        if (TripUtils.isShipmentReturnToPickup(currentShipment)) {
            shipmentActionDone.setText(getResources().getString(R.string.started_delivery));
        } else if (!ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(currentShipment.getType())) {
            if (BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning())) {
                shipmentActionDone.setText(getResources().getString(R.string.started_pickup));
            } else {
                shipmentActionDone.setText(getResources().getString(R.string.started_delivery));
            }
        } else {
            shipmentActionDone.setText(getResources().getString(R.string.start_pickup));
        }
        // Express trips then replace that label with the complete wording.
        handleExpressDeliveryView(currentShipment);
        // Planned start and end times are shown, since nothing has started yet.
        String formattedStartTime = DateUtils.formatTime(currentShipment.getStartTime(), "hh:mm a");
        actualStartTime.setText(formattedStartTime);
        String formattedEndTime = DateUtils.formatTime(currentShipment.getEndTime(), "hh:mm a");
        completedTime.setText(formattedEndTime);
    }

    //Handle the views of Shipment action based on the job status of the shipment
    private void setShipmentActionView() {
        // Completed and not-delivered shipments get read-only views; every other status gets live
        // buttons and their listeners.
        if (ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(currentShipment.getJobStatus())) {
            setShipmentCompletedView();
        } else if (ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus().equals(currentShipment.getJobStatus())) {
            setShipmentNotDeliveredView();
        } else {
            // Skip is hidden for pickups, return-to-pickup shipments and shipments already
            // skipped.
            if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(currentShipment.getType())
                    || TripUtils.isShipmentReturnToPickup(currentShipment)
                    || ApplicationConstants.ShipmentStatus.SHIPMENT_SKIPPED.getStatus().equals(currentShipment.getJobStatus())) {
                skipActivity.setVisibility(View.GONE);
            } else {
                skipActivity.setVisibility(View.VISIBLE);
            }
            // Pickups and return-to-pickup shipments cannot be marked not done.
            if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(currentShipment.getType())
                    || TripUtils.isShipmentReturnToPickup(currentShipment)) {
                shipmentActionNotDoneView.setEnabled(false);
                shipmentActionNotDone.setEnabled(false);
                shipmentActionNotDoneView.setBackground(getResources().getDrawable(R.drawable.grey_rectangle_left_curves));
            }
            // A skip just sent from this screen closes it before anything else is drawn.
            if (ApplicationConstants.ShipmentStatus.SHIPMENT_SKIPPED.getStatus().equals(completedStatus)) {
                closeCurrentActivity();
                return;
            }
            this.shipmentTimingView.setVisibility(View.VISIBLE);
            notDeliveredReason.setVisibility(View.GONE);
            // With no shipment in progress, this one gets the normal start view. Otherwise the
            // view depends on whether the in-progress shipment is this one.
            TripShipment nextActiveShipment = TripUtils.getInProgressShipment(FendeliaContext.getTrip().getShipments());
            if (nextActiveShipment == null) {
                setNormalActionView();
            } else {
                setActionViewBasedOnNextActivity(nextActiveShipment);
            }
            initializeSwipeActionListeners();
        }
    }

    private void setShipmentNotDeliveredView() {
        this.shipmentTimingView.setVisibility(View.GONE);
        notDeliveredReason.setVisibility(View.VISIBLE);
        // The reason line joins the not-delivered or not-picked label, the separator string and
        // the reason description with spaces. When the code is not among the stored reasons, a
        // generic not-delivered status replaces the description. Without a reason code the text
        // stays as laid out.
        if (currentShipment.getReasonCode() != null) {
            ActivityRejectionReason activityRejectionReason = dataManager.getPreferencesHelper().getActivityReason(currentShipment.getReasonCode());
            String status = activityRejectionReason != null ? activityRejectionReason.getDescription() : getResources().getString(R.string.not_delivered_status);
            String reason = BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning()) ? getResources().getString(R.string.not_picked)
                    : getResources().getString(R.string.not_delivered);
            reason += (" " + getResources().getString(R.string.separator) + " " + status);
            notDeliveredReason.setText(reason);
        }
        shipmentActionsView.setVisibility(View.VISIBLE);
        shipmentActionByShipperView.setVisibility(View.GONE);
        skipActivity.setVisibility(View.GONE);
        disableActionButtons();
    }

    private void handleExpressDeliveryView(TripShipment tripShipment) {
        // Only express trips change the label. Pickups read complete pickup and return-to-pickup
        // reads complete delivery. Other deliveries read complete delivery, or complete pickup
        // under inbound planning.
        if (TripUtils.isExpressDelivery(FendeliaContext.getTrip())) {
            if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(tripShipment.getType())) {
                shipmentActionDone.setText(getResources().getString(R.string.complete_pickup));
            } else if (TripUtils.isShipmentReturnToPickup(tripShipment)) {
                shipmentActionDone.setText(getResources().getString(R.string.complete_delivery));
            } else {
                String text = getResources().getString(R.string.complete_delivery);
                if (BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning())) {
                    text = getResources().getString(R.string.complete_pickup);
                }
                shipmentActionDone.setText(text);
            }
        }
    }

    //handle the text of the activity that has to performed by the Shipment
    private void setActivityText(TripShipment currentShipment) {
        // ShipmentUtils chooses the label text, given the inbound planning flag.
        ShipmentUtils.setShipmentActivityText(this, currentShipment,
                shipmentActionDone, FendeliaContext.getTrip().getIsInBoundPlanning());
    }


    //Set the time in the action view
    private void setToolTripTimingWindow() {
        // The start time is replaced only when an actual start exists; the planned end time is
        // always shown.
        if (currentShipment.getActualStartTime() != null) {
            String formattedStartTime = DateUtils.formatTime(currentShipment.getActualStartTime(), "hh:mm a");
            startTitle.setText(getResources().getString(R.string.shipment_started));
            actualStartTime.setText(formattedStartTime);
        }
        String formattedEndTime = DateUtils.formatTime(currentShipment.getEndTime(), "hh:mm a");
        completedTime.setText(formattedEndTime);
    }

    /**
     * Formats times as "hh:mm a" into the pickup or delivery wording, chosen by inbound planning.
     * Both ends give the between text, for example 09:00 AM and 11:30 AM. Only a start gives the
     * after text, only an end gives the before text, and neither leaves the text unchanged.
     */
    private void setShipmentTimeWindowData() {
        if (currentShipment.getTimeWindowConstraint() != null) {
            TimeWindowInfo timeWindowConstraint = currentShipment.getTimeWindowConstraint();
            if (timeWindowConstraint.getStartTimeWithTimezone() != null && timeWindowConstraint.getEndTimeWithTimezone() != null) {
                String startTime = DateUtils.formatTime(timeWindowConstraint.getStartTimeWithTimezone(), "hh:mm a");
                String endTime = DateUtils.formatTime(timeWindowConstraint.getEndTimeWithTimezone(), "hh:mm a");
                String timeText = BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning()) ? getResources().getString(R.string.pickup_between) :
                        getResources().getString(R.string.deliver_between);
                timeText = String.format(timeText, startTime, endTime);
                shipmentTimeText.setText(timeText);
            } else if (timeWindowConstraint.getStartTimeWithTimezone() != null && timeWindowConstraint.getEndTimeWithTimezone() == null) {
                String timeText = BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning()) ? getResources().getString(R.string.pickup_after) :
                        getResources().getString(R.string.deliver_after);
                String startTime = DateUtils.formatTime(timeWindowConstraint.getStartTimeWithTimezone(), "hh:mm a");
                timeText = String.format(timeText, startTime);
                shipmentTimeText.setText(timeText);
            } else if (timeWindowConstraint.getStartTimeWithTimezone() == null && timeWindowConstraint.getEndTimeWithTimezone() != null) {
                String timeText = BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning()) ? getResources().getString(R.string.pickup_before) :
                        getResources().getString(R.string.deliver_before);
                String endTime = DateUtils.formatTime(timeWindowConstraint.getEndTimeWithTimezone(), "hh:mm a");
                timeText = String.format(timeText, endTime);
                shipmentTimeText.setText(timeText);
            }
        }
    }




    /**
     * Passes straight to createCompleteActivityInfo, so both branches of completeShipmentActions
     * behave alike.
     */
    private void validateAndCreateActivity(Integer status) {
        createCompleteActivityInfo(status);
    }





    private void setShipmentActivityTabs() {
        // The tabs receive the shipment, the fragment manager and the scroll view, and the router
        // shows them as its root.
        baseShipmentAction = new BaseShipmentAction(getBaseContext(), currentShipment, getSupportFragmentManager(), nestedScrollView);
        shipmentActivitiesRouter.setRoot(RouterTransaction.with(baseShipmentAction));
    }

    private Controller getCurrentController() {
        // Returns the top controller of the router's backstack, or null when the backstack is
        // empty, as on recce trips.
        return CollectionUtils.isNotEmpty(shipmentActivitiesRouter.getBackstack()) ? ((RouterTransaction) shipmentActivitiesRouter.getBackstack().get(shipmentActivitiesRouter.getBackstackSize() - 1)).controller() : null;
    }

    private void handleTabChange(View tabView, Integer colorId) {
        TextView tabText = tabView.findViewById(R.id.tabText);
        // colorId is passed to setTextColor, so it must be a colour value, not a resource id.
        tabText.setTextColor(colorId);
    }

    public void createCompleteActivityInfo(Integer nextActivityCode) {
        LocationInfo location = dataManager.getPreferencesHelper().getLocation();
        // A fresh fix is requested for GPS-device trips, for recce trips, or when no location is
        // stored. Otherwise the stored location is sent as "latitude,longitude".
        if (TripUtils.isGpsDevice(dataManager, FendeliaContext.getTrip()) || TripUtils.isRecce(FendeliaContext.getTrip()) || location == null) {
            handleLocationRequestAndResponse();
        } else {
            //Get the right format of the location information
            completeShipmentActivity(location.getLatitude() + "," + location.getLongitude(), nextActivityCode);
        }
    }

    private void handleLocationRequestAndResponse() {
        getLocationInformationAndCompleteActivity();
    }

    //Get the location information form Google services and complete shipment activities
    private void getLocationInformationAndCompleteActivity() {
        // In case location request does not have permission on fresh install
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED)) {
            // When neither fine nor coarse location is granted, the activity is dropped with only
            // a toast.
            Toast.makeText(this, getResources().getString(R.string.permission_location), Toast.LENGTH_SHORT).show();
        } else {
            // Asks for the last known location, with the listener registered under this activity.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    if (AppUtils.isValidLocation(location)) {
                        String locationValue = location.getLatitude() + "," + location.getLongitude();
                        // The action code is read again here rather than taken from the caller.
                        completeShipmentActivity(locationValue, getNextActionCode());
                    } else {
                        // The callers up to here have not shown the dialog, so it is dismissed
                        // only if something else showed it.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        DialogFactory.createLocationErrorDialog(getBaseContext()).show();
                    }
                }
            });
        }
    }

    private Integer getNextActionCode() {
        // Derives the next activity code from the shipment's state and whether the trip is
        // express.
        return ShipmentUtils.getNextShipmentActivity(currentShipment,
                TripUtils.isExpressDelivery(FendeliaContext.getTrip()));
    }

    private void completeShipmentActivity(String location, Integer activity) {
        // When the address needs confirming, a non-cancelable dialog fragment tagged
        // "addressAckTag" is shown. When it closes, the fragment is removed with the transaction
        // opened here. The action goes on only if the callback's flag is non-null, and that flag
        // becomes the location-update request; a null flag drops the action.
        if (isAddressCorrectionRequired(location, currentShipment.getLocation(), activity)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            DialogFragment fragment = new AddressAcknowledgementFragment(currentShipment, location, new DialogListener() {
                @Override
                public void onDialogDismiss(Object selectedItem, Boolean cancelable) {
                    Fragment currentFragment = fragmentManager.findFragmentByTag("addressAckTag");
                    fragmentTransaction.remove(currentFragment);
                    fragmentTransaction.commit();
                    if (cancelable != null) {
                        completeShipmentActions(location, activity, cancelable);
                    }
                }
            });
            fragment.setCancelable(false);
            fragment.show(fragmentManager, "addressAckTag");
        } else {
            completeShipmentActions(location, activity, Boolean.FALSE);
        }
    }

    private void completeShipmentActivity(String location, Integer activity, Boolean isDifferentLocation) {
        // Builds and sends the tracker activity for this shipment.
        progressDialog.show();
        // The stored tracker info is reused, or a new one created, as in handleNotDelivered.
        TrackerInfo trackerInfo = dataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(getContentResolver(), null);
        }
        trackerInfo.setLocation(location);
        trackerInfo.setId(currentShipment.getId());
        trackerInfo.setTripId(currentShipment.getTripId());
        trackerInfo.setActivity(activity);
        trackerInfo.setTime(AppUtils.getCurrentTimestamp());
        // The chosen job remark, or null when none was chosen.
        trackerInfo.setRemark(jobCode);
        // The flag from the address acknowledgement, or FALSE from the other callers, tells the
        // server whether the shipment location should be updated.
        trackerInfo.setIsLocationUpdateRequested(isDifferentLocation);
        // Not-delivered shipments from a pickup sync take priority and get the not-delivered
        // status; otherwise the additional deliveries get the completed status. Their records are
        // created before this shipment's activity is sent.
        List<TripShipment> shipments = CollectionUtils.isNotEmpty(notDeliveredShipments) ? notDeliveredShipments : additionalShipmentsToDeliver;
        Integer status = CollectionUtils.isNotEmpty(notDeliveredShipments)
                ? ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus()
                : ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus();
        ExternalIntegrationUtils.createDataForAdditionalShipments(getContentResolver(), location, shipments, dataManager, status);
        completeTripActivity(trackerInfo);
    }

    /**
     * True only when all of these hold: manual address correction is enabled, the shipment is an
     * ordinary delivery, the activity is complete delivery, and the address accuracy is not high.
     * In addition, the distance-derived accuracy between the device and the shipment's location
     * must be below the expected value, which the enterprise setting overrides when present.
     */
    private Boolean isAddressCorrectionRequired(String nextLocation, String currentLocation, Integer activity) {
        EnterpriseSettingsInfo enterpriseSettingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        if (BooleanUtil.isTrue(enterpriseSettingsInfo != null && enterpriseSettingsInfo.getExecutionSettingsInfo() != null && BooleanUtil.isTrue(enterpriseSettingsInfo.getExecutionSettingsInfo().getIsManualAddrCorrectionEnabled())) && ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(currentShipment.getType())
                && !TripUtils.isShipmentReturnToPickup(currentShipment) && ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType().equals(activity)) {
            if (currentShipment.getAccuracy() == null || !ApplicationConstants.ADDRESS_ACCURACY_HIGH.equals(currentShipment.getAccuracy())) {
                double distance = TripUtils.getArialDistance(nextLocation, currentLocation);
                double accuracyDistance = TripUtils.getAccuracy(distance);
                Double expectedAccuracy = ApplicationConstants.REACHED_ACTIVITY_ACCURACY;
                if (enterpriseSettingsInfo != null && enterpriseSettingsInfo.getReachedActivityAccuracy() != null) {
                    expectedAccuracy = enterpriseSettingsInfo.getReachedActivityAccuracy();
                }
                if (accuracyDistance < expectedAccuracy) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    private void completeShipmentActions(String location, Integer activity, Boolean isDifferentLocation) {
        // When a proof is needed, the activity is parked in tempActivityInfo and the camera
        // opened. onActivityResult, uploadCapturedFile and updateShipment later resume it with the
        // same values.
        if (isPodDocumentRequired(activity)) {
            tempActivityInfo = new TrackerInfo();
            tempActivityInfo.setLocation(location);
            tempActivityInfo.setActivity(activity);
            tempActivityInfo.setIsLocationUpdateRequested(isDifferentLocation);
            handleCameraIntent();
        } else {
            completeShipmentActivity(location, activity, isDifferentLocation);
        }
    }

    private Boolean isPodDocumentRequired(Integer activity) {
        // A proof is needed only when the setting is on, this shipment has no document yet, and
        // the activity completes a pickup or an ordinary delivery.
        if (TripUtils.isActivityProofRequired(dataManager) && currentShipment != null && TextUtils.isEmpty(currentShipment.getDocUrl())) {
            if (!TripUtils.isShipmentReturnToPickup(currentShipment) && (ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP.getType().equals(activity) ||
                    ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType().equals(activity))) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    //Based on the current active tab we need to validate and save the information
    private void saveShipmentActionInfoBasedOnCurrentView() {
        // Save calls the handler of the visible tab. Tabs of other types do nothing, and a missing
        // page shows an error toast.
        BaseController baseController = baseShipmentAction.getActionPage();
        if (baseController != null) {
            if (baseController instanceof DeliveredPackageController) {
                ((DeliveredPackageController) baseController).saveShipmentPackage();
            } else if (baseController instanceof ShipmentDigitalProofController) {
                ((ShipmentDigitalProofController) baseController).capturedDigitalSignature();
            } else if (baseController instanceof ShipmentDocumentController) {
                ((ShipmentDocumentController) baseController).uploadDocument();
            } else if (baseController instanceof ReturnPackageController) {
                ((ReturnPackageController) baseController).readPlannedAndActualDataAndSave();
            } else if (baseController instanceof ShipmentInstructionsController) {
                ((ShipmentInstructionsController) baseController).completeCapturingInfo();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.error_loading_mojbots), Toast.LENGTH_LONG).show();
        }
    }

    //Validate the information of the current tripShipment and the trip and see whether the preconditions are satisfied or not to complete the tripShipment
    private Boolean isValidActivityAction() {
        LogUtil.saveLog("Validating shipment actions and context is available" + AppUtils.isFendeliaContextAvailable());
        // Pickups always pass. A return-to-pickup needs every other delivery completed, and any
        // other delivery needs the pickup completed. A failed check shows its dialog and returns
        // false.
        if (!ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(currentShipment.getType())) {
            if (TripUtils.isShipmentReturnToPickup(currentShipment)) {
                if (!TripUtils.isAllDeliveriesAreCompletedOtherThanReturn(FendeliaContext.getTrip().getShipments())) {
                    DialogFactory.createGenericErrorDialog(this,
                            getResources().getString(R.string.all_deliveries_not_completd))
                            .show();
                    return Boolean.FALSE;
                }
            } else {
                if (!TripUtils.isPickupCompleted(FendeliaContext.getTrip().getShipments())) {
                    DialogFactory.createGenericErrorDialog(this,
                            getResources().getString(R.string.pickup_not_completed)).show();
                    return Boolean.FALSE;
                }
            }
        }
        return Boolean.TRUE;
    }

    private List<String> hasCompletedAllActivities() {
        // Return-to-pickup shipments yield an empty list; others get the list TripUtils builds
        // from this shipment's actions.
        if (!TripUtils.isShipmentReturnToPickup(currentShipment)) {
            return TripUtils.isAllShipmentActionsCompleted(this, currentShipment, dataManager);
        }
        return new ArrayList<>();
    }

    private ExternalAppActivity getExternalAppActivity(String externalAppInfo, Integer nextActionCode) {
        // Returns the first configured external activity whose trip activity matches this
        // shipment's type and whose action equals the next action code; return-to-pickup is mapped
        // to the return type. It returns null when no external app is set, no list is configured,
        // or nothing matches.
        if (!TextUtils.isEmpty(externalAppInfo)) {
            EnterpriseSettingsInfo enterpriseSettings = dataManager.getPreferencesHelper().getEnterpriseSettings();
            if (enterpriseSettings != null && enterpriseSettings.getExecutionSettingsInfo() != null && CollectionUtils.isNotEmpty(enterpriseSettings.getExecutionSettingsInfo().getExternalAppActivities())) {
                List<ExternalAppActivity> activityList = enterpriseSettings.getExecutionSettingsInfo().getExternalAppActivities();
                Integer type = TripUtils.isShipmentReturnToPickup(currentShipment) ? ApplicationConstants.RETURN_SHIPMENT_TYPE : currentShipment.getType();
                for (ExternalAppActivity externalAppActivity : activityList) {
                    if (externalAppActivity.getTripActivity() != null && type.equals(externalAppActivity.getTripActivity())) {
                        if (externalAppActivity.getAction() != null && externalAppActivity.getAction().equals(nextActionCode)) {
                            return externalAppActivity;
                        }
                    }
                }
            }
        }
        return null;
    }

    //Open the external app or activity configured for the shipment activity
    private void openConfiguredExternalApp(String appInfo, ExternalAppActivity externalAppActivity) {
        // A configured class name starts an activity inside this app; otherwise the external
        // package's launch intent is used.
        if (!TextUtils.isEmpty(externalAppActivity.getActivity())) {
            handleByExternalActivity(externalAppActivity.getActivity());
        } else {
            handleByExternalLaunchActivity(appInfo);
        }
    }

    private void handleByExternalLaunchActivity(String externalAppInfo) {
        // The external package's launch intent gets the waybill payload as JSON under "IntentData"
        // and starts in a new task. A package without a launch intent shows a not-installed
        // dialog.
        Integer requestCode = ApplicationConstants.NMS_PICKUP_REQUEST_CODE;
        PackageManager manager = getApplicationContext()
                .getPackageManager();
        Intent mojbotIntent = manager
                .getLaunchIntentForPackage(externalAppInfo);
        if (mojbotIntent != null) {
            //Create the right type of intent and activity based on the information regarding the drs sent by the enterprise
            ShipmentRequestInfo shipmentRequestInfo = getWayBillInformation(currentShipment);
            mojbotIntent.setAction(Intent.ACTION_SEND);
            mojbotIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("IntentData", AppUtils.getGson().toJson(shipmentRequestInfo));
            mojbotIntent.putExtras(bundle);
            startActivityForResult(mojbotIntent, requestCode);
        } else {
            DialogFactory.createSimpleOkErrorDialog(this, getResources().getString(R.string.dialog_error_title), getResources().getString(R.string.package_is_not_installed)).show();
        }
    }

    private void handleByExternalActivity(String activityClassName) {
        // The target class is resolved inside this app's package and the request JSON goes under
        // "request". The result returns through EXTERNAL_ACTIVITY_REQUEST_CODE to
        // handleExternalAppResponseData.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        RequestInfo requestInfo = ExternalIntegrationUtils.createRequestInfo(currentShipment, dataManager);
        bundle.putString("request", AppUtils.getGson().toJson(requestInfo));
        intent.putExtras(bundle);
        intent.setClassName(getApplication().getPackageName(), activityClassName);
        startActivityForResult(intent, ApplicationConstants.EXTERNAL_ACTIVITY_REQUEST_CODE);
    }

    private void openNotDeliveredReasonsView() {
        // TRUE asks the dialog for rejection reasons, and the chosen reason's id goes to
        // handleNotDelivered. The cancelled flag is not read.
        new ActivityRejectionReasonsDialog(Boolean.TRUE, dataManager, new DialogListener() {
            @Override
            public void onDialogDismiss(Object selectedObject, Boolean cancelled) {
                ActivityRejectionReason activityRejectionReason = (ActivityRejectionReason) selectedObject;
                handleNotDelivered(activityRejectionReason.getId());
            }
        }).show(getSupportFragmentManager(), "ACTIVITY_REJECTION_REASONS");
    }

    private void openCallIntent() {
        String phoneNumber = "";
        // Only the first contact's phone is dialled. No contacts, or an empty phone, does nothing.
        if (currentShipment != null && currentShipment.getAddressInfo() != null && CollectionUtils.isNotEmpty(currentShipment.getAddressInfo().getContacts())) {
            ContactInfo contactInfo = currentShipment.getAddressInfo().getContacts().get(0);
            if (!TextUtils.isEmpty(contactInfo.getPhone())) {
                phoneNumber = contactInfo.getPhone();
                AppUtils.makeCall(this, phoneNumber);
            }
        }
    }

    private void openJobRemarksList() {
        // FALSE asks for job remarks. The chosen id is stored in jobCode, and completion then
        // continues through completeShipmentActions, which does not ask for a remark again.
        new ActivityRejectionReasonsDialog(Boolean.FALSE, dataManager, new DialogListener() {
            @Override
            public void onDialogDismiss(Object selectedObject, Boolean cancelled) {
                ActivityRejectionReason activityRejectionReason = (ActivityRejectionReason) selectedObject;
                jobCode = activityRejectionReason.getId();
                completeShipmentActions();
            }
        }).show(getSupportFragmentManager(), "JOB_REMARKS");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button behaves like the back key, posting the status before closing.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }


    private void readIntentInfo() {
        // The shipment comes from the "shipment" extra, while the trip itself is read from
        // FendeliaContext.
        currentShipment = (TripShipment) getIntent().getSerializableExtra("shipment");
    }

    private void handleCameraIntent() {
        // Missing camera or storage permissions are requested first, and a grant resumes here
        // through onRequestPermissionsResult. On a device with no camera nothing happens. A
        // shipment that already has a document asks before capturing again.
        List<String> permissionList = PermissionHelper.getDeniedPermissions(this,
                new String[]{Manifest.permission.CAMERA, AppUtils.getStoragePermission()});
        if (permissionList != null && permissionList.size() != 0) {
            requestAppPermissions(permissionList.toArray(new String[permissionList.size()]), ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION);
        } else if (AppUtils.isCameraAvailable(this)) {
            if (TextUtils.isEmpty(currentShipment.getDocUrl())) {
                createImageCaptureIntent();
            } else {
                createReUploadDialog();
            }
        }
    }


    private void createImageCaptureIntent() {
        // Both paths start capture with IMAGE_CAPTURE_REQUEST_CODE, so the result reaches the
        // proof branch of onActivityResult.
        try {
            Intent intent;
            Integer requestCode;
            ImageInfo fileInfo;
            if (isAndroidGo) {
                // Android Go uses the system camera writing to a prepared content URI. The file
                // info is kept in the field so the result can be matched to it.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fileInfo = AppUtils.createImageCaptureFileInfo(ShipmentDetailsActivity.this, currentShipment.getTripId());
                this.fileInfo = fileInfo;
                if (fileInfo != null && fileInfo.getCapturedUri() != null && !TextUtils.isEmpty(this.fileInfo.getImagePath())) {
                    LogUtil.saveLog("File info and image uri is available");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileInfo.getCapturedUri());
                    requestCode = ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE;
                    startActivityForResult(intent, requestCode);
                    return;
                } else {
                    DialogFactory.createSimpleOkErrorDialog(this, getResources().getString(R.string.generic_error_title),
                            getResources().getString(R.string.generic_error_message)).show();
                    return;
                }

            } else {
                // Other devices use CustomCameraActivity, which is given a new image file and the
                // trip id.
                intent = new Intent(this, CustomCameraActivity.class);
            }
            File file = AppUtils.createImageFile(currentShipment.getTripId());
            if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                intent.putExtra("tripId", currentShipment.getTripId());
                requestCode = ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE;
                startActivityForResult(intent, requestCode);
            } else {
                DialogFactory.createSimpleOkErrorDialog(this, getResources().getString(R.string.generic_error_title),
                        getResources().getString(R.string.generic_error_message)).show();
            }

        } catch (Exception e) {
            // Failures are only logged, and no capture starts.
            Timber.e(e.getMessage(), e);
        }
    }

    private void createReUploadDialog() {
        // Yes retakes the proof. No closes the dialog, and the parked activity stays unsent.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage(getResources().getString(R.string.address_image_reupload));
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                createImageCaptureIntent();
                dialog.dismiss();
            }
        });
        Dialog alert = builder.create();
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    private void deleteCapturedImages(File file, Boolean capturedOffline) {
        // A null offline flag means the file was uploaded right away, so the local copy is
        // removed.
        if (capturedOffline == null) {
            AppUtils.deleteFile(file.getPath());
        }
    }

    private ImageInfo createFileInfo(Uri fileUri, String imagePath) {
        // Pairs a capture URI with its file path in a new ImageInfo.
        ImageInfo fileInfo = new ImageInfo();
        fileInfo.setCapturedUri(fileUri);
        fileInfo.setImagePath(imagePath);
        return fileInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and unregistered only in onDestroy, so events also reach the screen
        // while it is paused; the isRegistered check prevents a second registration.
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The receiver was registered only when external app info was set. Unregistering one that
        // is not registered throws, so errors are logged and ignored.
        try {
            if (partnerBroadcastReceiver != null) {
                unregisterReceiver(partnerBroadcastReceiver);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        // Plays the closing slide animation.
        overridePendingTransition(R.anim.common, R.anim.slide_down);
    }

    @Override
    public void onBackPressed() {
        // Posts 1 when the shipment is in progress and 0 otherwise, then closes, with the
        // transition-aware finish on API 21 and newer.
        eventBus.post(getHandledStatus());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    private Integer getHandledStatus() {
        // 1 for in-progress, 0 for any other status.
        return ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(currentShipment.getJobStatus()) ? 1 : 0;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The back view posts the same status as the back key.
        if (view.getId() == R.id.callCustomer) {
            openCallIntent();
        } else if (view.getId() == R.id.shipmentAddressImage) {
            viewAddressImage();
        } else if (view.getId() == R.id.skipActivity) {
            handleSkipAction();
        } else if (view.getId() == R.id.shipmentSave) {
            saveShipmentActionInfoBasedOnCurrentView();
        } else if (view.getId() == R.id.backView) {
            eventBus.post(getHandledStatus());
            finish();
        } else if (view.getId() == R.id.shipmentAddressDownArrow) {
            // The down arrow opens the photo panel over the address text and the up arrow reverses
            // it; each plays its slide animation.
            shipmentAddressImageComponent.setVisibility(View.VISIBLE);
            shipmentAddressImage.startAnimation(animSlideDown);
            shipmentAddressComponent.setVisibility(View.GONE);
            shipmentAddressUpArrow.setVisibility(View.VISIBLE);
            shipmentAddressDownArrow.setVisibility(View.GONE);
        } else if (view.getId() == R.id.shipmentAddressUpArrow) {
            shipmentAddressDownArrow.setVisibility(View.VISIBLE);
            shipmentAddressImage.startAnimation(animSlideUp);
            shipmentAddressUpArrow.setVisibility(View.GONE);
            shipmentAddressImageComponent.setVisibility(View.GONE);
            shipmentAddressComponent.setVisibility(View.VISIBLE);

        } else {
            LogUtil.saveLog("Did not find the click event in Shipment details Activity");
        }
    }

    private void viewAddressImage() {
        // Opens a preview of the full address photo; nothing happens without address info or a
        // URL.
        String fullImageUrl = null;
        AddressInfo addressInfo = currentShipment.getAddressInfo();
        if (addressInfo != null) {
            fullImageUrl = AppUtils.getImageUrl(addressInfo.getImageKey(), addressInfo.getUrl(), dataManager);
        }
        if (!TextUtils.isEmpty(fullImageUrl)) {
            TripUtils.openImagePreview(getSupportFragmentManager(), fullImageUrl);
        }
    }

    public void viewUploadedImage() {
        String fullImageUrl = null;
        // Previews the uploaded proof, only on recce trips that have a document.
        if (TripUtils.isRecce(FendeliaContext.getTrip()) && !TextUtils.isEmpty(currentShipment.getDocUrl())) {
            fullImageUrl = AppUtils.getImageUrl(currentShipment.getDocUrl(), null, dataManager);
        }
        if (!TextUtils.isEmpty(fullImageUrl)) {
            TripUtils.openImagePreview(getSupportFragmentManager(), fullImageUrl);
        }
    }

    public void animateFABOpen(Animation animation, FloatingActionButton fabButton) {
        fabButton.startAnimation(animation);
    }

    private void updateButtonMargin(TrackerInfo trackerInfo) {
        // After a start pickup or start delivery on a non-express trip, the visible tab redraws
        // its activity button if it is one of the four listed types.
        if (!TripUtils.isExpressDelivery(FendeliaContext.getTrip())) {
            Integer activity = trackerInfo.getActivity();
            if (activity != null && (ApplicationConstants.ShipmentActivity.START_PICKUP.getType().equals(activity) || ApplicationConstants.ShipmentActivity.START_DELIVERY.getType().equals(activity))) {
                Controller currentController = getCurrentController();
                if (currentController != null) {
                    if (currentController instanceof ShipmentInstructionsController) {
                        ((ShipmentInstructionsController) currentController).handleActivityButton();

                    } else if (currentController instanceof ShipmentDocumentController) {
                        ((ShipmentDocumentController) currentController).handleActivityButton();

                    } else if (currentController instanceof ShipmentDigitalProofController) {
                        ((ShipmentDigitalProofController) currentController).handleActivityButton();
                    } else if (currentController instanceof ShipmentPackagesController) {
                        ((ShipmentPackagesController) currentController).handleActivityButton();
                    }

                }
            }
        }
    }

    /**
     * Handles the external app's response carried under the RESPONSE query parameter key. A
     * non-SUCCESS status shows its own message or a generic one. A DRS creation for a pickup goes
     * to handlePickupActivity. Any other operation whose waybills overlap this shipment's order
     * references goes to handleDeliveryActivity. A mismatch shows a context error toast, and a
     * missing or empty response shows a no-response toast.
     */
    public void parseAndCompleteShipmentActivity(Intent data) {
        String errorMessage = getResources().getString(R.string.no_response);
        if (data != null && data.getExtras() != null && data.getExtras().containsKey(ApplicationConstants.QueryParameters.RESPONSE.getParam())) {
            String response = data.getExtras().getString(ApplicationConstants.QueryParameters.RESPONSE.getParam());
            if (!TextUtils.isEmpty(response)) {
                ShipmentRequestInfo shipmentRequestInfo = AppUtils.getGson().fromJson(response, ShipmentRequestInfo.class);
                if (shipmentRequestInfo == null || shipmentRequestInfo.getStatus() == null
                        || !ApplicationConstants.IntegrationActivityStatus.SUCCESS.getStatus().equals(shipmentRequestInfo.getStatus())) {
                    errorMessage = shipmentRequestInfo != null && !TextUtils.isEmpty(shipmentRequestInfo.getMsg()) ? shipmentRequestInfo.getMsg() : getResources().getString(R.string.generic_error_message);
                    ViewUtil.createDialog(this, getResources().getString(R.string.generic_error_title), errorMessage).show();
                    return;
                }
                if (shipmentRequestInfo.getOperation() != null) {
                    if (ApplicationConstants.IntegrationOperation.DRS_CREATION.getOperation().equals(shipmentRequestInfo.getOperation())) {
                        if (isResponseIsRelatedToCurrentContext(shipmentRequestInfo, currentShipment, shipmentRequestInfo.getOperation())) {
                            handlePickupActivity(shipmentRequestInfo);
                            return;
                        }
                    } else {
                        if (isResponseIsRelatedToCurrentContext(shipmentRequestInfo, currentShipment, shipmentRequestInfo.getOperation())) {
                            handleDeliveryActivity(shipmentRequestInfo);
                            return;
                        }
                    }
                    // Reached only when the operation did not fit this shipment; a null operation
                    // keeps the no-response message.
                    errorMessage = getResources().getString(R.string.context_is_not_valid);
                }
            }
        }

        Toast.makeText(ShipmentDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    private Boolean isResponseIsRelatedToCurrentContext(ShipmentRequestInfo shipmentRequestInfo, TripShipment currentShipment, Integer operation) {
        // DRS creation fits only a pickup shipment. Other operations fit when any returned waybill
        // appears among this shipment's comma-split order references; for example waybills [W5]
        // fit "W4,W5". No order references or no waybills do not fit.
        if (ApplicationConstants.IntegrationOperation.DRS_CREATION.getOperation().equals(operation)) {
            return ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(currentShipment.getType());
        } else {
            List<String> systemWayBillNumbers = new ArrayList<>();
            for (ShipmentActivity shipmentActivity : shipmentRequestInfo.getActivities()) {
                if (CollectionUtils.isNotEmpty(shipmentActivity.getWaybills())) {
                    for (WayBillInfo wayBillInfo : shipmentActivity.getWaybills()) {
                        systemWayBillNumbers.add(wayBillInfo.getWaybill());
                    }
                }
            }
            List<String> previousWayBillNumbers;
            String orderRefNo = currentShipment.getOrderReferenceNumber();
            if (!TextUtils.isEmpty(orderRefNo)) {
                previousWayBillNumbers = Arrays.asList(orderRefNo.split(","));
            } else {
                previousWayBillNumbers = null;
            }
            if (CollectionUtils.isNotEmpty(previousWayBillNumbers) && CollectionUtils.isNotEmpty(systemWayBillNumbers)) {
                return CollectionUtils.containsAny(previousWayBillNumbers, systemWayBillNumbers);
            }
        }
        return Boolean.FALSE;
    }

    private void flipView(View view) {
        // Rotates the view about its X axis from 0 to 180 degrees over 2000 ms; the end listener
        // does nothing.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotationX", 0.0F, 180F);
        anim.setDuration(2000);
        anim.start();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
    }

}
