/*
 * Plain data holder for a trip request: ids, reference number, status, reason, actual location and
 * a list of package entries, each with a getter and a setter. No value is checked, and any field
 * may be null.
 */
package com.fendelia.partner.core.data.integration;

import com.fendelia.partner.core.data.model.trip.PackageListInfo;

import java.util.List;

public class RequestInfo {
    public String actualLocation;
    public String businessCode;
    public Integer id;
    /**
     * The list is kept by reference, so changes the caller makes after setPackageList show through
     * getPackageList.
     */
    public List<PackageListInfo> packageList;
    public String reason;
    public String refNo;
    /**
     * Kept as a nullable Integer, so an unset status stays null rather than zero.
     */
    public Integer status;
    public String tripId;

    public String getActualLocation() {
        return actualLocation;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public Integer getId() {
        return id;
    }

    public List<PackageListInfo> getPackageList() {
        return packageList;
    }

    public String getReason() {
        return reason;
    }

    public String getRefNo() {
        return refNo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTripId() {
        return tripId;
    }

    public void setActualLocation(String actualLocation) {
        this.actualLocation = actualLocation;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPackageList(List<PackageListInfo> packageList) {
        this.packageList = packageList;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
