/*
 * Wraps a list of AnnouncementInfo entries in a masterdata field. The getter hands back the stored
 * list itself, not a copy.
 */
package com.fendelia.partner.core.data.model.masterdata;

import java.util.List;

public class AnnouncementListInfo {
    public List<AnnouncementInfo> masterdata;

    public List<AnnouncementInfo> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<AnnouncementInfo> masterdata) {
        this.masterdata = masterdata;
    }
}
