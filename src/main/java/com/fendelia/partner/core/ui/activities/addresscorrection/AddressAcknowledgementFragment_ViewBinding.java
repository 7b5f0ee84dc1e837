/*
 * Copies the five text and image views of the address confirmation dialog into the fragment's
 * fields, and clears them again on unbind. Each lookup searches beneath the given root view by
 * resource id.
 */
package com.fendelia.partner.core.ui.activities.addresscorrection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class AddressAcknowledgementFragment_ViewBinding implements Unbinder {
  public AddressAcknowledgementFragment target;

  public AddressAcknowledgementFragment_ViewBinding(AddressAcknowledgementFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the quoted field description
    // appears in the error.
    target.shipmentName = Utils.findRequiredViewAsType(source, R.id.shipmentName, "field 'shipmentName'", TextView.class);
    target.shipmentActionTime = Utils.findRequiredViewAsType(source, R.id.shipmentActionTime, "field 'shipmentActionTime'", TextView.class);
    target.confirmLocation = Utils.findRequiredViewAsType(source, R.id.confirmLocation, "field 'confirmLocation'", TextView.class);
    target.cancelDialog = Utils.findRequiredViewAsType(source, R.id.cancelDialog, "field 'cancelDialog'", ImageView.class);
    target.skipLocation = Utils.findRequiredViewAsType(source, R.id.skipLocation, "field 'skipLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local and the field is nulled first. A second call therefore finds null
    // and throws instead of clearing twice.
    AddressAcknowledgementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipmentName = null;
    target.shipmentActionTime = null;
    target.confirmLocation = null;
    target.cancelDialog = null;
    target.skipLocation = null;
  }
}
