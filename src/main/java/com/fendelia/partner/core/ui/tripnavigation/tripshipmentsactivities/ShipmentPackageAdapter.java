/*
 * Shows the packages of one trip shipment as RecyclerView rows where the driver enters delivered
 * counts. Each bind fills a package_custom_view row from one PackageInfo and hands the quantity,
 * reason, title and unit widgets to PackageViewUtil. It also adds a text watcher that writes each
 * edit back into that same PackageInfo, so callers read the edited quantities through
 * getPackageInfos, which returns the constructor's list. The constructor fixes once whether the
 * shipment is a pickup and whether rows act as an undelivered view, and every PackageViewUtil call
 * receives those flags.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.PackageViewUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.core.util.UOMUtils;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class ShipmentPackageAdapter extends RecyclerView.Adapter<ShipmentPackageHolder> {

    public Context context;
    public List<PackageInfo> packageInfos;
    public Boolean isPickupShipment;

    @Inject
    public DataManager dataManager;

    @Inject
    public ImageLoader imageLoader;

    public DecimalFormat decimalFormat;
    public Boolean isInboundPlanning;
    public Boolean isUndeliveredView;

    public ShipmentPackageAdapter(Context context, List<PackageInfo> packageInfoList, TripShipment tripShipment, Boolean isInboundPlanning) {
        this.context = context;
        this.packageInfos = packageInfoList;
        // The shipment counts as a pickup only when its type equals the pickup constant; any other
        // type, null included, gives false.
        this.isPickupShipment = ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(tripShipment.getType());
        // Injection must come before the line that computes isUndeliveredView, because that line
        // reads dataManager, which stays null until inject fills it.
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        // The "0.00" pattern always prints two decimals, e.g. 2.5 becomes "2.50" and 3 becomes
        // "3.00"; getPackageWeight uses it for non-gram weights.
        decimalFormat = new DecimalFormat("0.00");
        this.isInboundPlanning = isInboundPlanning;
        // Inbound planning forces the undelivered view off; only otherwise does TripUtils decide
        // from the data manager.
        this.isUndeliveredView = BooleanUtil.isTrue(isInboundPlanning) ? false : TripUtils.isUnDeliveredView(dataManager);
    }


    @Override
    public ShipmentPackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup packageView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.package_custom_view, parent, false);
        ShipmentPackageHolder holder = new ShipmentPackageHolder(packageView);
        // A non-recyclable holder is not handed to another position, so the listeners attached in
        // onBindViewHolder stay tied to the package they were bound with.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShipmentPackageHolder holder, int position) {
        PackageInfo packageInfo = packageInfos.get(position);
        PackageViewUtil.setPackageQuantity(context, holder.packageQuantity, holder.deliveredCount, packageInfo,  holder.shortOrExcessDeliveryText, holder.shortOrExcessDeliveryLayout, isUndeliveredView, isPickupShipment, holder.shortOrExcessDeliveryReason);
        PackageViewUtil.updateReasonView(context, holder.shortOrExcessDeliveryText, holder.shortOrExcessDeliveryReason, packageInfo, dataManager);
        holder.packageWeight.setText(getPackageWeight(packageInfo));
        handleEditView(holder, position, packageInfo);
        PackageViewUtil.setPackageTitle(holder.packageName, packageInfo);
        // The default icon is set directly only when both url and image key are null; empty
        // strings still go to previewPackageImage, which then falls back to the custom box
        // drawable.
        if ((packageInfo.getUrl() == null) && (packageInfo.getImageKey() == null)) {
            holder.packageImage.setImageResource(R.drawable.ic_default_package);
        } else {
            previewPackageImage(context, holder, packageInfo);
        }
        PackageViewUtil.showPackageUnitView(context, dataManager, imageLoader, isPickupShipment, holder.packageUnitSelect, packageInfo,
            holder.shipmentQuantityAndWightView, holder.shipmentCountView, holder.packageActionsView);

        // Returning false leaves the touch to the EditText, so focus and cursor placement still
        // happen; the listener only makes the cursor visible.
        holder.deliveredCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.deliveredCount.setCursorVisible(true);
                return false;
            }
        });
        // Only the final row loses its divider, e.g. position 2 when there are three packages.
        if (position == packageInfos.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        }
        // When a dialog started through PackageViewUtil.handleClickEvent is dismissed, every row
        // is rebound so it shows what the dialog changed.
        DialogFragmentListener dialogFragmentListener = new DialogFragmentListener() {
            @Override
            public void onDialogDismiss(Boolean dialogDismiss) {
                notifyDataSetChanged();
            }
        };
        PackageViewUtil.handleClickEvent(context, dataManager, holder.shortOrExcessDeliveryReason, packageInfo, holder.deliveredCount,
            dialogFragmentListener, isUndeliveredView, holder.reasonsSpinner);


    }

    @Override
    public int getItemCount() {
        return packageInfos.size();
    }

    public List<PackageInfo> getPackageInfos() {
        return packageInfos;
    }

    /**
     * UOMUtils.getUnitOfWeight picks the unit string resource, with kg used when it returns null.
     * Gram weights print the getBestWeight value as is; any other unit goes through the
     * two-decimal format, e.g. 1.2 becomes "1.20", followed by a space and the unit text. A null
     * package or weight yields an empty string.
     */
    private String getPackageWeight(PackageInfo packageInfo) {
        if (packageInfo != null && packageInfo.getWeight() != null) {
            Integer value = UOMUtils.getUnitOfWeight(packageInfo.getWeight());
            String weight = context.getResources().getString(value == null ? R.string.kg : value);
            return (value !=  null && value.equals(R.string.grams))?
                    UOMUtils.getBestWeight(packageInfo.getWeight()) + " " + weight
                    : decimalFormat.format(UOMUtils.getBestWeight(packageInfo.getWeight())) + " " + weight;
        }
        return "";
    }

    private void handleEditView(final ShipmentPackageHolder holder, int position, final PackageInfo packageInfo) {
        // On every text change the short or excess delivery display is first refreshed for the
        // typed text, and then the new quantity is stored on packageInfo, so the list returned by
        // getPackageInfos already holds it.
        holder.deliveredCount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                PackageViewUtil.handleSkuLevelCapturingDetails(context, holder.shortOrExcessDeliveryText,
                    s.toString(), packageInfo, holder.shortOrExcessDeliveryLayout,isUndeliveredView, holder.shortOrExcessDeliveryReason);
                PackageViewUtil.updateQuantity(packageInfo, s, isUndeliveredView);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void previewPackageImage(Context context, ShipmentPackageHolder holder, PackageInfo packageInfo) {
        String imageUrl = null;
        // An image key takes precedence over a plain URL and is appended as the file_key value of
        // the download endpoint; otherwise the package URL is used unchanged.
        if (!TextUtils.isEmpty(packageInfo.getImageKey())) {
            imageUrl = "https://api.partner-app.example/common/v1/download?file_key=" + packageInfo.getImageKey();
        } else if (!TextUtils.isEmpty((packageInfo.getUrl()))) {
           imageUrl = packageInfo.getUrl();
        }
        // custom_box is handed to AppUtils.loadImage, and it is also set directly when neither
        // source is non-empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            AppUtils.loadImage(context, holder.packageImage, imageUrl, context.getResources().getDrawable(R.drawable.custom_box));
        } else {
            holder.packageImage.setImageResource(R.drawable.custom_box);
        }
    }
}
