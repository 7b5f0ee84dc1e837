/*
 * Fills each view field of a ShipmentPackageHolder from a row view, and later clears them. The
 * constructor looks up fourteen ids in source and assigns each view to the matching field of
 * target. unbind sets the same fields and the stored target to null. It may run only once per
 * binding, because a second call finds target already null and throws.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ShipmentPackageHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind call
   * is detected.
   */
  public ShipmentPackageHolder target;

  public ShipmentPackageHolder_ViewBinding(ShipmentPackageHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that quotes the field description
    // when the id is absent from source or the view is not of the given class, so a layout
    // mismatch fails while the row is being bound.
    target.packageImage = Utils.findRequiredViewAsType(source, R.id.packageImage, "field 'packageImage'", ImageView.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
    target.packageQuantity = Utils.findRequiredViewAsType(source, R.id.packageQuantity, "field 'packageQuantity'", TextView.class);
    target.packageWeight = Utils.findRequiredViewAsType(source, R.id.packageWeight, "field 'packageWeight'", TextView.class);
    target.deliveredCount = Utils.findRequiredViewAsType(source, R.id.deliveredCount, "field 'deliveredCount'", EditText.class);
    // separator is a plain View, so it is looked up without a type check.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.shortOrExcessDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.shortOrExcessDeliveryLayout, "field 'shortOrExcessDeliveryLayout'", LinearLayout.class);
    target.shortOrExcessDeliveryText = Utils.findRequiredViewAsType(source, R.id.shortOrExcessDeliveryText, "field 'shortOrExcessDeliveryText'", TextView.class);
    target.shortOrExcessDeliveryReason = Utils.findRequiredViewAsType(source, R.id.shortOrExcessDeliveryReason, "field 'shortOrExcessDeliveryReason'", TextView.class);
    target.packageUnitSelect = Utils.findRequiredViewAsType(source, R.id.packageUnitSelect, "field 'packageUnitSelect'", TextView.class);
    target.reasonsSpinner = Utils.findRequiredViewAsType(source, R.id.reasonsSpinner, "field 'reasonsSpinner'", AppCompatSpinner.class);
    target.shipmentQuantityAndWightView = Utils.findRequiredViewAsType(source, R.id.shipmentQuantityAndWightView, "field 'shipmentQuantityAndWightView'", LinearLayout.class);
    target.shipmentCountView = Utils.findRequiredViewAsType(source, R.id.shipmentCountView, "field 'shipmentCountView'", LinearLayout.class);
    target.packageActionsView = Utils.findRequiredViewAsType(source, R.id.packageActionsView, "field 'packageActionsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears this.target before touching the fields, so a second
    // call stops at the null check rather than clearing the fields again.
    ShipmentPackageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the row's views even while the holder object itself is
    // still reachable.
    target.packageImage = null;
    target.packageName = null;
    target.packageQuantity = null;
    target.packageWeight = null;
    target.deliveredCount = null;
    target.separator = null;
    target.shortOrExcessDeliveryLayout = null;
    target.shortOrExcessDeliveryText = null;
    target.shortOrExcessDeliveryReason = null;
    target.packageUnitSelect = null;
    target.reasonsSpinner = null;
    target.shipmentQuantityAndWightView = null;
    target.shipmentCountView = null;
    target.packageActionsView = null;
  }
}
