/*
 * Replays requests that were queued in the local store while the device was offline, then
 * reconciles the stored trip with the server copy. Each queued request is a RequestData row tagged
 * with an api type: tracker points, shipment activities, shipment updates, document uploads,
 * instructions or logs. A pass starts either from syncOfflineActivityData or from an EventSyncInfo
 * posted on the EventBus. syncOfflineActivityData runs on its own thread, fetches the server trip
 * into activeTrip and validates it in handleTripSyncOperation; the event path skips validation and
 * the local shipment cleanup. A pass that goes ahead reaches handleTripActivitiesSyncOperation,
 * which runs the per-type replay steps in a fixed order using blocking Retrofit calls between
 * progress updates. Successful calls delete replayed rows so later passes do not resend them;
 * failures leave rows queued and go through logFailure.
 */
package com.fendelia.partner.core.offline;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.EventInfo;
import com.fendelia.partner.core.data.model.doc.FileUploadInfo;
import com.fendelia.partner.core.data.model.offline.EventSyncInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.ActivityDocumentInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.store.entity.LogData;
import com.fendelia.partner.core.data.store.entity.RequestData;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.injection.ApplicationContext;
import com.fendelia.partner.core.service.FendeliaSyncService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.ProgressContext;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.google.gson.reflect.TypeToken;

public class OfflineSyncManager {

    public Context context;
    public DataManager dataManager;
    public EventBus eventBus;
    public FendeliaAPIService apiService;
    public OfflineSyncService offlineSyncService;
    public Gson gson;
    /**
     * Server copy of the trip. syncOfflineActivityData and setActiveTrip assign it, and
     * readTripAndUpdateContext replaces it with the stored copy. The cleanup, current-shipment and
     * not-delivered steps read it, so it must be set before a pass uses them.
     */
    public Trip activeTrip;
    /**
     * Raised by updateShipmentActivities or syncTripActivity when a response status equals
     * COMPLETE_TRIP. handleTripComplete reads it at the end of a pass and resets it, so it never
     * carries over into the next pass.
     */
    public Boolean isTripCompleted = false;
    /**
     * One builder is reused for every progress update, so only the progress value changes between
     * notifications posted under PROGRESS_NOTIFICATION_ID.
     */
    public NotificationCompat.Builder builder;

    /**
     * Holds the worker most recently started by syncOfflineActivityData; each call replaces the
     * reference with a new thread, and earlier threads keep running to their end.
     */
    public Thread thread;

    /**
     * Registration on the default EventBus is guarded because greenrobot EventBus throws when the
     * same subscriber is registered twice. Once registered, onEvent receives every EventSyncInfo.
     * The notification builder is built here so that the first progress update does not have to
     * create it.
     */
    public OfflineSyncManager(@ApplicationContext Context context, DataManager dataManager,
                              FendeliaAPIService apiService, OfflineSyncService offlineSyncService) {
        this.context = context;
        this.dataManager = dataManager;
        this.apiService = apiService;
        this.gson = AppUtils.getGson();
        this.offlineSyncService = offlineSyncService;
        this.eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        createProgressNotificationBuilder();
    }

    /**
     * Decides whether the stored trip may still be synced or must be dropped. If there is no local
     * row for the trip, or its driver phone differs from the server copy, the validity checks are
     * skipped and the queue is replayed at once. Otherwise a cancelled, unassigned or completed
     * trip, a different driver or failed device information clears the local trip and ends the
     * pass. A device mismatch also clears preferences and opens the dashboard with the logout
     * notification type. The argument is expected to be the server copy already held in
     * activeTrip.
     */
    public void handleTripSyncOperation(Trip tripFromNetwork) {
        if (tripFromNetwork != null) {
            TripInfo tripInfo = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(tripFromNetwork.getTripId());
            if (tripInfo == null || tripInfo.getTrip() == null || !TextUtils.equals(tripFromNetwork.getDriverPhone(), tripInfo.getTrip().getDriverPhone())) {
                startSyncOperation(Boolean.FALSE);
                return;
            }
            Integer tripStatus = tripFromNetwork.getStatus();
            String tripDriverId = tripFromNetwork.getDriverId().toString();
            String driverId = AppUtils.getDriverId(dataManager);
            Boolean isValidDeviceInformation = AppUtils.isValidDeviceInformation(tripFromNetwork, context.getContentResolver());
            if (validateTripStatus(tripStatus, driverId, tripDriverId) || !isValidDeviceInformation) {
                TripUtils.saveLog("clearing trip data from device for trip " + tripFromNetwork.getTripId() + " with status " + tripStatus, null);
                TripOfflineUtil.clearTripData(dataManager);
                stopSyncService();
                if (!isValidDeviceInformation) {
                    AppUtils.clearTripAndPreferenceData(context, dataManager);
                    TripUtils.openDashBoardActivity(FendeliaContext.getActivity().getBaseContext(), ApplicationConstants.NotificationType.DEVICE_LOGOUT_NOTIFICATION_TYPE.getNotificationType());
                } else {
                    TripUtils.openDashBoardActivity(FendeliaContext.getActivity().getBaseContext());
                }
                return;
            }
            // Passing FALSE marks replayed tracker points and activities as offline data, unlike
            // the event path, which passes TRUE.
            startSyncOperation(Boolean.FALSE);
        }
    }

    // True when the trip is no longer valid for this device and driver.
    private Boolean validateTripStatus(Integer tripStatus, String driverId, String tripDriverId) {
        // Example: a status equal to COMPLETED returns true even when both driver ids match.
        // TextUtils.equals treats two nulls as equal, so a missing driver id on both sides counts
        // as the same driver.
        return ApplicationConstants.TripStatus.CANCELLED.getStatus().equals(tripStatus) || ApplicationConstants.TripStatus.UN_ASSIGNED.getStatus().equals(tripStatus) || !TextUtils.equals(driverId, tripDriverId) || ApplicationConstants.TripStatus.COMPLETED.getStatus().equals(tripStatus);
    }

    /**
     * Tracker points are handed off first, and that send is asynchronous, so it can still be
     * running while the shipment cleanup and activity replay below make their blocking calls.
     */
    private void startSyncOperation(Boolean networkSyncOperation) {
        checkAndSyncUnUpdatedTrackerInfo(networkSyncOperation);
        removeCompletedAndDeletedShipmentDataAndSync();
    }

    /**
     * Resets the flag before posting EventInfo so that subscribers see the sync as finished, and
     * removes the progress notification and the floating progress view.
     */
    private void stopSyncService() {
        FendeliaContext.setSyncInProgress(Boolean.FALSE);
        AppUtils.getNotificationManager(context).cancel(ApplicationConstants.PROGRESS_NOTIFICATION_ID);
        context.stopService(new Intent(context, FendeliaSyncService.class));
        eventBus.post(new EventInfo());
    }

