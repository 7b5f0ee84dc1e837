/*
 * Wraps PackageQuantityReason entries in a masterdata field, with the getter and setter sharing
 * the same list reference.
 */
package com.fendelia.partner.core.data.model.masterdata;

import java.util.List;

public class PackageQuantityReasonList {

    public List<PackageQuantityReason> masterdata;

    public List<PackageQuantityReason> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<PackageQuantityReason> masterdata) {
        this.masterdata = masterdata;
    }
}
