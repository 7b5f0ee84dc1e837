/*
 * Holds the three views of one package unit row. ButterKnife fills them when the holder is built,
 * and the adapter then reads these public fields while binding. Each annotated id must exist in
 * the inflated layout.
 */
package com.fendelia.partner.core.data.customwidgets.customadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PackageUnitHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.packageUnitMainView)
    public LinearLayout packageUnitMainView;
    @BindView(R2.id.unitImage)
    public ImageView unitImage;
    @BindView(R2.id.unitText)
    public TextView unitText;
    public PackageUnitHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields from itemView, so it must run before the adapter touches
        // them.
        ButterKnife.bind(this, itemView);
    }
}
