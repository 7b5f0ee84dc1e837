/*
 * Holds the views of one training video row, which has two slots, each a container with an image.
 * Construction fills the four fields through ButterKnife.
 */
package com.fendelia.partner.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;

public class TrainingVideoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.trainIngVideoMainView1)
    public LinearLayout trainIngVideoMainView1;

    @BindView(R.id.trainIngVideoImageView1)
    public ImageView trainIngVideoImageView1;

    @BindView(R.id.trainIngVideoMainView2)
    public LinearLayout trainIngVideoMainView2;

    @BindView(R.id.trainIngVideoImageView2)
    public ImageView trainIngVideoImageView2;

    public TrainingVideoHolder(View view) {
        super(view);
        // Fills the annotated fields from this row's view, so they can be used right after
        // construction.
        ButterKnife.bind(this, view);
    }
}
