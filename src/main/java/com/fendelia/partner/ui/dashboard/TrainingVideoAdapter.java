/*
 * Shows training video thumbnails in a RecyclerView, two per row. Each element of videoInfos is
 * one row, and it holds one or two VideoInfo items. When a row is bound, its thumbnail URLs are
 * built from each item's getUrl() and loaded through the ImageLoader. The second slot is shown
 * only for rows with two items. A click on either slot passes the row position on to the supplied
 * listener.
 */
package com.fendelia.partner.ui.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.model.masterdata.VideoInfo;
import com.fendelia.partner.core.data.recyclerlisteners.GridViewClick_Listener;
import com.fendelia.partner.core.util.AppUtils;

import java.util.List;

public class TrainingVideoAdapter extends RecyclerView.Adapter<TrainingVideoHolder> {

    public Context context;
    public ImageLoader imageLoader;
    /**
     * Outer list is rows, inner list is the items of one row; an empty inner list would make
     * onBindViewHolder fail at get(0).
     */
    public List<List<VideoInfo>> videoInfos;
    public GridViewClick_Listener.OnClickListener listener;

    public TrainingVideoAdapter(Context context, GridViewClick_Listener.OnClickListener listener, List<List<VideoInfo>> videoInfoList) {
        this.context = context;
        this.listener = listener;
        this.videoInfos = videoInfoList;
        // A single loader is taken from AppUtils at construction and reused for every row bound.
        this.imageLoader = AppUtils.getImageLoader(context);
    }

    @Override
    public TrainingVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView attaches the returned holder's
        // view itself.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.training_videos_adapter_custom_view, parent, false);
        TrainingVideoHolder viewHolder = new TrainingVideoHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TrainingVideoHolder holder, final int position) {

        List<VideoInfo> videoInfoss = videoInfos.get(position);

        // Only a row of exactly two items shows both slots; any other size takes the else branch,
        // so a row of three shows just its first item.
        if(videoInfoss.size() == 2) {
            holder.trainIngVideoMainView2.setVisibility(View.VISIBLE);

            // URL is a fixed base address plus getUrl() plus ".png"; for example, getUrl()
            // returning "intro" gives a path ending in "training_videos/intro.png".
            String thumbUrl1 = "https://resources.example/training_videos/" + videoInfoss.get(0).getUrl() + ".png";

            if (!TextUtils.isEmpty(thumbUrl1))
                imageLoader.displayImage(thumbUrl1, holder.trainIngVideoImageView1);

            String thumbUrl2 = "https://resources.example/training_videos/" + videoInfoss.get(1).getUrl() + ".png";

            if (!TextUtils.isEmpty(thumbUrl2))
                imageLoader.displayImage(thumbUrl2, holder.trainIngVideoImageView2);

        } else  {
            // Holders are recycled, so visibility must be set on every bind; INVISIBLE keeps the
            // second slot's space in the row, so a single thumbnail stays in its usual place.
            holder.trainIngVideoMainView2.setVisibility(View.INVISIBLE);

            String thumbUrl1 = "https://resources.example/training_videos/" + videoInfoss.get(0).getUrl() + ".png";

            if (!TextUtils.isEmpty(thumbUrl1))
                imageLoader.displayImage(thumbUrl1, holder.trainIngVideoImageView1);

        }

        // Both slots report the same row position, so the listener can tell the first from the
        // second only by the view v it receives.
        holder.trainIngVideoMainView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(v, position);
            }
        });

        holder.trainIngVideoMainView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts rows, not videos: five videos split into pairs give three rows.
        return videoInfos.size();
    }
}
