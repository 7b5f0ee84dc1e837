/*
 * Holds the views of one shipment row, found by ButterKnife in the layout the adapter inflates.
 * The binding in the constructor fills every annotated field, so the adapter can use any field as
 * soon as the holder exists. The fields are public because the adapter reads and styles them
 * directly, and ButterKnife cannot bind private fields.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TripShipmentsActivityHolder extends RecyclerView.ViewHolder {

    /**
     * Row text and status fields: customer name, start time and its title, status text and icon,
     * activity text and address.
     */
    @BindView(R.id.parnter_business_name)
    public TextView businessName;
    @BindView(R.id.shpment_start_time)
    public TextView shipmentStartTime;
    @BindView(R.id.shpment_start_time_title)
    public TextView shipmentStartTimeTitle;
    @BindView(R.id.shpment_status)
    public TextView shipmentStatus;
    @BindView(R.id.shpment_status_icon)
    public ImageView shipmentStatusIcon;
    @BindView(R.id.shipment_activity_text)
    public TextView shipmentActivityText;
    @BindView(R.id.shpment_address)
    public TextView shipmentAddress;
    /**
     * The navigate button and the whole row; the adapter attaches click handlers to both.
     */
    @BindView(R.id.ll_navigate_activity)
    public RelativeLayout navigateButton;
    @BindView(R.id.shipment_view)
    public RelativeLayout shipmentView;
    @BindView(R.id.delivery_on_time)
    public TextView deliveryOnTime;
    @BindView(R.id.shipment_activity_background)
    public CircleImageView shipmentActivityBackground;

    /**
     * Pending-action strip. Each indicator is paired with a progress view that the adapter shows
     * and greys together with it.
     */
    @BindView(R.id.shipment_actions_view)
    public RelativeLayout shipmentActionsView;
    @BindView(R.id.pending_signature_view)
    public RelativeLayout signatureView;
    @BindView(R.id.documentViewProgress)
    public View documentViewProgress;
    @BindView(R.id.pending_package_view)
    public RelativeLayout packageView;
    @BindView(R.id.signatureViewProgress)
    public View signatureViewProgress;
    @BindView(R.id.pending_document_view)
    public RelativeLayout documentView;
    @BindView(R.id.instructionsViewProgress)
    public View instructionsViewProgress;
    @BindView(R.id.pending_instructions_view)
    public RelativeLayout instructionsView;

    /**
     * Three instruction slots, passed to TripUtils keyed 0, 1 and 2.
     */
    @BindView(R.id.instruction_one)
    public ImageView instructionOne;
    @BindView(R.id.instruction_two)
    public ImageView instructionTwo;
    @BindView(R.id.instruction_three)
    public ImageView instructionThree;

    public TripShipmentsActivityHolder(View view) {
        super(view);
        // Must run before any field is read; until then every bound field is null.
        ButterKnife.bind(this, view);
    }

}
