/*
 * Describes one waybill entry with a business code, place strings, a mode, a type and status code,
 * and its package lists. It holds both a single waybill string and a list of waybill strings, and
 * the two are kept separately with nothing that syncs them. Every accessor is a plain read or
 * write of a public field.
 */
package com.fendelia.partner.core.data.nms;

import com.fendelia.partner.core.data.model.trip.PackageListInfo;

import java.io.Serializable;
import java.util.List;

/**
 * For Java serialization to succeed, the waybills list, the packageListInfos list and each
 * PackageListInfo must also be serializable.
 */
public class ShipmentWayBillInfo implements Serializable
{
    public String businessCode;
    public String locality;
    public String location;
    public String mode;
    public List<PackageListInfo> packageListInfos;
    public Integer status;
    public Integer type;
    /**
     * Independent of waybills below, so setting one leaves the other unchanged.
     */
    public String waybill;
    public List<String> waybills;

    public String getBusinessCode() {
        return this.businessCode;
    }

    public String getLocality() {
        return this.locality;
    }

    public String getLocation() {
        return this.location;
    }

    public String getMode() {
        return this.mode;
    }

    /**
     * Returns the live list, so edits made by callers change this record.
     */
    public List<PackageListInfo> getPackageListInfos() {
        return this.packageListInfos;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getType() {
        return this.type;
    }

    public String getWaybill() {
        return this.waybill;
    }

    public List<String> getWaybills() {
        return this.waybills;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPackageListInfos(List<PackageListInfo> packageListInfos) {
        this.packageListInfos = packageListInfos;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }

    public void setWaybills(List<String> waybills) {
        this.waybills = waybills;
    }
}
