/*
 * Stores outgoing requests as RequestData rows in the local store, merges later edits into rows
 * that are already queued, and applies recorded trip actions to the locally cached trip to work
 * out the next step. getNextActivity parses a tracker payload and loads the trip from tripInfoDAO.
 * It then applies the activity through the express or the regular handler, which writes the
 * changed trip to FendeliaContext and back to the store. All JSON goes through the one Gson from
 * AppUtils, so payloads read here must match what that Gson wrote.
 */
package com.fendelia.partner.core.offline;

import android.content.Context;
import android.text.TextUtils;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.doc.FileUploadInfo;
import com.fendelia.partner.core.data.model.offline.OfflineRequestData;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.store.entity.RequestData;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.injection.ApplicationContext;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

import org.threeten.bp.ZonedDateTime;

public class OfflineTripActivityManager {

    /**
     * Used only to look up the generic error message when an activity code is not recognised.
     */
    public Context context;
    public DataManager dataManager;
    /**
     * Shared by every read and write of queued payloads, so serialisation rules are identical on
     * both sides.
     */
    public Gson mGson;


    public OfflineTripActivityManager(@ApplicationContext Context context, DataManager dataManager) {
        this.context = context;
        this.dataManager = dataManager;
        mGson = AppUtils.getGson();
    }

    /**
     * Persists one queued request: operation name, HTTP method, body and referenceId. For
     * UPLOAD_DOCUMENT the body is not read and the payload stays null.
     */
    public void saveRequestData(Request request, ApplicationConstants.OPERATIONS operations, String referenceId, OfflineRequestData offlineRequestData) throws IOException {
        // The HTTP verb is stored as given, for example PUT for a shipment update. The operation's
        // enum name is stored as the key that lookups such as
        // getRequestDataBasedOnApiTypeAndTripId match on.
        String requestType = request.method();
        String payload = null;
        if (!operations.equals(ApplicationConstants.OPERATIONS.UPLOAD_DOCUMENT)) {
            payload = TripOfflineUtil.parse(request.body());
        }
        RequestData requestData = TripOfflineUtil.createRequestData(operations.name(), requestType, payload, referenceId, offlineRequestData);
        // Every call inserts a new row and nothing here looks for an earlier row with the same
        // operation and referenceId, so callers that need merging look up existing rows first.
        dataManager.getFendeliaStore().requestDataDAO().insertRequestData(requestData);
    }


    public void createOrUpdateShipmentRecord(Request request, ApplicationConstants.OPERATIONS operation,
                                             String key,
                                             TripShipment shipment,
                                             OfflineRequestData offlineRequestData) throws IOException {

        // Only the request is persisted; the shipment argument does not affect what is stored, so
        // a later edit to the same shipment queues another row.
        saveRequestData(request, operation, key, offlineRequestData);
    }

    public void createOrUpdateInstructions(Request request, ApplicationConstants.OPERATIONS operation,
                                           Trip instructions, OfflineRequestData offlineRequestData) throws IOException {
        String tripId = instructions.getTripId();

        // The lookup always uses the UPLOAD_SHIPMENT_INSTRUCTIONS name, whatever operation was
        // passed in, which keeps queued instructions merged into one row per trip.
        RequestData requestData = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiTypeAndTripId(ApplicationConstants.OPERATIONS.UPLOAD_SHIPMENT_INSTRUCTIONS.name(), tripId);

        if (requestData != null) {
            // Merging keeps every other field of the queued trip and swaps in only the new
            // instruction list, so a later call replaces the instructions rather than appending to
            // them.
            Trip existingTrip = mGson.fromJson(requestData.getPayload(), Trip.class);
            existingTrip.setInstructionInfos(instructions.getInstructionInfos());
            requestData.setPayload(mGson.toJson(existingTrip));
            dataManager.getFendeliaStore().requestDataDAO().updateRequestData(requestData);
        } else {
            // The first instructions for a trip are stored with no referenceId, so the row is
            // found again only by operation name and trip id.
            saveRequestData(request, operation, null, offlineRequestData);
        }
    }


    /**
     * Returns a one-element list holding documentKey flagged as captured offline, in the same list
     * shape the uploadDocument endpoint returns, so callers can handle an offline capture like a
     * server reply.
     */
    public List<FileUploadInfo> getDocumentInfo(String documentKey) {
        List<FileUploadInfo> fileUploadInfos = new ArrayList<>();
        FileUploadInfo fileUploadInfo = new FileUploadInfo();
        fileUploadInfo.setKey(documentKey);
        fileUploadInfo.setCapturedOffline(Boolean.TRUE);
        fileUploadInfos.add(fileUploadInfo);
        return fileUploadInfos;
    }

