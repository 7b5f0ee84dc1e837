/*
 * Connects thirty views of the shipment details screen to the activity's fields by id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. Each lookup is required, and most also check the view's
 * class; two fields take a plain View with no class check. unbind nulls the same thirty fields and
 * cannot be called twice.
 */
package com.fendelia.partner.core.ui.tripnavigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.customwidgets.CustomScrollView;

public class ShipmentDetailsActivity_ViewBinding implements Unbinder {
  public ShipmentDetailsActivity target;

  public ShipmentDetailsActivity_ViewBinding(ShipmentDetailsActivity target) {
    // The decor view holds the activity's content only after its layout is set, so binding earlier
    // makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentDetailsActivity_ViewBinding(ShipmentDetailsActivity target, View source) {
    // The target is stored so that unbind can later clear the same fields.
    this.target = target;

    // Every lookup here throws, naming the quoted field, if the id is missing from the root or the
    // view is of another class.
    target.shipmentAddressImage = Utils.findRequiredViewAsType(source, R.id.shipmentAddressImage, "field 'shipmentAddressImage'", ImageView.class);
    // Typed as ViewGroup, so any layout container declared under this id satisfies the check.
    target.shipmentActionsController = Utils.findRequiredViewAsType(source, R.id.shipmentActionsController, "field 'shipmentActionsController'", ViewGroup.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.businessName, "field 'businessName'", TextView.class);
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activityText, "field 'activityText'", TextView.class);
    target.callCustomer = Utils.findRequiredViewAsType(source, R.id.callCustomer, "field 'callCustomer'", ImageView.class);
    // Field names differ from their ids: actualStartTime uses R.id.startTime and completedTime
    // uses R.id.endTime, so renaming either id means editing these lines.
    target.actualStartTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'actualStartTime'", TextView.class);
    target.completedTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'completedTime'", TextView.class);
    target.startTitle = Utils.findRequiredViewAsType(source, R.id.startTitle, "field 'startTitle'", TextView.class);
    target.endTitle = Utils.findRequiredViewAsType(source, R.id.endTitle, "field 'endTitle'", TextView.class);
    target.shipmentTimingView = Utils.findRequiredViewAsType(source, R.id.shipmentTimingView, "field 'shipmentTimingView'", LinearLayout.class);
    target.notDeliveredReason = Utils.findRequiredViewAsType(source, R.id.notDeliveredReason, "field 'notDeliveredReason'", TextView.class);
    // These two use findRequiredView without a class check, so any view type in the layout passes;
    // the second is bound to R.id.shipmentActionsPickupByShipper, not an id matching its field
    // name.
    target.shipmentActionsView = Utils.findRequiredView(source, R.id.shipmentActionsView, "field 'shipmentActionsView'");
    target.shipmentActionByShipperView = Utils.findRequiredView(source, R.id.shipmentActionsPickupByShipper, "field 'shipmentActionByShipperView'");
    target.skipActivity = Utils.findRequiredViewAsType(source, R.id.skipActivity, "field 'skipActivity'", TextView.class);
    target.shipmentActionDone = Utils.findRequiredViewAsType(source, R.id.shipmentActionDone, "field 'shipmentActionDone'", TextView.class);
    target.shipmentActionDoneView = Utils.findRequiredViewAsType(source, R.id.shipmentActionDoneView, "field 'shipmentActionDoneView'", LinearLayout.class);
    target.shipmentSave = Utils.findRequiredViewAsType(source, R.id.shipmentSave, "field 'shipmentSave'", TextView.class);
    target.shipmentActionNotDone = Utils.findRequiredViewAsType(source, R.id.shipmentActionNotDone, "field 'shipmentActionNotDone'", TextView.class);
    target.shipmentActionNotDoneView = Utils.findRequiredViewAsType(source, R.id.shipmentActionNotDoneView, "field 'shipmentActionNotDoneView'", LinearLayout.class);
    target.shipmentTimeWindowView = Utils.findRequiredViewAsType(source, R.id.shipmentTimeWindowView, "field 'shipmentTimeWindowView'", RelativeLayout.class);
    target.shipmentTimeText = Utils.findRequiredViewAsType(source, R.id.shipmentTimeText, "field 'shipmentTimeText'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", LinearLayout.class);
    target.addressImageText = Utils.findRequiredViewAsType(source, R.id.addressImageText, "field 'addressImageText'", TextView.class);
    target.addressBusinessText = Utils.findRequiredViewAsType(source, R.id.addressBusinessText, "field 'addressBusinessText'", TextView.class);
    target.shipmentAddressImageView = Utils.findRequiredViewAsType(source, R.id.shipmentAddressImageView, "field 'shipmentAddressImageView'", RelativeLayout.class);
    target.shipmentAddressComponent = Utils.findRequiredViewAsType(source, R.id.shipmentAddressComponent, "field 'shipmentAddressComponent'", LinearLayout.class);
    // Needs the androidx CardView class or a subclass under this id; any other card widget fails
    // the class check.
    target.shipmentAddressImageComponent = Utils.findRequiredViewAsType(source, R.id.shipmentAddressImageComponent, "field 'shipmentAddressImageComponent'", CardView.class);
    target.shipmentAddressUpArrow = Utils.findRequiredViewAsType(source, R.id.shipmentAddressUpArrow, "field 'shipmentAddressUpArrow'", LinearLayout.class);
    target.shipmentAddressDownArrow = Utils.findRequiredViewAsType(source, R.id.shipmentAddressDownArrow, "field 'shipmentAddressDownArrow'", LinearLayout.class);
    // The layout must declare the app's CustomScrollView or a subclass here; a plain scroll view
    // fails the class check.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomScrollView.class);
  }

  @Override
  public void unbind() {
    ShipmentDetailsActivity target = this.target;
    // Releasing the same binding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so the activity stops
    // referring to the view tree after unbind.
    target.shipmentAddressImage = null;
    target.shipmentActionsController = null;
    target.businessName = null;
    target.activityText = null;
    target.callCustomer = null;
    target.actualStartTime = null;
    target.completedTime = null;
    target.startTitle = null;
    target.endTitle = null;
    target.shipmentTimingView = null;
    target.notDeliveredReason = null;
    target.shipmentActionsView = null;
    target.shipmentActionByShipperView = null;
    target.skipActivity = null;
    target.shipmentActionDone = null;
    target.shipmentActionDoneView = null;
    target.shipmentSave = null;
    target.shipmentActionNotDone = null;
    target.shipmentActionNotDoneView = null;
    target.shipmentTimeWindowView = null;
    target.shipmentTimeText = null;
    target.backView = null;
    target.addressImageText = null;
    target.addressBusinessText = null;
    target.shipmentAddressImageView = null;
    target.shipmentAddressComponent = null;
    target.shipmentAddressImageComponent = null;
    target.shipmentAddressUpArrow = null;
    target.shipmentAddressDownArrow = null;
    target.nestedScrollView = null;
  }
}
