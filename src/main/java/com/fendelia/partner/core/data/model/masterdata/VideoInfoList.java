/*
 * Wraps VideoInfo entries in a masterdata field, sharing the one list reference between the getter
 * and setter.
 */
package com.fendelia.partner.core.data.model.masterdata;

import java.util.List;

public class VideoInfoList {
    public List<VideoInfo> masterdata;

    public List<VideoInfo> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<VideoInfo> masterdata) {
        this.masterdata = masterdata;
    }
}
