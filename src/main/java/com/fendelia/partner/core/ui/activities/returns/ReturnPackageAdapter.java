/*
 * RecyclerView adapter over a list of PackageInfo held by reference, not copied: updateView swaps
 * in a new list and redraws every row, and getPackageInfos hands back the current one. Each bind
 * fills the row's text only from its package and attaches a click handler that opens an edit
 * dialog for that package through the stored FragmentManager.
 */
package com.fendelia.partner.core.ui.activities.returns;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;

import java.util.List;

/**
 * Rows of the returned packages captured so far: name, quantity, weight and reason. A tap opens
 * CaptureReturnController on that package to edit it (isNewData false); the dialog writes into the
 * package itself and the listener refreshes the rows.
 */
public class ReturnPackageAdapter extends RecyclerView.Adapter<ReturnPackageAdapter.ReturnPackageHolder> {
    public Context context;
    public List<PackageInfo> packageInfos;
    public FragmentManager fragmentManager;
    public TripShipment activeShipment;
    public DialogListener listener;
    public Boolean isAndroidGo;

    public ReturnPackageAdapter(Context context, List<PackageInfo> packageInfos, FragmentManager fragmentManager,
                                TripShipment activeShipment, DialogListener listener, Boolean isAndroidGo) {
        this.context = context;
        // Kept as given, so changes the caller makes to this list show after the next notify.
        this.packageInfos = packageInfos;
        this.fragmentManager = fragmentManager;
        this.activeShipment = activeShipment;
        this.listener = listener;
        this.isAndroidGo = isAndroidGo;
    }

    @Override
    public ReturnPackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReturnPackageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.return_package_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReturnPackageHolder holder, int position) {
        final PackageInfo packageInfo = packageInfos.get(position);
        // Falls back to the SKU code when the title is null or empty.
        holder.packageName.setText(!TextUtils.isEmpty(packageInfo.getTitle()) ? packageInfo.getTitle() : packageInfo.getSkuCode());
        holder.packageQuantity.setText(packageInfo.getActualQuantity() != null ? String.valueOf(packageInfo.getActualQuantity()) : "");
        // Amount and unit are joined by a space and trimmed: an amount of 2.5 with unit kg shows
        // "2.5 kg", with a null unit "2.5"; no weight info or no amount shows nothing.
        String weight = "";
        if (packageInfo.getWeightInfo() != null && packageInfo.getWeightInfo().getAmount() != null) {
            weight = packageInfo.getWeightInfo().getAmount() + " " + (packageInfo.getWeightInfo().getUnit() != null ? packageInfo.getWeightInfo().getUnit() : "");
        }
        holder.packageWeight.setText(weight.trim());
        holder.returnReason.setText(packageInfo.getReason() != null ? packageInfo.getReason() : "");
        // Always the default icon; no package image is loaded here.
        holder.packageImage.setImageResource(R.drawable.ic_default_package);
        // Set again on every bind, so a recycled holder opens the package of its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false opens the dialog on this package object itself; activeShipment, listener
                // and isAndroidGo are passed through unchanged.
                new CaptureReturnController(packageInfo, activeShipment, listener, isAndroidGo, false)
                        .show(fragmentManager, "returnsTag");
            }
        });
    }

    @Override
    public int getItemCount() {
        return packageInfos.size();
    }

    /**
     * Replaces the reference and rebinds every row, with no item-level change events.
     */
    public void updateView(List<PackageInfo> packageInfos) {
        this.packageInfos = packageInfos;
        notifyDataSetChanged();
    }

    /**
     * The live list, including any edits the dialogs made to its packages.
     */
    public List<PackageInfo> getPackageInfos() {
        return packageInfos;
    }

    public static class ReturnPackageHolder extends RecyclerView.ViewHolder {
        public ImageView packageImage;
        public TextView packageName;
        public TextView packageQuantity;
        public TextView packageWeight;
        public TextView returnReason;

        public ReturnPackageHolder(View itemView) {
            super(itemView);
            packageImage = (ImageView) itemView.findViewById(R.id.packageImage);
            packageName = (TextView) itemView.findViewById(R.id.packageName);
            packageQuantity = (TextView) itemView.findViewById(R.id.packageQuantity);
            packageWeight = (TextView) itemView.findViewById(R.id.packageWeight);
            returnReason = (TextView) itemView.findViewById(R.id.returnReason);
        }
    }
}
