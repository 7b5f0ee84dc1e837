/*
 * Brings waybill data from an outside delivery feed into the app's trip model and its offline
 * request queue. Waybills become TripShipment objects with address and package data. Delivery
 * outcomes become TrackerInfo payloads, wrapped in RequestData rows that are stored for later
 * sending. The matching shipments of the trip in FendeliaContext are then stamped with the outcome
 * and written back to the stored TripInfo. Several methods fill or change the lists and objects
 * passed in rather than returning new ones.
 */
package com.fendelia.partner.core.util;

import android.content.ContentResolver;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.integration.RequestInfo;
import com.fendelia.partner.core.data.model.common.AddressInfo;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionReason;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.GpsLocation;
import com.fendelia.partner.core.data.model.trip.PackageListInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.nms.ShipmentActivity;
import com.fendelia.partner.core.data.nms.ShipmentRequestInfo;
import com.fendelia.partner.core.data.nms.WayBillInfo;
import com.fendelia.partner.core.data.store.entity.RequestData;
import com.fendelia.partner.core.data.store.entity.TripInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

public class ExternalIntegrationUtils {

    /**
     * Copies the waybill's address fields onto a new AddressInfo attached to the shipment. The
     * result of parseLocation is dereferenced directly, so the waybill's latlong text must yield a
     * non-null LatLng.
     */
    public static void createAddressInfo(WayBillInfo wayBillInfo, TripShipment shipmentInfo) {
        AddressInfo addressInfo = new AddressInfo();
        shipmentInfo.setAddressInfo(addressInfo);
        addressInfo.setLine1(wayBillInfo.getLine_1());
        addressInfo.setLine2(wayBillInfo.getLine_2());
        addressInfo.setCity(wayBillInfo.getCity());
        addressInfo.setState(wayBillInfo.getState());
        addressInfo.setPostalCode(wayBillInfo.getPostalCode());
        addressInfo.setCountry(wayBillInfo.getCountry());
        addressInfo.setBusinessName(wayBillInfo.getName());
        LatLng latLng = AppUtils.parseLocation(wayBillInfo.getLatlong());
        GpsLocation gpsLocation = new GpsLocation();
        gpsLocation.setLatitude(latLng.latitude);
        gpsLocation.setLongitude(latLng.longitude);
        addressInfo.setGpsLocation(gpsLocation);
        addressInfo.setContacts(wayBillInfo.getContacts());
    }

    /**
     * When wayBillStatus is the not-delivered status, each extra shipment gets one NOT_DELIVERED
     * activity; otherwise it gets a START_DELIVERY row followed by a COMPLETE_DELIVERY row. All
     * rows share one timestamp. They are inserted as a single batch before the trip is updated. A
     * null or empty list does nothing.
     */
    public static void createDataForAdditionalShipments(ContentResolver contentResolver, String location, List<TripShipment> additionalShipments, DataManager dataManager,
                                                        Integer wayBillStatus) {
        if (CollectionUtils.isNotEmpty(additionalShipments)) {
            // Stays COMPLETE_DELIVERY unless the not-delivered branch runs. Since wayBillStatus is
            // the same on every iteration, the value matches what was queued for every shipment,
            // and updateShipment uses it to pick the final status.
            Integer jobStatus = ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType();
            ArrayList<RequestData> requestDataList = new ArrayList<>();
            Long currentTime = AppUtils.getCurrentTimestamp();
            for (TripShipment shipmentInfo : additionalShipments) {
                TrackerInfo trackerInfo1 = null;
                if (ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus().equals(wayBillStatus)) {
                    jobStatus = ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType();
                    trackerInfo1 = createTrackerInfo(dataManager, contentResolver, location, currentTime, shipmentInfo, ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType());
                    // The reason code is set before createRequestData below serializes this
                    // object, so it becomes part of the queued payload; it is the first stored
                    // rejection reason, or 8400 when none are stored.
                    trackerInfo1.setReasonCode(getNotDeliveredReasonCode(dataManager));
                } else {
                    // The start row is built and serialized here, before createTrackerInfo is
                    // called again for the completion row. Its payload therefore keeps
                    // START_DELIVERY even if both calls return the same TrackerInfo object.
                    TrackerInfo trackerInfo = createTrackerInfo(dataManager, contentResolver, location, currentTime, shipmentInfo, ApplicationConstants.ShipmentActivity.START_DELIVERY.getType());
                    RequestData requestData = createRequestData(trackerInfo, shipmentInfo.getTripId(), shipmentInfo.getId().toString(), trackerInfo.getActivity());
                    requestDataList.add(requestData);
                    trackerInfo1 = createTrackerInfo(dataManager, contentResolver, location, currentTime, shipmentInfo, ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType());
                }
                RequestData requestData = createRequestData(trackerInfo1, shipmentInfo.getTripId(), shipmentInfo.getId().toString(), trackerInfo1.getActivity());
                requestDataList.add(requestData);
            }
            dataManager.getFendeliaStore().requestDataDAO().insertRequestDataList(requestDataList);
            // The trip id comes from FendeliaContext, not from the shipments.
            updateShipment(currentTime, jobStatus, additionalShipments, dataManager, FendeliaContext.getTrip().getTripId());
        }
    }

