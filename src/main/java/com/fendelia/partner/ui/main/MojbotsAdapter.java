/*
 * A RecyclerView adapter over a public list that its owner fills. getItemCount and
 * onBindViewHolder read mMojbots directly, and the adapter never notifies itself, so whoever
 * changes the list must call a notify method afterwards.
 */
package com.fendelia.partner.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.data.model.FendeliaUserContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists user contexts, one row with the user's name each.
 */
public class MojbotsAdapter extends RecyclerView.Adapter<MojbotsAdapter.MojbotViewHolder> {

    public List<FendeliaUserContext> mMojbots;

    public MojbotsAdapter() {
        mMojbots = new ArrayList<>();
    }

    @Override
    public MojbotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MojbotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MojbotViewHolder holder, int position) {
        FendeliaUserContext mojbot = mMojbots.get(position);
        // A context without a user gets an empty string rather than failing. Setting it explicitly
        // also clears any name left in a recycled row.
        holder.nameTextView.setText(mojbot.getUser() != null ? mojbot.getUser().getFullName() : "");
    }

    @Override
    public int getItemCount() {
        return mMojbots.size();
    }

    public static class MojbotViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;

        public MojbotViewHolder(View itemView) {
            super(itemView);
            // text1 is the TextView inside the simple_list_item_1 layout inflated in
            // onCreateViewHolder.
            nameTextView = itemView.findViewById(android.R.id.text1);
        }
    }
}