    /**
     * Ties a file to a row that is already queued by setting its local path and key and saving the
     * row.
     */
    public void updateDocumentInfo(String ref, String filePath, RequestData requestData) {
        requestData.setFilePath(filePath);
        requestData.setFileKey(ref);
        dataManager.getFendeliaStore().requestDataDAO().updateRequestData(requestData);
    }


    public TripShipment getNextActivity(String payload) {
        // The payload must be TrackerInfo JSON whose tripId exists in tripInfoDAO; if the trip is
        // missing, tripInfo is null and the next line throws.
        TrackerInfo trackerInfo = mGson.fromJson(payload, TrackerInfo.class);
        TripInfo tripInfo = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(trackerInfo.getTripId());
        Trip trip = tripInfo.getTrip();
        TripShipment shipment = TripUtils.getShipmentById(trackerInfo.getId(), trip.getShipments());
        Integer activityCode = trackerInfo.getActivity();
        LogUtil.i("Registering trip action for the tripId" + trip.getTripId() + "..for the shipment..." + trackerInfo.getId() + "..action code" + activityCode);

        // A null expressDelivery flag counts as false and selects the regular handler.
        return trip.getExpressDelivery() != null && trip.getExpressDelivery() ? handleShipmentActivityForExpressDelivery(tripInfo, shipment, trip, trackerInfo) :
                handleShipmentActivity(tripInfo, activityCode, shipment, trip, trackerInfo);

    }

