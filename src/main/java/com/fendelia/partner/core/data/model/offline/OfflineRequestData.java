/*
 * Bundles the values that describe one request: its requestType and lastPathSegment, a response
 * string, and identifiers for the trip, driver, vehicle, enterprise, hierarchy, shipment,
 * activity, file and master data. All 17 fields are strings set together by the single
 * constructor, and the getters and setters then read or replace them one at a time. Because the
 * class declares no no-argument constructor, every instance must be built with all 17 arguments,
 * passing null for any that a given request does not use.
 */
package com.fendelia.partner.core.data.model.offline;

public class OfflineRequestData {
    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * constructor's order matters when building an instance.
     */
    public String type, tripId, response, regNo, enterpriseId, hierarchyId, status, lastPathSegment, requestType;
    public String driverId, fileKey, filePath, shipmentId, activityId, masterDataType, driverAuthId, enterpriseRefId;

    /**
     * The parameters are positional and all of type String, so the compiler cannot catch two
     * swapped arguments. The order is requestType, lastPathSegment, tripId, type, response,
     * driverId, status, regNo, enterpriseId, hierarchyId, fileKey, shipmentId, filePath,
     * activityId, masterDataType, driverAuthId, enterpriseRefId.
     */
    public OfflineRequestData(String requestType, String lastPathSegment, String tripId,String type, String response, String driverId,String status,String regNo,String enterpriseId,String hierarchyId,String fileKey,String shipmentId,String filePath,String activityId, String masterDataType, String driverAuthId, String enterpriseRefId) {
        // Each argument is assigned straight to its field with no null check or trimming, so an
        // empty string and null stay distinct.
        this.requestType = requestType;
        this.lastPathSegment = lastPathSegment;
        this.tripId = tripId;
        this.type = type;
        this.response = response;
        this.driverId = driverId;
        this.status = status;
        this.regNo = regNo;
        this.enterpriseId = enterpriseId;
        this.hierarchyId = hierarchyId;
        this.fileKey = fileKey;
        this.shipmentId = shipmentId;
        this.filePath = filePath;
        this.activityId = activityId;
        this.masterDataType = masterDataType;
        this.driverAuthId = driverAuthId;
        this.enterpriseRefId = enterpriseRefId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getDriverAuthId() {
        return driverAuthId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseRefId() {
        return enterpriseRefId;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getHierarchyId() {
        return hierarchyId;
    }

    public String getLastPathSegment() {
        return lastPathSegment;
    }

    public String getMasterDataType() {
        return masterDataType;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getResponse() {
        return response;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getStatus() {
        return status;
    }

    public String getTripId() {
        return tripId;
    }

    public String getType() {
        return type;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setDriverAuthId(String driverAuthId) {
        this.driverAuthId = driverAuthId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseRefId(String enterpriseRefId) {
        this.enterpriseRefId = enterpriseRefId;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHierarchyId(String hierarchyId) {
        this.hierarchyId = hierarchyId;
    }

    public void setLastPathSegment(String lastPathSegment) {
        this.lastPathSegment = lastPathSegment;
    }

    public void setMasterDataType(String masterDataType) {
        this.masterDataType = masterDataType;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Replaces the stored response string as is; the other setters behave the same way for their
     * own fields.
     */
    public void setResponse(String response) {
        this.response = response;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
