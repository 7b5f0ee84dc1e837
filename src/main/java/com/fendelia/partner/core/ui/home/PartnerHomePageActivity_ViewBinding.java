/*
 * Connects PartnerHomePageActivity's refresh layout and trip container to views found by id, and
 * nulls them again on unbind.
 */
package com.fendelia.partner.core.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class PartnerHomePageActivity_ViewBinding implements Unbinder {
  public PartnerHomePageActivity target;

  /**
   * Searches the activity window's decor view, so the content view must already be set; the
   * activity calls ButterKnife.bind right after setContentView.
   */
  public PartnerHomePageActivity_ViewBinding(PartnerHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerHomePageActivity_ViewBinding(PartnerHomePageActivity target, View source) {
    this.target = target;

    target.homePageTripsView = Utils.findRequiredViewAsType(source, R.id.homePageTripsView, "field 'homePageTripsView'", ViewGroup.class);
    target.tripRefresh = Utils.findRequiredViewAsType(source, R.id.tripRefresh, "field 'tripRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartnerHomePageActivity target = this.target;
    // Clearing works once only: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageTripsView = null;
    target.tripRefresh = null;
  }
}
