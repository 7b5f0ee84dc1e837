/*
 * Pairs an activity name with the list of waybill records that belong to it, as the element type
 * of the request's activity list.
 */
package com.fendelia.partner.core.data.nms;

import java.util.List;

public class ShipmentActivity
{
    public String name;
    public List<WayBillInfo> waybills;

    public String getName() {
        return this.name;
    }

    public List<WayBillInfo> getWaybills() {
        return this.waybills;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWaybills(List<WayBillInfo> waybills) {
        this.waybills = waybills;
    }
}
