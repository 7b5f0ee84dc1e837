/*
 * Adds a boxed deviceType code to MasterData. It stays null until setDeviceType is called.
 */
package com.fendelia.partner.core.data.model.masterdata;

public class DeviceProvider extends MasterData {

    public Integer deviceType;

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
}
