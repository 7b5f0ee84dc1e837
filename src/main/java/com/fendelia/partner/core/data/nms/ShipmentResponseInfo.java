/*
 * Carries a response for one waybill: its sub-waybill ids, a list of waybill detail records, and
 * status, reason and request codes. The getters and setters only read or write the public fields,
 * with no checks.
 */
package com.fendelia.partner.core.data.nms;

import java.util.List;

public class ShipmentResponseInfo
{
    public List<ShipmentWayBillInfo> drsInfos;
    public Integer reasonCode;
    public Integer requestCode;
    public Integer status;
    /**
     * Plain strings, unlike drsInfos, which holds full ShipmentWayBillInfo records with their
     * package lists.
     */
    public List<String> subWayBills;
    public String waybill;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<ShipmentWayBillInfo> getDrsInfos() {
        return this.drsInfos;
    }

    public Integer getReasonCode() {
        return this.reasonCode;
    }

    public Integer getRequestCode() {
        return this.requestCode;
    }

    public Integer getStatus() {
        return this.status;
    }

    public List<String> getSubWayBills() {
        return this.subWayBills;
    }

    public String getWaybill() {
        return this.waybill;
    }

    public void setDrsInfos(List<ShipmentWayBillInfo> drsInfos) {
        this.drsInfos = drsInfos;
    }

    public void setReasonCode(Integer reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubWayBills(List<String> subWayBills) {
        this.subWayBills = subWayBills;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }
}
