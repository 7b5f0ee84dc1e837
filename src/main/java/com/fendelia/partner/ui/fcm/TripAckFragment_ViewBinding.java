/*
 * Fills the twelve view fields of a TripAckFragment from a root view, and later clears them. The
 * constructor looks up each id under source and checks that the view has the field's type. unbind
 * nulls every field and the stored target. A second call to unbind throws IllegalStateException,
 * so each binding can be cleared only once.
 */
package com.fendelia.partner.ui.fcm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TripAckFragment_ViewBinding implements Unbinder {
  public TripAckFragment target;

  public TripAckFragment_ViewBinding(TripAckFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type ends in an exception; the quoted field description is
    // used in its message.
    target.acceptTrip = Utils.findRequiredViewAsType(source, R.id.acceptTrip, "field 'acceptTrip'", TextView.class);
    target.tripIdView = Utils.findRequiredViewAsType(source, R.id.tripId, "field 'tripIdView'", TextView.class);
    target.tripStartTimeView = Utils.findRequiredViewAsType(source, R.id.tripStartTime, "field 'tripStartTimeView'", TextView.class);
    target.tripEndTimeView = Utils.findRequiredViewAsType(source, R.id.tripEndTime, "field 'tripEndTimeView'", TextView.class);
    target.tripOrdersView = Utils.findRequiredViewAsType(source, R.id.tripOrders, "field 'tripOrdersView'", TextView.class);
    target.tripPickupView = Utils.findRequiredViewAsType(source, R.id.tripPickup, "field 'tripPickupView'", TextView.class);
    target.tripDeliveryView = Utils.findRequiredViewAsType(source, R.id.tripDelivery, "field 'tripDeliveryView'", TextView.class);
    target.alertHeader = Utils.findRequiredViewAsType(source, R.id.alertHeader, "field 'alertHeader'", TextView.class);
    target.closeDialog = Utils.findRequiredViewAsType(source, R.id.closeDialog, "field 'closeDialog'", ImageView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activityName, "field 'activityName'", TextView.class);
    target.tripDataView = Utils.findRequiredViewAsType(source, R.id.tripDataView, "field 'tripDataView'", LinearLayout.class);
    target.activityView = Utils.findRequiredViewAsType(source, R.id.activityView, "field 'activityView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so any
    // later call hits the guard above.
    TripAckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptTrip = null;
    target.tripIdView = null;
    target.tripStartTimeView = null;
    target.tripEndTimeView = null;
    target.tripOrdersView = null;
    target.tripPickupView = null;
    target.tripDeliveryView = null;
    target.alertHeader = null;
    target.closeDialog = null;
    target.activityName = null;
    target.tripDataView = null;
    target.activityView = null;
  }
}
