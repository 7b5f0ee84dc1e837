/*
 * Looks up the pager and the tab strip in an inflated view and assigns them to a
 * BaseShipmentAction. Both views are required, and the lookup fails if either is missing or has
 * another type. unbind drops the target and clears both fields. A second unbind call throws
 * IllegalStateException.
 */
package com.fendelia.partner.core.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.customwidgets.CustomTabLayout;
import com.fendelia.partner.core.data.customwidgets.CustomViewPager;

public class BaseShipmentAction_ViewBinding implements Unbinder {
  public BaseShipmentAction target;

  public BaseShipmentAction_ViewBinding(BaseShipmentAction target, View source) {
    this.target = target;

    target.shipmentActionViewPager = Utils.findRequiredViewAsType(source, R.id.shipmentActionViewPager, "field 'shipmentActionViewPager'", CustomViewPager.class);
    target.shipmentDetailsTabs = Utils.findRequiredViewAsType(source, R.id.shipmentDetailsTabs, "field 'shipmentDetailsTabs'", CustomTabLayout.class);
  }

  @Override
  public void unbind() {
    BaseShipmentAction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind sees null and reports that the
    // bindings were already cleared.
    this.target = null;

    target.shipmentActionViewPager = null;
    target.shipmentDetailsTabs = null;
  }
}
