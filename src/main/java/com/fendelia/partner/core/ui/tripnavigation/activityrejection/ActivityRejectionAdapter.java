/*
 * RecyclerView adapter over a list of ActivityRejectionReason held as given. The constructor
 * injects through the application component and then takes the image loader from AppUtils. Each
 * bind sets the description, loads or hides the icon and installs a click handler that forwards
 * the row's position to the listener.
 */
package com.fendelia.partner.core.ui.tripnavigation.activityrejection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionReason;
import com.fendelia.partner.core.data.recyclerlisteners.RecyclerView_OnClickListener;
import com.fendelia.partner.core.util.AppUtils;

import java.util.List;

/**
 * Rows of not-delivered reasons or job remarks: the icon cached by TripHolder and the description.
 * A tap on a row reports its position.
 */
public class ActivityRejectionAdapter extends RecyclerView.Adapter<ActivityRejectionAdapter.ReasonHolder> {
    public Context context;
    public List<ActivityRejectionReason> reasons;
    public ImageLoader imageLoader;
    public RecyclerView_OnClickListener.OnClickListener onClickListener;

    public ActivityRejectionAdapter(Context context, List<ActivityRejectionReason> reasons,
                                    RecyclerView_OnClickListener.OnClickListener onClickListener) {
        this.context = context;
        this.reasons = reasons;
        this.onClickListener = onClickListener;
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        this.imageLoader = AppUtils.getImageLoader(context);
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_rejection_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReasonHolder holder, int position) {
        ActivityRejectionReason reason = reasons.get(position);
        holder.reasonText.setText(reason.getDescription());
        // Same address TripHolder cached the icon under.
        if (!TextUtils.isEmpty(reason.getUrl())) {
            // Made visible again because a recycled holder may have been hidden for a reason with
            // no icon.
            holder.reasonImage.setVisibility(View.VISIBLE);
            imageLoader.displayImage("https://resources.example" + reason.getUrl(), holder.reasonImage);
        } else {
            // GONE rather than INVISIBLE, so the row lays out without the icon's space; a null or
            // empty url lands here.
            holder.reasonImage.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it follows moves since
                // binding; it is RecyclerView.NO_POSITION (-1) if the row was removed before the
                // click was handled.
                onClickListener.OnItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public static class ReasonHolder extends RecyclerView.ViewHolder {
        public ImageView reasonImage;
        public TextView reasonText;

        public ReasonHolder(View itemView) {
            super(itemView);
            reasonImage = (ImageView) itemView.findViewById(R.id.reasonImage);
            reasonText = (TextView) itemView.findViewById(R.id.reasonText);
        }
    }
}
