/*
 * Holds the views of one package row in a RecyclerView list: image, name, quantity and weight, an
 * editable delivered count, short or excess delivery text and reason, a unit selector, a reasons
 * spinner and several container layouts. The constructor fills the annotated fields from the row
 * view through ButterKnife, so the fields are ready to use as soon as the holder is built.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R;

public class ShipmentPackageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.packageImage)
    public ImageView packageImage;

    @BindView(R.id.packageName)
    public TextView packageName;

    @BindView(R.id.packageQuantity)
    public TextView packageQuantity;

    @BindView(R.id.packageWeight)
    public TextView packageWeight;

    @BindView(R.id.deliveredCount)
    public EditText deliveredCount;

    @BindView(R.id.separator)
    public View separator;

    @BindView(R.id.shortOrExcessDeliveryLayout)
    public LinearLayout shortOrExcessDeliveryLayout;

    @BindView(R.id.shortOrExcessDeliveryText)
    public TextView shortOrExcessDeliveryText;

    @BindView(R.id.shortOrExcessDeliveryReason)
    public TextView shortOrExcessDeliveryReason;

    @BindView(R.id.packageUnitSelect)
    public TextView packageUnitSelect;

    @BindView(R.id.reasonsSpinner)
    public AppCompatSpinner reasonsSpinner;

    @BindView(R.id.shipmentQuantityAndWightView)
    public LinearLayout shipmentQuantityAndWightView;

    @BindView(R.id.shipmentCountView)
    public LinearLayout shipmentCountView;

    @BindView(R.id.packageActionsView)
    public LinearLayout packageActionsView;

    public ShipmentPackageHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind runs this holder's _ViewBinding constructor, which throws if any bound
        // id is missing from itemView or has the wrong type. The returned Unbinder is not kept, so
        // nothing here ever clears these fields.
        ButterKnife.bind(this, itemView);
    }
}
