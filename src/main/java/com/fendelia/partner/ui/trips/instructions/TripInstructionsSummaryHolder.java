/*
 * Holds the views of one instruction summary row so the adapter can fill them without looking them
 * up again. All five fields are assigned by ButterKnife.bind in the constructor.
 */
package com.fendelia.partner.ui.trips.instructions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;

public class TripInstructionsSummaryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.instructionName)
    public TextView instructionName;

    @BindView(R.id.totalActivities)
    public TextView totalActivities;

    @BindView(R.id.totalCount)
    public TextView totalCount;

    @BindView(R.id.separator)
    public View separator;

    @BindView(R.id.instructionSummaryView)
    public LinearLayout instructionSummaryView;

    /**
     * The item view passed in has to contain every bound id, since each field is looked up as
     * required.
     */
    public TripInstructionsSummaryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