    /**
     * Changes the cached trip according to activityCode and returns what the driver acts on next.
     * That is the same shipment after a start or a skip, and the next active shipment after a
     * completion or a non-delivery. If nothing is left and the trip is complete it returns a
     * COMPLETE_TRIP marker, and otherwise null.
     */
    private TripShipment handleShipmentActivity(TripInfo tripInfo, Integer activityCode, TripShipment shipment, Trip trip, TrackerInfo trackerInfo) {

        if (ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType().equals(activityCode)) {
            shipment = handleNotDeliveredShipment(shipment, trip, trackerInfo);
        } else if (ApplicationConstants.ShipmentActivity.START_PICKUP.getType().equals(activityCode) || ApplicationConstants.ShipmentActivity.START_DELIVERY.getType().equals(activityCode)) {
            shipment.setActualStartTime(DateUtils.now(""));
            shipment.setActualStartLocation(trackerInfo.getLocation());
            shipment.setJobStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus());
        } else if (ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP.getType().equals(activityCode) || ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType().equals(activityCode)) {
            shipment.setActualEndTime(DateUtils.now(""));
            shipment.setActualEndLocation(trackerInfo.getLocation());
            shipment.setJobStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus());
            // The completed shipment is replaced by the next active one. After the last open stop
            // this gives null, which the check below turns into the completion marker when
            // TripUtils reports the trip complete.
            shipment = getNextShipment(trip);
        } else if (ApplicationConstants.ShipmentActivity.SKIP_ACTIVITY.getType().equals(activityCode)) {
            shipment.setSkipTime(DateUtils.now(""));
            shipment.setJobStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_SKIPPED.getStatus());
            // Status returns to planned while jobStatus records the skip, so the two fields hold
            // different values for a skipped shipment.
            shipment.setStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus());
        } else {
            // An unknown code fails before anything is written to FendeliaContext or the store.
            throw RetrofitException.defaultException(ApplicationConstants.API_FAILURE_CODE, context.getResources().getString(R.string.generic_error_message), "https://api.fleet.example/supplier/v2/tripActivity");
        }

        if (shipment == null && TripUtils.isTripCompleted(trip)) {
            shipment = createCompleteTripShipment();
        }

        // The trip was changed in place, so it is published to FendeliaContext and saved through
        // TripOfflineUtil.updateTripInfo before returning; leaving out either step puts the
        // session and the store out of step.
        FendeliaContext.setTrip(trip);
        TripInfo updatedTripInfo = TripOfflineUtil.updateTripInfo(tripInfo, trip);
        dataManager.getFendeliaStore().tripInfoDAO().update(updatedTripInfo);

        return shipment;
    }

    /**
     * Express trips record start and end at the same instant and location, and treat every
     * non-skip code other than NOT_DELIVERED as completed. They never create return shipments and
     * never reject unknown codes.
     */
    private TripShipment handleShipmentActivityForExpressDelivery(TripInfo tripInfo, TripShipment shipment, Trip trip, TrackerInfo trackerInfo) {

        ZonedDateTime time = DateUtils.now("");

        if (ApplicationConstants.ShipmentActivity.SKIP_ACTIVITY.getType().equals(trackerInfo.getActivity())) {
            shipment.setSkipTime(time);
            shipment.setStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus());
            shipment.setJobStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_SKIPPED.getStatus());
            // Returns the skipped shipment itself; this path ends before the FendeliaContext and
            // store updates at the bottom of the method.
            return shipment;
        }

        shipment.setActualStartTime(time);
        shipment.setActualEndTime(time);
        shipment.setActualLocation(trackerInfo.getLocation());
        shipment.setActualStartLocation(trackerInfo.getLocation());
        shipment.setActualEndLocation(trackerInfo.getLocation());

        Integer activity = trackerInfo.getActivity();

        ApplicationConstants.ShipmentStatus status = ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType().equals(activity)
                ? ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED : ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED;
        shipment.setJobStatus(status.getStatus());

        TripShipment nextShipment = getNextShipment(trip);
        if (nextShipment == null) {
            boolean allShipmentsCompleted = TripUtils.isTripCompleted(trip);
            // If no active shipment remains and the trip is not complete, nextShipment stays null
            // and that null is returned.
            nextShipment = allShipmentsCompleted ? createCompleteTripShipment() : nextShipment;
        }

        FendeliaContext.setTrip(trip);
        TripInfo updatedTripInfo = TripOfflineUtil.updateTripInfo(tripInfo, trip);
        dataManager.getFendeliaStore().tripInfoDAO().update(updatedTripInfo);
        return nextShipment;
    }

    /**
     * Records the reason code and end time, and adds a return-to-pickup shipment only when
     * TripUtils.returnToPickupAvailable reports false. It then picks the next active shipment,
     * which can be the return shipment just appended.
     */
    private TripShipment handleNotDeliveredShipment(TripShipment shipment, Trip trip, TrackerInfo trackerInfo) {
        shipment.setReasonCode(trackerInfo.getReasonCode());
        shipment.setJobStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus());
        shipment.setActualEndTime(DateUtils.now(""));
        if (!TripUtils.returnToPickupAvailable(trip)) {
            TripShipment pickupShipment = TripOfflineUtil.getPickupShipmentForDelivery(trip, shipment);
            createReturnShipment(trip, shipment, pickupShipment);
        }
        return getNextShipment(trip);
    }

    /**
     * Takes the largest id rather than the last element's, so for ids 1, 2 and 5 it returns 5. An
     * empty list makes Collections.max throw NoSuchElementException, and a null id fails the
     * comparison.
     */
    private Integer getLastShipmentSequenceId(List<TripShipment> tripShipmentList) {

        List<Integer> shipmentIds = new ArrayList<>();
        for (TripShipment tripShipment : tripShipmentList) {
            shipmentIds.add(tripShipment.getId());
        }

        return Collections.max(shipmentIds);
    }

    private void createReturnShipment(Trip trip, TripShipment notDeliveredShipment, TripShipment pickupShipment) {

        // The new id is one above the highest existing id, for example 6 for ids 1, 2 and 5, so it
        // cannot collide with any current shipment id.
        int seqId = getLastShipmentSequenceId(trip.getShipments()) + 1;
        TripShipment returnShipment = new TripShipment();
        returnShipment.setId(seqId);
        returnShipment.setTripId(notDeliveredShipment.getTripId());
        returnShipment.setOrderId(notDeliveredShipment.getOrderId());
        // The return leg is typed as a delivery to the pickup's address and locality. Its order,
        // service time and shipment ids come from the failed delivery.
        returnShipment.setType(ApplicationConstants.DELIVERY_SHIPMENT_TYPE);
        returnShipment.setReturningToPickup(Boolean.TRUE);
        returnShipment.setServiceTime(notDeliveredShipment.getServiceTime());
        returnShipment.setShipmentIds(notDeliveredShipment.getShipmentIds());
        returnShipment.setLocality(pickupShipment.getLocality());
        returnShipment.setStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus());
        returnShipment.setJobStatus(ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus());
        returnShipment.setAddressInfo(pickupShipment.getAddressInfo());
        trip.getShipments().add(returnShipment);
        trip.setHasBackhaul(Boolean.TRUE);
        Integer deliveryCount = trip.getNoOfDeliveries();
        // Appending the shipment adds one delivery to the trip's count; a null noOfDeliveries
        // would throw on unboxing.
        trip.setNoOfDeliveries(deliveryCount + 1);
    }

    private TripShipment getNextShipment(Trip trip) {
        return TripUtils.getNextActiveShipment(trip.getShipments());
    }

    /**
     * Carries no id or address, only the COMPLETE_TRIP action code, so callers tell it apart from
     * a real shipment by that code.
     */
    private TripShipment createCompleteTripShipment() {
        TripShipment tripShipment = new TripShipment();
        tripShipment.setNextActivityActionCode(ApplicationConstants.ShipmentActivity.COMPLETE_TRIP.getType());
        return tripShipment;
    }

    private void updateTrackerInfo(TripShipment shipment, ApplicationConstants.ShipmentActivityType activityType,  RequestData data) {

        // Re-reads the queued payload, patches one field and writes the whole JSON back; fields
        // that TrackerInfo does not model are dropped in the round trip.
        TrackerInfo trackerInfo = mGson.fromJson(data.getPayload(), TrackerInfo.class);
        if (activityType.getType().equals(ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF.getType())) {
            trackerInfo.setDocUrl(shipment.getDocUrl());
        } else {
            trackerInfo.setActivityInstructions(shipment.getInstructionInfos());
        }

        data.setPayload(mGson.toJson(trackerInfo));
        dataManager.getFendeliaStore().requestDataDAO().updateRequestData(data);
    }

    private void updateTripShipment(TripShipment updatedShipment,
                                   ApplicationConstants.ShipmentActivityType activityType,
                                   RequestData data) {

        // Follows the same read, patch and write cycle as updateTrackerInfo, but for a queued
        // shipment. Proof updates carry both docUrl and quality, and any type other than the three
        // named ones falls back to instructions.
        TripShipment shipmentInDB = mGson.fromJson(data.getPayload(), TripShipment.class);
        if (activityType.getType().equals(ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF.getType())) {
            shipmentInDB.setDocUrl(updatedShipment.getDocUrl());
            shipmentInDB.setQuality(updatedShipment.getQuality());
        } else if (activityType.getType().equals(ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType())) {
            shipmentInDB.setActivityDocumentInfos(updatedShipment.getActivityDocumentInfos());
        } else if (activityType.getType().equals(ApplicationConstants.ShipmentActivityType.UPDATE_SHIPMENT_PACKAGE.getType())) {
            shipmentInDB.setPackageList(updatedShipment.getPackageList());
        } else {
            shipmentInDB.setInstructionInfos(updatedShipment.getInstructionInfos());
        }
        data.setPayload(mGson.toJson(shipmentInDB));
        dataManager.getFendeliaStore().requestDataDAO().updateRequestData(data);
    }


    private RequestData getRequestData(Trip trip, TripShipment shipment) {
        return null;
    }

    private RequestData getRequestData(TripShipment shipment, ApplicationConstants.ShipmentActivity activity, ApplicationConstants.ShipmentActivity returnActivity) {
        // Pickup shipments are looked up with activity's code and all other types with
        // returnActivity's code, both keyed by the shipment id as a string.
        return ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipment.getType()) ? dataManager.getFendeliaStore().requestDataDAO().getRequestData(shipment.getId().toString(), activity.getType().toString())
                : dataManager.getFendeliaStore().requestDataDAO().getRequestData(shipment.getId().toString(), returnActivity.getType().toString());
    }

    /**
     * Copies every non-empty field from updatedShipment onto shipmentInDB, but each later match
     * overwrites activityType. The result therefore follows the last match: package list over
     * signature documents over instructions over docUrl. With both docUrl and a package list set,
     * both are copied and UPDATE_SHIPMENT_PACKAGE is returned; with nothing set the result is
     * null.
     */
    private ApplicationConstants.ShipmentActivityType updateShipmentAndGetActivity(TripShipment updatedShipment, TripShipment shipmentInDB) {
        ApplicationConstants.ShipmentActivityType activityType = null;

        if (!TextUtils.isEmpty(updatedShipment.getDocUrl())) {
            shipmentInDB.setDocUrl(updatedShipment.getDocUrl());
            activityType = ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF;
        }

        if (updatedShipment.getInstructionInfos() != null && updatedShipment.getInstructionInfos().size() > 0) {
            shipmentInDB.setInstructionInfos(updatedShipment.getInstructionInfos());
            activityType = ApplicationConstants.ShipmentActivityType.SHIPMENT_INSTRUCTION;
        }

        if (CollectionUtils.isNotEmpty(updatedShipment.getActivityDocumentInfos())) {
            shipmentInDB.setActivityDocumentInfos(updatedShipment.getActivityDocumentInfos());
            activityType = ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE;
        }

        if (CollectionUtils.isNotEmpty(updatedShipment.getPackageList())) {
            shipmentInDB.setPackageList(updatedShipment.getPackageList());
            activityType = ApplicationConstants.ShipmentActivityType.UPDATE_SHIPMENT_PACKAGE;
        }
        return activityType;
    }
}
