/*
 * Wraps a list of ActivityRejectionReason entries under the JSON key masterdata.
 */
package com.fendelia.partner.core.data.model.masterdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityRejectionList {
    /**
     * The Gson name matches the field name, so it pins the key even if the field is renamed.
     */
    @SerializedName("masterdata")
    public List<ActivityRejectionReason> masterdata;

    public List<ActivityRejectionReason> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<ActivityRejectionReason> masterdata) {
        this.masterdata = masterdata;
    }
}