    /**
     * Wraps one tracker event as a queued POST of the SHIPMENT_ACTIVITY operation. The TrackerInfo
     * is turned into JSON at this moment, so later changes to that object do not reach the stored
     * payload.
     */
    public static RequestData createRequestData(TrackerInfo trackerInfo, String tripId, String shipmentId, Integer activity) {
        RequestData requestData = new RequestData();
        requestData.setActivityId(activity);
        requestData.setApiType(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name());
        String payload = AppUtils.getGson().toJson(trackerInfo);
        requestData.setPayload(payload);
        requestData.setRequestType(ApplicationConstants.RequestType.POST.name());
        requestData.setShipmentId(shipmentId);
        requestData.setTripId(tripId);
        return requestData;
    }

    public static RequestInfo createRequestInfo(TripShipment shipmentInfo, DataManager dataManager) {
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setId(shipmentInfo.getId());
        requestInfo.setTripId(shipmentInfo.getTripId());
        requestInfo.setBusinessCode(shipmentInfo.getBusinessCode());
        LocationInfo locationInfo = dataManager.getPreferencesHelper().getLocation();
        // The actual location is set only when a stored location has both coordinates; for
        // example, latitude 12.5 and longitude 77.25 give "12.5,77.25". Otherwise it stays unset.
        if (locationInfo != null && locationInfo.getLatitude() != null && locationInfo.getLongitude() != null) {
            requestInfo.setActualLocation(locationInfo.getLatitude() + "," + locationInfo.getLongitude());
        }
        requestInfo.setRefNo(shipmentInfo.getOrderReferenceNumber());
        requestInfo.setPackageList(shipmentInfo.getPackageList());
        requestInfo.setStatus(shipmentInfo.getStatus());
        return requestInfo;
    }

