/*
 * Shows a list of MasterData rows, each with its description and optional icon, in
 * rating_custom_view items; the score card uses one adapter for its thumbs-up list and another for
 * its thumbs-down list.
 */
package com.fendelia.partner.ui.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.model.masterdata.MasterData;

import java.util.List;

public class TripRatingViewAdapter extends RecyclerView.Adapter<TripRatingViewHolder> {

    public Context context;
    /**
     * Read directly: its size is the item count and position i shows element i.
     */
    public List<MasterData> masterDataList;

    public TripRatingViewAdapter(Context context, List<MasterData> masterDataList) {
        this.context = context;
        this.masterDataList = masterDataList;
    }

    @Override
    public int getItemCount() {
        return masterDataList.size();
    }

    @Override
    public void onBindViewHolder(TripRatingViewHolder ratingViewHolder, int i) {
        MasterData masterData = masterDataList.get(i);
        ratingViewHolder.iconDetail.setText(masterData.getDescription());
        if (masterData.getImageCode() != null) {
            // The image code is used as a drawable resource id; when it is null the icon keeps the
            // drawable it already has.
            ratingViewHolder.icon.setImageDrawable(context.getResources().getDrawable(masterData.getImageCode()));
        }
        // The final row hides its separator so no line shows below the last entry; in a three-item
        // list that is position 2.
        if(i == (masterDataList.size()-1)) {
            ratingViewHolder.lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public TripRatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.rating_custom_view, parent, false);
        return new TripRatingViewHolder(itemView);
    }
}
