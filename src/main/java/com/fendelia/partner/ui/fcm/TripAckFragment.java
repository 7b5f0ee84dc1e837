/*
 * Shows a trip or shipment notification as a full-screen dialog built from the fragment's argument
 * bundle. onCreateView inflates the layout and binds the views. It registers this fragment as the
 * click listener and then fills the header, trip id and one of two detail sections from the
 * arguments. onStart stores the dialog in a field and stretches its window. onClick dismisses
 * through that field, so a tap only works once onStart has run. Each argument is applied only when
 * it is non-empty; a missing key leaves the layout's default text in place.
 */
package com.fendelia.partner.ui.fcm;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;

import com.fendelia.partner.R;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants.NotificationType;

public class TripAckFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Both this view and closeDialog are routed to the same dismiss action in onClick.
     */
    @BindView(R.id.acceptTrip)
    public TextView acceptTrip;

    @BindView(R.id.tripId)
    public TextView tripIdView;

    @BindView(R.id.tripStartTime)
    public TextView tripStartTimeView;

    @BindView(R.id.tripEndTime)
    public TextView tripEndTimeView;

    @BindView(R.id.tripOrders)
    public TextView tripOrdersView;

    @BindView(R.id.tripPickup)
    public TextView tripPickupView;

    @BindView(R.id.tripDelivery)
    public TextView tripDeliveryView;

    @BindView(R.id.alertHeader)
    public TextView alertHeader;

    @BindView(R.id.closeDialog)
    public ImageView closeDialog;

    @BindView(R.id.activityName)
    public TextView activityName;

    /**
     * tripDataView and activityView are alternatives: onCreateView makes exactly one visible,
     * depending on whether the type is the shipment-update type.
     */
    @BindView(R.id.tripDataView)
    public LinearLayout tripDataView;

    @BindView(R.id.activityView)
    public LinearLayout activityView;

    public View view;

    /**
     * Null until onStart assigns it from getDialog(); acceptTrip dereferences it.
     */
    public Dialog dialog;

    /**
     * Compares type against each NotificationType value in turn and sets the header string of the
     * first match. For example, a type equal to the cancel value shows R.string.trip_cancelled. An
     * unknown or empty type leaves the header as inflated.
     */
    private void setHeaderLabel(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(type, NotificationType.TRIP_ASSIGN_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.new_trip));
            } else if (TextUtils.equals(type, NotificationType.TRIP_UNASSIGN_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.unassign_trip));
            } else if (TextUtils.equals(type, NotificationType.TRIP_MODIFIED_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.trip_updated));
            } else if (TextUtils.equals(type, NotificationType.TRIP_CANCEL_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.trip_cancelled));
            } else if (TextUtils.equals(type, NotificationType.TRIP_PICKUP_COMPLETED_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.trip_pickup_completed_message));
            } else if (TextUtils.equals(type, NotificationType.TRIP_PICKUP_STARTED_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.trip_pickup_started_message));
            } else if (TextUtils.equals(type, NotificationType.TRIP_AUTO_STARTED_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.trip_auto_started_message));
            } else if (TextUtils.equals(type, NotificationType.TRIP_AUTO_CLOSED_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.trip_auto_closed_message));
            } else if (TextUtils.equals(type, NotificationType.SHIPMENT_UPDATE_NOTIFICATION_TYPE.getNotificationType())) {
                alertHeader.setText(getResources().getString(R.string.shipment_update_message));
            }
        }
    }

    /**
     * Only dismisses the dialog; nothing else is recorded or sent.
     */
    public void acceptTrip() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Both ids share one case by falling through, and any other id is ignored.
        switch (v.getId()) {
            case R.id.acceptTrip:
            case R.id.closeDialog:
                acceptTrip();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acknowledgement_fragment, container, false);
        // Replaces the dialog window's default background so only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before the listeners below are set, because the bound fields are null until
        // then.
        ButterKnife.bind(this, view);
        acceptTrip.setOnClickListener(this);
        closeDialog.setOnClickListener(this);
        // Without arguments every view keeps its layout defaults, and neither section's visibility
        // is changed.
        if (getArguments() != null) {
            String type = getArguments().getString("type");
            if (!TextUtils.isEmpty(type)) {
                setHeaderLabel(type);
            }
            String tripId = getArguments().getString("tripId");
            if (!TextUtils.isEmpty(tripId)) {
                tripIdView.setText(tripId);
            }
            // The constant is the receiver of equals, so a null type takes the else branch and
            // shows the trip section.
            if (NotificationType.SHIPMENT_UPDATE_NOTIFICATION_TYPE.getNotificationType().equals(type)) {
                tripDataView.setVisibility(View.GONE);
                activityView.setVisibility(View.VISIBLE);
                String locality = getArguments().getString("locality");
                if (!TextUtils.isEmpty(locality)) {
                    activityName.setText(locality);
                }
            } else {
                tripDataView.setVisibility(View.VISIBLE);
                activityView.setVisibility(View.GONE);
                //gets the data from the passed bundle
                String startTime = getArguments().getString("startTime");
                if (!TextUtils.isEmpty(startTime)) {
                    // Reformats the raw time string to day, short month, year and a 12-hour time
                    // with an AM/PM marker.
                    tripStartTimeView.setText(AppUtils.formatStringDate(startTime, "dd MMM yyyy hh:mm a"));
                }

                String endTime = getArguments().getString("endTime");
                if (!TextUtils.isEmpty(endTime)) {
                    tripEndTimeView.setText(AppUtils.formatStringDate(endTime, "dd MMM yyyy hh:mm a"));
                }
                // The counts are shown exactly as strings; they are not parsed as numbers.
                String orderCount = getArguments().getString("orderCount");

                if (!TextUtils.isEmpty(orderCount)) {
                    tripOrdersView.setText(orderCount);
                }

                String pickUpCount = getArguments().getString("pickUpCount");
                if (!TextUtils.isEmpty(pickUpCount)) {
                    tripPickupView.setText(pickUpCount);
                }
                String deliveryCount = getArguments().getString("deliveryCount");
                if (!TextUtils.isEmpty(deliveryCount)) {
                    tripDeliveryView.setText(deliveryCount);
                }
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This is the only place the field used by acceptTrip is set.
        dialog = getDialog();
        // Touches outside the window no longer cancel it, so the user must use one of the two
        // buttons or the back key, which this call does not affect.
        getDialog().setCanceledOnTouchOutside(false);
        if (dialog != null) {
            // Done here rather than in onCreateView so the already created dialog window fills the
            // screen in both directions.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
