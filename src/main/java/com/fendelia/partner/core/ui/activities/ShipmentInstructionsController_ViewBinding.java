/*
 * Copies the widgets of an inflated shipment-instructions layout into the view fields of a
 * ShipmentInstructionsController, and later clears them. The constructor runs once the layout
 * exists. It looks up each view by resource id under the given root, casts it to the widget type
 * the field expects and assigns it on the target. unbind nulls the same fields so the controller
 * keeps no view references after its view is gone. Each binding instance can be cleared only once.
 */
package com.fendelia.partner.core.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ShipmentInstructionsController_ViewBinding implements Unbinder {
  /**
   * Holds the controller whose fields were filled; unbind sets it to null, and that null is what
   * marks the binding as already cleared.
   */
  public ShipmentInstructionsController target;

  /**
   * source must be the root of the inflated layout, because every lookup searches beneath it; the
   * target's fields are written in place rather than returned.
   */
  public ShipmentInstructionsController_ViewBinding(ShipmentInstructionsController target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field description into the error message, so a layout edit that drops or retypes one
    // of these views fails here at bind time rather than later.
    target.simpleInstructions = Utils.findRequiredViewAsType(source, R.id.simpleInstructions, "field 'simpleInstructions'", RelativeLayout.class);
    target.namedInstructions = Utils.findRequiredViewAsType(source, R.id.namedInstructions, "field 'namedInstructions'", RelativeLayout.class);
    target.namedInstructionsArrow = Utils.findRequiredViewAsType(source, R.id.namedInstructionsArrow, "field 'namedInstructionsArrow'", ImageView.class);
    target.namedInstructionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.namedInstructionsRecyclerView, "field 'namedInstructionsRecyclerView'", RecyclerView.class);
    target.collectInstructions = Utils.findRequiredViewAsType(source, R.id.collectInstructions, "field 'collectInstructions'", RelativeLayout.class);
    target.collectionsInstructions = Utils.findRequiredViewAsType(source, R.id.collectionsInstructions, "field 'collectionsInstructions'", RelativeLayout.class);
    target.collectionsInstructionsArrow = Utils.findRequiredViewAsType(source, R.id.collectionsInstructionsArrow, "field 'collectionsInstructionsArrow'", ImageView.class);
    target.collectionsInstructionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.collectionsInstructionsRecyclerView, "field 'collectionsInstructionsRecyclerView'", RecyclerView.class);
    target.collectionsCustomInstructionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.collectionsCustomInstructionsRecyclerView, "field 'collectionsCustomInstructionsRecyclerView'", RecyclerView.class);
    // Bound with findRequiredView and no cast, so the field stays a plain View; the id in the
    // layout is separator, not the field's name.
    target.separatorCollection = Utils.findRequiredView(source, R.id.separator, "field 'separatorCollection'");
    target.deliveryInstructions = Utils.findRequiredViewAsType(source, R.id.deliveryInstructions, "field 'deliveryInstructions'", RelativeLayout.class);
    target.deliveriesInstructions = Utils.findRequiredViewAsType(source, R.id.deliveriesInstructions, "field 'deliveriesInstructions'", RelativeLayout.class);
    target.deliveriesInstructionsArrow = Utils.findRequiredViewAsType(source, R.id.deliveriesInstructionsArrow, "field 'deliveriesInstructionsArrow'", ImageView.class);
    target.deliveriesInstructionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.deliveriesInstructionsRecyclerView, "field 'deliveriesInstructionsRecyclerView'", RecyclerView.class);
    target.deliveriesCustomInstructionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.deliveriesCustomInstructionsRecyclerView, "field 'deliveriesCustomInstructionsRecyclerView'", RecyclerView.class);
    // Another id that differs from its field's name: separatorLine in the layout feeds
    // separatorLineDelivery, so renaming one does not rename the other.
    target.separatorLineDelivery = Utils.findRequiredView(source, R.id.separatorLine, "field 'separatorLineDelivery'");
    target.costInstructions = Utils.findRequiredViewAsType(source, R.id.costInstructions, "field 'costInstructions'", RelativeLayout.class);
    target.shipmentExpenseInstructions = Utils.findRequiredViewAsType(source, R.id.shipmentExpenseInstructions, "field 'shipmentExpenseInstructions'", RelativeLayout.class);
    target.shipmentExpenseInstructionsArrow = Utils.findRequiredViewAsType(source, R.id.shipmentExpenseInstructionsArrow, "field 'shipmentExpenseInstructionsArrow'", ImageView.class);
    target.shipmentExpenseInstructionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.shipmentExpenseInstructionsRecyclerView, "field 'shipmentExpenseInstructionsRecyclerView'", RecyclerView.class);
    target.addExpense = Utils.findRequiredViewAsType(source, R.id.addExpense, "field 'addExpense'", TextView.class);
    target.shipmentInstructionsView = Utils.findRequiredViewAsType(source, R.id.shipmentInstructionsView, "field 'shipmentInstructionsView'", RelativeLayout.class);
    // The returns list is the only view in this group that is a RecyclerView on its own and not
    // paired with a container and arrow.
    target.returnsView = Utils.findRequiredViewAsType(source, R.id.returnsView, "field 'returnsView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so the
    // binding drops its reference to the controller as the first step of clearing.
    ShipmentInstructionsController target = this.target;
    // A second unbind on the same instance lands here and throws, because the first call already
    // nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a view added to the constructor also
    // needs a line in this list, or the controller keeps holding it.
    target.simpleInstructions = null;
    target.namedInstructions = null;
    target.namedInstructionsArrow = null;
    target.namedInstructionsRecyclerView = null;
    target.collectInstructions = null;
    target.collectionsInstructions = null;
    target.collectionsInstructionsArrow = null;
    target.collectionsInstructionsRecyclerView = null;
    target.collectionsCustomInstructionsRecyclerView = null;
    target.separatorCollection = null;
    target.deliveryInstructions = null;
    target.deliveriesInstructions = null;
    target.deliveriesInstructionsArrow = null;
    target.deliveriesInstructionsRecyclerView = null;
    target.deliveriesCustomInstructionsRecyclerView = null;
    target.separatorLineDelivery = null;
    target.costInstructions = null;
    target.shipmentExpenseInstructions = null;
    target.shipmentExpenseInstructionsArrow = null;
    target.shipmentExpenseInstructionsRecyclerView = null;
    target.addExpense = null;
    target.shipmentInstructionsView = null;
    target.returnsView = null;
  }
}
