/*
 * Row holder with a single TextView, bound through ButterKnife in the constructor from the row
 * view that SimpleInstructionAdapter inflates.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R2;

public class SimpleInstructionHolder extends RecyclerView.ViewHolder {

  @BindView(R2.id.textView)
  public TextView textView;

  public SimpleInstructionHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

}
