/*
 * Fills the tab layout and the child-controller container fields of a ShipmentPackagesController
 * from an inflated view, and nulls them again on unbind.
 */
package com.fendelia.partner.core.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendelia.partner.core.R;

public class ShipmentPackagesController_ViewBinding implements Unbinder {
  public ShipmentPackagesController target;

  public ShipmentPackagesController_ViewBinding(ShipmentPackagesController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.packageDetailsTabs = Utils.findRequiredViewAsType(source, R.id.packageDetailsTabs, "field 'packageDetailsTabs'", TabLayout.class);
    target.packageActionsController = Utils.findRequiredViewAsType(source, R.id.packageActionsController, "field 'packageActionsController'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShipmentPackagesController target = this.target;
    // Unbinding a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageDetailsTabs = null;
    target.packageActionsController = null;
  }
}
