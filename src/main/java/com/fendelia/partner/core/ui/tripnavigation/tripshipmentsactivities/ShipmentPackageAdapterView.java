/*
 * Shows a shipment's packages grouped by order reference in an ExpandableListView: each group
 * header shows a reference, and each child is a package row for entering delivered counts. The
 * constructor copies the map's keys once into orderRefList; each group position indexes that list,
 * and the key it yields looks up the group's packages in the map. handlePackageView builds child
 * rows with the same PackageViewUtil calls and text-watcher write-back as ShipmentPackageAdapter,
 * so edits land on the PackageInfo objects held in the map. getPackages then flattens the map and
 * stamps each package with its group's reference.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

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
import com.fendelia.partner.core.util.ViewUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShipmentPackageAdapterView extends BaseExpandableListAdapter {

    public Context context;
    public Map<String, List<PackageInfo>> packageInfos;
    /**
     * Group order follows the map's key iteration order at construction; because this list is
     * never refreshed, keys added to the map later get no group.
     */
    public List<String> orderRefList = new ArrayList<>();
    public Boolean isPickupShipment;

    @Inject
    public DataManager dataManager;

    @Inject
    public ImageLoader imageLoader;

    public DecimalFormat decimalFormat;
    public Boolean isInboundPlanning;
    public Boolean isUndeliveredView;

    public ShipmentPackageAdapterView(Context context, Map<String, List<PackageInfo>> listMap, TripShipment tripShipment, Boolean isInboundPlanning) {
        this.context = context;
        this.packageInfos = listMap;
        orderRefList.addAll(packageInfos.keySet());
        this.isPickupShipment = ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(tripShipment.getType());
        // dataManager must be injected before isUndeliveredView is computed below, since that step
        // reads it.
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        decimalFormat = new DecimalFormat("0.00");
        this.isInboundPlanning = isInboundPlanning;
        // With inbound planning the undelivered view is forced off; otherwise TripUtils decides
        // from the data manager.
        this.isUndeliveredView = BooleanUtil.isTrue(isInboundPlanning) ? false : TripUtils.isUnDeliveredView(dataManager);
    }

   @Override
   public Object getChild(int groupPosition, int childPosition) {
      // The group index picks the key, the key picks the list and the child index picks the
      // package; e.g. with keys [A, B], group 1 and child 0 return the first package stored under
      // B.
      return packageInfos.get(orderRefList.get(groupPosition)).get(childPosition);
   }

   @Override
   public long getChildId(int groupPosition, int childPosition) {
      // Child ids are plain positions, unique only within a group, which agrees with hasStableIds
      // returning false.
      return childPosition;
   }

   @Override
   public int getChildrenCount(int groupPosition) {
      return packageInfos.get(orderRefList.get(groupPosition)).size();
   }

   @Override
   public Object getGroup(int groupPosition) {
      return orderRefList.get(groupPosition);
   }

   @Override
   public int getGroupCount() {
      return orderRefList.size();
   }

   @Override
   public long getGroupId(int groupPosition) {
      return groupPosition;
   }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the passed-in view is not reused, so each row's
        // listeners are attached to a fresh view.
        View childView = layoutInflater.inflate(R.layout.package_custom_view, null);
        handlePackageView(groupPosition, childPosition, isLastChild, childView);
        return childView;
   }

    public void expandGroups(ExpandableListView packageListView) {
        if (packageListView != null && packageInfos != null && !packageInfos.isEmpty()) {
            // The loop runs over the map size, which equals the group count while the map's keys
            // match orderRefList; e.g. three order references expand groups 0, 1 and 2. A null
            // list view or an empty map expands nothing.
            for (int i =0; i < packageInfos.size(); i++) {
                packageListView.expandGroup(i);
            }
        }
    }

   @Override
   public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
      LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // The header shows the raw map key, so the "-" key that getPackages treats as no reference
      // appears here as "-".
      View groupView = layoutInflater.inflate(R.layout.package_order_reference_view, null);
      String groupName = orderRefList.get(groupPosition);
      TextView orderReference = (TextView) groupView.findViewById(R.id.orderReferenceNumber);
      orderReference.setText(groupName);
      return groupView;
   }

   @Override
   public boolean hasStableIds() {
      return false;
   }

   @Override
   public boolean isChildSelectable(int groupPosition, int childPosition) {
      // Children report as not selectable, so the list does not treat a tap on a row as an item
      // selection; input goes to the widgets inside the row.
      return false;
   }

    /**
     * The unit resource comes from UOMUtils.getUnitOfWeight, with kg used when it returns null.
     * Gram weights print the getBestWeight value unformatted; any other unit uses two decimals,
     * e.g. 1.2 gives "1.20" plus a space and the unit text. A null package or weight yields an
     * empty string.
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

    /**
     * The caller passes the reason view as the last argument, and it reaches
     * handleSkuLevelCapturingDetails in the slot where ShipmentPackageAdapter passes its reason
     * view. On every change the short or excess display is refreshed first, and then the quantity
     * is stored on packageInfo.
     */
    private void handleEditView(EditText deliveredCount, final PackageInfo packageInfo, final TextView shortDelivery, LinearLayout shortOrExcessDeliveryLayout, final TextView shortOrExcessDeliveryText) {
        deliveredCount.addTextChangedListener(new TextWatcher() {

           @Override
           public void beforeTextChanged(CharSequence s, int start,
                                         int count, int after) {
           }

           @Override
           public void onTextChanged(CharSequence s, int start,
                                     int before, int count) {
               PackageViewUtil.handleSkuLevelCapturingDetails(context, shortDelivery, s.toString(), packageInfo,
                   shortOrExcessDeliveryLayout, isUndeliveredView, shortOrExcessDeliveryText);
               PackageViewUtil.updateQuantity(packageInfo, s,isUndeliveredView);
           }

           @Override
           public void afterTextChanged(Editable s) {
           }
        });
    }

    /**
     * Finds each widget by id on the freshly inflated row, indents the main card, then fills and
     * wires the row in the same order as ShipmentPackageAdapter's bind, using the parameters that
     * getChildView passes through.
     */
    private void handlePackageView(int groupPosition, final int childPosition, final boolean isLastChild, View packageView) {
        ImageView packageImage = (ImageView)packageView.findViewById(R.id.packageImage);
        TextView packageName = (TextView) packageView.findViewById(R.id.packageName);
        TextView packageQuantity = (TextView) packageView.findViewById(R.id.packageQuantity);
        TextView packageWeight = (TextView) packageView.findViewById(R.id.packageWeight);
        EditText deliveredCount = (EditText) packageView.findViewById(R.id.deliveredCount);
        View separator = packageView.findViewById(R.id.separator);
        RelativeLayout packagesMainView = (RelativeLayout) packageView.findViewById(R.id.packagesMainView);
        LinearLayout shortOrExcessDeliveryLayout = (LinearLayout) packageView.findViewById(R.id.shortOrExcessDeliveryLayout);
        TextView shortDelivery = (TextView) packageView.findViewById(R.id.shortOrExcessDeliveryText);
        TextView shortOrExcessDeliveryReason = (TextView) packageView.findViewById(R.id.shortOrExcessDeliveryReason);
        TextView packageUnitSelect = (TextView) packageView.findViewById(R.id.packageUnitSelect);
        AppCompatSpinner reasonsSpinner = (AppCompatSpinner) packageView.findViewById(R.id.reasonsSpinner);
        LinearLayout shipmentQuantityAndWightView = (LinearLayout) packageView.findViewById(R.id.shipmentQuantityAndWightView);
        LinearLayout shipmentCountView = (LinearLayout) packageView.findViewById(R.id.shipmentCountView);
        LinearLayout packageActionsView = (LinearLayout) packageView.findViewById(R.id.packageActionsView);
        // The new params start from the card's current ones, so its size carries over; the margins
        // are converted from 15dp so the indent scales with screen density.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(packagesMainView.getLayoutParams());
        params.leftMargin = ViewUtil.convertDpToPx(context, 15);
        params.rightMargin = ViewUtil.convertDpToPx(context, 15);
        packagesMainView.setLayoutParams(params);
        // getChild returns Object, so the cast is needed to reach the package fields.
        PackageInfo packageInfo = (PackageInfo) getChild(groupPosition, childPosition);
        PackageViewUtil.setPackageQuantity(context, packageQuantity, deliveredCount, packageInfo, shortDelivery,
            shortOrExcessDeliveryLayout,isUndeliveredView, isPickupShipment, shortOrExcessDeliveryReason);
        PackageViewUtil.updateReasonView(context, shortDelivery, shortOrExcessDeliveryReason, packageInfo, dataManager);
        packageWeight.setText(getPackageWeight(packageInfo));
        handleEditView(deliveredCount, packageInfo, shortDelivery,shortOrExcessDeliveryLayout, shortOrExcessDeliveryReason);
        PackageViewUtil.setPackageTitle(packageName, packageInfo);
        // Only when both url and image key are null is the default icon set directly; empty
        // strings still go to previewPackageImage.
        if ((packageInfo.getUrl() == null) && (packageInfo.getImageKey() == null)) {
            packageImage.setImageResource(R.drawable.ic_default_package);
        } else {
            previewPackageImage(context, packageImage, packageInfo);
        }
        PackageViewUtil.showPackageUnitView(context, dataManager, imageLoader, isPickupShipment, packageUnitSelect, packageInfo,
            shipmentQuantityAndWightView,shipmentCountView, packageActionsView);
        // Returning false lets the EditText still take the touch for focus and cursor placement.
        deliveredCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                deliveredCount.setCursorVisible(true);
                return false;
            }
        });
        // isLastChild is judged per group, so the last package under every order reference hides
        // its divider, not only the last row in the whole list.
        if (isLastChild) {
            separator.setVisibility(View.GONE);
        }
        // On dismiss, notifyDataSetChanged makes the list ask again for every group and child
        // view, and getChildView inflates each child anew.
        DialogFragmentListener dialogFragmentListener = new DialogFragmentListener() {
            @Override
            public void onDialogDismiss(Boolean dialogDismiss) {
                notifyDataSetChanged();
            }
        };
        PackageViewUtil.handleClickEvent(context, dataManager, shortOrExcessDeliveryReason, packageInfo, deliveredCount,
            dialogFragmentListener, isUndeliveredView, reasonsSpinner);
    }

    /**
     * An image key is preferred and appended as the file_key value of the download endpoint;
     * otherwise the package URL is used. Here the fallback when neither source is non-empty is
     * ic_default_package, while custom_box goes only to AppUtils.loadImage.
     */
    private void previewPackageImage(Context context, final ImageView packageImage, PackageInfo packageInfo) {
        String imageUrl = null;
        if (!TextUtils.isEmpty(packageInfo.getImageKey())) {
            imageUrl = "https://api.partner-app.example/common/v1/download?file_key=" + packageInfo.getImageKey();
        } else if (!TextUtils.isEmpty((packageInfo.getUrl()))) {
            imageUrl = packageInfo.getUrl();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            AppUtils.loadImage(context, packageImage, imageUrl, context.getResources().getDrawable(R.drawable.custom_box));
        } else {
            packageImage.setImageResource(R.drawable.ic_default_package);
        }

    }

    /**
     * Flattens the groups in map iteration order into a new list of the same PackageInfo objects.
     * Each package's refNo is set from its key, and "-" means no reference, giving null. E.g. key
     * A with two packages and "-" with one give three packages, the first two with refNo A and the
     * last with null. A null or empty map gives an empty list.
     */
    public List<PackageInfo> getPackages() {
      List<PackageInfo> packages = new ArrayList<>();
        if (packageInfos != null && !packageInfos.isEmpty()) {
            for (Map.Entry<String, List<PackageInfo>> pacMap : packageInfos.entrySet()) {
                for (PackageInfo pac : pacMap.getValue()) {
                    // refNo is written into the objects shared with the map, so the map's packages
                    // carry it too after this call.
                    pac.setRefNo("-".equals(pacMap.getKey()) ? null : pacMap.getKey());
                }
                packages.addAll(pacMap.getValue());
            }
        }
      return packages;
   }
}
