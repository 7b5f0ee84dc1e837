/*
 * Turns location updates during an active trip into shipment visit events: they are recorded
 * locally, queued for sending later and pushed into the stored trip. handleFullAutomation picks
 * which pickup and delivery shipments are eligible and passes each to handleLocationEvent.
 * handleLocationEvent saves a reach event when the vehicle is close enough. Later, once the
 * vehicle moves away and the service time has passed, it completes that event. Completion stamps
 * an end time and stores a POST request row. It then marks the shipment visited, saves the trip,
 * refreshes FendeliaContext or the screen and deletes the activity row. updateTrip is the online
 * path: on error it falls back to the same offline steps, and on success it stores the server's
 * trip.
 */
package com.fendelia.partner.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.offline.EventSyncInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.store.entity.RequestData;
import com.fendelia.partner.core.data.store.entity.TripActivityInfo;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.service.VehicleTracker;
import com.fendelia.partner.core.ui.tripnavigation.ShipmentDetailsActivity;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Subscriber;

import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class TripAutomationUtil {

    /**
     * Stores the request row for a visited event. The activity id, turned into a string, fills the
     * shipment-id argument of createAndSaveRequestData, and the activity type is the VISITED type.
     */
    public static void addShipmentVisitedRequestData(Context context, DataManager dataManager, TripActivityInfo shipmentVisitedEvent, String location) {
        TrackerInfo trackerInfo = createActivityTackerInfo(context, dataManager, shipmentVisitedEvent, location);
        createAndSaveRequestData(dataManager, trackerInfo, shipmentVisitedEvent.getTripId(), shipmentVisitedEvent.getActivityId().toString(), ApplicationConstants.ShipmentActivity.VISITED.getType());
    }

    /**
     * Order matters: the end time is set and saved first, because createActivityTackerInfo reads
     * it while the request row is built. The offline step deletes the activity row at the end, so
     * the returned object is no longer in the activity table. A VISITED sync event goes on the
     * default EventBus only when no sync is already running.
     */
    public static TripActivityInfo completeActivity(Context context, FendeliaAPIService apiService, TripShipment activeShipmentActivity, DataManager dataManager, Trip activeTrip, TripActivityInfo shipmentVisitedEvent, String location) {
        shipmentVisitedEvent = handleMovingAwayEvent(dataManager, shipmentVisitedEvent);
        saveActivityDataInOfflineDatabase(context, dataManager, activeTrip, shipmentVisitedEvent, location);
        if (!FendeliaContext.getSyncInProgress()) {
            EventSyncInfo eventSyncInfo = new EventSyncInfo();
            eventSyncInfo.setOperation(ApplicationConstants.ShipmentActivity.VISITED.name());
            EventBus.getDefault().post(eventSyncInfo);
        }
        return shipmentVisitedEvent;
    }


    public static TrackerInfo createActivityTackerInfo(Context context, DataManager dataManager, TripActivityInfo tripActivity, String location) {
        // Reuses the tracker info held in preferences when present, so device fields come from it;
        // otherwise a fresh one is built from the content resolver.
        TrackerInfo trackerInfo = dataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(context.getContentResolver(), null);
        }
        trackerInfo.setActivity(null);
        // Activity type is the NOT_DELIVERED type for "NotDelivered" events and the VISITED type
        // for every other event type; the null set just above is always overwritten by one of the
        // two checks.
        if (tripActivity.getEventType().equals("NotDelivered")) {
            trackerInfo.setActivity(ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType());
        }
        trackerInfo.setId(tripActivity.getActivityId());
        trackerInfo.setLocation(tripActivity.getLocation());
        trackerInfo.setEndLocation(location);
        if (!tripActivity.getEventType().equals("NotDelivered")) {
            trackerInfo.setActivity(ApplicationConstants.ShipmentActivity.VISITED.getType());
        }
        trackerInfo.setTime(tripActivity.getStartTimeWithTimeZone().toInstant().toEpochMilli());
        // When the end time string is empty, the end time already held by the reused object is
        // left unchanged.
        if (!TextUtils.isEmpty(tripActivity.getEndTime())) {
            trackerInfo.setEndTime(tripActivity.getEndTimeWithTimeZone().toInstant().toEpochMilli());
        }
        trackerInfo.setIsOfflineData(false);
        return trackerInfo;
    }

    /**
     * Builds and inserts a request row through the request-data DAO; nothing is sent here. The
     * payload is the Gson JSON of the tracker info, tagged as a SHIPMENT_ACTIVITY POST with the
     * given trip id and shipment id.
     */
    public static void createAndSaveRequestData(DataManager dataManager, TrackerInfo trackerInfo, String tripId, String shipmentId, Integer savedActivityId) {
        RequestData savedRequestData = new RequestData();
        savedRequestData.setActivityId(savedActivityId);
        savedRequestData.setApiType(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name());
        String payload = AppUtils.getGson().toJson(trackerInfo);
        savedRequestData.setPayload(payload);
        savedRequestData.setRequestType(ApplicationConstants.RequestType.POST.name());
        savedRequestData.setShipmentId(shipmentId);
        savedRequestData.setTripId(tripId);
        dataManager.getFendeliaStore().requestDataDAO().insertRequestData(savedRequestData);
    }

    /**
     * Returns null unless both events are given. The pieces are joined with no separators at their
     * joins, so each part starts straight after the value before it.
     */
    public static String createFailureLog(TripActivityInfo tripActivityInfo, TripActivityInfo updateTripActivityInfo) {
        if (tripActivityInfo != null && updateTripActivityInfo != null) {
            String reachLog = "Reach Location captured event at location " + tripActivityInfo.getLocation() + " at given time " + tripActivityInfo.getStartTime();
            String completeLog = "Complete Location captured event at location " + updateTripActivityInfo.getLocation() + " at given time " + updateTripActivityInfo.getStartTime();
            reachLog = reachLog + completeLog + "for the given trip" + tripActivityInfo.getTripId() + " for the activity id" + tripActivityInfo.getActivityId() + "Service Time Not matched";
            return reachLog;
        }
        return null;
    }

    /**
     * Builds a START trip tracker info for the trip. The location time must be copied from the old
     * time before the time is overwritten by the event's end time, or by its start time when no
     * end time is set.
     */
    public static TrackerInfo createTackerInfo(Context context, DataManager dataManager, TripActivityInfo savedActivityEvent, Trip activeTrip) {
        TrackerInfo trackerInfo = dataManager.getPreferencesHelper().getTrackerInfo();
        if (trackerInfo == null) {
            trackerInfo = AppUtils.createTrackerInfo(context.getContentResolver(), null);
        }
        trackerInfo.setTripId(activeTrip.getTripId());
        trackerInfo.setActivity(ApplicationConstants.TripActivity.START.getActivity());
        trackerInfo.setLocation(savedActivityEvent.getLocation());
        trackerInfo.setLocationTime(trackerInfo.getTime());
        trackerInfo.setTime((TextUtils.isEmpty(savedActivityEvent.getEndTime()) ? savedActivityEvent.getStartTimeWithTimeZone() : savedActivityEvent.getEndTimeWithTimeZone()).toInstant().toEpochMilli());
        return trackerInfo;
    }

    /**
     * A null id deletes nothing; otherwise exactly one activity row is removed.
     */
    public static void deleteSavedActivityInfo(Integer activityId, DataManager dataManager) {
        if (activityId != null) {
            List<Integer> ids = new ArrayList<>();
            ids.add(activityId);
            dataManager.getFendeliaStore().tripActivityDao().deleteActivities(ids);
        }
    }

    /**
     * Uses the constant default unless the enterprise settings exist and carry a non-null value;
     * handleLocationEvent uses it as the exit threshold, so accuracy must fall below it.
     */
    public static Double getCompleteActivityAccuracy(DataManager dataManager) {
        Double accuracy = ApplicationConstants.COMPLETED_ACTIVITY_ACCURACY;
        EnterpriseSettingsInfo enterpriseSettingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        if (enterpriseSettingsInfo != null && enterpriseSettingsInfo.getCompletedActivityAccuracy() != null) {
            accuracy = enterpriseSettingsInfo.getCompletedActivityAccuracy();
        }
        return accuracy;
    }

    /**
     * Same fallback rule as the completed threshold; handleLocationEvent needs accuracy at or
     * above this value before it records a reach.
     */
    public static Double getReachedActivityAccuracy(DataManager dataManager) {
        Double accuracy = ApplicationConstants.REACHED_ACTIVITY_ACCURACY;
        EnterpriseSettingsInfo enterpriseSettingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        if (enterpriseSettingsInfo != null && enterpriseSettingsInfo.getReachedActivityAccuracy() != null) {
            accuracy = enterpriseSettingsInfo.getReachedActivityAccuracy();
        }
        return accuracy;
    }

    /**
     * Does nothing unless the trip has shipments. Shipments are split by type, keeping trip order,
     * into pickups and everything else. Each eligible shipment then goes to handleLocationEvent,
     * which makes the final distance and timing checks.
     */
    public static void handleFullAutomation(Context context, String location, Trip activeTrip, DataManager dataManager, FendeliaAPIService apiService) {
        if (TripUtils.isShipmentsPresent(activeTrip)) {
            List<TripShipment> pickupShipments = new ArrayList<>();
            List<TripShipment> nonPickupShipments = new ArrayList<>();
            for (TripShipment tripShipment : activeTrip.getShipments()) {
                if (tripShipment.getType().equals(ApplicationConstants.PICKUP_SHIPMENT_TYPE)) {
                    pickupShipments.add(tripShipment);
                } else {
                    nonPickupShipments.add(tripShipment);
                }
            }
            if (pickupShipments.size() > 0) {
                // With one pickup, it is processed only while not yet visited.
                if (pickupShipments.size() == 1) {
                    for (TripShipment shipment : pickupShipments) {
                        if (!isVisited(shipment)) {
                            TripUtils.saveLog("handle location event for pickup " + shipment.getId() + " and location " + location + " : " + activeTrip.getTripId(), null);
                            handleLocationEvent(context, apiService, location, shipment, dataManager, activeTrip);
                        }
                    }
                } else {
                    // With several pickups, each one is judged against the pickup just before it
                    // in trip order.
                    TripShipment prevPickupShipment = null;
                    for (TripShipment shipment : pickupShipments) {
                        // The first pickup is processed only while unvisited. A later pickup is
                        // processed when it has the same locality and location as the previous one
                        // and the previous one is visited, or when both its locality and its
                        // location differ. Example: pickups A and B at the same place and
                        // locality: B waits until A is visited. A pickup that differs in only one
                        // of the two is skipped.
                        if ((prevPickupShipment == null && !isVisited(shipment))
                                || (prevPickupShipment != null && TextUtils.equals(prevPickupShipment.getLocality(), shipment.getLocality()) && prevPickupShipment.getLocation().equals(shipment.getLocation()) && isVisited(prevPickupShipment))
                                || (prevPickupShipment != null && !TextUtils.equals(prevPickupShipment.getLocality(), shipment.getLocality()) && !prevPickupShipment.getLocation().equals(shipment.getLocation()))) {
                            handleLocationEvent(context, apiService, location, shipment, dataManager, activeTrip);
                        }
                        prevPickupShipment = shipment;
                    }
                }
            }
            if (nonPickupShipments.size() > 0) {
                boolean bIsMultiPickupSingeDel = TripUtils.isMultiPickupSingleDelTrip(activeTrip);
                // On multi-pickup single-delivery trips, every unvisited delivery waits until
                // TripUtils reports the pickups as completed.
                if (bIsMultiPickupSingeDel) {
                    for (TripShipment nonPickupShipment : nonPickupShipments) {
                        if (!isVisited(nonPickupShipment)) {
                            if (TripUtils.isPickupCompleted(pickupShipments)) {
                                handleLocationEvent(context, apiService, location, nonPickupShipment, dataManager, activeTrip);
                            }
                        }
                    }
                } else {
                    for (TripShipment nonPickupShipment : nonPickupShipments) {
                        if (!isVisited(nonPickupShipment)) {
                            // Otherwise an unvisited delivery goes ahead once any pickup sharing a
                            // shipment id with it is completed or visited. It is called once for
                            // each such pickup, so several matching pickups mean several calls for
                            // the same delivery.
                            for (TripShipment pickupShipment : pickupShipments) {
                                if (CollectionUtils.containsAny(pickupShipment.getShipmentIds(), nonPickupShipment.getShipmentIds())
                                        && isPickupCompletedOrVisited(pickupShipment)) {
                                    handleLocationEvent(context, apiService, location, nonPickupShipment, dataManager, activeTrip);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void handleLocationEvent(Context context, FendeliaAPIService apiService, String location, TripShipment shipment, DataManager dataManager, Trip activeTrip) {
        // Distance is from the current location to the shipment; the accuracy derived from it is
        // compared with the reached and completed thresholds below.
        double distance = TripUtils.getArialDistance(location, shipment.getLocation());
        Double accuracy = TripUtils.getAccuracy(distance);
        // The saved activity for this shipment, which may be null, decides whether the next step
        // is a reach or a completion.
        TripActivityInfo savedActivityEvent = dataManager.getFendeliaStore().tripActivityDao().getTripActivity(shipment.getTripId(), shipment.getId());

        Boolean bIsReachLocation = TripUtils.isNextActivityReachLocation(shipment, savedActivityEvent);
        TripUtils.saveLog("handle location event for activity " + shipment.getId() + " of type " + shipment.getType() + " for location " + location + " and isReachLocation " + bIsReachLocation + " : " + activeTrip.getTripId(), null);
        if (bIsReachLocation) {
            if (accuracy >= getReachedActivityAccuracy(dataManager)) {
                // A normal shipment only records a reach here. A return-to-pickup shipment is
                // reached and completed at once, but only after at least one delivery on the trip
                // is done; otherwise it keeps the loaded event.
                if (!TripUtils.isShipmentReturnToPickup(shipment)) {
                    savedActivityEvent = handleReachLocationEvent(savedActivityEvent, distance, location, shipment, dataManager);
                }
                else if (TripUtils.isShipmentReturnToPickup(shipment) && TripUtils.isAtLeastOneDeliveryCompleted(activeTrip.getShipments())) {
                    TripActivityInfo reachedActivity = TripUtils.createTripActivityInfo(shipment.getTripId(), shipment.getId(), location, distance, "ReachLocation", true);
                    dataManager.getFendeliaStore().tripActivityDao().saveTripActivityInfo(reachedActivity);
                    savedActivityEvent = completeActivity(context, apiService, shipment, dataManager, activeTrip, reachedActivity, location);
                }
                // Pickups are completed as soon as they are reached, with no service-time wait.
                if (shipment.getType().equals(ApplicationConstants.PICKUP_SHIPMENT_TYPE)) {
                    savedActivityEvent = completeActivity(context, apiService, shipment, dataManager, activeTrip, savedActivityEvent, location);
                }
                // A null event here means no reach was recorded, so no tracker update is sent.
                if (savedActivityEvent == null) return;
                TrackerInfo updateTackerInfo = createTackerInfo(context, dataManager, savedActivityEvent, activeTrip);
                VehicleTracker.sendTrackerInformation(AppUtils.getOfflineApiService(context), dataManager, updateTackerInfo);
            } else {
                TripUtils.saveLog("ignoring location as not within location vicinity", null);
            }
        } else if (savedActivityEvent != null && savedActivityEvent.getEndTime() == null) {
            if (accuracy < getCompleteActivityAccuracy(dataManager)) {
                // If the service time has not passed, the reach event is deleted so a later
                // location can record a fresh reach. The tracker update below is still sent, built
                // from the in-memory copy of the deleted event.
                if (isMinimumServicePassed(savedActivityEvent, shipment, dataManager)) {
                    savedActivityEvent = completeActivity(context, apiService, shipment, dataManager, activeTrip, savedActivityEvent, location);
                } else {
                    TripUtils.saveLog("deleting reach activity event as service time is not passed. reachlocationTime " + savedActivityEvent.getStartTime(), null);
                    resetValues(savedActivityEvent.getActivityId(), dataManager, shipment);

                }
                TrackerInfo updateTackerInfo = createTackerInfo(context, dataManager, savedActivityEvent, activeTrip);
                VehicleTracker.sendTrackerInformation(AppUtils.getOfflineApiService(context), dataManager, updateTackerInfo);
            } else {
                TripUtils.saveLog("ignoring location as vehicle still within vicinity", null);
            }
        }
    }

    /**
     * Stamps the current time as the end time on the same object it is given, saves it through the
     * activity DAO and returns that same object.
     */
    public static TripActivityInfo handleMovingAwayEvent(DataManager dataManager, TripActivityInfo savedActivityEvent) {
        TripActivityInfo tripActivityInfo = savedActivityEvent;
        tripActivityInfo.setEndTimeWithTimeZone(ZonedDateTime.now());
        dataManager.getFendeliaStore().tripActivityDao().updateTripActivityInfo(tripActivityInfo);
        TripUtils.saveLog("updating savedActivityEvent with endTime " + tripActivityInfo.getEndTime(), null);
        return tripActivityInfo;
    }

    /**
     * The incoming event is ignored: a new ReachLocation activity is always created, saved and
     * returned.
     */
    public static TripActivityInfo handleReachLocationEvent(TripActivityInfo savedActivityEvent, final Double distance, String location, final TripShipment shipment, final DataManager dataManager) {
        TripActivityInfo reachedActivity = TripUtils.createTripActivityInfo(shipment.getTripId(), shipment.getId(), location, distance, "ReachLocation", true);
        dataManager.getFendeliaStore().tripActivityDao().saveTripActivityInfo(reachedActivity);
        savedActivityEvent = reachedActivity;
        TripUtils.saveLog("saving eventReachLocation with startTime " + reachedActivity.getStartTime(), null);
        return savedActivityEvent;
    }


    /**
     * The visit counts as complete only when the seconds since the reach start are strictly
     * greater than the scaled service time. Example: service time 10, factor 0.5 gives 10 × 0.5 ×
     * 60 = 300 s; 301 s elapsed passes, 300 s does not. The service time is truncated with
     * intValue, so 7.9 counts as 7.
     */
    public static Boolean isMinimumServicePassed(TripActivityInfo activityEvent, TripShipment shipment, DataManager dataManager) {
        boolean bIsMinimumServicePassed = false;
        Float serviceTime = ApplicationConstants.SERVICE_TIME_PERCENTAGE;
        EnterpriseSettingsInfo enterpriseSettingsInfo = dataManager.getPreferencesHelper().getEnterpriseSettings();
        if (enterpriseSettingsInfo != null && enterpriseSettingsInfo.getServiceTimeFactor() != null) {
            serviceTime = enterpriseSettingsInfo.getServiceTimeFactor();
        }
        Float timeDiff = DateUtils.getTimeDifferenceInSeconds(activityEvent.getStartTimeWithTimeZone(), ZonedDateTime.now()).floatValue();
        // service time is in minutes, scaled by the enterprise factor
        Float totalServiceTime = shipment.getServiceTime().intValue() * serviceTime * 60.0F;
        int compareTo = totalServiceTime.compareTo(timeDiff);
        if (compareTo < 0) {
            bIsMinimumServicePassed = true;
        }
        return bIsMinimumServicePassed;
    }

    /**
     * Constant-first equals means a null visited or job status simply fails the check; either
     * status is enough.
     */
    public static Boolean isPickupCompletedOrVisited(TripShipment shipment) {
        if (shipment != null &&
                (ApplicationConstants.ShipmentStatus.SHIPMENT_VISITED.getStatus().equals(shipment.getVisitedStatus())
                        || ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(shipment.getJobStatus()))) {
            return true;
        }
        return false;
    }

    /**
     * True only for a non-null shipment whose visited status equals the visited constant.
     */
    public static Boolean isVisited(TripShipment pickupTripShipment) {
        if (pickupTripShipment != null && pickupTripShipment.getVisitedStatus() != null &&
                ApplicationConstants.ShipmentStatus.SHIPMENT_VISITED.getStatus().equals(pickupTripShipment.getVisitedStatus())) {
            return true;
        }
        return false;
    }

    /**
     * Always deletes the activity row with that id. The shipment's auto location and auto times
     * are cleared only when the shipment id equals that same id.
     */
    public static void resetValues(Integer pickupCompletedActivityId, DataManager dataManager, TripShipment activeShipmentActivity) {
        dataManager.getFendeliaStore().tripActivityDao().deleteActivities(Arrays.asList(pickupCompletedActivityId));
        if (activeShipmentActivity.getId().equals(pickupCompletedActivityId)) {
            activeShipmentActivity.setAutoLocation(null);
            activeShipmentActivity.setAutoReachedTime(null);
            activeShipmentActivity.setAutoCompletedTime(null);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread with a
     * Looper, such as the main thread. The service is started again 5000 ms after it is stopped.
     */
    public static void restartService(Context context, Class<?> serviceClass) {
        TripUtils.stopBackGroundService(context);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                TripUtils.startBackGroundService(context);
            }
        };
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Offline completion path used both directly and after a failed upload. The request row must
     * be built while the activity still exists, and the activity row is deleted last. The trip is
     * saved without merging local docs and instructions.
     */
    public static void saveActivityDataInOfflineDatabase(Context context, DataManager dataManager, Trip activeTrip, TripActivityInfo completedActivity, String locationName) {
        TripUtils.saveLog("not calling API to complete trip as network is not fine. updating locally.", null);
        addShipmentVisitedRequestData(context, dataManager, completedActivity, locationName);
        TripUtils.updateShipmentInTrip(activeTrip, completedActivity, ApplicationConstants.ShipmentStatus.SHIPMENT_VISITED.getStatus(), locationName);
        updateLocalTrip(activeTrip, dataManager, false);
        updateActivityBasedContext(activeTrip, context);
        deleteSavedActivityInfo(completedActivity.getActivityId(), dataManager);
    }

    /**
     * Posts only when a bus is given and the operation string is non-empty.
     */
    public static void sendBroadCastMessage(EventBus eventBus, String screenOperation) {
        if (eventBus != null && !TextUtils.isEmpty(screenOperation)) {
            eventBus.post(screenOperation);
        }
    }

    /**
     * Runs only when the server returned a trip body. It deletes the local activities whose ids
     * are in the sent tracker infos, then stores the server trip with local docs and instructions
     * merged in. Any exception is logged and swallowed, so the caller never sees it.
     */
    public static void syncResponseWithLocalAndSetContext(Context context, DataManager dataManager, Trip updatedTrip, List<TrackerInfo> trackerInfos) {
        if (updatedTrip != null) {
            try {
                TripUtils.saveLog("update successful. deleting saved activities from local.", null);
                List<Integer> activityIds = new ArrayList<>();
                for (TrackerInfo trackerInfo : trackerInfos) {
                    activityIds.add(trackerInfo.getId());
                }
                if (activityIds.size() > 0) {
                    dataManager.getFendeliaStore().tripActivityDao().deleteActivities(activityIds);
                }
                updateLocalTrip(updatedTrip, dataManager, true);
                updateActivityBasedContext(updatedTrip, context);
            } catch (Exception e) {
                TripUtils.saveFailureLog("Automation", e);
                Timber.e(e.getMessage(), e);
            }
        }
    }

    /**
     * From a shipment details or trip shipments screen it opens the dashboard; from any other
     * Activity it does nothing. From a non-Activity context it sets the global trip and the active
     * shipment in FendeliaContext.
     */
    public static void updateActivityBasedContext(Trip updatedTrip, Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity instanceof ShipmentDetailsActivity || activity instanceof TripShipmentsActivity) {
                TripUtils.openDashBoardActivity(context);
            }
        } else {
            FendeliaContext.setTrip(updatedTrip);
            AppUtils.getShipmentsForDisplay(updatedTrip.getShipments(), updatedTrip.getIsInBoundPlanning());
            FendeliaContext.setTripShipment(TripUtils.getActiveShipmentActivity(updatedTrip.getShipments()));
        }
    }

    /**
     * Loads the stored trip row, or creates one when none exists. The merge must run before
     * setTrip, because it reads the previously stored trip from the same row.
     */
    public static void updateLocalTrip(Trip updatedTrip, DataManager dataManager, Boolean isAddMediaAndInstructionsToUpdatedTrip) {
        TripInfo info = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(updatedTrip.getTripId());
        if (info == null) {
            info = TripOfflineUtil.createTripInfo(updatedTrip, dataManager);
        }
        if (isAddMediaAndInstructionsToUpdatedTrip != null && isAddMediaAndInstructionsToUpdatedTrip) {
            updateOfflineDocsAndInstructionsToUpdatedTrip(info, updatedTrip);
        }
        info.setTrip(updatedTrip);
        dataManager.getFendeliaStore().tripInfoDAO().update(info);
    }

    /**
     * Copies the trip and driver ids onto the row. For each updated shipment with a matching id in
     * the previously stored trip, it carries over a non-empty doc URL and a non-empty instruction
     * list; otherwise the server values stay. If local ids repeat, the last one wins in the map.
     */
    public static void updateOfflineDocsAndInstructionsToUpdatedTrip(TripInfo info, Trip updatedTrip) {
        info.setTripId(updatedTrip.getTripId());
        info.setDriverId(updatedTrip.getDriverId());

        Trip localSavedTrip = info.getTrip();
        if (localSavedTrip != null) {
            Map<Integer, TripShipment> prevShipmentMap = new HashMap<>();
            for (TripShipment localShipment : localSavedTrip.getShipments()) {
                prevShipmentMap.put(localShipment.getId(), localShipment);
            }
            for (TripShipment updatedShipment : updatedTrip.getShipments()) {
                TripShipment localShipment = prevShipmentMap.get(updatedShipment.getId());
                if (localShipment != null) {
                    if (!TextUtils.isEmpty(localShipment.getDocUrl())) {
                        updatedShipment.setDocUrl(localShipment.getDocUrl());
                    }
                    if (localShipment.getInstructionInfos() != null && localShipment.getInstructionInfos().size() > 0) {
                        updatedShipment.setInstructionInfos(localShipment.getInstructionInfos());
                    }
                }
            }
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the Android main thread. An
     * error falls back to the offline path with the same event and location; a response goes to
     * local sync, and a null body makes that sync do nothing.
     */
    public static void updateTrip(final Context context, String tripId, final FendeliaAPIService apiService, final DataManager dataManager, final List<TrackerInfo> trackerInfos, Trip activeTrip, TripActivityInfo savedActivityEvent, String location) {
        apiService.sendTripActivities(tripId, trackerInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<Trip>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        TripUtils.saveLog("error while updating trackerInfos to server", null);
                        TripUtils.saveFailureLog("Automation", e);
                        saveActivityDataInOfflineDatabase(context, dataManager, activeTrip, savedActivityEvent, location);
                    }

                    @Override
                    public void onNext(Response<Trip> tripEnvelope) {
                        Trip updatedTrip = tripEnvelope.body();
                        syncResponseWithLocalAndSetContext(context, dataManager, updatedTrip, trackerInfos);
                    }
                });
    }

    /**
     * Sends a one-element list built from the saved event. The trip id comes from the shipment,
     * not from activeTrip.
     */
    public static void updateTripActivityDetails(final Context context, TripShipment activeShipmentActivity, TripActivityInfo savedActivityEvent, DataManager dataManager, final FendeliaAPIService apiService, final Trip activeTrip, String locationName) {
        final List<TrackerInfo> trackerInfos = new ArrayList<>();
        trackerInfos.add(createActivityTackerInfo(context, dataManager, savedActivityEvent, locationName));
        TripUtils.saveLog("tracker infos to update : " + trackerInfos.size(), null);
        updateTrip(context, activeShipmentActivity.getTripId(), apiService, dataManager, trackerInfos, activeTrip, savedActivityEvent, locationName);
    }
}
