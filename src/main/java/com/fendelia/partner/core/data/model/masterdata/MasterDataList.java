package com.fendelia.partner.core.data.model.masterdata;

import e.c.d.y.c_2;

import java.util.List;

public class MasterDataList {
    @c_2("masterdata")
    public List<MasterData> masterdata;

    /**
     * Returns the stored list itself, not a copy; null until set.
     */
    public List<MasterData> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<MasterData> masterdata) {
        this.masterdata = masterdata;
    }
}
