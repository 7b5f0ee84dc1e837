/*
 * Wraps ShipmentInstruction entries in a masterdata field. The list is stored and returned by
 * reference, so it may be null.
 */
package com.fendelia.partner.core.data.model.masterdata;

import java.util.List;

public class SpecialInstructionsList {
    public List<ShipmentInstruction> masterdata;

    public List<ShipmentInstruction> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<ShipmentInstruction> masterdata) {
        this.masterdata = masterdata;
    }
}
