/*
 * Turns each location fix into stored activity records for the shipments of a trip.
 * handleLocationEvent finds the active shipment and picks one of two checks. When that shipment's
 * next step is reaching its location, it records a "ReachLocation" event once the driver is inside
 * the distance threshold. Otherwise it records a "TravelAway" event with a flag that shows whether
 * the driver moved away. It then calls updateNextShipments, which applies the same kind of check
 * to the shipments listed after the active one. Records are read, created and updated through the
 * trip activity DAO by trip id and shipment id. checkForPickupCompleted scans such records for an
 * updated ReachLocation event.
 */
package com.fendelia.partner.core.util;

import android.text.TextUtils;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.store.entity.TripActivityInfo;

import java.util.List;

public class TripSemiAutomationUtil {

    /**
     * Returns true at the first record whose activity id equals activeShipmentId, whose event type
     * is "ReachLocation" and whose updated flag is set. An empty list gives false.
     */
    public static Boolean checkForPickupCompleted(Integer activeShipmentId, List<TripActivityInfo> tripEventList) {
        Boolean isUpdated = false;
        for (TripActivityInfo tripActivityInfo : tripEventList) {
            if (tripActivityInfo.getActivityId().equals(activeShipmentId)
                    && tripActivityInfo.getEventType().equals("ReachLocation")
                    && tripActivityInfo.getIsUpdated()) {
                isUpdated = true;
                // A single match is enough, so the scan stops here.
                break;
            }
        }
        return isUpdated;
    }

    /**
     * This method tracks below use cases
     * <p>
     * 1. Checks whether the next shipment activity is a reach location event
     * If yes, updates the shipment activity to reached location and creates reach location event for next shipment activity
     * <p>
     * 2. Otherwise, unless it is the last event, checks the driver's distance from the active shipment activity location
     * and updates the last travel away place on the shipment activity and also updates the next shipment activity last travel away location
     *
     * @param currentLocation
     * @param tripShipmentList
     * @param tripId
     * @param mDataManager
     * @param isLastEvent
     */
    public static TripActivityInfo handleLocationEvent(String currentLocation, List<TripShipment> tripShipmentList,
                                                       String tripId, DataManager mDataManager, Boolean isLastEvent) {
        // Pre-Validations
        if (TextUtils.isEmpty(currentLocation)
                || tripShipmentList == null
                || tripShipmentList.size() <= 0)
            return null;
        // With no active shipment, or one without a planned location, there is nothing to measure
        // against, so nothing is stored and null is returned.
        TripShipment activeStatusShipment = TripUtils.getActiveShipmentActivity(tripShipmentList);
        TripActivityInfo tripActivityInfo;
        if (activeStatusShipment == null
                || TextUtils.isEmpty(activeStatusShipment.getLocation()))
            return null;
        Double dist;
        Integer currentShipmentId = activeStatusShipment.getId();
        // This choice is made once from the active shipment and is passed on, so the next
        // shipments get the same kind of check.
        Boolean isReachLocationEvent = TripUtils.isNextActivityReachLocation(activeStatusShipment, null);
        if (isReachLocationEvent) {
            dist = TripUtils.getArialDistance(currentLocation, activeStatusShipment.getLocation());
            // Only fixes strictly inside the threshold count. Outside it, nothing is stored, the
            // next shipments are not checked and null is returned.
            if (dist < ApplicationConstants.DISTANCE) {
                tripActivityInfo = mDataManager.getFendeliaStore().tripActivityDao().getTripActivity(activeStatusShipment.getTripId(), currentShipmentId);
                if (tripActivityInfo != null) {
                    // The stored record keeps the closest distance seen. With 40 stored, a fix at
                    // 30 updates it, while a fix at 45 leaves it as it is.
                    if (dist < tripActivityInfo.getDistance()) {
                        tripActivityInfo = TripUtils.updateTripActivityInfo(tripActivityInfo,
                                currentLocation, dist, true, false);
                        mDataManager.getFendeliaStore().tripActivityDao().updateTripActivityInfo(tripActivityInfo);
                    }

                } else {
                    tripActivityInfo = TripUtils.createTripActivityInfo(tripId, currentShipmentId,
                            currentLocation, dist, "ReachLocation", false);
                    mDataManager.getFendeliaStore().tripActivityDao().saveTripActivityInfo(tripActivityInfo);
                }
                // The next shipments are checked only after the active shipment's record has been
                // saved or updated, and only when the driver is within range of the active
                // shipment.
                updateNextShipments(isReachLocationEvent, mDataManager, currentLocation, activeStatusShipment, tripShipmentList, isLastEvent);
                // The caller gets a record only once its accuracy reaches 3. This can be the
                // unchanged stored record when the fix was not closer.
                if (tripActivityInfo.getAccuracy() >= 3)
                    return tripActivityInfo;

            }
        } else {
            // On the last event no travel-away tracking is done and null is returned.
            if (!isLastEvent) {
                // The actual location is preferred when it is set, with the planned location as
                // the fallback.
                dist = TripUtils.getArialDistance(currentLocation, !TextUtils.isEmpty(activeStatusShipment.getActualLocation()) ? activeStatusShipment.getActualLocation() : activeStatusShipment.getLocation());
                tripActivityInfo = mDataManager.getFendeliaStore().tripActivityDao().getTripActivity(activeStatusShipment.getTripId(), currentShipmentId);
                if (tripActivityInfo != null) {
                    // The flag is true when the driver is no closer than the stored distance. With
                    // 120 stored, a fix at 150 gives true and a fix at 80 gives false.
                    Boolean isMoveAwayActivity = (tripActivityInfo.getDistance() > dist) ? false : true;
                    tripActivityInfo = TripUtils.updateTripActivityInfo(tripActivityInfo, currentLocation, dist, isMoveAwayActivity, false);
                    mDataManager.getFendeliaStore().tripActivityDao().updateTripActivityInfo(tripActivityInfo);
                } else {
                    tripActivityInfo = TripUtils.createTripActivityInfo(tripId, currentShipmentId,
                            currentLocation, dist, "TravelAway", false);
                    mDataManager.getFendeliaStore().tripActivityDao().saveTripActivityInfo(tripActivityInfo);
                }
                // False is passed because this branch only runs when isLastEvent is false.
                updateNextShipments(isReachLocationEvent, mDataManager, currentLocation, activeStatusShipment, tripShipmentList, false);
                if (tripActivityInfo.getAccuracy() >= 3)
                    return tripActivityInfo;
            }
        }
        return null;
    }

