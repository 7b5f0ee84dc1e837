/*
 * Binds and releases the five view fields of TripsSummaryActivity; ButterKnife.bind(this) in the
 * activity creates it through the one-argument constructor. The constructor finds each view by id
 * under a source view, and the one-argument form uses the window's decor view as that source.
 * unbind nulls those fields and its own reference, so a second unbind throws.
 */
package com.fendelia.partner.ui.trips;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TripsSummaryActivity_ViewBinding implements Unbinder {
  public TripsSummaryActivity target;

  @UiThread
  public TripsSummaryActivity_ViewBinding(TripsSummaryActivity target) {
    // The content view must already be set, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripsSummaryActivity_ViewBinding(TripsSummaryActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes findRequiredViewAsType throw with the quoted
    // field name in its message.
    target.myTripsRecyclerView = Utils.findRequiredViewAsType(source, R.id.myTripsRecyclerView, "field 'myTripsRecyclerView'", RecyclerView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadMore, "field 'loadMore'", TextView.class);
    target.noTrips = Utils.findRequiredViewAsType(source, R.id.noTrips, "field 'noTrips'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the activity may still be referenced.
    target.myTripsRecyclerView = null;
    target.loadMore = null;
    target.noTrips = null;
    target.titleView = null;
    target.backArrow = null;
  }
}
