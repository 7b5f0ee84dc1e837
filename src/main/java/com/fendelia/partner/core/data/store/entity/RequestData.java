/*
 * Room entity for the request_data table: each public field is one column, named by @ColumnInfo
 * where given and otherwise by the field name, so payload, type, uri and isDocumentUpdated keep
 * their Java spelling as column names. Every field is a boxed or reference type with no @NonNull,
 * and the accessors only read or write the fields, with no checks or conversion.
 */
package com.fendelia.partner.core.data.store.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One queued offline request. apiType holds an OPERATIONS name, read back with valueOf when the
 * queue is replayed; requestType is a RequestType name and payload the Gson body of the request.
 */
@Entity(tableName = "request_data")
public class RequestData {
    /**
     * Primary key identifying one queued request; being an Integer, it stays null until a value is
     * set.
     */
    @PrimaryKey
    public Integer id;
    @ColumnInfo(name = "api_type")
    public String apiType;
    @ColumnInfo(name = "request_type")
    public String requestType;
    public String payload;
    @ColumnInfo(name = "trip_id")
    public String tripId;
    @ColumnInfo(name = "driver_id")
    public String driverId;
    @ColumnInfo(name = "enterprise_id")
    public String enterpriseId;
    @ColumnInfo(name = "hierarchy_id")
    public String hierarchyId;
    @ColumnInfo(name = "file_key")
    public String fileKey;
    public String type;
    @ColumnInfo(name = "shipment_id")
    public String shipmentId;
    @ColumnInfo(name = "file_path")
    public String filePath;
    public String uri;
    /**
     * Boxed, so a request tied to no activity keeps NULL rather than 0.
     */
    @ColumnInfo(name = "activity_id")
    public Integer activityId;
    /**
     * Unlike its neighbours, its column is named isDocumentUpdated in camel case, so queries must
     * use that spelling; Room stores the Boolean as 1 or 0 and null as NULL.
     */
    public Boolean isDocumentUpdated;
    @ColumnInfo(name = "is_complete_activity")
    public Boolean isCompleteActivity;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getApiType() {
        return apiType;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getHierarchyId() {
        return hierarchyId;
    }

    public void setHierarchyId(String hierarchyId) {
        this.hierarchyId = hierarchyId;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Boolean getIsDocumentUpdated() {
        return isDocumentUpdated;
    }

    public void setIsDocumentUpdated(Boolean isDocumentUpdated) {
        this.isDocumentUpdated = isDocumentUpdated;
    }

    public Boolean getIsCompleteActivity() {
        return isCompleteActivity;
    }

    public void setIsCompleteActivity(Boolean isCompleteActivity) {
        this.isCompleteActivity = isCompleteActivity;
    }
}
