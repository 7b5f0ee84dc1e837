/*
 * Looks up each view of a ShipmentInstructionHolder in its row view and stores it in the matching
 * holder field. unbind clears those fields again. Every lookup is a required one, so an absent id,
 * or a view that is not of the requested class, throws at once with a message naming the field. A
 * binding can be unbound only once, because unbind nulls its target and checks it on entry.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ShipmentInstructionHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a repeated unbind call is
   * detected.
   */
  public ShipmentInstructionHolder target;

  @UiThread
  public ShipmentInstructionHolder_ViewBinding(ShipmentInstructionHolder target, View source) {
    this.target = target;

    // The lookups are independent, so their order does not matter. The string argument only names
    // the field in the failure message.
    target.instructionDescription = Utils.findRequiredViewAsType(source, R.id.instructionDescription, "field 'instructionDescription'", TextView.class);
    target.instructionsEditView = Utils.findRequiredViewAsType(source, R.id.instructionsEditView, "field 'instructionsEditView'", EditText.class);
    target.instructionPlannedValue = Utils.findRequiredViewAsType(source, R.id.instructionPlannedValue, "field 'instructionPlannedValue'", TextView.class);
    // Field and id names differ here: instructionDropDownView comes from
    // customShipmentInstruction, and on the next line instructionNormalView comes from
    // normalShipmentInstruction.
    target.instructionDropDownView = Utils.findRequiredViewAsType(source, R.id.customShipmentInstruction, "field 'instructionDropDownView'", RelativeLayout.class);
    target.instructionNormalView = Utils.findRequiredViewAsType(source, R.id.normalShipmentInstruction, "field 'instructionNormalView'", RelativeLayout.class);
    target.instructionsHintView = Utils.findRequiredViewAsType(source, R.id.instructionsHintView, "field 'instructionsHintView'", TextView.class);
    target.instructionsList = Utils.findRequiredViewAsType(source, R.id.instructionsList, "field 'instructionsList'", AppCompatSpinner.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
    target.mandatoryNormal = Utils.findRequiredViewAsType(source, R.id.mandatoryNormal, "field 'mandatoryNormal'", TextView.class);
    // This is the only lookup without a type check, since the field is declared as a plain View.
    target.lineSeparatorNormal = Utils.findRequiredView(source, R.id.lineSeparatorNormal, "field 'lineSeparatorNormal'");
    target.instructionMainView = Utils.findRequiredViewAsType(source, R.id.instructionMainView, "field 'instructionMainView'", RelativeLayout.class);
    // paymentModeView is filled from the paymentModeMainView id, again under a different name.
    target.paymentModeView = Utils.findRequiredViewAsType(source, R.id.paymentModeMainView, "field 'paymentModeView'", LinearLayout.class);
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.paymentMode, "field 'paymentMode'", ImageView.class);
    target.instructionDropDownImage = Utils.findRequiredViewAsType(source, R.id.instructionDropDownImage, "field 'instructionDropDownImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentInstructionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind stops at the check above instead of
    // touching the holder again.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.instructionDescription = null;
    target.instructionsEditView = null;
    target.instructionPlannedValue = null;
    target.instructionDropDownView = null;
    target.instructionNormalView = null;
    target.instructionsHintView = null;
    target.instructionsList = null;
    target.currency = null;
    target.mandatoryNormal = null;
    target.lineSeparatorNormal = null;
    target.instructionMainView = null;
    target.paymentModeView = null;
    target.paymentMode = null;
    target.instructionDropDownImage = null;
  }
}
