/*
 * Binds and releases the eight view fields of a TripSummaryHolder. The constructor looks up each
 * view by id under the row's source view and stores it, typed, in the holder. unbind nulls the
 * same fields and the held holder, so calling it a second time throws.
 */
package com.fendelia.partner.ui.trips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TripSummaryHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public TripSummaryHolder target;

  @UiThread
  public TripSummaryHolder_ViewBinding(TripSummaryHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes
    // findRequiredViewAsType throw with the quoted field name in its message.
    target.tripId = Utils.findRequiredViewAsType(source, R.id.tripId, "field 'tripId'", TextView.class);
    target.vehicleId = Utils.findRequiredViewAsType(source, R.id.vehicleId, "field 'vehicleId'", TextView.class);
    target.totalDistance = Utils.findRequiredViewAsType(source, R.id.totalDistance, "field 'totalDistance'", TextView.class);
    target.tripDate = Utils.findRequiredViewAsType(source, R.id.tripDate, "field 'tripDate'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.serviceTime, "field 'serviceTime'", TextView.class);
    target.tripTime = Utils.findRequiredViewAsType(source, R.id.tripTime, "field 'tripTime'", TextView.class);
    target.travelTime = Utils.findRequiredViewAsType(source, R.id.travelTime, "field 'travelTime'", TextView.class);
    // tripSummary is looked up as an ImageView, unlike the text fields above.
    target.tripSummary = Utils.findRequiredViewAsType(source, R.id.tripSummary, "field 'tripSummary'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripSummaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row's views be collected while the holder object may still be
    // referenced.
    target.tripId = null;
    target.vehicleId = null;
    target.totalDistance = null;
    target.tripDate = null;
    target.serviceTime = null;
    target.tripTime = null;
    target.travelTime = null;
    target.tripSummary = null;
  }
}
