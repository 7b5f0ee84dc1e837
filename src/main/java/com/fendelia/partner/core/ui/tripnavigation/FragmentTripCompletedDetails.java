/*
 * Shows a summary dialog after a trip, with the travel distance, travel time and service time of
 * the TripShipment passed as the "shipment" argument. onCreateView reads the arguments, inflates
 * and binds the layout, then fills the three text fields. onStart sizes the window to its content
 * and stops a touch outside from dismissing it. The OK button resets trip state, clears cached
 * data, opens the dashboard and dismisses the dialog.
 */
package com.fendelia.partner.core.ui.tripnavigation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.TripUtils;

/*
 *<p>FragmentTripCompletedDetails.java</p>
 *<p>This is a dialogFragment, pop up when the trip is completed successfully
 * user is shown with the details related to the trip
 *</p>
 *
 */

public class FragmentTripCompletedDetails extends DialogFragment implements View.OnClickListener{

    @BindView(R.id.tripCompleted)
    public LinearLayout tripCompleted;
    @BindView(R.id.totalTime)
    public TextView totalTime;
    @BindView(R.id.totalDistance)
    public TextView totalDistance;
    @BindView(R.id.totalServiceTime)
    public TextView totalServiceTime;
    @BindView(R.id.submitOk)
    public Button submitOk;

    public Dialog dialog;
    public TripShipment shipment;
    public View view;
    public String customerRating;
    public Bundle extra;
    public Intent intent;
    public TextView dialogOrderId;

    public FragmentTripCompletedDetails() {
    }

    /**
     * Writes nothing to outState and skips the superclass call, so this fragment saves no state of
     * its own.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be set and hold a serializable "shipment". With no bundle this line
        // throws, and with no entry the first field read in initializeViewComponents throws.
        extra = getArguments();
        shipment = (TripShipment) extra.getSerializable("shipment");
        view = inflater.inflate(R.layout.fragment_trip_completed_details, container,false);
        // Binding must come before initializeViewComponents, because the @BindView fields stay
        // null until ButterKnife fills them from this view.
        ButterKnife.bind(this,view);
        initializeViewComponents();
        return view;
    }

    private void initializeViewComponents() {
        // Only the OK button is registered with this listener, which is why onClick checks just
        // that one id.
        submitOk.setOnClickListener(this);
        tripCompleted.setVisibility(View.VISIBLE);
        // Each measure that is null falls back to 0.0, so the field still shows a value instead of
        // failing.
        Double distance = 0.0;
        if(shipment.getActualTravelDistance() != null){
            distance = shipment.getActualTravelDistance();
        }
        // Rounds to the nearest whole number before adding the unit, so 12.6 is shown as "13 Kms"
        // and a missing distance as "0 Kms".
        totalDistance.setText(String.valueOf(Math.round(distance) + " Kms"));
        Double time = 0.0;
        if(shipment.getActualTravelTime() != null){
            time = shipment.getActualTravelTime();
        }
        // Both time fields go through AppUtils.getTimeInHrs, and a missing time is passed to it as
        // 0.0.
        totalTime.setText(String.valueOf(AppUtils.getTimeInHrs(time)));
        Double serviceTime = 0.0;
        if(shipment.getActualServiceTime() != null){
            serviceTime = shipment.getActualServiceTime();
        }
        totalServiceTime.setText(String.valueOf(AppUtils.getTimeInHrs(serviceTime)));
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        getDialog().setCanceledOnTouchOutside(false);
        if(dialog != null){
            // WRAP_CONTENT in both directions makes the dialog window fit the inflated layout.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.submitOk){
            // Trip state is reset and the cache cleared before the dashboard opens; the dialog
            // stored in onStart is dismissed last.
            TripUtils.resetContext();
            AppUtils.clearCache(getContext());
            TripUtils.openDashBoardActivity(getContext());
            dialog.dismiss();
        }
    }
}
