/*
 * Reconciles planned and recorded packages of trip shipments, chooses the next shipment activity
 * and its label, checks on-time completion and binds a few values to views. Package matching rests
 * on getPackageCode, a key built from code or title plus reference number and sequence. Callers
 * set a package's reference number before keying it, so the same code under different orders stays
 * distinct. updateActualPackageInformation builds a map of actual packages and passes it to
 * createOrUpdatePackage, which removes each match; the entries left over become new return
 * packages. requireJobRemarkAction reuses getNextShipmentActivity.
 */
package com.fendelia.partner.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionReason;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.data.model.trip.PackageListInfo;
import com.fendelia.partner.core.data.model.trip.TimeWindowInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and keeps no state between calls.
 */
public class ShipmentUtils {

    /**
     * Copies recorded details onto each planned package from the actual package with the same key,
     * or clears them when there is none. Each match is removed from existingPackage, so after the
     * call the map holds only actual packages that matched nothing, and callers rely on that
     * leftover set. Does nothing for a null or empty list.
     */
    public static void createOrUpdatePackage(Map<String, PackageInfo> existingPackage, PackageListInfo packageListInfo, List<PackageInfo> packages) {
        if (CollectionUtils.isNotEmpty(packages)) {
            for (PackageInfo packageInfo : packages) {
                // The order reference number is set only so that getPackageCode includes it in the
                // key; it is cleared again at the end of each iteration.
                packageInfo.setRefNo(packageListInfo.getOrderReferenceNumber());
                PackageInfo pInfo = existingPackage.remove(getPackageCode(packageInfo));
                if (pInfo == null) {
                    packageInfo.setActualQuantity(null);
                    packageInfo.setReason(null);
                    packageInfo.setReasonCode(null);
                    packageInfo.setUnit(null);
                    packageInfo.setUndeliveredQuantity(null);
                } else {
                    packageInfo.setActualQuantity(pInfo.getActualQuantity());
                    packageInfo.setReason(pInfo.getReason());
                    packageInfo.setReasonCode(pInfo.getReasonCode());
                    packageInfo.setUnit(pInfo.getUnit());
                    packageInfo.setUndeliveredQuantity(pInfo.getUndeliveredQuantity());
                }
                // Every processed package leaves with a null reference number, whatever it held
                // before.
                packageInfo.setRefNo(null);
            }
        }
    }

    /**
     * Returns one half of an ID:NAME string when the type is NAME or CODE and the string splits
     * into exactly two parts; "C12:Acme" gives "Acme" for NAME and "C12" for CODE. Any other type,
     * or a string with no colon or more than one, comes back unchanged.
     */
    public static String getCustomerName(String custIdNameInfo, Integer custIDType) {
        String[] data;
        if (ApplicationConstants.CustIdType.NAME.getType().equals(custIDType) || ApplicationConstants.CustIdType.CODE.getType().equals(custIDType)) {
            // ID:NAME
            data = custIdNameInfo.split(":");
            if (data.length == 2) {
                return ApplicationConstants.CustIdType.NAME.getType().equals(custIDType) ? data[1] : data[0];
            }
        }
        return custIdNameInfo;
    }

