/*
 * Holds the icon, description and separator line of one rating row, filled by ButterKnife from the
 * item view passed to the constructor.
 */
package com.fendelia.partner.ui.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;

public class TripRatingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.iconDetail)
    public TextView iconDetail;

    @BindView(R.id.lineView)
    public View lineView;

    public TripRatingViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
