/*
 * Answers app API calls from on-device data instead of the server. handleRequest reads the method,
 * last path segment and query parameters into an OfflineRequestData, and resolveOperationType maps
 * them to an OPERATIONS value. The matching branch then does one of three things: serialises
 * locally held data, stores the request for later sync, or, for several reads with nothing stored,
 * forwards the request down the interceptor chain. The resulting string is wrapped in a synthetic
 * success response. When the device has connectivity, write operations also post an EventSyncInfo
 * on the default EventBus.
 */
package com.fendelia.partner.core.offline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionList;
import com.fendelia.partner.core.data.model.masterdata.MasterDataList;
import com.fendelia.partner.core.data.model.masterdata.PackageQuantityReasonList;
import com.fendelia.partner.core.data.model.masterdata.SpecialInstructionsList;
import com.fendelia.partner.core.data.model.offline.EventSyncInfo;
import com.fendelia.partner.core.data.model.offline.OfflineRequestData;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfoList;
import com.fendelia.partner.core.data.store.entity.RequestData;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.injection.ApplicationContext;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.ApplicationConstants.OPERATIONS;
import com.fendelia.partner.core.util.ApplicationConstants.QueryParameters;
import com.fendelia.partner.core.util.ApplicationConstants.RequestType;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.TripOfflineUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class OfflineManager {

    public Context context;
    public EventBus eventBus;

    /**
     * dataManager is used only by uploadDocument, to query the request-data DAO. Reads go through
     * offlineTripManager, and stored writes go through offlineTripActivityManager.
     */
    public DataManager dataManager;
    public OfflineTripManager offlineTripManager;
    public OfflineTripActivityManager offlineTripActivityManager;
    public OfflineSyncManager offlineSyncManager;

    public OfflineManager(@ApplicationContext Context context,
                          DataManager dataManager,
                          OfflineTripManager offlineTripManager,
                          OfflineTripActivityManager offlineTripActivityManager,
                          OfflineSyncManager offlineSyncManager) {

        this.context = context;
        this.dataManager = dataManager;
        this.offlineTripManager = offlineTripManager;
        this.offlineTripActivityManager = offlineTripActivityManager;
        // The bus is the process-wide default rather than an injected one, so sync events reach
        // any subscriber registered on EventBus.getDefault().
        this.eventBus = EventBus.getDefault();
        this.offlineSyncManager = offlineSyncManager;
    }

    /**
     * processRequest runs before any response is built, so its IOException or RetrofitException
     * propagates out of the interceptor and no response is produced. The response body's media
     * type is taken from the request body when it declares one, otherwise JSON. A multipart upload
     * therefore gets its multipart type back on the JSON text.
     */
    public Response handleRequest(Interceptor.Chain chain, Request request) throws IOException {
        String json = processRequest(request, chain);
        final MediaType contentType;
        if (request.body() != null && request.body().contentType() != null) {
            contentType = request.body().contentType();
        } else {
            contentType = MediaType.parse("application/json");
        }
        
        ResponseBody responseBody = ResponseBody.create(contentType, json);
        Response.Builder builder = new Response.Builder();
        builder.request(request);
        builder.protocol(Protocol.HTTP_1_1);
        // The status is fixed at API_SUCCESS_CODE even when the body came from a forwarded network
        // call. getResponseForApiCall keeps only that call's body text, so the real status and
        // headers never reach the caller.
        builder.code(ApplicationConstants.API_SUCCESS_CODE);
        builder.body(responseBody);
        builder.message("OK");
        return builder.build();
    }

    private String processRequest(Request request, Interceptor.Chain chain) throws IOException {
        // The method is upper-cased here, but resolveOperationType still compares it ignoring
        // case.
        String requestType = request.method().toUpperCase();
        // The OkHttp URL is reparsed as an Android Uri to use getLastPathSegment and
        // getQueryParameter. A parameter missing from the query comes back null, which is why the
        // TextUtils.isEmpty checks below treat missing and empty the same.
        Uri uri = Uri.parse(request.url().toString());
        String lastPathSegment = uri.getLastPathSegment();
        String tripId = uri.getQueryParameter(QueryParameters.TRIP_ID.getParam());
        String type = uri.getQueryParameter(QueryParameters.TYPE.getParam());
        String response = uri.getQueryParameter(QueryParameters.RESPONSE.getParam());
        String driverId = uri.getQueryParameter(QueryParameters.DRIVER_ID.getParam());
        String driverAuthId = uri.getQueryParameter(QueryParameters.DRIVER_AUTH_ID.getParam());
        String status = uri.getQueryParameter(QueryParameters.STATUS.getParam());
        String regNo = uri.getQueryParameter(QueryParameters.REG_NUM.getParam());
        String entId = uri.getQueryParameter(QueryParameters.ENTERPRISE_ID.getParam());
        String enterpriseRefId = uri.getQueryParameter(QueryParameters.ENTERPRISE_REF_ID.getParam());
        String hierchyId = uri.getQueryParameter(QueryParameters.HIERARCHY_ID.getParam());
        String fileKey = uri.getQueryParameter(QueryParameters.FILE_KEY.getParam());
        String shipmentId = uri.getQueryParameter(QueryParameters.SHIPMENT_ID.getParam());
        String filePath = uri.getQueryParameter(QueryParameters.FILE_PATH.getParam());
        String activityId = uri.getQueryParameter(QueryParameters.ACTIVITY_ID.getParam());
        String masterDataType = uri.getQueryParameter(QueryParameters.MASTER_DATA_TYPE.getParam());

        // The constructor is positional. Hierarchy id comes before file key, and masterDataType,
        // driverAuthId and enterpriseRefId come last, so a reordering here silently swaps fields.
        OfflineRequestData offlineRequestData = new OfflineRequestData(requestType,
                lastPathSegment, tripId, type, response, driverId, status,
                regNo, entId, hierchyId, fileKey, shipmentId, filePath, activityId
                , masterDataType, driverAuthId, enterpriseRefId);

        OPERATIONS operations = resolveOperationType(offlineRequestData);
        String result = processRequest(chain, request, operations, uri, offlineRequestData);
        // The sync event is raised only after the operation has stored its data. That way a sync
        // that starts at once already sees the new record. If processRequest throws, this line is
        // never reached and no event is sent.
        createEventToSyncData(context, operations);
        return result;
    }

    private String processRequest(Interceptor.Chain chain, Request request, OPERATIONS operation,
                                  Uri uri, OfflineRequestData offlineRequestData)
            throws IOException {

        final Gson gson = AppUtils.getGson();
        String url = uri.toString();
        String tripId = offlineRequestData.getTripId();
        // Read cases return their JSON directly. SEND_TRACKER, UPLOAD_LOGS and UPDATE_SHIPMENT
        // break out instead, so the caller receives an empty body with a success code.
        switch (operation) {
            case READ_TRIPS:
                // The list query passes no trip id and the driver ids from the query, while
                // READ_TRIP passes only the trip id. Both reuse readTrips, so the two differ only
                // by which filter is null.
                return readTrips(gson, null,
                        offlineRequestData.getDriverId(),
                        offlineRequestData.getDriverAuthId());
            case READ_TRIP:
                return readTrips(gson, tripId, null, null);
            case READ_NEXT_ACTIVITY:
                return readNextActivity(gson, tripId);
            case READ_VEHICLE:
                return readVehicle(chain, request, gson);
            case READ_ENTERPRISE_SETTINGS:
                return readEnterpriseSettings(chain, request, gson);
            case READ_INSTRUCTIONS:
                return readSpecialInstructions(chain, request, gson);
            case READ_REJECTION_REASONS:
                return readRejectReasons(chain, request, gson);
            case UPLOAD_DOCUMENT:
                return uploadDocument(request, operation,
                        offlineRequestData,
                        gson, url);
            case SHIPMENT_ACTIVITY:
                return performShipmentActivity(request, operation, offlineRequestData,
                        gson, url);
            case SEND_TRACKER:
            case UPLOAD_LOGS:
                offlineTripActivityManager.saveRequestData(request, operation,
                        url, offlineRequestData);
                break;
            case UPDATE_SHIPMENT:
                updateShipment(request, operation, url, offlineRequestData, gson);
                break;
            case READ_JOB_REMARKS:
                return readJobRemarks(chain, request, gson);
            case READ_PACKAGE_QUANTITY_REASON:
                return readPackageQuantityReasons(chain, request, gson);
            case UPLOAD_SHIPMENT_INSTRUCTIONS:
                return updateShipmentInstructions(request, operation,
                        offlineRequestData, gson);
            case READ_MASTER_DATA:
                return readMasterData(chain, request, gson, offlineRequestData);
            // Every operation without its own case lands here, including NOT_FOUND when no rule in
            // resolveOperationType matched. The request is failed with a RetrofitException
            // carrying the generic error text and the URL.
            default:
                LogUtil.e("Not able to find any operation to perform");
                throw RetrofitException.defaultException(ApplicationConstants.API_FAILURE_CODE,
                        context.getResources().getString(R.string.generic_error_message),
                        url);
        }

        return "";
    }

    /**
     * Cache-first read: the stored settings are returned when the list has at least one entry. For
     * null or empty, the request goes to the network via getResponseForApiCall. The remaining
     * master-data readers below follow the same pattern.
     */
    private String readEnterpriseSettings(Interceptor.Chain chain, Request request,
                                          Gson gson) throws IOException {
        List<EnterpriseSettingsInfo> settingsInfoList = offlineTripManager
                .getEnterpriseSettings();

        if (settingsInfoList != null && settingsInfoList.size() > 0) {
            return gson.toJson(settingsInfoList);
        } else {
            return getResponseForApiCall(chain, request);
        }
    }

    /**
     * Serves stored job remarks when CollectionUtils.isNotEmpty accepts their masterdata list, and
     * otherwise forwards the original request to the server.
     */
    private String readJobRemarks(Interceptor.Chain chain, Request request,
                                  Gson gson) throws IOException {
        ActivityRejectionList jobRemarks = offlineTripManager.getJobRemarks();
        if (CollectionUtils.isNotEmpty(jobRemarks.getMasterdata())) {
            return gson.toJson(jobRemarks);
        } else {
            return getResponseForApiCall(chain, request);
        }
    }

    /**
     * The stored master data is looked up by the request's type parameter, not by masterDataType.
     * masterDataType only takes part in choosing READ_MASTER_DATA.
     */
    private String readMasterData(Interceptor.Chain chain, Request request,
                                  Gson gson, OfflineRequestData offlineRequestData)
            throws IOException {
        MasterDataList masterData = offlineTripManager.getMasterData(
                offlineRequestData.getType());

        if (CollectionUtils.isNotEmpty(masterData.getMasterdata())) {
            return gson.toJson(masterData);
        } else {
            return getResponseForApiCall(chain, request);
        }
    }

    /**
     * No network fallback: whatever getActiveShipment returns for the trip is serialised. A null
     * shipment becomes the JSON text null, because Gson writes null that way.
     */
    private String readNextActivity(Gson gson, String tripId) {
        TripShipment tripShipment = offlineTripManager.getActiveShipment(tripId);
        return gson.toJson(tripShipment);
    }

    /**
     * The same cache-first rule applies to package quantity reasons. The check is an entry count
     * on the masterdata list.
     */
    private String readPackageQuantityReasons(Interceptor.Chain chain, Request request,
                                              Gson gson) throws IOException {
        PackageQuantityReasonList packageQuantityReasonList = offlineTripManager
                .getPackageQuantityReasons();
        if (CollectionUtils.isNotEmpty(packageQuantityReasonList.getMasterdata())) {
            return gson.toJson(packageQuantityReasonList);
        } else {
            return getResponseForApiCall(chain, request);
        }
    }

    /**
     * The rejection list is served from storage only when its masterdata list is non-null with at
     * least one entry. An empty stored list sends the request to the network.
     */
    private String readRejectReasons(Interceptor.Chain chain, Request request,
                                     Gson gson) throws IOException {
        ActivityRejectionList rejectionList = offlineTripManager.getActivityRejectionList();
        if (rejectionList.getMasterdata() != null && rejectionList.getMasterdata().size() > 0) {
            return gson.toJson(rejectionList);
        } else {
            return getResponseForApiCall(chain, request);
        }
    }

    /**
     * Unlike the rejection-reason reader, this one also tolerates a null result from
     * getShipmentInstructions and falls back to the network in that case.
     */
    private String readSpecialInstructions(Interceptor.Chain chain, Request request,
                                           Gson gson) throws IOException {
        SpecialInstructionsList outList = offlineTripManager
                .getShipmentInstructions();
        if (outList != null && outList.getMasterdata() != null
                && outList.getMasterdata().size() > 0) {
            return gson.toJson(outList);
        } else {
            return getResponseForApiCall(chain, request);
        }
    }

    /**
     * Always answered locally, with no network fallback. With no stored trip, an UpcomingTrips
     * with no trips is serialised rather than fetched.
     */
    private String readTrips(Gson gson, String tripId, String partnerId, String driverAuthId) {
        final UpcomingTrips tripList = offlineTripManager.getOngoingTrips(tripId, partnerId, driverAuthId);
        return gson.toJson(tripList);
    }

    /**
     * A vehicle list is used only when it and its inner vehicle list are non-null and non-empty;
     * anything else is fetched from the server.
     */
    private String readVehicle(Interceptor.Chain chain, Request request,
                               Gson gson) throws IOException {
        final VehicleInfoList infoList = offlineTripManager.getVehicleInfo();
        if (infoList != null && infoList.getVehicleInfos() != null && infoList.getVehicleInfos().size() > 0) {
            return gson.toJson(infoList);
        } else {
            return getResponseForApiCall(chain, request);
        }
    }

    // Maps the request method, path and query parameters to the offline operation to run
    private OPERATIONS resolveOperationType(OfflineRequestData requestData) {
        // The rules are tested top to bottom and the first match wins, so order decides overlaps.
        // A GET carrying tripId, status, type, response and a driverId satisfies both trip rules.
        // It resolves to READ_TRIPS, because that rule is checked first and only needs one of the
        // two driver ids.
        if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && (!TextUtils.isEmpty(requestData.getDriverAuthId())
                || !TextUtils.isEmpty(requestData.getDriverId()))
                && !TextUtils.isEmpty(requestData.getType()) && !TextUtils.isEmpty(requestData.getStatus())
                && !TextUtils.isEmpty(requestData.getResponse())) {
            return OPERATIONS.READ_TRIPS;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getTripId()) && !TextUtils.isEmpty(requestData.getStatus())
                && !TextUtils.isEmpty(requestData.getType()) && !TextUtils.isEmpty(requestData.getResponse())) {
            return OPERATIONS.READ_TRIP;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getTripId()) && requestData.getLastPathSegment() != null
                && (requestData.getLastPathSegment().startsWith("TR")
                || requestData.getLastPathSegment().startsWith("MT"))) {
            return OPERATIONS.READ_NEXT_ACTIVITY;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getEnterpriseRefId()) && !TextUtils.isEmpty(requestData.getRegNo())) {
            return OPERATIONS.READ_VEHICLE;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getEnterpriseRefId())
                && !TextUtils.isEmpty(requestData.getHierarchyId())
                && "config".equals(requestData.getLastPathSegment())) {
            return OPERATIONS.READ_ENTERPRISE_SETTINGS;
        } else if (RequestType.POST.name().equalsIgnoreCase(requestData.getRequestType())
                && "tripAction".equals(requestData.getLastPathSegment())) {
            return OPERATIONS.SHIPMENT_ACTIVITY;
        } else if (RequestType.POST.name().equalsIgnoreCase(requestData.getRequestType())
                && "cluster".equals(requestData.getLastPathSegment())) {
            return OPERATIONS.SHIPMENT_CLUSTER_ACTIVITIES;
        } else if (RequestType.POST.name().equalsIgnoreCase(requestData.getRequestType())
                && "vehicleCurrentLocation".equals(requestData.getLastPathSegment())) {
            return OPERATIONS.SEND_TRACKER;
        } else if (RequestType.POST.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getFileKey()) && !TextUtils.isEmpty(requestData.getType())) {
            return OPERATIONS.UPLOAD_DOCUMENT;
        } else if (RequestType.PUT.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getTripId()) && !TextUtils.isEmpty(requestData.getShipmentId())) {
            return OPERATIONS.UPDATE_SHIPMENT;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getEnterpriseRefId())
                && !TextUtils.isEmpty(requestData.getHierarchyId())
                && !TextUtils.isEmpty(requestData.getType())
                && requestData.getType().equals("EXECUTION_INSTRUCTIONS")) {
            return OPERATIONS.READ_INSTRUCTIONS;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getEnterpriseRefId())
                && !TextUtils.isEmpty(requestData.getHierarchyId())
                && !TextUtils.isEmpty(requestData.getType())
                && requestData.getType().equals("ACTIVITY_REJECTION_REASONS")) {
            return OPERATIONS.READ_REJECTION_REASONS;
        } else if (RequestType.POST.name().equalsIgnoreCase(requestData.getRequestType())
                && "logs".equals(requestData.getLastPathSegment())) {
            return OPERATIONS.UPLOAD_LOGS;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getEnterpriseRefId())
                && !TextUtils.isEmpty(requestData.getHierarchyId())
                && !TextUtils.isEmpty(requestData.getType())
                && requestData.getType().equals("JOB_REMARKS")) {
            return OPERATIONS.READ_JOB_REMARKS;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getEnterpriseRefId())
                && !TextUtils.isEmpty(requestData.getHierarchyId())
                && !TextUtils.isEmpty(requestData.getType())
                && requestData.getType().equals("PACKAGE_QUANTITY_REASON")) {
            return OPERATIONS.READ_PACKAGE_QUANTITY_REASON;
        } else if (RequestType.POST.name().equalsIgnoreCase(requestData.getRequestType())
                && "instructions".equals(requestData.getLastPathSegment())
                && !TextUtils.isEmpty(requestData.getTripId())) {
            return OPERATIONS.UPLOAD_SHIPMENT_INSTRUCTIONS;
        } else if (RequestType.GET.name().equalsIgnoreCase(requestData.getRequestType())
                && !TextUtils.isEmpty(requestData.getEnterpriseRefId())
                && !TextUtils.isEmpty(requestData.getHierarchyId())
                && !TextUtils.isEmpty(requestData.getType())
                && !TextUtils.isEmpty(requestData.getMasterDataType())) {
            return OPERATIONS.READ_MASTER_DATA;
        } else {
            return OPERATIONS.NOT_FOUND;
        }
    }

    /**
     * Sync events are raised only when NetworkUtil reports usable connectivity and FendeliaContext
     * reports no sync running. Work stored while offline or during a sync waits for a later
     * trigger. UPLOAD_LOGS and the reads never post an event.
     */
    private void createEventToSyncData(Context context, OPERATIONS operations) {
        boolean isConnectivityFine = NetworkUtil.isConnectivityFine(context);
        if (isConnectivityFine) {
            // Operations are compared by enum name. Five write operations qualify; the event
            // carries the operation name so the subscriber can tell which write caused it.
            if ((OPERATIONS.SEND_TRACKER.name().equals(operations.name())
                    || OPERATIONS.SHIPMENT_ACTIVITY.name().equals(operations.name())
                    || OPERATIONS.UPDATE_SHIPMENT.name().equals(operations.name())
                    || OPERATIONS.UPLOAD_DOCUMENT.name().equals(operations.name())
                    || OPERATIONS.UPLOAD_SHIPMENT_INSTRUCTIONS.name().equals(operations.name())) &&
                    !FendeliaContext.getSyncInProgress()) {
                EventSyncInfo syncInfo = new EventSyncInfo();
                syncInfo.setOperation(operations.name());
                eventBus.post(syncInfo);
            }
        }
    }

    /**
     * Sends the unmodified request on through the rest of the chain and reads the whole response
     * body into a string, which also consumes and closes that body. Status code and headers are
     * dropped.
     */
    private String getResponseForApiCall(Interceptor.Chain chain, Request request)
            throws IOException {
        return chain.proceed(request).body().string();
    }

    /**
     * The request body is read as text first. getNextActivity works out the next shipment activity
     * from it, then the raw request is queued for sync, and the computed shipment is returned as
     * if the server had replied.
     */
    private String performShipmentActivity(Request request, OPERATIONS operations,
                                           OfflineRequestData offlineRequestData,
                                           Gson gson, String url) throws IOException {

        String body = TripOfflineUtil.parse(request.body());
        TripShipment tripShipment = offlineTripActivityManager
                .getNextActivity(body);
        offlineTripActivityManager.saveRequestData(request,
                operations, url, offlineRequestData);
        return gson.toJson(tripShipment);
    }

    /**
     * The body is decoded as a TripShipment, and the id is logged before the record is handed
     * over. Nothing is returned, so the caller answers with an empty body.
     */
    private void updateShipment(Request request, OPERATIONS operations, String url,
                                OfflineRequestData offlineRequestData, Gson gson) throws IOException {
        String shipment = TripOfflineUtil.parse(request.body());
        TripShipment tripShipment = gson.fromJson(shipment, TripShipment.class);
        LogUtil.i("Handling update shipment fot the shipmentId " + tripShipment.getId());
        offlineTripActivityManager.createOrUpdateShipmentRecord(request,
                operations, url, tripShipment, offlineRequestData);
    }

    /**
     * After the instructions are stored against the decoded Trip, the request body text itself is
     * echoed back as the response.
     */
    private String updateShipmentInstructions(Request request,
                                              OPERATIONS operations, OfflineRequestData offlineRequestData,
                                              Gson gson) throws IOException {
        String instructionRequest = TripOfflineUtil.parse(request.body());
        Trip trip = gson.fromJson(instructionRequest, Trip.class);
        offlineTripActivityManager.createOrUpdateInstructions(request, operations,
                trip, offlineRequestData);
        return instructionRequest;
    }

    /**
     * Keeps at most one queued upload per shipment and activity through this path. Suppose a
     * record already exists for shipment S1 and activity A1. A second upload for S1 and A1 then
     * only replaces that record's file key and path rather than adding another request. Either
     * way, the stored document info for the file key is returned.
     */
    private String uploadDocument(Request request, OPERATIONS operations,
                                  OfflineRequestData offlineRequestData,
                                  Gson gson, String url) throws IOException {
        RequestData requestData = dataManager.getFendeliaStore()
                .requestDataDAO().getDocRequestData(offlineRequestData.getShipmentId(),
                        offlineRequestData.getActivityId(),
                        OPERATIONS.UPLOAD_DOCUMENT.name());

        if (requestData != null) {
            LogUtil.i("Handling updated doc as there is previous record hence updating");
            offlineTripActivityManager.updateDocumentInfo(offlineRequestData.getFileKey(),
                    offlineRequestData.getFilePath(), requestData);
        } else {
            LogUtil.i("Create new request data for the upload document");
            offlineTripActivityManager.saveRequestData(request, operations,
                    url, offlineRequestData);
        }

        return gson.toJson(offlineTripActivityManager
                .getDocumentInfo(offlineRequestData.getFileKey()));
    }
}