    /**
     * Get next shipment activity for the shipment
     *
     * @return Either delivery or pickup next activity
     */
    public static Integer getNextShipmentActivity(TripShipment shipment, Boolean isExpressDelivery) {
        Integer shipmentDeliveryType = shipment.getType();
        // Any type other than the pickup type is treated as a delivery.
        Integer startShipmentActivity = ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipmentDeliveryType) ?
                ApplicationConstants.ShipmentActivity.START_PICKUP.getType() : ApplicationConstants.ShipmentActivity.START_DELIVERY.getType();
        // An in-progress job, or any express delivery whatever its status, moves to the completing
        // activity; otherwise the starting one. A pickup that is neither in progress nor express
        // yields START_PICKUP.
        return
                ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus()) || isExpressDelivery ?
                        ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipmentDeliveryType) ? ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP.getType() :
                                ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType() : startShipmentActivity;
    }

    /**
     * Builds the matching key by appending reference number and sequence to the package code,
     * falling back to the title when the code is empty; code "BOX", reference "R7" and sequence 2
     * give "BOXR72". An empty reference number or a null sequence adds nothing, so one package
     * keys differently depending on whether its reference number is set at the time.
     */
    public static String getPackageCode(PackageInfo packageInfo) {
        if (packageInfo != null) {
            String packageCode = !TextUtils.isEmpty(packageInfo.getPackageCode()) ? packageInfo.getPackageCode() : packageInfo.getTitle();
            packageCode = !TextUtils.isEmpty(packageInfo.getRefNo()) ? (packageCode + packageInfo.getRefNo()) : packageCode;
            packageCode = packageInfo.getSeq() != null ? (packageCode + packageInfo.getSeq()) : packageCode;
            return packageCode;
        }
        return null;
    }

    /**
     * Collects return packages from every package list of the shipment. With isForQuantity true it
     * takes those with a planned quantity; otherwise it takes those without a planned quantity but
     * with an actual one. Returns an empty list, never null, when nothing qualifies.
     */
    public static List<PackageInfo> getPlannedReturnPackages(TripShipment shipment, Boolean isForQuantity) {
        List<PackageInfo> returnPackages = new ArrayList<PackageInfo>();
        if ((shipment != null) && (CollectionUtils.isNotEmpty(shipment.getPackageList()))) {
            for (PackageListInfo packageListInfo : shipment.getPackageList()) {
                if (CollectionUtils.isNotEmpty(packageListInfo.getReturnPackages())) {
                    for (PackageInfo packageInfo1 : packageListInfo.getReturnPackages()) {
                        if (BooleanUtil.isTrue(isForQuantity) ? packageInfo1.getQuantity() != null :
                                packageInfo1.getQuantity() == null && packageInfo1.getActualQuantity() != null) {
                            returnPackages.add(packageInfo1);
                        }
                        // Every visited return package, selected or not, is stamped with its order
                        // reference number, so later getPackageCode calls on it include that
                        // number.
                        packageInfo1.setRefNo(packageListInfo.getOrderReferenceNumber());
                    }
                }
            }
        }

        return returnPackages;
    }

    /**
     * Returns an empty string rather than null when the shipment or its locality is missing.
     */
    public static String getShipmentLocality(TripShipment shipment){
        // getting locality info.
        String tempLocality = "";
        if((shipment != null) && (!TextUtils.isEmpty(shipment.getLocality()))) {
            tempLocality = shipment.getLocality();
        }
        return tempLocality;
    }

    /**
     * With only a window start, the actual end must be after it; with only an end, before it; with
     * both, between them. Without either bound the actual end must come before the planned end
     * plus the grace period, so a planned end of 10:00 accepts an actual end of 10:20 but not
     * 10:40.
     */
    public static boolean isCompletedOnTime(TripShipment tripShipment) {
        // grace period in minutes when no time window is set
        Integer gracePeriod = 30;

        TimeWindowInfo endDateTimeWindowInfo = tripShipment.getTimeWindowConstraint();
        if (endDateTimeWindowInfo != null && (endDateTimeWindowInfo.getStartTimeWithTimezone() != null || endDateTimeWindowInfo.getEndTimeWithTimezone() != null)) {
            if (endDateTimeWindowInfo.getStartTimeWithTimezone() != null && endDateTimeWindowInfo.getEndTimeWithTimezone() == null) {
                return DateUtils.isAfter(tripShipment.getActualEndTime(), endDateTimeWindowInfo.getStartTimeWithTimezone());
            } else if (endDateTimeWindowInfo.getStartTimeWithTimezone() == null && endDateTimeWindowInfo.getEndTimeWithTimezone() != null) {
                return DateUtils.isBefore(tripShipment.getActualEndTime(), endDateTimeWindowInfo.getEndTimeWithTimezone());
            } else {
                return DateUtils.isDateBetween(tripShipment.getActualEndTime(), endDateTimeWindowInfo.getStartTimeWithTimezone(), endDateTimeWindowInfo.getEndTimeWithTimezone());
            }
        } else {
            return DateUtils.isBefore(tripShipment.getActualEndTime(), DateUtils.plusMinutes(tripShipment.getEndTime(), gracePeriod));
        }
    }

    /**
     * True only for a non-empty remark list and a delivery shipment that is not returning to
     * pickup, and then only when the trip is express or the job is already in progress.
     */
    public static Boolean requireJobRemarkAction(Trip trip, TripShipment tripShipment, List<ActivityRejectionReason> jobRemarkActionList) {
        if (CollectionUtils.isNotEmpty(jobRemarkActionList) && (tripShipment != null) && (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(tripShipment.getType()))
                && (!TripUtils.isShipmentReturnToPickup(tripShipment))) {
            if (TripUtils.isExpressDelivery(trip)) {
                return true;
            } else {
                // The trip is not express on this branch, so the result is COMPLETE_DELIVERY only
                // for an in-progress job.
                Integer activityType = getNextShipmentActivity(tripShipment, TripUtils.isExpressDelivery(trip));
                if ((activityType != null) && (ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType().equals(activityType))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Leaves the view's current text untouched when the name is empty or the view is null.
     */
    public static void setBusinessName(String businessName, TextView businessNameTextView) {
        if (!TextUtils.isEmpty(businessName) && (businessNameTextView != null)) {
            businessNameTextView.setText(businessName);
        }
    }

    /**
     * Picks the label from shipment type, express flag and job status; an in-progress status
     * switches each starting label to its completing one.
     */
    public static void setShipmentActivityText(Context context, TripShipment shipment, TextView shipmentActivityTextView,
                                               Boolean expressDelivery) {
        String actionText = "";
        Integer shipmentDeliveryType = shipment.getType();
        Boolean isReturnToPickup = TripUtils.isShipmentReturnToPickup(shipment);
        if (ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipmentDeliveryType)) {
            actionText = context.getResources().getString(R.string.start_pickup);
            if (ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus())) {
                actionText = context.getResources().getString(R.string.complete_pickup);
            }
        }else if (BooleanUtil.isTrue(expressDelivery)) {
            actionText = context.getResources().getString(R.string.start_pickup);
            if (isReturnToPickup) {
                actionText = context.getResources().getString(R.string.started_delivery);
            }
            if (ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus())) {
                actionText = context.getResources().getString(R.string.complete_pickup);
                if (isReturnToPickup){
                    actionText = context.getResources().getString(R.string.complete_delivery);
                }
            }
        } else {
            actionText = context.getResources().getString(R.string.started_delivery);
            if (ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(shipment.getJobStatus())) {
                actionText = context.getResources().getString(R.string.complete_delivery);
            }
        }
        shipmentActivityTextView.setText(actionText);
    }

    /**
     * Treats the shipment's colour index as a colour resource id and falls back to button_brown
     * when the shipment or the index is null.
     */
    public static void setShipmentColorIndex(Context context, TripShipment tripShipment, TextView colorIndexTextView) {
        Integer tempColorId = R.color.button_brown;
        if ((tripShipment != null) && (tripShipment.getColorIndex() != null)) {
            tempColorId = tripShipment.getColorIndex();
        }
        colorIndexTextView.setBackgroundColor(context.getResources().getColor(tempColorId));
    }

    /**
     * Merges recorded packages into the shipment's planned packages, then, for return
     * consignments, attaches returns added during the job to their orders. An actual package
     * matches a planned one only when code or title, reference number and sequence all agree; when
     * two actual packages share one key, only the later stays in the map.
     */
    public static void updateActualPackageInformation(List<PackageInfo> actualPackages, TripShipment tripShipment, Boolean isReturnConsignmentSelected) {
        Map<String, PackageInfo> existingPackageMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(actualPackages)) {
            for (PackageInfo packageInfo : actualPackages) {
                existingPackageMap.put(getPackageCode(packageInfo), packageInfo);
            }
        }
        if ((tripShipment != null) && (CollectionUtils.isNotEmpty(tripShipment.getPackageList()))) {
            for (PackageListInfo packageListInfo : tripShipment.getPackageList()) {
                // Works on return packages when a return consignment is selected, otherwise on
                // regular packages; matched entries are removed from existingPackageMap, which is
                // not read afterwards.
                createOrUpdatePackage(existingPackageMap, packageListInfo, BooleanUtil.isTrue(isReturnConsignmentSelected) ?
                        packageListInfo.getReturnPackages() : packageListInfo.getPackageList());
            }
        }
        if(BooleanUtil.isTrue(isReturnConsignmentSelected)){
            // Groups packages flagged as new returns by their reference number, which is matched
            // against each order's reference number below.
            Map<String, List<PackageInfo>> existingReturnPackageMap = new HashMap<>();
            for(PackageInfo actualPackage : actualPackages){
                if(BooleanUtil.isTrue(actualPackage.getIsNewReturn())){
                    List<PackageInfo> existingReturnPackageList = existingReturnPackageMap.get(actualPackage.getRefNo());
                    if(existingReturnPackageList == null){
                        existingReturnPackageList = new ArrayList<>();
                        existingReturnPackageMap.put(actualPackage.getRefNo(), existingReturnPackageList);
                    }
                    existingReturnPackageList.add(actualPackage);
                }
            }
            if(existingReturnPackageMap.size() > 0){
                for(PackageListInfo packageListInfo : tripShipment.getPackageList()){
                    // Removing the group here leaves only groups whose reference number matched no
                    // order, and those are created as new package lists further down.
                    List<PackageInfo> existingPackage = existingReturnPackageMap.remove(packageListInfo.getOrderReferenceNumber());
                    Map<String, PackageInfo> existingPackageMap1 = new HashMap<>();
                    if(CollectionUtils.isNotEmpty(existingPackage)) {
                        for (PackageInfo packageInfo : existingPackage) {
                            existingPackageMap1.put(getPackageCode(packageInfo), packageInfo);
                        }
                        // Only return packages that have a new return with the same code are updated.
                        List<PackageInfo> matchedReturnPackages = new ArrayList<>();
                        if(packageListInfo.getReturnPackages() != null){
                            for (PackageInfo returnPackage : packageListInfo.getReturnPackages()) {
                                String refNo = returnPackage.getRefNo();
                                // The order reference number is set just long enough to compute
                                // the key the new returns were stored under, then the previous
                                // value is restored.
                                returnPackage.setRefNo(packageListInfo.getOrderReferenceNumber());
                                if(existingPackageMap1.containsKey(getPackageCode(returnPackage))){
                                    matchedReturnPackages.add(returnPackage);
                                }
                                returnPackage.setRefNo(refNo);
                            }
                        }
                        // Copies details onto the matched return packages and removes them from
                        // existingPackageMap1, so what remains there are new returns with no
                        // planned counterpart.
                        createOrUpdatePackage(existingPackageMap1, packageListInfo, matchedReturnPackages);
                        if(existingPackageMap1.size() > 0){
                            if(packageListInfo.getReturnPackages() == null){
                                packageListInfo.setReturnPackages(new ArrayList<PackageInfo>());
                            }
                            // Appends those unmatched new returns to the order's return packages,
                            // creating the list when it is null.
                            packageListInfo.getReturnPackages().addAll(existingPackageMap1.values());
                        }
                    }
                }
            }
            if(existingReturnPackageMap.size() > 0){
                // These packages should be created
                for(Map.Entry<String , List<PackageInfo>> ee : existingReturnPackageMap.entrySet()){
                    // Each remaining group becomes a new package list for its reference number,
                    // tied to the shipment's first shipment id and added to the shipment.
                    PackageListInfo packageListInfo = new PackageListInfo();
                    packageListInfo.setReturnPackages(ee.getValue());
                    packageListInfo.setOrderReferenceNumber(ee.getKey());
                    packageListInfo.setShipmentId(Long.valueOf(tripShipment.getShipmentIds().get(0)));
                    tripShipment.getPackageList().add(packageListInfo);
                }
            }
        }
    }
}
