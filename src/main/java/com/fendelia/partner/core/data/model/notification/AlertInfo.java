/*
 * Holds one alert record: its identifiers, the vehicle and trip it concerns, the hierarchy it is
 * assigned to, its status, and the times it was raised and ends. Every field is public and also
 * has a plain getter and setter, so callers may read or write either way, and neither path checks
 * or converts values. All fields are boxed or reference types, so any of them may be null when not
 * supplied.
 */
package com.fendelia.partner.core.data.model.notification;

import org.threeten.bp.ZonedDateTime;

public class AlertInfo {
    /**
     *
     *
     * Response properties
     * */
    //ID Alert
    public Long id;
    //Vehicle Number
    public String vehicleNo;
    //Raised At Timestamp
    public ZonedDateTime raisedAt;
    // Hierarchy ID for which alert is assigned
    public String hierarchyRefId;
    //Alert ID
    public Integer alertId;
    //Alert Status
    public String status;
    //End Time (Applicable alerts expiry time)
    public ZonedDateTime endsAt;
    //tripId Info for the Trip
    public String tripId;

    public Integer getAlertId() {
        return alertId;
    }

    public ZonedDateTime getEndsAt() {
        return endsAt;
    }

    public String getHierarchyRefId() {
        return hierarchyRefId;
    }

    public Long getId() {
        return id;
    }

    public ZonedDateTime getRaisedAt() {
        return raisedAt;
    }

    public String getStatus() {
        return status;
    }

    public String getTripId() {
        return tripId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public void setEndsAt(ZonedDateTime endsAt) {
        this.endsAt = endsAt;
    }

    public void setHierarchyRefId(String hierarchyRefId) {
        this.hierarchyRefId = hierarchyRefId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRaisedAt(ZonedDateTime raisedAt) {
        this.raisedAt = raisedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