    /**
     * Prunes queued rows the server no longer needs, then replays the rest. dbTrip is the local
     * copy and activeTrip the server copy. SHIPMENT_ACTIVITY rows for shipments the server already
     * reports as finished are deleted. Then rows are deleted for shipments that exist locally but
     * are missing from the server copy. The replay step receives the local copy, not the server
     * one.
     */
    private void removeCompletedAndDeletedShipmentDataAndSync() {
        Trip dbTrip = TripOfflineUtil.getTrip(activeTrip.getTripId(), dataManager);
        TripUtils.saveLog("getting finished shipments from server copy for Trip " + activeTrip.getTripId(), null);
        List<TripShipment> finishedShipments = TripUtils.getFinishedShipments(activeTrip.getShipments());
        if (finishedShipments != null && finishedShipments.size() > 0) {
            TripUtils.saveLog("Deleting finished shipments from local copy for Trip " + activeTrip.getTripId(), null);
            deleteFinishedShipmentFromLocalCopy(activeTrip.getTripId(), finishedShipments);
        }
        TripUtils.saveLog("getting deleted shipments from server copy for Trip " + activeTrip.getTripId(), null);
        // The second parameter of getDeletedShipments, named serverTrip, receives the local copy
        // here, so the result lists local shipments that are absent from the server copy.
        List<String> deletedShipmentIds = getDeletedShipments(activeTrip, dbTrip);
        if (deletedShipmentIds.size() > 0) {
            TripUtils.saveLog("deleting shipments from local copy if deleted from server copy for Trip " + activeTrip.getTripId(), null);
            LogUtil.i("Deleting deleted shipments data" + TextUtils.join(",", deletedShipmentIds));
            dataManager.getFendeliaStore().requestDataDAO().deleteRequestDataByIds(deletedShipmentIds);
        }
        handleTripActivitiesSyncOperation(dbTrip, Boolean.FALSE);
    }

    /**
     * Collects shipments of the second trip whose ids are missing from the first. Example: first
     * trip ids [1, 2] and second trip ids [1, 2, 3] give ["3"]. Return-to-pickup shipments are
     * never reported, because their queued rows are re-keyed by
     * updatedReturnToPickupShipmentIdInformation instead. Ids are returned as strings because
     * RequestData stores shipment ids as text.
     */
    private List<String> getDeletedShipments(Trip activeTrip, Trip serverTrip) {
        List<String> shipmentIds = new ArrayList<>();
        List<Integer> activeShipmentIds = new ArrayList<>();
        for (TripShipment shipment : activeTrip.getShipments()) {
            activeShipmentIds.add(shipment.getId());
        }
        for (TripShipment shipment : serverTrip.getShipments()) {
            if (!TripUtils.isShipmentReturnToPickup(shipment) && !activeShipmentIds.contains(shipment.getId())) {
                shipmentIds.add(shipment.getId().toString());
            }
        }
        return shipmentIds;
    }

    /**
     * Deletes only the intersection of the queued shipment ids and the finished ones, and only
     * their SHIPMENT_ACTIVITY rows. Example: queued ["4", "5"] and finished [5, 6] delete the
     * activity rows of "5"; update and upload rows for "5" stay queued. When nothing is queued for
     * the trip, the loop is skipped.
     */
    private void deleteFinishedShipmentFromLocalCopy(String tripId, List<TripShipment> finishedShipments) {
        List<String> localShipmentIds = dataManager.getFendeliaStore().requestDataDAO().getShipmentIds(tripId);
        if (localShipmentIds != null && localShipmentIds.size() > 0) {
            List<String> finishedIds = new ArrayList<>();
            for (TripShipment finishedShipment : finishedShipments) {
                String finishedId = String.valueOf(finishedShipment.getId());
                if (localShipmentIds.contains(finishedId)) {
                    finishedIds.add(finishedId);
                }
            }
            if (finishedIds.size() > 0) {
                LogUtil.i("Deleting finished shipments data" + TextUtils.join(",", finishedIds));
                dataManager.getFendeliaStore().requestDataDAO().deleteRequestDataByIdsAndApiType(finishedIds, ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name());
            }
        }
    }

    /**
     * Reads every SEND_TRACKER row and parses its payload as a TrackerInfo. Points replayed from
     * the offline thread are flagged as offline data, while points from the event path are sent as
     * they are. With no queued rows nothing is sent.
     */
    private void checkAndSyncUnUpdatedTrackerInfo(Boolean isNetworkOperation) {
        List<RequestData> trackerRequestDataList = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiType(ApplicationConstants.OPERATIONS.SEND_TRACKER.name());
        if (trackerRequestDataList != null && trackerRequestDataList.size() > 0) {
            List<TrackerInfo> trackerInfos = new ArrayList<>();
            for (RequestData data : trackerRequestDataList) {
                TrackerInfo trackerInfo = gson.fromJson(data.getPayload(), TrackerInfo.class);
                if (!BooleanUtil.isTrue(isNetworkOperation)) {
                    trackerInfo.setIsOfflineData(true);
                }
                trackerInfos.add(trackerInfo);
            }
            if (trackerInfos.size() > 0) {
                TripUtils.saveLog("syncing locations from local copy for Trip", null);
                // The send is asynchronous. On success only the rows that were read above are
                // deleted.
                syncTrackerInfo(trackerInfos, trackerRequestDataList);
            }
        }
    }

    /**
     * Uploads one queued file with a blocking call and returns the first key from the response, or
     * null. A missing file returns null and leaves the row queued. The MIME type defaults to
     * application/pdf when the row has none. The stored file key is used as the part name, or a
     * random number when the row has none. The row and the file are removed only when the server
     * returns at least one entry. An empty successful body keeps both for the next pass. Because
     * execute() blocks, callers must run off the main thread.
     */
    private String syncDocumentInfo(RequestData requestData) {
        String docUrl = null;
        String mimeType = !TextUtils.isEmpty(requestData.getType()) ? requestData.getType() : "application/pdf";
        File file = new File(requestData.getFilePath());
        if (file.exists()) {
            String sysMillis = requestData.getFileKey() != null ? requestData.getFileKey() : AppUtils.getRandomNumber().toString();
            LogUtil.i("Uploading document with file key" + sysMillis);
            String fileUrl = "https://api.partner.example/common/v1/auth/upload?type=application/pdf&file_key=" + sysMillis + "&type=" + mimeType;
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", sysMillis, RequestBody.create(MediaType.parse("multipart/form-data"), file));
            Call<List<FileUploadInfo>> fileUploadInfoCall = offlineSyncService.uploadDocument(fileUrl, body);
            try {
                Response<List<FileUploadInfo>> fileUploadInfoResponse = fileUploadInfoCall.execute();
                if (fileUploadInfoResponse.isSuccessful()) {
                    List<FileUploadInfo> fileUploadInfoList = fileUploadInfoResponse.body();
                    if (fileUploadInfoList != null && fileUploadInfoList.size() > 0) {
                        // The loop ends after its first element, so only the first returned key is
                        // used even when several come back.
                        for (FileUploadInfo fileUploadInfo : fileUploadInfoList) {
                            docUrl = fileUploadInfo.getKey();
                            break;
                        }
                        dataManager.getFendeliaStore().requestDataDAO().deleteRequestData(requestData.getId());
                        AppUtils.deleteFile(file.getAbsolutePath());
                    }
                } else {
                    logFailure("syncDocumentInfo", null);
                }
            } catch (IOException | RetrofitException e) {
                logFailure("syncDocumentInfo", e);
                Timber.e(e.getMessage(), e);
            }
        }
        return docUrl;
    }

