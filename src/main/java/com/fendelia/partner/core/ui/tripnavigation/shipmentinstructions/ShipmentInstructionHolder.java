/*
 * RecyclerView row holder for one shipment instruction. It exposes the views of two alternative
 * sections: a normal section, and a custom section with a spinner and a drop-down image. It also
 * holds the payment mode, currency, mandatory marker, separator and planned value views. Every
 * field is public so the adapter can read and toggle the views directly, and all of them are
 * filled in the constructor.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R2;

public class ShipmentInstructionHolder extends RecyclerView.ViewHolder {

  @BindView(R2.id.normalShipmentInstruction)
  public RelativeLayout instructionNormalView;

  @BindView(R2.id.customShipmentInstruction)
  public RelativeLayout instructionDropDownView;

  @BindView(R2.id.instructionDescription)
  public TextView instructionDescription;

  @BindView(R2.id.instructionsEditView)
  public EditText instructionsEditView;

  @BindView(R2.id.instructionPlannedValue)
  public TextView instructionPlannedValue;

  @BindView(R2.id.instructionsHintView)
  public TextView instructionsHintView;

  @BindView(R2.id.instructionsList)
  public AppCompatSpinner instructionsList;

  @BindView(R2.id.instructionMainView)
  public RelativeLayout instructionMainView;

  @BindView(R2.id.paymentModeMainView)
  public LinearLayout paymentModeView;

  @BindView(R2.id.paymentMode)
  public ImageView paymentMode;

  @BindView(R2.id.currency)
  public TextView currency;

  @BindView(R2.id.mandatoryNormal)
  public TextView mandatoryNormal;

  @BindView(R2.id.lineSeparatorNormal)
  public View lineSeparatorNormal;

  @BindView(R2.id.instructionDropDownImage)
  public ImageView instructionDropDownImage;

  public ShipmentInstructionHolder(View view) {
    super(view);
    // ButterKnife.bind runs the generated ShipmentInstructionHolder_ViewBinding against the row
    // view. A layout that lacks any bound id therefore fails here at construction, not later at
    // first use.
    ButterKnife.bind(this, view);
  }
}
