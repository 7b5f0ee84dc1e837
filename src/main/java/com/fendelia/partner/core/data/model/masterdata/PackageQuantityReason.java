/*
 * Adds to MasterData a list of integer type codes the reason applies to. The list is stored and
 * returned by reference.
 */
package com.fendelia.partner.core.data.model.masterdata;

import java.util.List;

public class PackageQuantityReason extends MasterData {

    public List<Integer> applicableTypes;

    public List<Integer> getApplicableTypes() {
        return applicableTypes;
    }

    public void setApplicableTypes(List<Integer> applicableTypes) {
        this.applicableTypes = applicableTypes;
    }
}
