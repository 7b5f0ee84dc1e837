/*
 * Carries one tracking record for a device and vehicle: position, bearing, speed, accuracy,
 * battery and storage figures, timing values, links to a trip, enterprise and hierarchy, and any
 * attached activity instructions and documents. Almost all members are public fields with
 * pass-through getters and setters. The exception is the position, stored as one comma-separated
 * location string that getLatitude and getLongitude split and parse on every call instead of
 * caching the coordinates. Those two are the only methods that can throw, and only when location
 * is present but malformed.
 */
package com.fendelia.partner.core.data.model.track;

import android.text.TextUtils;

import com.fendelia.partner.core.data.model.trip.ActivityDocumentInfo;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;

import java.util.List;

public class TrackerInfo {

    public String deviceId;
    public Integer deviceType;
    /**
     * The Boolean flags are boxed, so each may be null as well as true or false, and callers that
     * unbox them into boolean must handle null.
     */
    public Boolean isAuto;
    public String ver;
    public String vehicleId;
    /**
     * The time-like values are held as Long, and this class fixes no unit for them.
     */
    public Long skipTime;
    /**
     * This is a Float rather than a Double, so the value keeps only single precision.
     */
    public Float spaceAvailable;
    public Integer reasonCode;
    public String skipLocation;
    public String hierarchyId;
    public String hierarchyRefId;
    public Long lastConnected;
    public Float bearing;
    public String tripId;
    public Integer remark;
    public Long locationTime;
    public Float accuracy;
    public Float speed;
    // "latitude,longitude"
    public String location;
    public Integer battery;
    public Long time;
    public Integer activity;
    public String enterpriseId;
    public String enterpriseRefId;
    public Boolean isLocationUpdateRequested;
    public Long endTime;
    /**
     * endLocation, like skipLocation and tripEndLocation, is a plain string, and unlike location
     * no method here parses it into coordinates.
     */
    public String endLocation;
    public Integer id;
    /**
     * The setters store the caller's list reference directly, so later changes to that list show
     * through the getter, and the reverse.
     */
    public List<ShipmentInstructionListInfo> activityInstructions;
    public Boolean isActivityInstructionHandled;
    public List<ActivityDocumentInfo> activityDocumentInfos;
    public String docUrl;
    public String orderId;
    public Boolean isOfflineData;
    public String tripEndLocation;

    public Float getAccuracy() {
        return accuracy;
    }

    public Integer getActivity() {
        return activity;
    }

    public List<ActivityDocumentInfo> getActivityDocumentInfos() {
        return activityDocumentInfos;
    }

    public List<ShipmentInstructionListInfo> getActivityInstructions() {
        return activityInstructions;
    }

    public Integer getBattery() {
        return battery;
    }

    public Float getBearing() {
        return bearing;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseRefId() {
        return enterpriseRefId;
    }

    public String getHierarchyId() {
        return hierarchyId;
    }

    public String getHierarchyRefId() {
        return hierarchyRefId;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsActivityInstructionHandled() {
        return isActivityInstructionHandled;
    }

    public Boolean getIsAuto() {
        return isAuto;
    }

    public Boolean getIsLocationUpdateRequested() {
        return isLocationUpdateRequested;
    }

    public Boolean getIsOfflineData() {
        return isOfflineData;
    }

    public Long getLastConnected() {
        return lastConnected;
    }

    /**
     * Returns the first comma-separated part of location as a Double, or null when location is
     * null or empty; for "12.5,77.25" it returns 12.5.
     */
    public Double getLatitude(){
        Double latitude=null;
        // TextUtils.isEmpty is true for both null and a zero-length string, so neither one reaches
        // split.
        if(!TextUtils.isEmpty(location)) {
            String[] locationArray = location.split(",");
            // Throws NumberFormatException when the first part is not a number, for example
            // "abc,77.25".
            latitude = Double.parseDouble(locationArray[0]);
        }
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public Long getLocationTime() {
        return locationTime;
    }

    /**
     * Returns the second comma-separated part of location as a Double, or null when location is
     * null or empty; for "12.5,77.25" it returns 77.25.
     */
    public Double getLongitude() {
        Double longitude=null;
        if(!TextUtils.isEmpty(location)) {
            String[] locationArray = location.split(",");
            // A location with no comma, such as "12.5", yields a one-element array, so index 1
            // throws ArrayIndexOutOfBoundsException; a non-numeric second part throws
            // NumberFormatException.
            longitude = Double.parseDouble(locationArray[1]);
        }
        return longitude;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getReasonCode() {
        return reasonCode;
    }

    public Integer getRemark() {
        return remark;
    }

    public String getSkipLocation() {
        return skipLocation;
    }

    public Long getSkipTime() {
        return skipTime;
    }

    public Float getSpaceAvailable() {
        return spaceAvailable;
    }

    public Float getSpeed() {
        return speed;
    }

    public Long getTime() {
        return time;
    }

    public String getTripEndLocation() {
        return tripEndLocation;
    }

    public String getTripId() {
        return tripId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVer() {
        return ver;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setActivityDocumentInfos(List<ActivityDocumentInfo> activityDocumentInfos) {
        this.activityDocumentInfos = activityDocumentInfos;
    }

    public void setActivityInstructions(List<ShipmentInstructionListInfo> activityInstructions) {
        this.activityInstructions = activityInstructions;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public void setBearing(Float bearing) {
        this.bearing = bearing;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseRefId(String enterpriseRefId) {
        this.enterpriseRefId = enterpriseRefId;
    }

    public void setHierarchyId(String hierarchyId) {
        this.hierarchyId = hierarchyId;
    }

    public void setHierarchyRefId(String hierarchyRefId) {
        this.hierarchyRefId = hierarchyRefId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The parameter names drop the "is" prefix, so these assignments need no "this." qualifier,
     * while the getter and setter names keep the prefix to match the field.
     */
    public void setIsActivityInstructionHandled(Boolean activityInstructionHandled) {
        isActivityInstructionHandled = activityInstructionHandled;
    }

    public void setIsAuto(Boolean auto) {
        isAuto = auto;
    }

    public void setIsLocationUpdateRequested(Boolean locationUpdateRequested) {
        isLocationUpdateRequested = locationUpdateRequested;
    }

    public void setIsOfflineData(Boolean offlineData) {
        isOfflineData = offlineData;
    }

    public void setLastConnected(Long lastConnected) {
        this.lastConnected = lastConnected;
    }

    /**
     * Stores the string unchecked, so a malformed value is only detected when getLatitude or
     * getLongitude later parses it.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationTime(Long locationTime) {
        this.locationTime = locationTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReasonCode(Integer reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setRemark(Integer remark) {
        this.remark = remark;
    }

    public void setSkipLocation(String skipLocation) {
        this.skipLocation = skipLocation;
    }

    public void setSkipTime(Long skipTime) {
        this.skipTime = skipTime;
    }

    public void setSpaceAvailable(Float spaceAvailable) {
        this.spaceAvailable = spaceAvailable;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    /**
     * The setters for the Long time fields accept any value, including null and negative numbers,
     * without conversion.
     */
    public void setTime(Long time) {
        this.time = time;
    }

    public void setTripEndLocation(String tripEndLocation) {
        this.tripEndLocation = tripEndLocation;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
