package com.fendelia.partner.core.util;

/**
 * Codes and keys shared by the app, its offline layer and the server. Values compared with server
 * fields or stored in the request_data table must not change.
 */
public class ApplicationConstants {

    /** Code of every synthetic reply the offline layer hands to Retrofit. */
    public static final int API_SUCCESS_CODE = 200;
    public static final Integer API_FAILURE_CODE = 500;
    /** Seconds, for the connect and read timeouts of the HTTP clients. */
    public static final long API_TIMEOUT = 60;
    /** HTTP status of a rejected token. */
    public static final Integer UN_AUTHORIZED_TOKEN = 401;
    /** Error code in the server's error body when the trip no longer exists. */
    public static final Integer TRIP_NOT_FOUND = 404;
    /** Settings.Global "zen_mode" value when Do Not Disturb is off. */
    public static final Integer DND_OFF = 0;

    /** Notification ids; 0 is used by the push notifications. */
    public static final int VEHICLE_TRACKING_SERVICE = 1001;
    public static final int PROGRESS_NOTIFICATION_ID = 1002;
    public static final int IMAGE_LOADER_SERVICE = 1003;
    /** JobScheduler job ids. */
    public static final Integer SERVICE_HEALTH_CHECK = 1;
    public static final Integer OFFLINE_DATA_SYNC_SCHEDULER = 2;

    /** TripShipment.type values; RETURN is the return-to-pickup leg of ExternalAppActivity. */
    public static final Integer PICKUP_SHIPMENT_TYPE = 1;
    public static final Integer DELIVERY_SHIPMENT_TYPE = 2;
    public static final Integer RETURN_SHIPMENT_TYPE = 3;

    /** Metres: radius of a stop, and the radius counted as already there. */
    public static final double DISTANCE = 200;
    public static final double MIN_DISTANCE = 50;
    /** Factor applied to the straight-line distance in metres. */
    public static final double ARIAL_DISTANCE = 1.0;
    /** Defaults for TripUtils.getAccuracy (1000 / metres): 5 is DISTANCE. */
    public static final Double REACHED_ACTIVITY_ACCURACY = 5.0;
    public static final Double COMPLETED_ACTIVITY_ACCURACY = 5.0;
    /** Share of the planned service time that must pass before a stop completes itself. */
    public static final Float SERVICE_TIME_PERCENTAGE = 0.5F;

    /** Request codes (below 65536, since fragments start some of them). */
    public static final Integer CUSTOM_PERMISSION_REQUEST_CODE = 101;
    public static final Integer PARTNER_CAMERA_GALLERY_PERMISSION = 102;
    public static final Integer PARTNER_GALLERY_PERMISSION = 103;
    public static final Integer PARTNER_LOCATION_GALLERY_PERMISSION = 104;
    public static final Integer APP_UPDATE_FORCE_REQUEST_CODE = 105;
    public static final Integer APP_UPDATE_NORMAL_REQUEST_CODE = 106;
    /** Also stored in ImageInfo.imageOriginState to mark a picture taken from the gallery. */
    public static final Integer GALLERY_INTENT_REQUEST_CODE = 107;
    public static final Integer IMAGE_CAPTURE_REQUEST_CODE = 108;
    public static final Integer IMAGE_CAPTURE_REQUEST_CODE_FRAGMENT = 109;
    public static final Integer EXTERNAL_ACTIVITY_REQUEST_CODE = 110;
    public static final Integer NMS_PICKUP_REQUEST_CODE = 111;

    /** Result codes, apart from RESULT_OK, RESULT_CANCELED and RESULT_FIRST_USER. */
    public static final Integer TRIP_DETAILS_DATA_REQUESTED_CODE = 11;
    public static final Integer TRIP_COMPLETE_DETAILS_REQUESTED_CODE = 12;
    public static final Integer SHIPMENT_ACTION_REQUESTED_CODE = 13;
    public static final Integer SHIPMENT_INFO_REQUESTED_CODE = 14;

    /** "capturedPlace" extra of a camera result; the missing extra reads as 0. */
    public static final Integer BUILT_IN_CAMERA = 1;
    public static final Integer CUSTOM_CAMERA = 2;