    /**
     * Starts from the tracker info kept in preferences, or a fresh one when none is stored. It
     * then overwrites location, shipment id, trip id, time and activity, so each event carries its
     * own values.
     */
    public static TrackerInfo createTrackerInfo(DataManager dataManager, ContentResolver contentResolver, String location, Long currentTime, TripShipment shipmentInfo, Integer activity) {
        TrackerInfo trackerInfo1 = dataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo1 == null) {
            trackerInfo1 = AppUtils.createTrackerInfo(contentResolver, null);
        }
        trackerInfo1.setLocation(location);
        trackerInfo1.setId(shipmentInfo.getId());
        trackerInfo1.setTripId(shipmentInfo.getTripId());
        trackerInfo1.setTime(currentTime);
        trackerInfo1.setActivity(activity);
        return trackerInfo1;
    }


    /**
     * Builds a planned delivery shipment from one waybill. The waybill number becomes the
     * reference number, the waybill name fills both locality and business code, and all of its
     * packages go into a single PackageListInfo. A random number becomes the new shipment id and
     * is also stored on that package list. It is appended to tripShipmentInfo's shipment ids as
     * well, so that list is changed in place and must be non-null.
     */
    public static TripShipment createTripShipmentInfo(WayBillInfo wayBillInfo, TripShipment tripShipmentInfo) {
        TripShipment newTripShipment = new TripShipment();
        newTripShipment.setStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus());
        newTripShipment.setJobStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus());
        newTripShipment.setType(ApplicationConstants.DELIVERY_SHIPMENT_TYPE);
        newTripShipment.setOrderReferenceNumber(wayBillInfo.getWaybill());
        newTripShipment.setLocality(wayBillInfo.getName());
        newTripShipment.setLocation(wayBillInfo.getLatlong());
        ArrayList<PackageListInfo> packageListInfos = new ArrayList<>();
        PackageListInfo packageListInfo = new PackageListInfo();
        packageListInfos.add(packageListInfo);
        packageListInfo.setPackageList(wayBillInfo.readPackageInfos());
        newTripShipment.setPackageList(packageListInfos);
        newTripShipment.setBusinessCode(wayBillInfo.getName());
        Long shipmentId = AppUtils.getRandomNumber().longValue();
        newTripShipment.setNewShipmentIds(new Long[]{shipmentId});
        newTripShipment.setIsNewShipment(true);
        tripShipmentInfo.getShipmentIds().add(shipmentId.toString());
        packageListInfo.setShipmentId(shipmentId);
        createAddressInfo(wayBillInfo, newTripShipment);
        return newTripShipment;
    }

    /**
     * Returns the id of the first stored rejection reason, or 8400 when the stored list is null or
     * empty.
     */
    public static Integer getNotDeliveredReasonCode(DataManager dataManager) {
        List<ActivityRejectionReason> activityRejectionReasons = dataManager.getPreferencesHelper().getActivityReasons();
        if (CollectionUtils.isNotEmpty(activityRejectionReasons)) {
            return activityRejectionReasons.get(0).getId();
        } else {
            return 8400;
        }
    }

    /**
     * Looks for a stored reason whose description equals reasonDescription exactly. An empty
     * description, no match, or no stored reasons all give 8400, not the first stored reason.
     */
    public static Integer getNotDeliveredReasonCode(DataManager dataManager, String reasonDescription) {
        List<ActivityRejectionReason> activityRejectionReasons = dataManager.getPreferencesHelper().getActivityReasons();
        if (CollectionUtils.isNotEmpty(activityRejectionReasons)) {
            for (ActivityRejectionReason activityRejectionReason : activityRejectionReasons) {
                if (!TextUtils.isEmpty(reasonDescription) && !TextUtils.isEmpty(activityRejectionReason.getDescription())
                        && activityRejectionReason.getDescription().equals(reasonDescription)) {
                    return activityRejectionReason.getId();
                }
            }
        }
        return 8400;
    }

    /**
     * Returns the reason code of the first waybill in the list, even when that code is null; only
     * a null or empty list falls back to the stored default reason.
     */
    public static Integer getNotDeliveredReasonCode(List<WayBillInfo> notDeliveredShipments, DataManager dataManager) {
        if (CollectionUtils.isNotEmpty(notDeliveredShipments)) {
            for (WayBillInfo wayBillInfo : notDeliveredShipments) {
                return wayBillInfo.getReasonCode();
            }
        }
        return getNotDeliveredReasonCode(dataManager);
    }

    /**
     * Applies waybill changes to responseShipment in place and returns it. The comma-separated
     * reference number is split into a list: a CANCELLED waybill is removed, a NEW one is appended
     * along with its packages, and the list is joined back at the end. For example, "W1,W2" with
     * W1 cancelled and W3 new becomes "W2,W3".
     */
    public static TripShipment getUpdatedShipment(TripShipment responseShipment, ShipmentActivity tripShipmentBase, TripShipment updatedShipment) {
        ArrayList<String> existingWayBillNumbers = new ArrayList<>(Arrays.asList(responseShipment.getOrderReferenceNumber().split(",")));
        for (WayBillInfo wayBillInfo : tripShipmentBase.getWaybills()) {
            if (ApplicationConstants.DrsStatus.CANCELLED.getStatus().equals(wayBillInfo.getStatus())) {
                responseShipment.setIsWayBillUpdated(true);
                // Removes only the first matching number. A number that is not in the list changes
                // nothing, but the shipment is still marked as updated.
                existingWayBillNumbers.remove(wayBillInfo.getWaybill());
                // When cancellations empty the list, for example "W1" with W1 cancelled, the
                // shipment's waybill status becomes not delivered.
                if(CollectionUtils.isEmpty(existingWayBillNumbers)) {
                    responseShipment.setWayBillStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus());
                }
            } else if (ApplicationConstants.DrsStatus.NEW.getStatus().equals(wayBillInfo.getStatus())) {
                responseShipment.setIsWayBillUpdated(true);
                existingWayBillNumbers.add(wayBillInfo.getWaybill());
                // New packages go into the first package list of responseShipment, so that
                // shipment must have at least one.
                responseShipment.getPackageList().get(0).getPackageList().addAll(wayBillInfo.getPackages());
                for (PackageListInfo packageListInfo : updatedShipment.getPackageList()) {
                    // In updatedShipment, packages are added only to package lists whose shipment
                    // id, compared as a string, matches the first of responseShipment's shipment
                    // ids.
                    if (packageListInfo.getShipmentId() != null && CollectionUtils.isNotEmpty(responseShipment.getShipmentIds()) &&
                            packageListInfo.getShipmentId().toString().equals(responseShipment.getShipmentIds().get(0))) {
                        packageListInfo.getPackageList().addAll(wayBillInfo.getPackages());
                    }
                }
            } else {
                Timber.e("No way bill data found to update the shipment");
            }
        }
        responseShipment.setOrderReferenceNumber(TextUtils.join(",", existingWayBillNumbers));
        return responseShipment;
    }

    /**
     * Queues a PUT UPDATE_SHIPMENT request addressed by trip id and shipment id; the payload is a
     * TripShipment holding the id and the package list.
     */
    public static void insertNotDeliveredPackageData(TripShipment shipmentInfo, DataManager dataManager, List<WayBillInfo> notDeliveredList) {
        List<PackageListInfo> newPackageListInfos = shipmentInfo.getPackageList();
        TripShipment updateTripShipment = new TripShipment();
        updateTripShipment.setId(shipmentInfo.getId());
        updateTripShipment.setPackageList(newPackageListInfos);

        RequestData requestData = new RequestData();
        requestData.setApiType(ApplicationConstants.OPERATIONS.UPDATE_SHIPMENT.name());
        String payload = AppUtils.getGson().toJson(updateTripShipment);
        requestData.setPayload(payload);
        requestData.setRequestType(ApplicationConstants.RequestType.PUT.name());
        requestData.setShipmentId(shipmentInfo.getId().toString());
        requestData.setTripId(shipmentInfo.getTripId());
        // The request URI is the base path followed by the trip id and the shipment id, so both
        // must be set on shipmentInfo.
        StringBuilder uri = new StringBuilder("https://api.example/supplier/v1/trip/").append(shipmentInfo.getTripId()).append("/shipment/").append(shipmentInfo.getId());
        requestData.setUri(uri.toString());
        dataManager.getFendeliaStore().requestDataDAO().insertRequestData(requestData);
    }

    /**
     * Sorts every waybill of every activity into the caller's lists: CREATED goes to
     * completedWayBills, CANCELLED goes to notDeliveredWayBills, and any other status is only
     * logged. A null request or one with no activities leaves the lists untouched.
     */
    public static void separateCompletedAndNotDeliveredWayBillInfo(ShipmentRequestInfo shipmentRequestInfo, List<WayBillInfo> completedWayBills,
                                                             List<WayBillInfo> notDeliveredWayBills, List<String> additionalWayBillNumbers, List<String> existingWayBillNumbers) {
        if (shipmentRequestInfo != null && CollectionUtils.isNotEmpty(shipmentRequestInfo.getActivities())) {
            for (ShipmentActivity shipmentActivity : shipmentRequestInfo.getActivities()) {
                if (CollectionUtils.isNotEmpty(shipmentActivity.getWaybills())) {
                    for (WayBillInfo wayBillInfo : shipmentActivity.getWaybills()) {
                        if (ApplicationConstants.DrsStatus.CREATED.getStatus().equals(wayBillInfo.getStatus())) {
                            completedWayBills.add(wayBillInfo);
                            // A completed waybill counts as additional only when a non-empty
                            // existing list lacks its number. With a null or empty existing list,
                            // none are flagged.
                            if (CollectionUtils.isNotEmpty(existingWayBillNumbers) && !existingWayBillNumbers.contains(wayBillInfo.getWaybill())) {
                                additionalWayBillNumbers.add(wayBillInfo.getWaybill());
                                TripUtils.saveLog("Additional way bills added" + wayBillInfo.getWaybill(), null);
                            }
                        } else if (ApplicationConstants.DrsStatus.CANCELLED.getStatus().equals(wayBillInfo.getStatus())) {
                            notDeliveredWayBills.add(wayBillInfo);
                        } else {
                            Timber.e("New status other the completed or not delivered");
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks one status for all given shipments: completed when jobStatus equals COMPLETE_DELIVERY,
     * otherwise not delivered, including when jobStatus is null. Each given shipment is matched by
     * id against the trip's shipments in FendeliaContext, and its start and end times are both set
     * to the same instant.
     */
    public static void updateShipment(Long currentTime, Integer jobStatus, List<TripShipment> tripShipmentInfos, DataManager dataManager, String tripId) {
        Trip trip = FendeliaContext.getTrip();
        ZonedDateTime zonedDateTime = DateUtils.toZonedDateTime(currentTime);
        Integer status = (jobStatus != null && ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType().equals(jobStatus)) ?
                ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus() : ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus();
        for (TripShipment tripShipmentInfo : tripShipmentInfos) {
            for (TripShipment shipment : trip.getShipments()) {
                // A null given shipment or a trip shipment without an id is skipped, and a given
                // shipment with no match changes nothing.
                if (shipment.getId() != null && tripShipmentInfo != null && shipment.getId().equals(tripShipmentInfo.getId())) {
                    shipment.setActualStartTime(zonedDateTime);
                    shipment.setActualEndTime(zonedDateTime);
                    shipment.setJobStatus(status);
                    shipment.setStatus(status);
                }
            }
        }
        // The changed trip is copied into the stored TripInfo found by tripId and saved, so that
        // row must exist.
        TripInfo existingTripInfo = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(tripId);
        TripOfflineUtil.updateTripInfo(existingTripInfo, trip);
        dataManager.getFendeliaStore().tripInfoDAO().update(existingTripInfo);
    }
}
