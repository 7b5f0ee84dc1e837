/*
 * Holds the title, description and play-image views of one training-video row. ButterKnife binds
 * them in the constructor, so the adapter can use the fields as soon as the holder exists.
 */
package com.fendelia.partner.ui.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;

public class TrainingVideosHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.videoTitle)
    public TextView videoTitle;

    @BindView(R.id.videoDescription)
    public TextView videoDescription;

    @BindView(R.id.videoPlayImage)
    public ImageView videoPlayImage;

    public TrainingVideosHolder(View itemView) {
        super(itemView);
        // Binding happens against the row's own view, so each holder's fields refer only to its
        // own row.
        ButterKnife.bind(this, itemView);

    }
}
