/*
 * Row holder that pairs a text label with a checkbox; the constructor binds both required fields
 * from the row view through ButterKnife.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R2;

public class ShipmentsActionsHolder extends RecyclerView.ViewHolder {

  @BindView(R2.id.itemText)
  public TextView itemText;

  @BindView(R2.id.itemCheckBox)
  public CheckBox itemCheckBox;

  public ShipmentsActionsHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }
}