    /**
     * Writes an uploaded document's key into a tracker payload according to the document type. A
     * proof document goes into docUrl. A digital signature becomes a single ActivityDocumentInfo
     * stamped with the tracker's end time and location. Either way the row is marked
     * isDocumentUpdated and saved. Nothing changes when any input is null, the key is empty or the
     * row has no activity id.
     */
    private void updateDocumentInformation(TrackerInfo trackerInfo, String docUrl, RequestData requestData) {
        if (requestData != null && trackerInfo != null && !TextUtils.isEmpty(docUrl) && requestData.getActivityId() != null) {
            if (ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF.getType().equals(requestData.getActivityId())) {
                trackerInfo.setDocUrl(docUrl);
            } else if (ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType().equals(requestData.getActivityId())) {
                List<ActivityDocumentInfo> documentInfos = new ArrayList<>();
                ActivityDocumentInfo documentInfo = new ActivityDocumentInfo();
                documentInfo.setCapturedDate(DateUtils.getZonedDateTime(trackerInfo.getEndTime()));
                documentInfo.setType(ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType());
                documentInfo.setUrl(docUrl);
                documentInfo.setCapturedLocation(trackerInfo.getLocation());
                documentInfos.add(documentInfo);
                trackerInfo.setActivityDocumentInfos(documentInfos);
            }
            requestData.setIsDocumentUpdated(Boolean.TRUE);
            dataManager.getFendeliaStore().requestDataDAO().updateRequestData(requestData);
        }
    }

    /**
     * Sends a batch of activities for one trip with a blocking call. On success, rows are deleted
     * once for each tracker id. With visitedExists TRUE the VISITED SHIPMENT_ACTIVITY rows of that
     * shipment are deleted. Otherwise deleteRequestDataByApiTypeAndId is called with the VISITED
     * type as its third argument. The response's trip status is compared with the COMPLETE_TRIP
     * activity type to raise isTripCompleted. Any exception, including a null body, is caught and
     * logged, and the rows stay queued.
     */
    public void updateShipmentActivities(String tripId, List<TrackerInfo> trackerInfoList, Boolean visitedExists) {
        Call<Trip> tripCall = offlineSyncService.sendTripActivities(tripId, trackerInfoList);
        try {
            Response<Trip> tripActivityResponse = tripCall.execute();
            if (tripActivityResponse.isSuccessful()) {
                Trip updatedTrip = tripActivityResponse.body();
                for (TrackerInfo info : trackerInfoList) {
                    if (BooleanUtil.isTrue(visitedExists)) {
                        String shipmentId = String.valueOf(info.getId());
                        dataManager.getFendeliaStore().requestDataDAO().deleteRequestDataBasedOnApiAndActivityType(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name(), ApplicationConstants.ShipmentActivity.VISITED.getType().toString(), shipmentId);
                    } else {
                        String shipmentId = String.valueOf(info.getId());
                        dataManager.getFendeliaStore().requestDataDAO().deleteRequestDataByApiTypeAndId(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name(), shipmentId, ApplicationConstants.ShipmentActivity.VISITED.getType());
                    }
                }
                if (ApplicationConstants.ShipmentActivity.COMPLETE_TRIP.getType().equals(updatedTrip.getStatus())) {
                    isTripCompleted = true;
                }
            } else {
                logFailure("updateShipmentActivities", null);
            }
        } catch (Exception ex) {
            logFailure("updateShipmentActivities", ex);
            Timber.e(ex.getMessage(), ex);
        }

    }

    /**
     * Sends one queued shipment update with a blocking call and deletes its row on success. The
     * shipment held in FendeliaContext then gets the sent docUrl (when not empty) and instructions
     * (when not null), so the in-memory trip matches the server without a re-read. If the context
     * trip is null, the resulting exception is caught and logged, and the row stays queued.
     */
    private void updateShipment(String tripId, Integer shipmentId, TripShipment shipment, RequestData data) {
        LogUtil.i("Update shipment action for the shipmentId.." + shipmentId);
        Call<Void> call = offlineSyncService.updateShipment(tripId, shipmentId, shipment);
        try {
            Response<Void> shipmentAPIResponse = call.execute();
            if (shipmentAPIResponse.isSuccessful()) {
                TripShipment currentShipment = AppUtils.getCurrentShipment(shipmentId, FendeliaContext.getTrip().getShipments());
                if (currentShipment != null) {
                    if (!TextUtils.isEmpty(shipment.getDocUrl())) {
                        currentShipment.setDocUrl(shipment.getDocUrl());
                    }
                    if (shipment.getInstructionInfos() != null) {
                        currentShipment.setInstructionInfos(shipment.getInstructionInfos());
                    }
                }
                dataManager.getFendeliaStore().requestDataDAO().deleteRequestData(data.getId());
            } else {
                logFailure("updateShipment", null);
            }
        } catch (Exception e) {
            logFailure("updateShipment", e);
            Timber.e(e.getMessage(), e);
        }
    }

    /**
     * Sends trip-level instructions and, on success, copies them into the in-memory trip when one
     * is held, then deletes the row. A failed call leaves the row for the next pass.
     */
    private void updateShipmentInstructions(String tripId, Trip trip, RequestData data) {
        Call<Trip> call = offlineSyncService.updateShipmentInstructions(tripId, trip);
        try {
            Response<Trip> shipmentAPIResponse = call.execute();
            if (shipmentAPIResponse.isSuccessful()) {
                Trip currentTrip = FendeliaContext.getTrip();
                if (currentTrip != null) {
                    currentTrip.setInstructionInfos(trip.getInstructionInfos());
                }
                dataManager.getFendeliaStore().requestDataDAO().deleteRequestData(data.getId());
            } else {
                logFailure("Trip Shipment instructions", null);
            }
        } catch (Exception e) {
            logFailure("Trip Shipment instructions", e);
            Timber.e(e.getMessage(), e);
        }
    }

