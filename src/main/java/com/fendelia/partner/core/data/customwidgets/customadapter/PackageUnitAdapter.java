/*
 * Shows a list of MasterData entries as rows built from package_unit_view, each with the entry's
 * description and an image loaded by appending the entry's url to a fixed base address. The row
 * whose entry id equals previousId gets a light background, and every other row has its background
 * cleared. Taps on the text or the image go to the one shared click listener, along with the row
 * position.
 */
package com.fendelia.partner.core.data.customwidgets.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.recyclerlisteners.RecyclerView_OnClickListener;

import java.util.List;

public class PackageUnitAdapter extends RecyclerView.Adapter<PackageUnitHolder> {

    public ImageLoader imageLoader;

    public List<MasterData> masterData;

    public RecyclerView_OnClickListener.OnClickListener onClickListener;

    /**
     * Id of the unit to highlight. It may be null; then no row matches, because equals(null) is
     * false.
     */
    public Integer previousId;

    public Context context;

    public PackageUnitAdapter(Context context, List<MasterData> masterData, ImageLoader imageLoader,
                                  Integer previousId, RecyclerView_OnClickListener.OnClickListener onClickListener) {
        this.context = context;
        this.masterData = masterData;
        this.imageLoader = imageLoader;
        this.previousId = previousId;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and its size is the row count.
        return masterData.size();
    }

    @Override
    public void onBindViewHolder(PackageUnitHolder holder, final int position) {
        MasterData info = masterData.get(position);
        holder.unitText.setText(info.getDescription());

        imageLoader.displayImage("https://resources.example" + info.getUrl(), holder.unitImage);

        // Highlight the previously selected unit
        if (info.getId() != null && info.getId().equals(previousId)) {

            holder.packageUnitMainView.setBackgroundColor(context.getResources().getColor(R.color.line_color_light));
        } else {
            // Holders are recycled, so a reused row would keep an earlier item's highlight unless
            // its background is reset here.
            holder.packageUnitMainView.setBackground(null);
        }


        holder.unitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was bound.
                onClickListener.OnItemClick(v, position);
            }
        });

        holder.unitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.OnItemClick(v, position);
            }
        });

    }

    @Override
    public PackageUnitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layoutView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.package_unit_view, parent, false);

        return new PackageUnitHolder(layoutView);
    }
}
