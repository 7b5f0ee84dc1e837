/*
 * Wraps DeviceProvider entries in a masterdata field. The getter and setter share the one list
 * reference, with no copying.
 */
package com.fendelia.partner.core.data.model.masterdata;

import java.util.List;

public class DeviceProviderList {
    public List<DeviceProvider> masterdata;

    public List<DeviceProvider> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<DeviceProvider> masterdata) {
        this.masterdata = masterdata;
    }
}
