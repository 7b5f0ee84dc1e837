/*
 * Shows the active trip's shipments in a list under four status tabs, each with a count badge, and
 * runs the steps that complete the trip. On view creation the views are bound, dependencies
 * injected and the tabs built. Each tab selection goes through handleShipmentActionsTab, which
 * filters and reorders the trip's shipments and hands them to activityAdapter; only the All-tab
 * path creates that adapter, and every other path depends on it existing. Completing a trip chains
 * a confirmation dialog, a fetch of the actual trip, an offline sync on a worker thread, a
 * location lookup and a confirmTrip call, then clears local trip data and opens the dashboard.
 * FendeliaContext's trip, the progress dialog and ProgressContext's dialogs are shared across
 * these steps.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.customwidgets.CustomTabLayout;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.offline.OfflineSyncManager;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.ProgressContext;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.core.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

import static com.fendelia.partner.core.util.ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED;
import static com.fendelia.partner.core.util.ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED;

/**
 * Lists the active trip's shipments under four status tabs with counts, supports search filtering,
 * and drives the complete-trip flow. The trip is always read from FendeliaContext.
 */
public class TripShipmentsFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    /**
     * Root of the inflated layout; it must be set before initView because ButterKnife binds the
     * annotated fields against it.
     */
    public View view;
    /**
     * Created in initView and shown while readTripInfo and completeTripActivity wait on the
     * network; it is also published through ProgressContext during the sync step.
     */
    public Dialog progressDialog;
    /**
     * Created only by setShipmentView, which runs when the All tab is handled; the other tab
     * handlers, updateView and navigate use it without a null check, so they rely on that first
     * All-tab pass having run.
     */
    public TripShipmentsActivityAdapter activityAdapter;
    @Inject
    public DataManager dataManager;
    /**
     * Set only through handleEditWatcher, so it stays null until a search field is handed in;
     * updateView checks for that before reading the filter text.
     */
    public AppCompatAutoCompleteTextView shipmentSearchAutoCompleteView;
    @Inject
    public FendeliaAPIService apiService;
    @BindView(R.id.tripShipmentsView)
    public RecyclerView tripShipmentsView;
    @BindView(R.id.completeTrip)
    public Button completeTripButton;
    @BindView(R.id.shipmentStatuses)
    public CustomTabLayout shipmentStatusTabs;
    @BindView(R.id.completeTripLayout)
    public RelativeLayout completeTripLayout;
    @BindView(R.id.notDeliveredCustomRecyclerView)
    public RecyclerView notDeliveredCustomRecyclerView;
    @BindView(R.id.customView)
    public RelativeLayout customView;
    @BindView(R.id.fabClose)
    public FloatingActionButton fabClose;
    @Inject
    public FendeliaOfflineApiService offlineApiService;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.trip_shipments_frament, container, false);
        initView();
        return view;
    }

    private void initView() {
        // Binding and injection both happen before any bound view or injected service is touched
        // below.
        ButterKnife.bind(this, view);
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        progressDialog = DialogFactory.createCustomProgressDialog(getContext());
        Trip trip = FendeliaContext.getTrip();
        // With no active trip the dashboard opens and no tabs, counts or adapter are set up, so
        // later calls into this fragment would find activityAdapter null.
        if (trip == null) {
            TripUtils.openDashBoardActivity(getContext());
        } else {
            // The tabs have to exist before setShipmentProgress, which writes counts into their
            // custom views; building them also handles the first tab, which creates the adapter.
            setShipmentActivityTabs();
            setShipmentProgress(FendeliaContext.getTrip().getShipments());
            enableCompletedTripButton();
            // The dialog opens only when TripUtils.validateOperation accepts the complete-trip
            // action for this context.
            completeTripButton.setOnClickListener(view -> {
                if (TripUtils.validateOperation(getContext(), R.id.completeTripButton))
                    createCompleteTripDialog();
            });
        }
    }

    /**
     * Plays whatever animation the caller passes on the close button.
     */
    public void animateFABOpen(Animation animation) {
        this.fabClose.startAnimation(animation);
    }

    /**
     * Replaces the list's layout params with a copy carrying margins of 10, 10, 70 and 60 dp, so
     * the list clears the complete-trip bar; nothing changes when the parent is not a
     * RelativeLayout.
     */
    private void addViewMargin() {
        if (this.tripShipmentsView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.tripShipmentsView.getLayoutParams());
            params.leftMargin = ViewUtil.getValueInDp(this.getContext(), 10);
            params.rightMargin = ViewUtil.getValueInDp(this.getContext(), 10);
            params.topMargin = ViewUtil.getValueInDp(this.getContext(), 70);
            params.bottomMargin = ViewUtil.getValueInDp(this.getContext(), 60);
            this.tripShipmentsView.setLayoutParams(params);
        }
    }

    /**
     * The bar is shown once TripUtils.isTripCompleted reports true; the button is only ever
     * switched to enabled and orange here, and when the shipments are not all handled it keeps
     * whatever state it already had.
     */
    private void enableCompletedTripButton() {
        Trip trip = FendeliaContext.getTrip();
        if (TripUtils.isTripCompleted(trip)) {
            Boolean isTripCanBeCompleted = isTripCanBeCompleted(trip);
            // Recce trips skip the per-shipment check and can always be completed once the bar
            // shows.
            if (TripUtils.isRecce(trip)) isTripCanBeCompleted = true;
            this.completeTripLayout.setVisibility(View.VISIBLE);
            if (isTripCanBeCompleted) {
                this.completeTripButton.setEnabled(true);
                this.completeTripButton.setBackground(getContext().getResources().getDrawable(R.drawable.orange_rectangle_medium_curves));
                this.completeTripButton.setTextColor(getContext().getResources().getColor(R.color.white));
            }
            // Runs on every refresh while the bar is visible; since the values are fixed,
            // reapplying them gives the same layout.
            addViewMargin();
        } else {
            this.completeTripLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the trip has at least one shipment and every shipment passes
     * isShipmentActivitiesHandled; a null trip or an empty list gives false. With three shipments
     * where the second is unhandled, the loop returns false at the second and never checks the
     * third.
     */
    private Boolean isTripCanBeCompleted(Trip activeTrip) {
        Boolean isTripCanBeCompleted = false;
        if (activeTrip != null && CollectionUtils.isNotEmpty(activeTrip.getShipments())) {
            for (TripShipment shipment : activeTrip.getShipments()) {
                Boolean status = TripUtils.isShipmentActivitiesHandled(dataManager, shipment, activeTrip.getIsInBoundPlanning());
                if (!status) {
                    return false;
                } else
                    isTripCanBeCompleted = true;
            }
        }
        return isTripCanBeCompleted;
    }

    /**
     * Returns the position of the first shipment whose job status equals the in-progress status,
     * or null when none matches or the list is null or empty.
     */
    public static Integer getInProgressShipmentIndex(List<TripShipment> shipments) {
        if (shipments != null && shipments.size() > 0) {
            for (int i = 0; i < shipments.size(); i++) {
                TripShipment shipment = shipments.get(i);
                if (ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus())) {
                    return i;
                }
            }
        }
        return null;
    }

    private List<TripShipment> moveInProgressToFirst(List<TripShipment> shipments) {
        List<TripShipment> tripShipments = new ArrayList<>(shipments);
        // Sorts a copy, so the trip's own list keeps its order. Shipments are ordered by actual
        // end time ascending; shipments without an end time come after the rest.
        Collections.sort(tripShipments, new Comparator<TripShipment>() {
            @Override
            public int compare(TripShipment tripShipment, TripShipment tripShipment2) {
                if (tripShipment.getActualEndTime() == null && tripShipment2.getActualEndTime() == null) {
                    return 0;
                }
                if (tripShipment.getActualEndTime() == null) {
                    return 1;
                }
                if (tripShipment2.getActualEndTime() == null) {
                    return -1;
                }
                return tripShipment.getActualEndTime().compareTo(tripShipment2.getActualEndTime());
            }
        });
        // Only the first in-progress shipment moves; for example sorted [A ended 10, B ended 20, C
        // no end and in progress] becomes [C, A, B].
        Integer inProgressIndex = getInProgressShipmentIndex(tripShipments);
        if (inProgressIndex != null) {
            TripShipment inProgressShipment = tripShipments.get(inProgressIndex);
            // intValue() selects remove(int index); passing the Integer would call remove(Object)
            // and look for an equal element instead.
            tripShipments.remove(inProgressIndex.intValue());
            tripShipments.add(0, inProgressShipment);
        }
        return tripShipments;
    }

    // Either keeps shipments whose status is in statusList, or drops those whose status is in invalidStatusList.
    private List<TripShipment> getShipmentsBasedOnStatus(List<Integer> statusList, List<Integer> invalidStatusList) {
        // Throws if no trip is set, so callers run only after initView found a trip.
        List<TripShipment> allTripShipments = FendeliaContext.getTrip().getShipments();
        List<TripShipment> tripShipmentList = new ArrayList<>();
        // Exactly one of the two lists is meant to be non-empty: if both are null or empty the
        // loop is skipped, and if both are non-empty neither side of the test can hold, so in both
        // cases the result is empty.
        if (CollectionUtils.isNotEmpty(statusList) || CollectionUtils.isNotEmpty(invalidStatusList)) {
            for (TripShipment shipment : allTripShipments) {
                // For example statusList null with invalidStatusList [completed, not delivered]
                // keeps every shipment in any other status, in-progress ones included.
                if (CollectionUtils.isEmpty(statusList) && !invalidStatusList.contains(shipment.getJobStatus()) || CollectionUtils.isEmpty(invalidStatusList) && statusList.contains(shipment.getJobStatus())) {
                    tripShipmentList.add(shipment);
                }
            }
        }
        return tripShipmentList;
    }

    private void handleNotDeliveredShipmentsView() {
        // Keeps the trip list's own order with no re-sort, and the scroll position is left
        // unchanged.
        List<TripShipment> shipmentList = getShipmentsBasedOnStatus(Arrays.asList(new Integer[]{SHIPMENT_NOT_DELIVERED.getStatus()}), null);
        this.activityAdapter.updateShipments(shipmentList);
    }

    private void handleCompletedShipmentsView() {
        List<TripShipment> shipmentList = getShipmentsBasedOnStatus(Arrays.asList(new Integer[]{SHIPMENT_COMPLETED.getStatus()}), null);
        this.activityAdapter.updateShipments(shipmentList);
    }

    private void handlePlannedShipmentsView() {
        // Everything except completed and not-delivered shipments, re-sorted by end time with the
        // in-progress shipment first.
        List<TripShipment> sortedTripShipment = getShipmentsBasedOnStatus(null, Arrays.asList(new Integer[]{SHIPMENT_COMPLETED.getStatus(), SHIPMENT_NOT_DELIVERED.getStatus()}));
        sortedTripShipment = moveInProgressToFirst(sortedTripShipment);
        // The scroll target is computed from the same list the adapter receives, so the position
        // matches what is shown.
        Integer position = getShipmentViewPosition(sortedTripShipment);
        this.activityAdapter.updateShipments(sortedTripShipment);
        this.tripShipmentsView.getLayoutManager().scrollToPosition(position);
    }

    private void handleAllShipmentsView() {
        // Unlike the other tabs, this one builds a new layout manager and adapter instead of
        // updating the existing adapter.
        List<TripShipment> sortedTripShipment = moveInProgressToFirst(FendeliaContext.getTrip().getShipments());
        setShipmentView(sortedTripShipment);
    }

    /**
     * The strings match the tags given in setShipmentActivityTabs; an unknown tag changes nothing.
     */
    private void handleShipmentActionsTab(String tab) {
        if (TextUtils.equals("allShipments", tab)) {
            handleAllShipmentsView();
        } else if (TextUtils.equals("plannedShipments", tab)) {
            handlePlannedShipmentsView();
        } else if (TextUtils.equals("completedShipments", tab)) {
            handleCompletedShipmentsView();
        } else if (TextUtils.equals("notDeliveredShipments", tab)) {
            handleNotDeliveredShipmentsView();
        }
    }

    /**
     * Tabs are added in a fixed order: all, planned, completed, then the not-delivered tab.
     */
    private void setShipmentActivityTabs() {
        this.shipmentStatusTabs.addTab(getTab(this.shipmentStatusTabs, getResources().getString(R.string.all), "allShipments"));
        this.shipmentStatusTabs.addTab(getTab(this.shipmentStatusTabs, getResources().getString(R.string.planned), "plannedShipments"));
        this.shipmentStatusTabs.addTab(getTab(this.shipmentStatusTabs, getResources().getString(R.string.activity_completed), "completedShipments"));
        String notDeliveredTXT;
        // Only the label changes for inbound planning; the tag stays notDeliveredShipments, so
        // routing and counting are the same.
        if (BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning())) {
            notDeliveredTXT = getResources().getString(R.string.not_picked);
        } else {
            notDeliveredTXT = getResources().getString(R.string.not_delivered);
        }
        this.shipmentStatusTabs.addTab(getTab(this.shipmentStatusTabs, notDeliveredTXT, "notDeliveredShipments"));

        // TabLayout selects the first tab added before this listener exists, so onTabSelected
        // never fires for it; the styling and list setup below do that work by hand.
        this.shipmentStatusTabs.addOnTabSelectedListener(this);
        if (this.shipmentStatusTabs.getTabCount() > 0) {
            TabLayout.Tab tab = this.shipmentStatusTabs.getTabAt(0);
            String tag = tab.getTag().toString();
            // The orange background matches what getStatusBackground returns for the All tab, so
            // its first look is the same as after reselection.
            updateTextColorAndBackground(tab, R.color.black, R.drawable.rectangular_orange, true);
            handleShipmentActionsTab(tag);
        }


    }

    private TabLayout.Tab getTab(TabLayout tabLayout, String title, String tag) {
        TabLayout.Tab tab = tabLayout.newTab();
        // The custom view supplies the tabText and statusCount views that the styling and counting
        // methods look up later.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.tab_view_with_shipment_count, null);
        TextView tabTextView = view.findViewById(R.id.tabText);
        tabTextView.setText(title);
        tab.setCustomView(view);
        // The tag drives routing, count placement and badge colour throughout the fragment.
        tab.setTag(tag);
        return tab;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String tag = tab.getTag().toString();
        // The badge colour comes from the tab's tag, while the title is always black when
        // selected.
        updateTextColorAndBackground(tab, R.color.black, getStatusBackground(tab.getTag().toString()), true);
        handleShipmentActionsTab(tag);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Every tab uses the same grey title and red_ractangle badge when unselected, whatever its
        // status.
        updateTextColorAndBackground(tab, R.color.grey_variant, R.drawable.red_ractangle, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Unknown tags fall back to the orange background used for the All tab.
     */
    private Integer getStatusBackground(String tabTag) {
        Integer background = R.drawable.rectangular_orange;
        if ("allShipments".equals(tabTag)) {
            background = R.drawable.rectangular_orange;
        } else if ("plannedShipments".equals(tabTag)) {
            background = R.drawable.grey_rectangle;
        } else if ("completedShipments".equals(tabTag)) {
            background = R.drawable.rectangular_green;
        } else if ("notDeliveredShipments".equals(tabTag)) {
            background = R.drawable.rectangular_red;
        }
        return background;
    }


    /**
     * The selected state picks a white badge count, otherwise a light variant; the colour and
     * drawable arguments are resource ids resolved through the fragment's context.
     */
    private void updateTextColorAndBackground(TabLayout.Tab tab, Integer titleColor, Integer statusBackground, Boolean isTabSelected) {
        View v = tab.getCustomView();
        TextView titleView = v.findViewById(R.id.tabText);
        titleView.setTextColor(getContext().getResources().getColor(titleColor));
        TextView statusView = v.findViewById(R.id.statusCount);
        if (BooleanUtil.isTrue(isTabSelected)) {
            statusView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else statusView.setTextColor(getContext().getResources().getColor(R.color.fendelia_black_very_lite_variant));
        statusView.setBackground(getContext().getResources().getDrawable(statusBackground));
        // Sets the same, already modified view back on the tab.
        tab.setCustomView(v);
    }

    // Scrolls to one item before the in-progress (or next active) shipment.
    private Integer getShipmentViewPosition(List<TripShipment> sortedTripShipments) {
        TripShipment shipment = TripUtils.getInProgressShipment(sortedTripShipments);
        if (shipment == null) {
            shipment = TripUtils.getNextActiveShipment(sortedTripShipments);
        }
        Integer index = AppUtils.getCurrentShipmentIndex(shipment, sortedTripShipments);
        // Example: index 5 becomes 4, so one earlier shipment stays visible above; index 0 or 1,
        // or null when no shipment was found, gives 0.
        if (index != null && index > 1) index = --index;
        else index = 0;
        return index;
    }

    /**
     * Every shipment neither completed nor not delivered counts as planned, mirroring the Planned
     * tab's exclusion filter. Example: five shipments, two completed, one not delivered and two in
     * other states give All 5, Planned 2, Completed 2, Not delivered 1.
     */
    private void setShipmentProgress(List<TripShipment> sortedTripShipments) {
        Integer size = sortedTripShipments.size();
        Integer completedSize = 0, notDispatchedSize = 0, notDeliveredSize = 0;
        for (TripShipment shipment : sortedTripShipments) {
            if (SHIPMENT_COMPLETED.getStatus().equals(shipment.getJobStatus())) {
                completedSize = ++completedSize;
            } else if (SHIPMENT_NOT_DELIVERED.getStatus().equals(shipment.getJobStatus())) {
                notDeliveredSize = ++notDeliveredSize;
            } else {
                notDispatchedSize = ++notDispatchedSize;
            }
        }
        for (int i = 0; i < this.shipmentStatusTabs.getTabCount(); i++) {
            TabLayout.Tab tab = this.shipmentStatusTabs.getTabAt(i);
            View v = tab.getCustomView();
            TextView statusView = v.findViewById(R.id.statusCount);
            if ("allShipments".equals(tab.getTag())) {
                // Appending "" turns the Integer count into text.
                statusView.setText(size + "");
            } else if ("plannedShipments".equals(tab.getTag())) {
                statusView.setText(notDispatchedSize + "");
            } else if ("completedShipments".equals(tab.getTag())) {
                statusView.setText(completedSize + "");
            } else if ("notDeliveredShipments".equals(tab.getTag())) {
                statusView.setText(notDeliveredSize + "");
            }
            tab.setCustomView(v);
        }
    }


    private void setShipmentView(List<TripShipment> sortedTripShipments) {
        Integer index = getShipmentViewPosition(sortedTripShipments);
        this.tripShipmentsView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the fragment manager and the trip's inbound-planning flag along
        // with the list.
        this.activityAdapter = new TripShipmentsActivityAdapter(getContext(), sortedTripShipments, getFragmentManager(), FendeliaContext.getTrip().getIsInBoundPlanning());
        this.tripShipmentsView.setAdapter(activityAdapter);
        this.activityAdapter.notifyDataSetChanged();
        // Scrolling happens after the adapter is attached so the position refers to the new list.
        this.tripShipmentsView.getLayoutManager().scrollToPosition(index);

    }


    /**
     * While an offline sync is running only an OK error dialog is shown; otherwise the Yes button
     * starts readTripInfo with the current trip id, and Check again simply closes.
     */
    private void createCompleteTripDialog() {
        Dialog dialog;
        if (FendeliaContext.getSyncInProgress()) {
            dialog = DialogFactory.createSimpleOkErrorDialog(
                    getContext(),
                    getContext().getResources().getString(R.string.dialog_sync_progress_title),
                    getContext().getResources().getString(R.string.data_sync_progress));

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            builder.setMessage(getContext().getResources().getString(R.string.complete_activity));
            builder.setNegativeButton(getContext().getResources().getString(R.string.check_again), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(getContext().getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String runningTripId = FendeliaContext.getTrip().getTripId();
                    readTripInfo(runningTripId);
                    dialog.dismiss();
                }
            });

            dialog = builder.create();
            // requestWindowFeature must run before the dialog's content is set up, which is why it
            // comes before show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.show();
    }

    /**
     * Reached when the server returns no actual trip; OK clears the sync manager's trip-completed
     * flag and opens the dashboard without any confirmTrip call.
     */
    private void showCompleteTripDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(getContext().getResources().getString(R.string.trip_completed_error_message));
        builder.setPositiveButton(getContext().getResources().getString(R.string.dialog_action_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OfflineSyncManager syncManager = AppUtils.getOfflineSyncManager(getContext());
                syncManager.setIsTripCompleted(false);
                TripUtils.openDashBoardActivity(getContext());
            }
        });

        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    private void readTripInfo(String tripId) {
        progressDialog.show();
        // The request runs on the io scheduler and the results are delivered on the main thread,
        // so the dialogs and views can be touched in the callbacks.
        apiService.getActualTripDetail(tripId, ApplicationConstants.TripType.ACTUAL.getType(), "1", ApplicationConstants.ResponseType.PACKAGES.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<UpcomingTrips>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ErrorUtil.handleErrors(getContext().getResources().getString(R.string.generic_error_title), getContext(), e);
                    }

                    @Override
                    public void onNext(Response<UpcomingTrips> response) {
                        progressDialog.dismiss();
                        // A null body and an empty trips list are handled alike and lead to
                        // showCompleteTripDialog.
                        UpcomingTrips upcomingTrips = response.body();
                        if (upcomingTrips == null || CollectionUtils.isEmpty(upcomingTrips.getTrips())) {
                            showCompleteTripDialog();
                        } else {
                            Trip activeTrip = upcomingTrips.getTrips().get(0);
                            // When the trip or its shipment list is null the flow ends here
                            // quietly, with the progress dialog already closed.
                            if (activeTrip == null || activeTrip.getShipments() == null) return;
                            syncActivityDataAndCompleteTrip(activeTrip);
                        }
                    }
                });
    }

    /**
     * Shows a sync dialog, publishes it and the progress dialog through ProgressContext so the
     * later location callback can close the sync dialog, then runs the sync on a new thread;
     * completeTrip moves back to the UI thread.
     */
    public void syncActivityDataAndCompleteTrip(final Trip actualTrip) {
        Dialog syncDialog = DialogFactory.createSyncProgressDialog(getContext());
        syncDialog.show();
        ProgressContext.setProgressDialog(progressDialog);
        ProgressContext.setSyncDialog(syncDialog);

        new Thread(new Runnable() {
            public void run() {
                try {
                    // The sync runs only when local offline data exists; the completion steps
                    // below run either way.
                    Boolean canSync = TripOfflineUtil.isOfflineDataAvailable(AppUtils.getDataManager(getContext()));
                    if (canSync) {
                        OfflineSyncManager syncManager = AppUtils.getOfflineSyncManager(getContext());
                        syncManager.setActiveTrip(actualTrip);
                        syncManager.handleTripSyncOperation(actualTrip);
                    }
                    if (syncDialog.isShowing()) {
                        syncDialog.dismiss();
                    }
                    // If the context trip's status already equals COMPLETE_TRIP after the sync,
                    // the dashboard opens and confirmTrip is not sent.
                    if (FendeliaContext.getTrip() != null && ApplicationConstants.ShipmentActivity.COMPLETE_TRIP.getType().equals(FendeliaContext.getTrip().getStatus())) {
                        TripUtils.openDashBoardActivity(getContext());
                    } else {
                        completeTrip();
                    }
                } catch (Exception e) {
                    if (syncDialog.isShowing()) {
                        syncDialog.dismiss();
                    }
                    // Any exception in the sync or the completion hand-off is logged with the trip
                    // id, and the error is shown on the UI thread.
                    TripUtils.saveLog("on complete, sync process failed for trip " + actualTrip.getTripId(), e);
                    Timber.e(e.getMessage(), e);
                    getActivity().runOnUiThread(() -> ErrorUtil.handleErrors(getContext().getResources().getString(R.string.generic_error_title), getContext(), e));
                }
            }
        }).start();
    }

    /**
     * Called from the worker thread, so it posts to the UI thread; a location stored in
     * preferences is used first, and the fused provider is asked only when none is stored.
     */
    private void completeTrip() {
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LocationInfo locationInfo = dataManager.getPreferencesHelper().getLocation();
                if (locationInfo == null) {
                    getLocationInformationAndCompleteTrip();
                } else {
                    // Formatted as "latitude,longitude", for example 12.5 and 77.25 give
                    // "12.5,77.25".
                    String location = locationInfo.getLatitude() + "," + locationInfo.getLongitude();
                    completeTrip(location);
                }
            }
        });
    }

    private void getLocationInformationAndCompleteTrip() {
        FusedLocationProviderClient locationProviderClient;
        // Either the fine or the coarse permission is enough; with neither, a toast is shown and
        // completion stops here.
        if (!(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.permission_location), Toast.LENGTH_SHORT).show();

        } else {
            locationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
            // Binding the listener to the activity means it is removed when the activity stops, so
            // a late location does not complete the trip.
            locationProviderClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (AppUtils.isValidLocation(location)) {
                        String locationInfo = location.getLatitude() + "," + location.getLongitude();
                        completeTrip(locationInfo);
                    } else {
                        // An unusable location closes the sync dialog through ProgressContext and
                        // shows a location error, and confirmTrip is not sent.
                        if (ProgressContext.getSyncDialog() != null && ProgressContext.getSyncDialog().isShowing()) {
                            ProgressContext.getSyncDialog().dismiss();
                        }
                        DialogFactory.createLocationErrorDialog(getActivity()).show();
                    }
                }
            });
        }
    }

    /**
     * Uses the stored tracker info or builds a new one, then stamps the location, the current
     * time, the CONFIRM_TRIP activity and the active trip id before sending it.
     */
    private void completeTrip(String location) {
        TripUtils.saveLog("started completing trip", null);
        TrackerInfo trackerInfo = dataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(getContext().getContentResolver(), null);
        }
        trackerInfo.setLocation(location);
        trackerInfo.setTime(AppUtils.getCurrentTimestamp());
        trackerInfo.setActivity(ApplicationConstants.ShipmentActivity.CONFIRM_TRIP.getType());
        String activeTripId = FendeliaContext.getTrip().getTripId();
        trackerInfo.setTripId(activeTripId);
        completeTripActivity(trackerInfo);
    }

    /**
     * On error only the progress dialog closes and an error shows, so local trip data stays and
     * the user can retry; success runs the teardown in onNext.
     */
    public void completeTripActivity(TrackerInfo trackerInfo) {
        progressDialog.show();
        apiService.confirmTrip(trackerInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<TripShipment>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogFactory.dismissDialog(progressDialog);
                        ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), getContext(), e);
                    }

                    @Override
                    public void onNext(Response<TripShipment> tripResult) {
                        // The response is not read; reaching onNext leads straight to teardown,
                        // starting with clearing the trip-completed flag.
                        OfflineSyncManager syncManager = AppUtils.getOfflineSyncManager(getContext());
                        syncManager.setIsTripCompleted(false);
                        DialogFactory.dismissDialog(progressDialog);
                        TripUtils.clearTripData(getContext(), dataManager);
                        // The enterprise topic is unsubscribed using the trip still held in
                        // FendeliaContext, so this runs before resetContext.
                        Trip trip = FendeliaContext.getTrip();
                        if (trip != null && (trip.getEnterpriseId() != null)) {
                            TripUtils.unSubscribeTopic(trip.getEnterpriseId());
                        }
                        TripUtils.resetContext();
                        // resetContext has already run, so the local store is emptied after the
                        // context no longer holds the trip.
                        deleteCapturedData();
                        AppUtils.clearCache(getContext());
                        TripUtils.openDashBoardActivity(getContext());
                    }
                });
    }

    /**
     * Empties the local trip, request-data and trip-activity tables so no data from the finished
     * trip remains.
     */
    private void deleteCapturedData() {
        dataManager.getFendeliaStore().tripInfoDAO().deleteTrips();
        dataManager.getFendeliaStore().requestDataDAO().deleteAllRequestData();
        dataManager.getFendeliaStore().tripActivityDao().deleteTripActivities();
    }

    /**
     * Rebuilds the list for whichever tab is selected using the same filters as the tab handlers,
     * then refreshes the counts and the complete-trip bar and reapplies any search text.
     */
    public void updateView(Integer shipmentIndex) {
        Trip trip = FendeliaContext.getTrip();
        List<TripShipment> sortedTripShipment = new ArrayList<>();
        Integer selectedTabPosition = this.shipmentStatusTabs.getSelectedTabPosition();
        TabLayout.Tab selectedTab = this.shipmentStatusTabs.getTabAt(selectedTabPosition);
        String selectedTabTag = selectedTab.getTag().toString();
        if ("allShipments".equals(selectedTabTag)) {
            // Unlike the All-tab handler, this updates the existing adapter and does not scroll.
            sortedTripShipment = moveInProgressToFirst(trip.getShipments());
        } else if ("plannedShipments".equals(selectedTabTag)) {
            sortedTripShipment = getShipmentsBasedOnStatus(null, Arrays.asList(new Integer[]{SHIPMENT_COMPLETED.getStatus(), SHIPMENT_NOT_DELIVERED.getStatus()}));
            sortedTripShipment = moveInProgressToFirst(sortedTripShipment);
        } else if ("completedShipments".equals(selectedTabTag)) {
            sortedTripShipment = getShipmentsBasedOnStatus(Arrays.asList(new Integer[]{SHIPMENT_COMPLETED.getStatus()}), null);
        } else if ("notDeliveredShipments".equals(selectedTabTag)) {
            sortedTripShipment = getShipmentsBasedOnStatus(Arrays.asList(new Integer[]{SHIPMENT_NOT_DELIVERED.getStatus()}), null);
        }
        this.activityAdapter.updateShipments(sortedTripShipment);
        // Counts always come from the full trip list, whichever tab is showing.
        setShipmentProgress(trip.getShipments());
        enableCompletedTripButton();
        // updateShipments replaces the adapter's list, so a non-empty search is applied again to
        // keep the current filter.
        String filterText = this.shipmentSearchAutoCompleteView != null ? this.shipmentSearchAutoCompleteView.getText().toString() : "";
        if (!TextUtils.isEmpty(filterText)) {
            this.activityAdapter.getFilter().filter(filterText);
        }
    }

    /**
     * The index is an adapter position in the list currently shown.
     */
    public void updateViewPosition(Integer shipmentIndex) {
        this.tripShipmentsView.getLayoutManager().scrollToPosition(shipmentIndex);
    }

    /**
     * The field is kept so updateView can reapply its text; each call adds another watcher to the
     * field passed in.
     */
    public void handleEditWatcher(AppCompatAutoCompleteTextView autoCompleteTextView) {
        this.shipmentSearchAutoCompleteView = autoCompleteTextView;
        this.shipmentSearchAutoCompleteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the adapter exists is only logged, though updateView applies
                // it later once the adapter is there.
                if (activityAdapter != null) {
                    activityAdapter.getFilter().filter(s);
                } else {
                    Timber.e("Adapter data is null hence ignored");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Delegates to the adapter, so it needs the adapter created by the All-tab setup.
     */
    public void navigate() {
        this.activityAdapter.startTurnByTurnNavigation();
    }
}
