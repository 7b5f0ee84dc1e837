/*
 * Binds seven views from a TripHolder's row layout to its fields by resource id; unbind clears
 * them again.
 */
package com.fendelia.partner.core.ui.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class TripHolder_ViewBinding implements Unbinder {
    public TripHolder target;

    public TripHolder_ViewBinding(TripHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or the view is not of the given
        // type, and the quoted field name goes into that error message. Lookups run in order, so a
        // failure leaves the earlier fields set.
        target.tripId = Utils.findRequiredViewAsType(source, R.id.tripId, "field 'tripId'", TextView.class);
        target.tripDate = Utils.findRequiredViewAsType(source, R.id.tripDate, "field 'tripDate'", TextView.class);
        target.tripTime = Utils.findRequiredViewAsType(source, R.id.tripTime, "field 'tripTime'", TextView.class);
        target.vehicleId = Utils.findRequiredViewAsType(source, R.id.vehicleId, "field 'vehicleId'", TextView.class);
        target.tripActionsCount = Utils.findRequiredViewAsType(source, R.id.tripActionsCount, "field 'tripActionsCount'", TextView.class);
        target.start_trip_button = Utils.findRequiredViewAsType(source, R.id.start_trip_button, "field 'start_trip_button'", LinearLayout.class);
        target.navigation_trip_button = Utils.findRequiredViewAsType(source, R.id.navigation_trip_button, "field 'navigation_trip_button'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running twice. Nulling the
        // fields drops the holder's references to the row's views.
        TripHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tripId = null;
        target.tripDate = null;
        target.tripTime = null;
        target.vehicleId = null;
        target.tripActionsCount = null;
        target.start_trip_button = null;
        target.navigation_trip_button = null;
    }
}