    /**
     * Applies the active shipment's check to each shipment after it in the list. For a reach check
     * it stores closer ReachLocation distances per shipment; otherwise it updates existing records
     * with the moving-away flag.
     */
    public static void updateNextShipments(Boolean isReachLocationEvent, DataManager mDataManager, String currentLocation, TripShipment activeStatusShipment, List<TripShipment> tripShipmentList, Boolean isLastEvent) {
        Integer activeStatusShipmentIndex = AppUtils.getCurrentShipmentIndex(activeStatusShipment, tripShipmentList);
        // When AppUtils reports the active shipment as the last index, this range is empty and
        // nothing is done.
        List<TripShipment> nextTripShipments = tripShipmentList.subList(activeStatusShipmentIndex + 1, tripShipmentList.size());
        Double dist;
        TripActivityInfo tripActivityInfo;
        if (nextTripShipments != null
                && nextTripShipments.size() > 0) {
            for (TripShipment nextTripShipment : nextTripShipments) {
                if (isReachLocationEvent) { // Next Shipment Location Check

                    // if current location is within ApplicationConstants.DISTANCE of next activity location
                    dist = TripUtils.getArialDistance(currentLocation, nextTripShipment.getLocation());
                    // Here each next shipment is measured to its own planned location, and the
                    // same rule applies as for the active shipment: create on the first fix in
                    // range, afterwards update only when closer.
                    if (dist < ApplicationConstants.DISTANCE) {
                        tripActivityInfo = mDataManager.getFendeliaStore().tripActivityDao().getTripActivity(nextTripShipment.getTripId(), nextTripShipment.getId());
                        if (tripActivityInfo != null) {
                            if (dist < tripActivityInfo.getDistance()) {
                                tripActivityInfo = TripUtils.updateTripActivityInfo(tripActivityInfo,
                                        currentLocation, dist, true, false);
                                mDataManager.getFendeliaStore().tripActivityDao().updateTripActivityInfo(tripActivityInfo);
                            }
                        } else {
                            tripActivityInfo = TripUtils.createTripActivityInfo(nextTripShipment.getTripId(),
                                    nextTripShipment.getId(), currentLocation, dist,
                                    "ReachLocation", false);
                            mDataManager.getFendeliaStore().tripActivityDao().saveTripActivityInfo(tripActivityInfo);
                        }
                    }
                } else { // Move Away Location Check for the next shipments
                    if (!isLastEvent) {
                        // The distance is measured to the active shipment's location, so every
                        // next shipment in this branch gets the same value.
                        dist = TripUtils.getArialDistance(currentLocation, !TextUtils.isEmpty(activeStatusShipment.getActualLocation()) ? activeStatusShipment.getActualLocation() : activeStatusShipment.getLocation());
                        tripActivityInfo = mDataManager.getFendeliaStore().tripActivityDao().getTripActivity(activeStatusShipment.getTripId(), nextTripShipment.getId());
                        // only next shipments that already have an activity are updated
                        if (tripActivityInfo != null) {
                            tripActivityInfo = mDataManager.getFendeliaStore().tripActivityDao().getTripActivity(activeStatusShipment.getTripId(), nextTripShipment.getId());
                            if (tripActivityInfo != null) {
                                // Same rule as for the active shipment: true when the fix is no
                                // closer than the stored distance.
                                Boolean isMoveAwayActivity = (tripActivityInfo.getDistance() > dist) ? false : true;
                                tripActivityInfo = TripUtils.updateTripActivityInfo(tripActivityInfo, currentLocation, dist, isMoveAwayActivity, false);
                                mDataManager.getFendeliaStore().tripActivityDao().updateTripActivityInfo(tripActivityInfo);
                            } else {
                                tripActivityInfo = TripUtils.createTripActivityInfo(nextTripShipment.getTripId(),
                                        nextTripShipment.getId(), currentLocation, dist,
                                        "TravelAway", false);
                                mDataManager.getFendeliaStore().tripActivityDao().saveTripActivityInfo(tripActivityInfo);
                            }
                        }
                    }
                }
            }
        }
    }

}
