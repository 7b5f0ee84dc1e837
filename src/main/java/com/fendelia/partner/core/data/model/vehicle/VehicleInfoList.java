/*
 * Holds a list of VehicleInfo behind a getter and setter; the list is stored and returned as
 * given.
 */
package com.fendelia.partner.core.data.model.vehicle;

import java.util.List;

public class VehicleInfoList {
    public List<VehicleInfo> vehicleInfos;

    public List<VehicleInfo> getVehicleInfos() {
        return vehicleInfos;
    }

    public void setVehicleInfos(List<VehicleInfo> vehicleInfos) {
        this.vehicleInfos = vehicleInfos;
    }
}
