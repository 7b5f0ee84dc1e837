/*
 * Feeds a RecyclerView with one row per trip shipment, showing its status, timing, customer name,
 * address, pending proof indicators and top instructions, and lets the user search rows, open a
 * shipment's details or start navigation. The constructor injects dependencies and reads
 * enterprise settings once. onBindViewHolder then styles each row through a chain of private
 * helpers and wires its clicks. Two list fields share state: finalShipmentList holds the full set
 * and tripShipments the rows currently shown. SearchFilter copies matches from the first into the
 * second, and updateShipments replaces both at once.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.common.AddressInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.ui.tripnavigation.ShipmentDetailsActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ShipmentUtils;
import com.fendelia.partner.core.util.TripUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class TripShipmentsActivityAdapter extends RecyclerView.Adapter<TripShipmentsActivityHolder> implements Filterable {

    public DataManager dataManager;
    public FendeliaAPIService apiService;
    public FendeliaOfflineApiService offlineApiService;

    public ImageLoader imageLoader;

    public Context context;
    /**
     * tripShipments is the list rows are bound and counted from, and may be a search subset;
     * finalShipmentList is the unfiltered source the filter searches. Both start as the same list
     * object.
     */
    public List<TripShipment> tripShipments, finalShipmentList;
    /**
     * Decides how ShipmentUtils.getCustomerName renders the business name; read once in the
     * constructor and fixed for the adapter's lifetime.
     */
    public Integer custIdType;
    public FragmentManager fragmentManager;
    /**
     * Location of the shipment whose navigate button was last pressed; it is a field because
     * startTurnByTurnNavigation takes no argument.
     */
    public String navigateLocation;
    public SearchFilter searchFilter;
    public Boolean isInboundPlanning;
    public Dialog progressDialog;
    public Gson gson;

    public TripShipmentsActivityAdapter(Context context, List<TripShipment> tripShipments, FragmentManager fragmentManager,
                                        Boolean isInboundPlanning ) {
        this.context = context;
        this.tripShipments = tripShipments;
        this.fragmentManager = fragmentManager;
        this.finalShipmentList = tripShipments;
        this.gson = AppUtils.getGson();
        this.isInboundPlanning = isInboundPlanning;
        this.progressDialog = DialogFactory.createCustomProgressDialog(context);
        // Must run before the next line, which dereferences the injected dataManager.
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        EnterpriseSettingsInfo enterpriseSettingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        // Falls back to NAME_AND_CODE when the enterprise settings, their execution settings or
        // the configured type is null.
        custIdType =
                (enterpriseSettingsInfo != null && enterpriseSettingsInfo.getExecutionSettingsInfo() != null &&
                 enterpriseSettingsInfo.getExecutionSettingsInfo().getCustIdType() != null ? enterpriseSettingsInfo.getExecutionSettingsInfo().getCustIdType() :
                        ApplicationConstants.CustIdType.NAME_AND_CODE.getType());

        searchFilter = new SearchFilter();
    }

    private void enableDigitalSignatureView(TripShipment tripShipment, TripShipmentsActivityHolder tripShipmentsActivityHolder) {
        // The signature indicator applies only to delivery shipments, and only when signatures are
        // required. With no activity documents attached it is shown greyed, marking the signature
        // as still pending.
        if (TripUtils.isDigitalSignatureRequired(dataManager) && ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(tripShipment.getType())) {
            tripShipmentsActivityHolder.signatureViewProgress.setVisibility(View.VISIBLE);
            tripShipmentsActivityHolder.signatureView.setVisibility(View.VISIBLE);
            if (CollectionUtils.isEmpty(tripShipment.getActivityDocumentInfos())) {
                tripShipmentsActivityHolder.signatureView.setBackground(context.getResources().getDrawable(R.drawable.grey_circle_small));
                tripShipmentsActivityHolder.signatureViewProgress.setBackgroundColor(context.getResources().getColor(R.color.fendelia_grey_disable));
            }
        }
    }

    private void enableDocumentView(TripShipment tripShipment, TripShipmentsActivityHolder tripShipmentsActivityHolder) {
        // Shown when activity proof is required for this shipment on the current trip; greyed
        // while the shipment has no document URL.
        if (BooleanUtil.isTrue(TripUtils.isActivityProofRequiredForShipment(dataManager, FendeliaContext.getTrip(), tripShipment))) {
            tripShipmentsActivityHolder.documentViewProgress.setVisibility(View.VISIBLE);
            tripShipmentsActivityHolder.documentView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(tripShipment.getDocUrl())) {
                tripShipmentsActivityHolder.documentView.setBackground(context.getResources().getDrawable(R.drawable.grey_circle_small));
                tripShipmentsActivityHolder.documentViewProgress.setBackgroundColor(context.getResources().getColor(R.color.fendelia_grey_disable));
            }
        }
    }

    private void enableOrDisableShipmentPendingView(TripShipment tripShipment, TripShipmentsActivityHolder tripShipmentsActivityHolder) {
        // The pending-action strip appears only for completed shipments on non-recce trips that
        // are not returns to pickup. Nothing here switches views back to hidden, so each indicator
        // stays as the layout left it unless its condition holds.
        if (!TripUtils.isRecce(FendeliaContext.getTrip()) &&
            ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(tripShipment.getJobStatus()) &&
            !TripUtils.isShipmentReturnToPickup(tripShipment)) {
            tripShipmentsActivityHolder.shipmentActionsView.setVisibility(View.VISIBLE);
            tripShipmentsActivityHolder.packageView.setVisibility(View.VISIBLE);
            enableDigitalSignatureView(tripShipment, tripShipmentsActivityHolder);
            enableDocumentView(tripShipment, tripShipmentsActivityHolder);
            enableShipmentInstructionsView(tripShipment, tripShipmentsActivityHolder);
        }
    }

    private void enableShipmentInstructionsView(TripShipment tripShipment, TripShipmentsActivityHolder tripShipmentsActivityHolder) {
        // Shown when the shipment's instructions need handling; greyed until TripUtils reports
        // them handled.
        if (BooleanUtil.isTrue(TripUtils.isShipmentsInstructionsHandlingRequired(tripShipment, dataManager))) {
            tripShipmentsActivityHolder.instructionsViewProgress.setVisibility(View.VISIBLE);
            tripShipmentsActivityHolder.instructionsView.setVisibility(View.VISIBLE);
            if (!TripUtils.isShipmentInstructionHandled(dataManager, tripShipment)) {
                tripShipmentsActivityHolder.instructionsView.setBackground(context.getResources().getDrawable(R.drawable.grey_circle_small));
                tripShipmentsActivityHolder.instructionsViewProgress.setBackgroundColor(context.getResources().getColor(R.color.fendelia_grey_disable));
            }
        }
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after a search this is the number of matches, and zero when
        // nothing matched.
        return tripShipments.size();
    }

    public List<TripShipment> getTripShipments() {
        return tripShipments;
    }

    private void loadShipmentInfo(TripShipment tripShipment, TripShipmentsActivityHolder tripShipmentsActivityHolder) {
        if (tripShipment.getAddressInfo() != null) {
            setAddressView(tripShipmentsActivityHolder, tripShipment.getAddressInfo());
        }
    }

    /**
     * The context must be an Activity, since the transition override below casts it.
     */
    private void navigateDetailsPage(View view, TripShipment tripShipment, TripShipmentsActivityHolder tripShipmentsActivityHolder) {
        Intent intent = new Intent(context, ShipmentDetailsActivity.class);
        intent.putExtra("shipment", tripShipment);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_up, R.anim.common);
    }

    private void setAddressView(TripShipmentsActivityHolder tripShipmentsActivityHolder, AddressInfo addressInfo) {
        tripShipmentsActivityHolder.shipmentAddress.setMovementMethod(new ScrollingMovementMethod());
        if (addressInfo != null && !TextUtils.isEmpty(addressInfo.getRawAddress())) {
            tripShipmentsActivityHolder.shipmentAddress.setText(addressInfo.getRawAddress());
        }
    }

    /**
     * Wires one row. The navigate listener looks the shipment up by the bound position in
     * tripShipments when clicked, while the two detail listeners use the shipment captured at bind
     * time.
     */
    private void setClickEvent(TripShipmentsActivityHolder tripShipmentsActivityHolder, Integer position, TripShipment tripShipment) {
        tripShipmentsActivityHolder.navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current list at click time rather than the bound parameter, which this
                // local shadows.
                TripShipment tripShipment = tripShipments.get(position);
                navigateLocation = tripShipment.getLocation();
                tripShipmentsActivityHolder.navigateButton.setTag(tripShipment.getLocation());
                startTurnByTurnNavigation();
            }
        });

        tripShipmentsActivityHolder.shipmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateDetailsPage(view, tripShipment, tripShipmentsActivityHolder);
            }
        });

        tripShipmentsActivityHolder.shipmentAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateDetailsPage(view, tripShipment, tripShipmentsActivityHolder);
            }
        });

        // Inbound-planning pickups must not open the detail page. The listeners are cleared after
        // being set, so this block has to stay last; moving it earlier would let the setters above
        // restore the clicks.
        if(BooleanUtil.isTrue(isInboundPlanning) && ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(tripShipment.getType())) {
            tripShipmentsActivityHolder.shipmentView.setOnClickListener(null);
            tripShipmentsActivityHolder.shipmentAddress.setOnClickListener(null);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(final TripShipmentsActivityHolder tripShipmentsActivityHolder, int position) {
        // Holders are never reused for other positions. The helpers only ever set views to VISIBLE
        // or grey, so a recycled holder would carry one row's indicators into another.
        tripShipmentsActivityHolder.setIsRecyclable(false);
        TripShipment tripShipment = tripShipments.get(position);
        // Status styling runs first, then the pending strip, then click wiring, then the text
        // fields.
        setShipmentStatusAndActionView(tripShipment, tripShipmentsActivityHolder);
        enableOrDisableShipmentPendingView(tripShipment, tripShipmentsActivityHolder);
        setClickEvent(tripShipmentsActivityHolder, position, tripShipment);
        tripShipmentsActivityHolder.shipmentActivityText.setText(tripShipment.getActivityText());
        tripShipmentsActivityHolder.businessName.setText(ShipmentUtils.getCustomerName(tripShipment.getLocality(), custIdType));
        // With no address info or an empty raw address, the address text keeps whatever the
        // inflated layout supplies.
        loadShipmentInfo(tripShipment, tripShipmentsActivityHolder);
        setTopShipmentInstructions(tripShipment, tripShipmentsActivityHolder);
    }

    @Override
    public TripShipmentsActivityHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.trip_shipments_custom_view, viewGroup, false);
        return new TripShipmentsActivityHolder(view);
    }

    private void setShipmentStatusAndActionView(TripShipment tripShipment,
                                                TripShipmentsActivityHolder tripShipmentsActivityHolder) {
        // Compares the job status with four known statuses in turn; any other value, including
        // null, falls through to the planned style, since equals(null) is false.
        if (ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(tripShipment.getJobStatus())) {
            tripShipmentsActivityHolder.shipmentStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.completd_circle));
            tripShipmentsActivityHolder.shipmentStatus.setText(context.getResources().getString(R.string.activity_completed));
            tripShipmentsActivityHolder.shipmentActivityBackground.setColorFilter(context.getResources().getColor(R.color.green));
        } else if (ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus().equals(tripShipment.getJobStatus())) {
            tripShipmentsActivityHolder.shipmentStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.notdelivered_circle));
            tripShipmentsActivityHolder.shipmentActivityBackground.setColorFilter(context.getResources().getColor(R.color.fendelia_red_color_lite));

            // The not-delivered text depends on shipment type and planning mode, so it is chosen
            // separately.
            updateNotDeliveredText(tripShipment, tripShipmentsActivityHolder);
        } else if (ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(tripShipment.getJobStatus())) {
            tripShipmentsActivityHolder.shipmentStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.in_progress_circle));
            tripShipmentsActivityHolder.shipmentStatus.setText(context.getResources().getString(R.string.in_progress));
            tripShipmentsActivityHolder.shipmentActivityBackground.setColorFilter(context.getResources().getColor(R.color.fendelia_primary_color_blue));
        } else if(ApplicationConstants.ShipmentStatus.SHIPMENT_SKIPPED.getStatus().equals(tripShipment.getJobStatus())) {
            tripShipmentsActivityHolder.shipmentStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.skipped_circle));
            tripShipmentsActivityHolder.shipmentStatus.setText(context.getResources().getString(R.string.skipped));
            tripShipmentsActivityHolder.shipmentActivityBackground.setColorFilter(context.getResources().getColor(R.color.fendelia_primary_orange_middle_variant));
        } else {
            tripShipmentsActivityHolder.shipmentStatusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.planned_circle));
            tripShipmentsActivityHolder.shipmentStatus.setText(context.getResources().getString(R.string.planned));
            tripShipmentsActivityHolder.shipmentActivityBackground.setColorFilter(context.getResources().getColor(R.color.border_gray));
        }

        setShipmentTimingView(tripShipment, tripShipmentsActivityHolder);
    }

    private void setShipmentTimingView(TripShipment tripShipment,
                                       TripShipmentsActivityHolder tripShipmentsActivityHolder) {
        // Completed rows always show the on-time or delay label, and take their time from the
        // actual start, falling back to the planned start.
        if (ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(tripShipment.getJobStatus())) {
            if (ShipmentUtils.isCompletedOnTime(tripShipment)) {
                tripShipmentsActivityHolder.deliveryOnTime.setVisibility(View.VISIBLE);
                tripShipmentsActivityHolder.deliveryOnTime.setText(context.getResources().getString(R.string.on_time));
            } else {
                tripShipmentsActivityHolder.deliveryOnTime.setText(context.getResources().getString(R.string.delay));
                tripShipmentsActivityHolder.deliveryOnTime.setVisibility(View.VISIBLE);
            }

            if (tripShipment.getActualStartTime() != null) {
                tripShipmentsActivityHolder.shipmentStartTimeTitle.setVisibility(View.VISIBLE);
                tripShipmentsActivityHolder.shipmentStartTime.setText(DateUtils.format(tripShipment.getActualStartTime(), "hh:mm a"));
            } else {
                tripShipmentsActivityHolder.shipmentStartTime.setText(DateUtils.format(tripShipment.getStartTime(), "hh:mm a"));
            }
        } else if(ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus().equals(tripShipment.getJobStatus())) {
            // Not-delivered rows put the actual end time in the start-time field, and show its
            // title only when that time exists.
            if (tripShipment.getActualEndTime() != null) {
                tripShipmentsActivityHolder.shipmentStartTimeTitle.setVisibility(View.VISIBLE);
                tripShipmentsActivityHolder.shipmentStartTime.setText(DateUtils.format(tripShipment.getActualEndTime(), "hh:mm a"));
            } else {
                tripShipmentsActivityHolder.shipmentStartTime.setText(DateUtils.format(tripShipment.getStartTime(), "hh:mm a"));
            }
        } else {
            // All other statuses show the planned start time, with the title left as the layout
            // set it.
            tripShipmentsActivityHolder.shipmentStartTime.setText(DateUtils.format(tripShipment.getStartTime(), "hh:mm a"));
        }
    }

    private void setTopShipmentInstructions(TripShipment shipment, TripShipmentsActivityHolder holder) {
        // Keys 0 to 2 map to the row's three instruction images; TripUtils fills the slots from
        // the shipment.
        HashMap<Integer, ImageView> instructionImages = new HashMap<>();
        instructionImages.put(0, holder.instructionOne);
        instructionImages.put(1, holder.instructionTwo);
        instructionImages.put(2, holder.instructionThree);
        TripUtils.setTopShipmentInstructions(imageLoader, dataManager, shipment, instructionImages);
    }

    /**
     * Does nothing when no location was set. Any exception from opening the map options is logged
     * and reported to the user with a short toast instead of propagating.
     */
    public void startTurnByTurnNavigation() {
        try {
            if (!TextUtils.isEmpty(navigateLocation)) {
                // The trip's toll-road preference is passed through to the navigation options.
                TripUtils.handleNavigationMapOptions(context, dataManager, navigateLocation,
                        FendeliaContext.getTrip().getAvoidTollRoads());
            }
        } catch (Exception ex) {
            Timber.e(ex.getMessage(), ex);
            Toast.makeText(context, context.getResources().getString(R.string.google_maps_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * update ShipmentActivity List.
     *
     * @param tripShipments updated shipment list
     */
    public void updateShipments(List<TripShipment> tripShipments) {
        // Both fields point to the new list, so an earlier search result is dropped and every
        // shipment shows until the filter runs again.
        this.tripShipments = tripShipments;
        this.finalShipmentList = tripShipments;
        this.notifyDataSetChanged();
    }

    private void updateNotDeliveredText(TripShipment shipment, TripShipmentsActivityHolder holder) {
        // Outside inbound planning, delivery shipments read as not delivered and all others as not
        // picked; inbound planning reverses this. For example, a pickup shipment during inbound
        // planning shows the not-delivered text.
        if(BooleanUtil.isTrue(isInboundPlanning) ? !ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(shipment.getType()) :
                        ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(shipment.getType())) {
            holder.shipmentStatus.setText(context.getResources().getString(R.string.not_delivered_status));
        } else {
            holder.shipmentStatus.setText(context.getResources().getString(R.string.not_picked));
        }

    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so only publishResults changes the shown list.
     */
    public class SearchFilter extends Filter {
        /**
         * Held only while reading the full list for an empty query.
         */
        public Object lock = new Object();

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query selects every shipment.
            if (constraint != null && constraint.length() != 0) {
                // Constraint is not null and not empty
                // Some cleaning of the input
                constraint = constraint.toString().toLowerCase();

                ArrayList<TripShipment> founded = new ArrayList<>();
                // A shipment matches when its locality and raw address are both non-empty and
                // either contains the lowercased query. For the query "Main", a shipment in
                // locality "Eastside" at "12 Main St" matches, but one with an empty locality
                // never matches, whatever its address.
                for (TripShipment shipmt : finalShipmentList) {
                    if (!TextUtils.isEmpty(shipmt.getLocality()) && shipmt.getAddressInfo() != null &&
                            !TextUtils.isEmpty(shipmt.getAddressInfo().getRawAddress()) && (shipmt.getLocality().toLowerCase()
                            .contains(constraint) || shipmt.getAddressInfo().getRawAddress().toLowerCase().contains(constraint))) {
                        founded.add(shipmt);
                    }
                }
                // Set value after filtered
                results.values = founded;
                results.count = founded.size();
            } else {
                synchronized (lock) {
                    // All the shipments should be returned in case of empty constraint
                    results.values = finalShipmentList;
                    results.count = finalShipmentList.size();
                }
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Set adapter data source to filtered list if objects were found according to constraint
            if (results.values != null) {
                // Unchecked cast; values is always either the match list or finalShipmentList.
                tripShipments = (List<TripShipment>) results.values;
            } else {
                // A null result falls back to showing the full list.
                tripShipments = finalShipmentList;
            }
            // Rebinds every row, since the whole list may have changed.
            notifyDataSetChanged();
        }
    }

}
