/*
 * Renders each merged instruction entry as a row showing its description, its count and its value.
 * The value gets the user's currency as a prefix when the entry is a currency amount. Rows for
 * actionable entries get a highlight background, and the separator under the last row is hidden.
 * The list given to the constructor is used directly, so its order is the display order.
 */
package com.fendelia.partner.ui.trips.instructions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.BooleanUtil;

import java.util.List;

public class TripInstructionsSummaryAdapter extends RecyclerView.Adapter<TripInstructionsSummaryHolder> {

    public Context context;

    public List<ShipmentInstructionListInfo> instructions;

    public String currency;

    public TripInstructionsSummaryAdapter(Context context, List<ShipmentInstructionListInfo> myDataset) {
        this.context = context;
        this.instructions = myDataset;
        // Read once, at construction, so a currency change while this adapter exists is not
        // reflected in its rows.
        currency = AppUtils.getUserCurrency(context);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TripInstructionsSummaryHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // create a new view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.instruction_summary_custom_view, parent, false);

        TripInstructionsSummaryHolder vh = new TripInstructionsSummaryHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final TripInstructionsSummaryHolder holder, final int position) {
        ShipmentInstructionListInfo info = instructions.get(position);
        holder.instructionName.setText(info.getDescription());
        holder.totalActivities.setText("" + info.getCount());
        String prefix = "";
        // With currency "USD" and value 150, a currency entry shows "USD 150". Other entries show
        // the value alone.
        if (BooleanUtil.isTrue(info.getIsCurrency())) {
            prefix = currency + " ";
        }
        holder.totalCount.setText(prefix + info.getValue());

        // Both branches are needed because holders are recycled. A holder that was last and is
        // reused at another position has to get its separator back.
        if (position == instructions.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
        }

        // The transparent branch clears any highlight a recycled holder still has from an
        // actionable entry.
        if (BooleanUtil.isTrue(info.getActionable())) {
            holder.instructionSummaryView.setBackgroundColor(context.getResources().getColor(R.color.fendelia_primary_orange_lite));
        } else {
            holder.instructionSummaryView.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return instructions.size();
    }
}
