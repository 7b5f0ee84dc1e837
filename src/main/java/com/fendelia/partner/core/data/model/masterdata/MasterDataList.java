/*
 * Holds a list typed to the MasterData base class rather than a subclass. The list is mapped to
 * the JSON key masterdata through the Gson annotation.
 */
package com.fendelia.partner.core.data.model.masterdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterDataList {
    @SerializedName("masterdata")
    public List<MasterData> masterdata;

    public List<MasterData> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<MasterData> masterdata) {
        this.masterdata = masterdata;
    }
}
