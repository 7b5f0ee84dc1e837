/*
 * Supplies one row per VideoInfo to a RecyclerView. Each row shows the title and description and
 * opens VideoPlayerActivity when the play image is tapped. Rows come from TrainingVideosHolder,
 * which binds its views on creation. The list given to the constructor is used directly, so it
 * must stay non-null for getItemCount.
 */
package com.fendelia.partner.ui.help;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.model.masterdata.VideoInfo;
import com.fendelia.partner.ui.videoplayer.VideoPlayerActivity;

import java.util.List;

public class TrainingVideosAdapter extends RecyclerView.Adapter<TrainingVideosHolder> {

    public Context context;

    public List<VideoInfo> videoInfos;

    public TrainingVideosAdapter(Context context, List<VideoInfo> videoInfos) {
        this.context = context;
        this.videoInfos = videoInfos;
    }

    /**
     * The value stored under the "videoId" key is whatever the caller passes; onBindViewHolder
     * passes the video's URL.
     */
    private void openVideoPlayer(String videoRefId) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoId", videoRefId);
        context.startActivity(intent);
    }

    @Override
    public TrainingVideosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.training_videos_custom_view, parent, false);
        return new TrainingVideosHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(TrainingVideosHolder holder, int position) {
        // RecyclerView supplies positions from 0 to getItemCount() minus 1, so this lookup stays
        // in range while the list is unchanged.
        final VideoInfo videoInfo = videoInfos.get(position);

        // Title and description are set only together. If either is empty, both are cleared.
        if (!TextUtils.isEmpty(videoInfo.getName()) && !TextUtils.isEmpty(videoInfo.getDescription())) {
            holder.videoTitle.setText(videoInfo.getName());
            holder.videoDescription.setText(videoInfo.getDescription());
        } else {
            holder.videoTitle.setText("");
            holder.videoDescription.setText("");
        }
        if (!TextUtils.isEmpty(videoInfo.getUrl())) {
            holder.videoPlayImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideoPlayer(videoInfo.getUrl());
                }
            });
        } else {
            // Holders are recycled, so a row without a URL must drop the listener a previous row
            // may have set on this view.
            holder.videoPlayImage.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the stored list, which is never null-checked here.
        return videoInfos.size();
    }


}
