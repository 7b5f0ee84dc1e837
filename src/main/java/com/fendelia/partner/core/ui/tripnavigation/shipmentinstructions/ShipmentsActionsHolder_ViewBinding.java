/*
 * Assigns the text and checkbox views of a ShipmentsActionsHolder from its row view and clears
 * them on unbind.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ShipmentsActionsHolder_ViewBinding implements Unbinder {
  public ShipmentsActionsHolder target;

  @UiThread
  public ShipmentsActionsHolder_ViewBinding(ShipmentsActionsHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not the requested class.
    target.itemText = Utils.findRequiredViewAsType(source, R.id.itemText, "field 'itemText'", TextView.class);
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.itemCheckBox, "field 'itemCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentsActionsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call throw at the check above.
    this.target = null;

    target.itemText = null;
    target.itemCheckBox = null;
  }
}
