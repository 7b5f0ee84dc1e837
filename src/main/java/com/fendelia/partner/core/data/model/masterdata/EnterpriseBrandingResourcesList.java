/*
 * Wraps a list of EnterpriseBrandingResources under a masterdata field. The list reference is
 * stored and returned as given.
 */
package com.fendelia.partner.core.data.model.masterdata;

import java.util.List;

public class EnterpriseBrandingResourcesList {

    public List<EnterpriseBrandingResources> masterdata;

    public List<EnterpriseBrandingResources> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<EnterpriseBrandingResources> masterdata) {
        this.masterdata = masterdata;
    }
}
