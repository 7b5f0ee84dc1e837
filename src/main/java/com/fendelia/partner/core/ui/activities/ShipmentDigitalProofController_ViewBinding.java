/*
 * Finds the signature drawing area, its surrounding layout and the clear button in an inflated
 * view and assigns them to a ShipmentDigitalProofController. Each view is required and
 * type-checked during the lookup. unbind clears all three fields so the controller no longer holds
 * the views. Calling unbind again throws IllegalStateException because the target reference has
 * already been dropped.
 */
package com.fendelia.partner.core.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ShipmentDigitalProofController_ViewBinding implements Unbinder {
  public ShipmentDigitalProofController target;

  public ShipmentDigitalProofController_ViewBinding(ShipmentDigitalProofController target,
      View source) {
    this.target = target;

    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signatureView, "field 'signatureView'", LinearLayout.class);
    target.shipmentSignatureView = Utils.findRequiredViewAsType(source, R.id.shipmentSignatureView, "field 'shipmentSignatureView'", RelativeLayout.class);
    target.clearSignature = Utils.findRequiredViewAsType(source, R.id.clearSignature, "field 'clearSignature'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipmentDigitalProofController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureView = null;
    target.shipmentSignatureView = null;
    target.clearSignature = null;
  }
}
