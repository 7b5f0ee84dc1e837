/*
 * Connects a HomePageFragment's six view fields to views found by id under a given root view, and
 * later clears them. The constructor performs every lookup at once, and unbind reverses it by
 * nulling the same fields and dropping the held fragment.
 */
package com.fendelia.partner.core.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  public HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the helper throw, with
    // the quoted field name in its message.
    target.noTrips_layout = Utils.findRequiredViewAsType(source, R.id.noTripsView, "field 'noTrips_layout'", LinearLayout.class);
    target.upComingTripsRecycler = Utils.findRequiredViewAsType(source, R.id.upComingTrips, "field 'upComingTripsRecycler'", RecyclerView.class);
    target.currentTripTitle = Utils.findRequiredViewAsType(source, R.id.currentTripTitle, "field 'currentTripTitle'", TextView.class);
    target.upComingTripTitle = Utils.findRequiredViewAsType(source, R.id.upComingTripTitle, "field 'upComingTripTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.trip, "field 'recyclerView'", RecyclerView.class);
    target.viewPagerCountDots = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'viewPagerCountDots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTrips_layout = null;
    target.upComingTripsRecycler = null;
    target.currentTripTitle = null;
    target.upComingTripTitle = null;
    target.recyclerView = null;
    target.viewPagerCountDots = null;
  }
}
