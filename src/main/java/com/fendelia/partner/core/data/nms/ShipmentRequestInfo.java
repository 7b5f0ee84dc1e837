/*
 * Groups a trip id, an operation code, a status code, a message and a list of named activities,
 * each carrying its own waybill records. The fields are public and the accessors only read or
 * write them.
 */
package com.fendelia.partner.core.data.nms;

import java.util.List;

public class ShipmentRequestInfo
{
    public List<ShipmentActivity> activities;
    public String msg;
    /**
     * Boxed codes stay null until set, so code that unboxes them must check for null first.
     */
    public Integer operation;
    public Integer status;
    public String tripId;

    public List<ShipmentActivity> getActivities() {
        return this.activities;
    }

    public String getMsg() {
        return this.msg;
    }

    public Integer getOperation() {
        return this.operation;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTripId() {
        return this.tripId;
    }

    public void setActivities(List<ShipmentActivity> activities) {
        this.activities = activities;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