    /**
     * Subscribes on the io scheduler and delivers results on the main thread, so rows are deleted
     * on the main thread after the worker may already have finished the pass. onNext deletes every
     * row read for this batch. Rows queued after the read are kept for a later pass. onError only
     * logs, leaving every row queued.
     */
    private void syncTrackerInfo(List<TrackerInfo> trackerInfoList, final List<RequestData> trackerRequestDataList) {
        apiService.sendTrackerInfos(trackerInfoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<Void>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        logFailure("Tracking", throwable);
                    }

                    @Override
                    public void onNext(Response<Void> trackerResponse) {
                        for (RequestData data : trackerRequestDataList) {
                            dataManager.getFendeliaStore().requestDataDAO().deleteRequestData(data.getId());
                        }
                    }
                });
    }

    /**
     * Besides logging, reacts to three failures. A message of "403 Forbidden" clears trip and
     * preference data and opens the dashboard with the logout notification type. For a
     * RetrofitException, only the first error in its list is checked: a TRIP_NOT_FOUND code clears
     * the trip, stops the sync and opens the dashboard. An UN_AUTHORIZED_TOKEN code logs the user
     * out and opens the authentication screen. With a null throwable only the log entry is
     * written.
     */
    private void logFailure(String message, Throwable e) {
        if (e != null && "403 Forbidden".equals(e.getMessage())) {
            AppUtils.clearTripAndPreferenceData(context, dataManager);
            TripUtils.openDashBoardActivity(FendeliaContext.getActivity().getBaseContext(), ApplicationConstants.NotificationType.DEVICE_LOGOUT_NOTIFICATION_TYPE.getNotificationType());
        }
        if (e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            if (CollectionUtils.isNotEmpty(exception.getErrorResponseList())) {
                com.fendelia.partner.core.data.model.error.Error error = (com.fendelia.partner.core.data.model.error.Error) exception.getErrorResponseList().get(0);
                if (ApplicationConstants.TRIP_NOT_FOUND.equals(Integer.valueOf(error.getErrorCode()))) {
                    TripOfflineUtil.clearTripData(dataManager);
                    stopSyncService();
                    TripUtils.openDashBoardActivity(FendeliaContext.getActivity().getBaseContext());
                }
            }
            if (ApplicationConstants.UN_AUTHORIZED_TOKEN.equals(exception.getCode())) {
                dataManager.getPreferencesHelper().logoutUser(context);
                TripUtils.openAuthenticationActivity(FendeliaContext.getActivity().getBaseContext());
            }
        }
        LogUtil.e(e);
        TripUtils.saveLog("Something Went Wrong while processing : " + message, e);
    }

    /**
     * ThreadMode.ASYNC runs this on an EventBus background thread, so the blocking Retrofit calls
     * in the replay steps do not block the poster. It runs only while FendeliaContext holds a
     * trip, and it replays against the local copy of that trip. It does not assign activeTrip, so
     * the current-shipment and not-delivered steps use whatever an earlier syncOfflineActivityData
     * run or setActiveTrip left there.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(EventSyncInfo syncInfo) {
        if (FendeliaContext.getTrip() != null) {
            try {
                FendeliaContext.setSyncInProgress(true);
                // The EventInfo posted after raising the flag lets subscribers show that a sync
                // has started, just as stopSyncService posts one when it ends.
                eventBus.post(new EventInfo());
                Trip dbTrip = TripOfflineUtil.getTrip(FendeliaContext.getTrip().getTripId(), dataManager);
                startServiceAndUpdateProgress(0);
                // TRUE here means tracker points and activities are sent without the offline-data
                // flag.
                checkAndSyncUnUpdatedTrackerInfo(true);
                handleTripActivitiesSyncOperation(dbTrip, Boolean.TRUE);
                stopSyncService();
                FendeliaContext.setSyncInProgress(false);
            } catch (Exception e) {
                logFailure(null, e);
                Timber.e(e.getMessage(), e);
                stopSyncService();
            }
        }
    }

    /**
     * Starts a fresh thread on each call, which raises the sync flag, fetches the server copy of
     * the stored trip and passes it to handleTripSyncOperation. When there is no stored trip, or
     * the server returns none, the pass ends without replaying anything. stopSyncService runs on
     * both the normal and the exception path, so the flag and the progress notification are always
     * cleared when the thread ends.
     */
    public void syncOfflineActivityData() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FendeliaContext.setSyncInProgress(true);
                    eventBus.post(new EventInfo());
                    startServiceAndUpdateProgress(0);
                    TripInfo savedTripInfo = dataManager.getFendeliaStore().tripInfoDAO().readTrips();
                    if (savedTripInfo != null && !TextUtils.isEmpty(savedTripInfo.getTripId())) {
                        LogUtil.i("Handling network sync operation for the tripId " + savedTripInfo.getTrip());
                        TripUtils.saveLog("syncing data from local copy for Trip " + savedTripInfo.getTripId(), null);
                        Trip trip = readActualTrip(savedTripInfo.getTripId(), ApplicationConstants.ResponseType.TRIP.getType());
                        if (trip != null) {
                            // activeTrip must be assigned before handleTripSyncOperation, because
                            // the cleanup and replay steps read the server copy from this field
                            // instead of from the argument.
                            activeTrip = trip;
                            handleTripSyncOperation(activeTrip);
                        } else {
                            LogUtil.i("Trip is not available");
                        }
                    }
                    stopSyncService();
                } catch (Exception e) {
                    stopSyncService();
                    logFailure(null, e);
                    Timber.e(e.getMessage(), e);
                }
            }
        });
        thread.start();
    }

    /**
     * Runs the replay steps in a fixed order, raising progress through 10, 20, 30, 40, 60, 80, 90
     * and 100. Shipment updates and document uploads go first, then the complete activity, the
     * current shipment, visited and finished activities, cached current-shipment rows, skips,
     * instructions and logs. The trip is re-read only after all of these, so its guard against
     * pending rows can pass. handleTripComplete comes last because it clears the trip data the
     * earlier steps read. The argument receives the local copy from both callers.
     */
    private void handleTripActivitiesSyncOperation(Trip tripFromNetwork, Boolean networkSyncOperation) {
        TripUtils.saveLog("syncing Update Shipments from local copy for Trip " + tripFromNetwork.getTripId(), null);
        handleUpdateShipment();
        handleUnSyncedDocuments();
        startServiceAndUpdateProgress(10);
        handleCompleteActivityForShipment(networkSyncOperation, tripFromNetwork);
        startServiceAndUpdateProgress(20);
        handleCurrentShipmentActivity(networkSyncOperation);
        startServiceAndUpdateProgress(30);
        handleVisitedShipmentActivities(tripFromNetwork.getTripId());
        startServiceAndUpdateProgress(40);
        handleFinishedActivities(tripFromNetwork.getTripId(), TripUtils.isExpressDelivery(tripFromNetwork), networkSyncOperation);
        startServiceAndUpdateProgress(60);
        handleCurrentCacheTripShipment(tripFromNetwork, networkSyncOperation);
        startServiceAndUpdateProgress(80);
        handleSkipActivities(networkSyncOperation);
        handleUpdateShipmentInstructions();
        startServiceAndUpdateProgress(90);
        syncLogInfo();
        TripUtils.saveLog("reading server trip and updating the context for Trip " + tripFromNetwork.getTripId(), null);
        readTripAndUpdateContext(tripFromNetwork.getTripId());
        startServiceAndUpdateProgress(100);
        handleTripComplete();
    }

    /**
     * Runs only when a replayed response reported COMPLETE_TRIP. It closes any open sync or
     * progress dialog, clears offline and trip data, and opens the dashboard. The flag is reset
     * last, so the next pass starts from FALSE.
     */
    private void handleTripComplete() {
        if (BooleanUtil.isTrue(isTripCompleted)) {
            dismissDialogs();
            TripOfflineUtil.clearTripData(dataManager);
            TripUtils.clearTripData(context, dataManager);
            TripUtils.openDashBoardActivity(FendeliaContext.getActivity().getBaseContext());
            isTripCompleted = Boolean.FALSE;
        }
    }

    /**
     * Replays queued rows for the in-progress shipment of the server copy. VISITED
     * SHIPMENT_ACTIVITY rows go as one-item batches through updateShipmentActivities. Every other
     * row is sent according to its api type. Nothing happens when activeTrip is null, when no
     * shipment is in progress, or when nothing is queued for it.
     */
    private void handleCurrentShipmentActivity(Boolean isNetWorkOperation) {
        if (activeTrip != null) {
            TripShipment inProgressShipment = TripUtils.getInProgressShipment(activeTrip.getShipments());
            if (inProgressShipment != null) {
                String tripShipmentId = String.valueOf(inProgressShipment.getId());
                List<RequestData> localCurrentShipmentActivities = dataManager.getFendeliaStore().requestDataDAO().getRequestDataFromShipmentId(tripShipmentId);
                if (localCurrentShipmentActivities != null && localCurrentShipmentActivities.size() > 0) {
                    LogUtil.i("Data is available to sync for current shipment activity shipmentId.." + tripShipmentId);
                    TripUtils.saveLog("Syncing current shipment " + tripShipmentId + " of server copy for Trip " + activeTrip.getTripId(), null);
                    for (RequestData data : localCurrentShipmentActivities) {
                        if (ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name().equals(data.getApiType()) && ApplicationConstants.ShipmentActivity.VISITED.getType().equals(data.getActivityId())) {
                            handleCurrentActivityVisitedData(data);
                        } else {
                            processRequestAndSendInfo(data, isNetWorkOperation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wrapping the single payload in a list lets a visited row use the batch endpoint, and passing
     * TRUE makes the success path delete the VISITED rows of that shipment.
     */
    private void handleCurrentActivityVisitedData(RequestData requestData) {
        List<TrackerInfo> trackerInfos = new ArrayList<>();
        trackerInfos.add(gson.fromJson(requestData.getPayload(), TrackerInfo.class));
        updateShipmentActivities(activeTrip.getTripId(), trackerInfos, true);
    }

    /**
     * Picks the in-progress shipment from the given trip, which both callers pass as the local
     * copy, and sends each of its queued rows by api type. Rows already sent and deleted by
     * handleCurrentShipmentActivity are not resent, because the queue is read again here.
     */
    private void handleCurrentCacheTripShipment(Trip tripFromNetwork, Boolean isNetWorkOperation) {
        TripShipment inProgressTripShipment = TripUtils.getInProgressShipment(tripFromNetwork.getShipments());
        if (inProgressTripShipment != null) {
            List<RequestData> currentShipmentActivities = dataManager.getFendeliaStore().requestDataDAO().getRequestDataFromShipmentId(inProgressTripShipment.getId().toString());
            if (currentShipmentActivities != null && currentShipmentActivities.size() > 0) {
                LogUtil.i("Data is available to sync for current cache shipment shipmentId.." + inProgressTripShipment.getId());
                TripUtils.saveLog("syncing current shipment from local copy for Trip " + tripFromNetwork.getTripId(), null);
                for (RequestData data : currentShipmentActivities) {
                    processRequestAndSendInfo(data, isNetWorkOperation);
                }
            }
        }
    }

    /**
     * Sends every queued SKIP_ACTIVITY row, whatever its shipment, through the generic dispatcher.
     * It runs after handleFinishedActivities, which copies skip time and location from these rows
     * into merged payloads.
     */
    private void handleSkipActivities(Boolean isNetWorkOperation) {
        List<RequestData> skipActivities = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiAndActivityType(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name(), ApplicationConstants.ShipmentActivity.SKIP_ACTIVITY.getType().toString());
        if (CollectionUtils.isNotEmpty(skipActivities)) {
            for (RequestData requestData : skipActivities) {
                processRequestAndSendInfo(requestData, isNetWorkOperation);
            }
        }
    }

    /**
     * Applies only on the event path and only to trips that are not express. It gathers the ids of
     * shipments whose job status in the given trip is SHIPMENT_COMPLETED and asks the DAO for one
     * SHIPMENT_ACTIVITY row among them. That row is replayed only if it is a complete delivery or
     * complete pickup. An empty id list still goes to the query.
     */
    private void handleCompleteActivityForShipment(Boolean isNetWorkOperation, Trip tripFromNetwork) {
        if (BooleanUtil.isTrue(isNetWorkOperation) && !BooleanUtil.isTrue(tripFromNetwork.getExpressDelivery())) {
            List<String> shipmentIds = new ArrayList<>();
            for (TripShipment shipment : tripFromNetwork.getShipments()) {
                if (shipment.getId() != null && ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(shipment.getJobStatus())) {
                    shipmentIds.add(shipment.getId().toString());
                }
            }
            RequestData completeActivityData = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiTypeAndShipmentIds(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name(), shipmentIds);
            if (completeActivityData != null && (ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType().equals(completeActivityData.getActivityId()) || ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP.getType().equals(completeActivityData.getActivityId()))) {
                LogUtil.i("Complete activity available to sync for shipment" + completeActivityData.getShipmentId() + "..for the activity" + completeActivityData.getActivityId());
                processRequestAndSendInfo(completeActivityData, isNetWorkOperation);
            }
        }
    }

    /**
     * For each shipment group, either resends rows one by one or merges them into one payload. If
     * the group holds a not-delivered activity, each row is sent on its own. Otherwise start and
     * complete rows merge. Example: START_DELIVERY at 10:00 and COMPLETE_DELIVERY at 10:20 give
     * one TrackerInfo whose time is 10:00 and endTime 10:20, with the remark and end location of
     * the complete row. Express trips use the complete row alone, with endTime equal to its own
     * time. Each group produces one updateShipmentActivities call.
     */
    private void handleFinishedActivities(String tripId, Boolean expressDelivery, Boolean isNetWorkOperation) {
        Map<String, List<RequestData>> finishedActivities = TripOfflineUtil.getFinishedShipmentActivities(tripId, expressDelivery, dataManager);
        if (finishedActivities != null && !finishedActivities.isEmpty()) {
            for (Map.Entry<String, List<RequestData>> shipmentActivities : finishedActivities.entrySet()) {
                List<RequestData> trackerInfoRequestData = shipmentActivities.getValue();
                List<TrackerInfo> trackerInfos = new ArrayList<>();
                TrackerInfo trackerInfo = null;
                for (RequestData data : trackerInfoRequestData) {
                    if (TripOfflineUtil.isNotDeliveredActivityPresent(trackerInfoRequestData)) {
                        TripUtils.saveLog("syncing not delivered shipment " + data.getShipmentId() + " from local copy for Trip " + tripId, null);
                        processRequestAndSendInfo(data, isNetWorkOperation);
                    } else if (ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name().equals(data.getApiType())) {
                        if (ApplicationConstants.ShipmentActivity.START_PICKUP.getType().equals(data.getActivityId()) || ApplicationConstants.ShipmentActivity.START_DELIVERY.getType().equals(data.getActivityId())) {
                            trackerInfo = gson.fromJson(data.getPayload(), TrackerInfo.class);
                        } else if (ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP.getType().equals(data.getActivityId()) || ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType().equals(data.getActivityId())) {
                            TrackerInfo completedInfo = gson.fromJson(data.getPayload(), TrackerInfo.class);
                            if (completedInfo != null) {
                                if (BooleanUtil.isTrue(expressDelivery)) {
                                    completedInfo.setEndTime(completedInfo.getTime());
                                    completedInfo.setEndLocation(completedInfo.getLocation());
                                    setInstructionsAndDocuments(completedInfo, completedInfo);
                                    trackerInfo = completedInfo;
                                } else {
                                    trackerInfo.setEndTime(completedInfo.getTime());
                                    trackerInfo.setRemark(completedInfo.getRemark());
                                    trackerInfo.setEndLocation(completedInfo.getLocation());
                                    setInstructionsAndDocuments(completedInfo, trackerInfo);
                                }
                            }
                        }
                    }
                }
                // A queued SKIP_ACTIVITY row for the same shipment adds its time and location to
                // the merged payload as skip time and skip location.
                if (trackerInfo != null && trackerInfo.getId() != null) {
                    RequestData skipRequestData = dataManager.getFendeliaStore().requestDataDAO().getRequestData(trackerInfo.getId().toString(), ApplicationConstants.ShipmentActivity.SKIP_ACTIVITY.getType().toString());
                    if (skipRequestData != null) {
                        TrackerInfo skipInfo = AppUtils.getGson().fromJson(skipRequestData.getPayload(), TrackerInfo.class);
                        trackerInfo.setSkipTime(skipInfo.getTime());
                        trackerInfo.setSkipLocation(skipInfo.getLocation());
                    }
                }
                if (trackerInfo != null) {
                    trackerInfos.add(trackerInfo);
                    // The offline flag is set after the payload is added to the list but before
                    // the send, and the list holds the same object, so the flag is still sent.
                    if (!BooleanUtil.isTrue(isNetWorkOperation)) {
                        trackerInfo.setIsOfflineData(true);
                    }
                    LogUtil.i("Handling finished activity for the shipmentId.." + trackerInfo.getId());
                    TripUtils.saveLog("syncing activities from local copy for Trip " + tripId, null);
                    updateShipmentActivities(tripId, trackerInfos, false);
                }
            }
        }
    }

    /**
     * Copies only non-empty instructions and documents and a non-null docUrl, so values already on
     * the target stay when the source has none. In the express case source and target are the same
     * object, so the call changes nothing.
     */
    private void setInstructionsAndDocuments(TrackerInfo completedInfo, TrackerInfo trackerInfo) {
        if (CollectionUtils.isNotEmpty(completedInfo.getActivityInstructions())) {
            trackerInfo.setActivityInstructions(completedInfo.getActivityInstructions());
        }
        if (CollectionUtils.isNotEmpty(completedInfo.getActivityDocumentInfos())) {
            trackerInfo.setActivityDocumentInfos(completedInfo.getActivityDocumentInfos());
        }
        if (completedInfo.getDocUrl() != null) {
            trackerInfo.setDocUrl(completedInfo.getDocUrl());
        }
    }

    /**
     * Sends every queued VISITED row, across all shipments, as a single batch. TRUE makes the
     * success path delete the VISITED rows for each tracker id in the batch. With no visited rows
     * no call is made.
     */
    private void handleVisitedShipmentActivities(String tripId) {
        List<RequestData> visitedActivities = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiAndActivityType(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name(), ApplicationConstants.ShipmentActivity.VISITED.getType().toString());
        List<TrackerInfo> trackerInfos = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(visitedActivities)) {
            for (RequestData requestData : visitedActivities) {
                trackerInfos.add(gson.fromJson(requestData.getPayload(), TrackerInfo.class));
            }
        }
        if (CollectionUtils.isNotEmpty(trackerInfos)) {
            updateShipmentActivities(tripId, trackerInfos, true);
        }
    }

    /**
     * Each UPLOAD_SHIPMENT_INSTRUCTIONS payload is parsed as a whole Trip and sent under the trip
     * id stored on its row, one blocking call per row.
     */
    private void handleUpdateShipmentInstructions() {
        List<RequestData> shipmentInstructionRequestDataList = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiType(ApplicationConstants.OPERATIONS.UPLOAD_SHIPMENT_INSTRUCTIONS.name());
        if (CollectionUtils.isNotEmpty(shipmentInstructionRequestDataList)) {
            for (RequestData data : shipmentInstructionRequestDataList) {
                Trip trip = gson.fromJson(data.getPayload(), Trip.class);
                updateShipmentInstructions(data.getTripId(), trip, data);
            }
        }
    }

    /**
     * Sends queued shipment updates, uploading each one's linked document first. A non-empty
     * docUrl selects the proof document row; otherwise a non-empty activity document list selects
     * the digital signature row. The upload runs before the update is sent, and its row is removed
     * on success. The shipment id comes from the row, not from the payload, and must parse as an
     * integer.
     */
    private void handleUpdateShipment() {
        List<RequestData> shipmentRequestDataList = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiType(ApplicationConstants.OPERATIONS.UPDATE_SHIPMENT.name());
        if (shipmentRequestDataList != null && shipmentRequestDataList.size() > 0) {
            for (RequestData data : shipmentRequestDataList) {
                TripShipment currentShipment = gson.fromJson(data.getPayload(), TripShipment.class);
                LogUtil.i("Update shipment data is available for the shipmentId.." + currentShipment.getId());
                LogUtil.i("Updated shipment payload before sync docs" + gson.toJson(currentShipment));
                if (!TextUtils.isEmpty(currentShipment.getDocUrl())) {
                    RequestData docRequestData = dataManager.getFendeliaStore().requestDataDAO().getDocRequestData(data.getShipmentId(), ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF.getType().toString(), ApplicationConstants.OPERATIONS.UPLOAD_DOCUMENT.name());
                    if (docRequestData != null) {
                        LogUtil.i("Document data is available to sync");
                        syncDocumentInfo(docRequestData);
                    }
                } else if (currentShipment.getActivityDocumentInfos() != null && currentShipment.getActivityDocumentInfos().size() > 0) {
                    RequestData digitalSignatureRequestData = dataManager.getFendeliaStore().requestDataDAO().getDocRequestData(data.getShipmentId(), ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType().toString(), ApplicationConstants.OPERATIONS.UPLOAD_DOCUMENT.name());
                    if (digitalSignatureRequestData != null) {
                        LogUtil.i("Digital signature data is available to sync");
                        syncDocumentInfo(digitalSignatureRequestData);
                    }
                }
                LogUtil.i("Updated shipment payload after sync docs" + gson.toJson(currentShipment));
                updateShipment(data.getTripId(), Integer.valueOf(data.getShipmentId()), currentShipment, data);
            }
        }
    }

    /**
     * Uploads every UPLOAD_DOCUMENT row still queued, including files that no shipment update
     * referenced or whose earlier upload failed.
     */
    private void handleUnSyncedDocuments() {
        List<RequestData> documentUploadRequestDataList = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiType(ApplicationConstants.OPERATIONS.UPLOAD_DOCUMENT.name());
        if (CollectionUtils.isNotEmpty(documentUploadRequestDataList)) {
            for (RequestData data : documentUploadRequestDataList) {
                syncDocumentInfo(data);
            }
        }
    }

    /**
     * Sends one row according to its api type. Enum.valueOf throws IllegalArgumentException for a
     * name that is not an OPERATIONS constant. That exception propagates to the catch in onEvent
     * or in the sync thread and ends the rest of the pass. SEND_TRACKER and other api types fall
     * to the default branch and are not sent here.
     */
    private void processRequestAndSendInfo(RequestData data, Boolean isNetWorkOperation) {
        if (data != null) {
            ApplicationConstants.OPERATIONS operation = ApplicationConstants.OPERATIONS.valueOf(data.getApiType());
            switch (operation) {
                case UPDATE_SHIPMENT:
                    TripShipment shipment = gson.fromJson(data.getPayload(), TripShipment.class);
                    updateShipment(data.getTripId(), Integer.valueOf(data.getShipmentId()), shipment, data);
                    break;
                case SHIPMENT_ACTIVITY:
                    TrackerInfo trackerInfo = gson.fromJson(data.getPayload(), TrackerInfo.class);
                    syncTripActivity(trackerInfo, data, isNetWorkOperation);
                    break;
                case UPLOAD_DOCUMENT:
                    syncDocumentInfo(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the ACTUAL trip with a blocking call and returns the first trip in the response. It
     * returns null when the call fails, throws, or returns no trips. Callers pass TRIP or PACKAGES
     * as the response type.
     */
    private Trip readActualTrip(String tripId, String responseType) {
        Call<UpcomingTrips> call = offlineSyncService.readActualTrip(tripId, ApplicationConstants.TripType.ACTUAL.getType(), responseType);
        try {
            Response<UpcomingTrips> readTripResponse = call.execute();
            if (readTripResponse.isSuccessful()) {
                UpcomingTrips trips = readTripResponse.body();
                if (trips != null && trips.getTrips() != null && trips.getTrips().size() > 0) {
                    return readTripResponse.body().getTrips().get(0);
                }
            } else {
                logFailure("readActualTrip", null);
            }
        } catch (Exception e) {
            logFailure("readActualTrip", e);
            Timber.e(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Registers one activity with a blocking call. For complete delivery or pickup, the
     * VISITED-type delete is used for the row's shipment; every other activity deletes its own
     * row. A NOT_DELIVERED activity on the offline path, while activeTrip has no return-to-pickup
     * shipment, re-reads the server trip and re-keys rows for the new return-to-pickup shipment.
     * Only IOException and RetrofitException are caught; other exceptions reach the caller.
     */
    private void syncTripActivity(TrackerInfo trackerInfo, RequestData requestData, Boolean isNetWorkOperation) {
        LogUtil.i("Handling trip action for the shipmentId.." + trackerInfo.getId() + "..and action" + trackerInfo.getActivity());
        if (!BooleanUtil.isTrue(isNetWorkOperation)) {
            trackerInfo.setIsOfflineData(true);
        }
        Call<TripShipment> call = offlineSyncService.registerTripActivity(trackerInfo);
        try {
            Response<TripShipment> currentShipmentResponse = call.execute();
            if (currentShipmentResponse.isSuccessful()) {
                TripShipment responseShipment = currentShipmentResponse.body();
                Integer currentActivity = trackerInfo.getActivity();
                if (ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType().equals(currentActivity) || ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP.getType().equals(currentActivity)) {
                    if (!TextUtils.isEmpty(requestData.getShipmentId())) {
                        dataManager.getFendeliaStore().requestDataDAO().deleteRequestDataByApiTypeAndId(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name(), requestData.getShipmentId(), ApplicationConstants.ShipmentActivity.VISITED.getType());
                    }
                } else {
                    dataManager.getFendeliaStore().requestDataDAO().deleteRequestData(requestData.getId());
                }
                if (ApplicationConstants.ShipmentActivity.NOT_DELIVERED.getType().equals(currentActivity) && !TripUtils.hasReturnToPickup(activeTrip) && !BooleanUtil.isTrue(isNetWorkOperation)) {
                    Trip actualTrip = readActualTrip(activeTrip.getTripId(), ApplicationConstants.ResponseType.TRIP.getType());
                    if (actualTrip != null) {
                        Trip oldTrip = TripOfflineUtil.getTrip(activeTrip.getTripId(), dataManager);
                        updatedReturnToPickupShipmentIdInformation(oldTrip, actualTrip);
                    }
                }
                if (ApplicationConstants.ShipmentActivity.COMPLETE_TRIP.getType().equals(responseShipment.getStatus())) {
                    isTripCompleted = Boolean.TRUE;
                }
            } else {
                logFailure("syncTripActivity", null);
            }
        } catch (IOException | RetrofitException e) {
            logFailure("syncTripActivity", e);
            Timber.e(e.getMessage(), e);
        }
    }

    /**
     * Reads the trip with the PACKAGES response type. When the queue allows it, the stored trip is
     * rebuilt from that copy, its shipments are prepared for display, and FendeliaContext gets the
     * trip and its next active shipment. The saved TripInfo row is then updated to match. A failed
     * read leaves everything unchanged.
     */
    private void readTripAndUpdateContext(String tripId) {
        Trip actualTrip = readActualTrip(tripId, ApplicationConstants.ResponseType.PACKAGES.getType());
        if (actualTrip != null) {
            List<String> operations = new ArrayList<>();
            operations.add(ApplicationConstants.OPERATIONS.SEND_TRACKER.name());
            operations.add(ApplicationConstants.OPERATIONS.UPLOAD_DOCUMENT.name());
            // The local trip and FendeliaContext are refreshed only when no queued rows remain apart
            // from tracker points and document uploads. Otherwise the server copy would overwrite
            // state whose activities have not reached the server yet.
            if (dataManager.getFendeliaStore().requestDataDAO().getRequestDataOtherThanGivenTypes(operations) == null) {
                activeTrip = TripOfflineUtil.createOrUpdateTrip(context, actualTrip, dataManager);
                AppUtils.getShipmentsForDisplay(activeTrip.getShipments(), activeTrip.getIsInBoundPlanning());
                FendeliaContext.setTrip(activeTrip);
                FendeliaContext.setTripShipment(TripUtils.getNextActiveShipment(activeTrip.getShipments()));
                TripInfo savedTripInfo = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(tripId);
                TripInfo tripInfo = TripOfflineUtil.updateTripInfo(savedTripInfo, activeTrip);
                if (tripInfo != null) {
                    dataManager.getFendeliaStore().tripInfoDAO().update(tripInfo);
                }
            }
        }
    }

    /**
     * Moves queued rows to a new return-to-pickup shipment id. This happens when the old and new
     * trips each have a return-to-pickup shipment with a non-null id and the ids differ. Example:
     * old id 900 and new id 901 change the shipmentId of every row queued under "900" to "901".
     * The id inside SHIPMENT_ACTIVITY and UPDATE_SHIPMENT payloads is rewritten too; other api
     * types only get the column changed. All rows are saved in one batch update.
     */
    private void updatedReturnToPickupShipmentIdInformation(Trip oldTrip, Trip newTrip) {
        if (oldTrip != null) {
            Gson gson = AppUtils.getGson();
            TripShipment returnToPickupShipment = TripUtils.getReturnToPickupShipment(oldTrip);
            TripShipment newReturnToPickupShipment = TripUtils.getReturnToPickupShipment(newTrip);
            if (returnToPickupShipment != null && returnToPickupShipment.getId() != null && newReturnToPickupShipment != null && newReturnToPickupShipment.getId() != null && !newReturnToPickupShipment.getId().equals(returnToPickupShipment.getId())) {
                List<RequestData> returnToPickupShipmentRequestData = dataManager.getFendeliaStore().requestDataDAO().getRequestDataFromShipmentId(returnToPickupShipment.getId().toString());
                if (CollectionUtils.isNotEmpty(returnToPickupShipmentRequestData)) {
                    for (RequestData requestData : returnToPickupShipmentRequestData) {
                        requestData.setShipmentId(newReturnToPickupShipment.getId().toString());
                        if (ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name().equals(requestData.getApiType())) {
                            TrackerInfo trackerInfo = gson.fromJson(requestData.getPayload(), TrackerInfo.class);
                            trackerInfo.setId(newReturnToPickupShipment.getId());
                            requestData.setPayload(gson.toJson(trackerInfo));
                        } else if (ApplicationConstants.OPERATIONS.UPDATE_SHIPMENT.name().equals(requestData.getApiType())) {
                            TripShipment tripShipment = gson.fromJson(requestData.getPayload(), TripShipment.class);
                            tripShipment.setId(newReturnToPickupShipment.getId());
                            requestData.setPayload(gson.toJson(tripShipment));
                        }
                    }
                    dataManager.getFendeliaStore().requestDataDAO().updateRequestData(returnToPickupShipmentRequestData);
                }
            }
        }
    }

    /**
     * Dismisses the sync and progress dialogs only when they exist and are showing, so calling it
     * with no dialog open does nothing.
     */
    private void dismissDialogs() {
        if (ProgressContext.getSyncDialog() != null && ProgressContext.getSyncDialog().isShowing()) {
            ProgressContext.getSyncDialog().dismiss();
        }
        if (ProgressContext.getProgressDialog() != null && ProgressContext.getProgressDialog().isShowing()) {
            ProgressContext.getProgressDialog().dismiss();
        }
    }

    /**
     * Each UPLOAD_LOGS row holds a JSON array of LogData. The TypeToken keeps the List element
     * type that erasure would otherwise lose, so Gson builds LogData objects rather than maps.
     * Each non-empty list is sent asynchronously, and its own row is deleted in onNext. A row
     * whose list is empty is skipped and stays queued.
     */
    private void syncLogInfo() {
        List<RequestData> logRequestDataList = dataManager.getFendeliaStore().requestDataDAO().getRequestDataBasedOnApiType(ApplicationConstants.OPERATIONS.UPLOAD_LOGS.name());
        if (CollectionUtils.isNotEmpty(logRequestDataList)) {
            for (RequestData requestData : logRequestDataList) {
                Type listType = new TypeToken<List<LogData>>() {
                }.getType();
                List<LogData> logDataList = gson.fromJson(requestData.getPayload(), listType);
                if (CollectionUtils.isNotEmpty(logDataList)) {
                    apiService.saveLogs(logDataList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Response<Void>>() {

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    logFailure("Log sync", throwable);
                                }

                                @Override
                                public void onNext(Response<Void> trackerResponse) {
                                    dataManager.getFendeliaStore().requestDataDAO().deleteRequestData(requestData.getId());
                                }
                            });
                }
            }
        }
    }

    /**
     * Android O and later need the channel to exist before a notification can be posted on it. The
     * channel is the one push messages use, so it is created at their high importance (a channel's
     * importance can only be lowered later); progress updates alert only once.
     */
    private void createProgressNotificationBuilder() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.notification_channel_id);
            String channelName = context.getResources().getString(R.string.app_name);
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // The progress bar is determinate with a maximum of 100, matching the percentages passed
        // to startServiceAndUpdateProgress.
        builder.setContentTitle("Data Sync");
        builder.setContentText("Offline data is getting synced");
        builder.setProgress(100, 0, false);
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setSmallIcon(R.mipmap.ic_notification_icon);
    }

    /**
     * Failures are only logged so that a notification problem never stops the sync. At 100 the
     * notification is posted and then cancelled right away. With the overlay permission the
     * floating progress view (FendeliaSyncService) shows the progress too; stopSyncService ends it.
     */
    private void startServiceAndUpdateProgress(Integer progress) {
        try {
            if (builder == null) {
                createProgressNotificationBuilder();
            }
            builder.setProgress(100, progress, false);
            // Reposting under the same PROGRESS_NOTIFICATION_ID replaces the earlier notification
            // instead of adding a new one.
            AppUtils.getNotificationManager(context).notify(ApplicationConstants.PROGRESS_NOTIFICATION_ID, builder.build());
            if (providedOverLayPermission()) {
                // The progress value travels to FendeliaSyncService in the "showProgress" extra.
                context.startService(new Intent(context, FendeliaSyncService.class).putExtra("showProgress", progress));
            }
            // progress is unboxed for the comparison, so a null argument would throw here; the
            // surrounding catch would then only log it.
            if (progress == 100) {
                AppUtils.getNotificationManager(context).cancel(ApplicationConstants.PROGRESS_NOTIFICATION_ID);
            }
        } catch (Exception ex) {
            LogUtil.saveLog(ex.getMessage());
        }
    }

    /**
     * Below Android M the overlay permission is granted at install time, so only M and later need
     * the Settings.canDrawOverlays check.
     */
    private Boolean providedOverLayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Reads the completion flag, which is TRUE only between a COMPLETE_TRIP response and the
     * handleTripComplete call that resets it.
     */
    public Boolean getIsTripCompleted() {
        return isTripCompleted;
    }

    /**
     * The event path never assigns activeTrip itself, so a caller must set it here when
     * syncOfflineActivityData has not already done so.
     */
    public void setActiveTrip(Trip activeTrip) {
        this.activeTrip = activeTrip;
    }

    /**
     * Lets a caller raise or clear the completion flag that handleTripComplete checks at the end
     * of the next pass.
     */
    public void setIsTripCompleted(Boolean isTripCompleted) {
        this.isTripCompleted = isTripCompleted;
    }
}
