/*
 * Wraps a list of StandardPackage entries in a single masterdata field with a getter and setter;
 * it does not implement Serializable.
 */
package com.fendelia.partner.core.data.model.trip;

import java.util.List;

public class StandardPackages {
    public List<StandardPackage> masterdata;

    public List<StandardPackage> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<StandardPackage> masterdata) {
        this.masterdata = masterdata;
    }
}