    /** Instruction type of the address note, apart from every InstructionType code. */
    public static final Integer ADDRESS_NOTE_TYPE = -1;
    /** TripShipment.accuracy of a well-located address. */
    public static final Integer ADDRESS_ACCURACY_HIGH = 3;
    /** View types of PaymentModeCustomPopUp. */
    public static final Integer SHIPMENT_INSTRUCTION = 1;
    public static final Integer TRIP_EXPENSE = 2;
    /** Contact group id of the support contacts. */
    public static final Integer SUPPORT_CONTACT_GROUP = 1;

    /** Offline operations; the names are stored in request_data.api_type and read back. */
    public enum OPERATIONS {
        READ_TRIPS, READ_TRIP, READ_NEXT_ACTIVITY, READ_VEHICLE, READ_ENTERPRISE_SETTINGS,
        READ_INSTRUCTIONS, READ_REJECTION_REASONS, READ_JOB_REMARKS, READ_PACKAGE_QUANTITY_REASON,
        READ_MASTER_DATA, UPLOAD_DOCUMENT, SHIPMENT_ACTIVITY, SHIPMENT_CLUSTER_ACTIVITIES,
        SEND_TRACKER, UPLOAD_LOGS, UPDATE_SHIPMENT, UPLOAD_SHIPMENT_INSTRUCTIONS, NOT_FOUND
    }

    /** HTTP methods; the names are compared with the request method. */
    public enum RequestType {
        GET, POST, PUT
    }

    /** Query names the services send and the offline layer reads back. */
    public enum QueryParameters {
        TRIP_ID("tripId"), TYPE("type"), RESPONSE("response"), DRIVER_ID("driverId"),
        DRIVER_AUTH_ID("driverAuthId"), STATUS("status"), REG_NUM("regNo"),
        ENTERPRISE_ID("enterpriseId"), ENTERPRISE_REF_ID("resourceEnterpriseRefId"),
        HIERARCHY_ID("hierarchyId"), FILE_KEY("file_key"), SHIPMENT_ID("shipmentId"),
        FILE_PATH("file_path"), ACTIVITY_ID("activityId"), MASTER_DATA_TYPE("masterDataType");

        private final String param;

        QueryParameters(String param) {
            this.param = param;
        }

        public String getParam() {
            return param;
        }
    }

    public enum ResponseType {
        FIRST_FULL("FIRST_FULL"), PACKAGES("PACKAGES"), TRIP("TRIP");

        private final String type;

        ResponseType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** Trip.type. */
    public enum TripType {
        ACTUAL("ACTUAL");

        private final String type;

        TripType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** Numeric trip type of the paged trip list. */
    public enum TripIndexType {
        ACTUAL(1);

        private final Integer indexType;

        TripIndexType(Integer indexType) {
            this.indexType = indexType;
        }

        public Integer getIndexType() {
            return indexType;
        }
    }

    /** Trip.status; the dashboard asks for "0,1" (not started and started). */
    public enum TripStatus {
        NOT_STARTED(0), STARTED(1), COMPLETED(2), CANCELLED(3), UN_ASSIGNED(4);

        private final Integer status;

        TripStatus(Integer status) {
            this.status = status;
        }

        public Integer getStatus() {
            return status;
        }
    }

    /** TripShipment status, jobStatus and visitedStatus. */
    public enum ShipmentStatus {
        SHIPMENT_PLANNED(0), SHIPMENT_INPROGRESS(1), SHIPMENT_COMPLETED(2),
        SHIPMENT_NOT_DELIVERED(3), SHIPMENT_SKIPPED(4), SHIPMENT_VISITED(5);

        private final Integer status;

        ShipmentStatus(Integer status) {
            this.status = status;
        }

        public Integer getStatus() {
            return status;
        }
    }

    /**
     * Trip action codes (TrackerInfo.activity, request_data.activity_id). COMPLETE_TRIP is also
     * compared with Trip.status, so it equals TripStatus.COMPLETED; TripActivity.START is 1.
     */
    public enum ShipmentActivity {
        COMPLETE_TRIP(2), CONFIRM_TRIP(3), START_PICKUP(4), COMPLETE_PICKUP(5), START_DELIVERY(6),
        COMPLETE_DELIVERY(7), NOT_DELIVERED(8), SKIP_ACTIVITY(9), VISITED(10);

        private final Integer type;

        ShipmentActivity(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** Document and update kinds; they share request_data.activity_id with ShipmentActivity. */
    public enum ShipmentActivityType {
        DOC_ACTIVITY_PROOF(11), DOC_DIGITAL_SIGNATURE(12), SHIPMENT_INSTRUCTION(13),
        UPDATE_SHIPMENT_PACKAGE(14);

        private final Integer type;

        ShipmentActivityType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** Trip-level tracker activity; -1 is also what logout writes. */
    public enum TripActivity {
        NONE(-1), START(1);

        private final Integer activity;

        TripActivity(Integer activity) {
            this.activity = activity;
        }

        public Integer getActivity() {
            return activity;
        }
    }

    public enum DeviceType {
        MOBILE_DEVICE(1);

        private final Integer type;

        DeviceType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** "type" of a push message. */
    public enum NotificationType {
        DEVICE_LOGOUT_NOTIFICATION_TYPE("DEVICE_LOGOUT"), SCORE_CARD_NOTIFICATION_TYPE("SCORE_CARD"),
        SHIPMENT_UPDATE_NOTIFICATION_TYPE("SHIPMENT_UPDATE"), TRIP_ASSIGN_NOTIFICATION_TYPE("TRIP_ASSIGN"),
        TRIP_UNASSIGN_NOTIFICATION_TYPE("TRIP_UNASSIGN"), TRIP_MODIFIED_NOTIFICATION_TYPE("TRIP_MODIFIED"),
        TRIP_CANCEL_NOTIFICATION_TYPE("TRIP_CANCEL"), TRIP_PICKUP_STARTED_NOTIFICATION_TYPE("TRIP_PICKUP_STARTED"),
        TRIP_PICKUP_COMPLETED_NOTIFICATION_TYPE("TRIP_PICKUP_COMPLETED"),
        TRIP_AUTO_STARTED_NOTIFICATION_TYPE("TRIP_AUTO_STARTED"), TRIP_AUTO_CLOSED_NOTIFICATION_TYPE("TRIP_AUTO_CLOSED");

        private final String notificationType;

        NotificationType(String notificationType) {
            this.notificationType = notificationType;
        }

        public String getNotificationType() {
            return notificationType;
        }
    }

    /** First argument of ActivityCallBack.onActivityCallback. */
    public enum ActionCode {
        FAILED(0), ON_BACK_PRESSED(1), START_TRACKING_SERVICE(2), STOP_TRACKING_SERVICE(3);

        private final Integer actionCode;

        ActionCode(Integer actionCode) {
            this.actionCode = actionCode;
        }

        public Integer getActionCode() {
            return actionCode;
        }
    }

    /** Errors reported to the host app with ActionCode.FAILED. */
    public enum ErrorData {
        LOCATION_NOT_FOUND(1001, "Location not found"), SESSION_EXPIRED(1002, "Session expired");

        private final Integer code;
        private final String message;

        ErrorData(Integer code, String message) {
            this.code = code;
            this.message = message;
        }

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /** "originatedState" extra; the extra's default is 100. */
    public enum ActivityCode {
        AUTHENTICATION(1);

        private final Integer code;

        ActivityCode(Integer code) {
            this.code = code;
        }

        public Integer getCode() {
            return code;
        }
    }

    public enum ActualQuantityType {
        UN_DELIVERED(1);

        private final Integer type;

        ActualQuantityType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** Instruction channels (List of Integer in the instructions). */
    public enum AnnouncementType {
        ALL(0), DRIVER_APP(1);

        private final Integer type;

        AnnouncementType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** Instruction applicableEntities (Integer[]). */
    public enum InstructionApplicableType {
        TRIP(1), SHIPMENT(2);

        private final Integer type;

        InstructionApplicableType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    public enum CustIdType {
        NAME(1), CODE(2), NAME_AND_CODE(3);

        private final Integer type;

        CustIdType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** DocumentInfo.docType tags set by the documents screen. */
    public enum DocumentType {
        DRIVER(1), VEHICLE(2);

        private final Integer type;

        DocumentType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** WayBillInfo.status of the external delivery-run sheet. */
    public enum DrsStatus {
        NEW(0), CREATED(1), CANCELLED(2);

        private final Integer status;

        DrsStatus(Integer status) {
            this.status = status;
        }

        public Integer getStatus() {
            return status;
        }
    }

    /** RequestInfo.status returned by an external app; it starts as the shipment status. */
    public enum ExternalIntentStatus {
        COMPLETED(2), NOT_DELIVERED(3), SKIPPED(4);

        private final Integer status;

        ExternalIntentStatus(Integer status) {
            this.status = status;
        }

        public Integer getStatus() {
            return status;
        }
    }

    public enum IntegrationActivityStatus {
        SUCCESS(1);

        private final Integer status;

        IntegrationActivityStatus(Integer status) {
            this.status = status;
        }

        public Integer getStatus() {
            return status;
        }
    }

    public enum IntegrationOperation {
        DRS_CREATION(1), PICKUP_REQUEST(2), DELIVERY_REQUEST(3);

        private final Integer operation;

        IntegrationOperation(Integer operation) {
            this.operation = operation;
        }

        public Integer getOperation() {
            return operation;
        }
    }

    /** DriverAppConfig.disabledFeatures codes. */
    public enum Feature {
        GALLERY(1), KILOMETERS(2);

        private final Integer featureCode;

        Feature(Integer featureCode) {
            this.featureCode = featureCode;
        }

        public Integer getFeatureCode() {
            return featureCode;
        }
    }

    public enum ImageQuality {
        HIGH(1), LOW(2);

        private final Integer quality;

        ImageQuality(Integer quality) {
            this.quality = quality;
        }

        public Integer getQuality() {
            return quality;
        }
    }

    public enum InstructionType {
        INFORMATION(1), COST(2), COLLECT(3), DELIVERY(4);

        private final Integer type;

        InstructionType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** Locale language codes stored under the "Language" preference. */
    public enum Language {
        ENGLISH("en"), KANNADA("kn"), TELUGU("te"), TAMIL("ta"), HINDI("hi"), MARATHI("mr"),
        BAHASA("in"), ARABIC("ar"), BENGALI("bn");

        private final String language;

        Language(String language) {
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }
    }

    /** Navigation apps, matched against installed packages. */
    public enum MapPackages {
        GOOGLE("com.google.android.apps.maps"), WAZE("com.waze");

        private final String packageName;

        MapPackages(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    /** PackageQuantityReason.applicableTypes. */
    public enum PackageReasons {
        SHORT(1), EXCESS(2), RETURN(3);

        private final Integer type;

        PackageReasons(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    public enum PackageType {
        EACH(1);

        private final Integer type;

        PackageType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** Stored package view preference. */
    public enum PackageViewType {
        PACKAGE_LEVEL(1), ORDER_REFERENCE_LEVEL(2);

        private final Integer type;

        PackageViewType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /** ShipmentInstruction.dataType. */
    public enum ShipmentInstructionsDataType {
        STRING(1), INTEGER(2), DOUBLE(3), NUMBER(4);

        private final Integer dataType;

        ShipmentInstructionsDataType(Integer dataType) {
            this.dataType = dataType;
        }

        public Integer getDataType() {
            return dataType;
        }
    }

    /** ShipmentInstruction.operation used to total instruction values. */
    public enum ShipmentInstructionsOperation {
        SUM(1), AVERAGE(2);

        private final Integer operation;

        ShipmentInstructionsOperation(Integer operation) {
            this.operation = operation;
        }

        /**
         * Returns the operation with the given code, or null for null or an unknown code.
         */
        public static ShipmentInstructionsOperation getShipmentInstructionsOperation(Integer operation) {
            for (ShipmentInstructionsOperation value : values()) {
                if (value.operation.equals(operation)) {
                    return value;
                }
            }
            return null;
        }
    }

    public enum Source {
        MOBILE_APP(1);

        private final Integer source;

        Source(Integer source) {
            this.source = source;
        }

        public Integer getSource() {
            return source;
        }
    }

    public enum VehicleStatus {
        ACTIVE(1);

        private final Integer status;

        VehicleStatus(Integer status) {
            this.status = status;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
