/*
 * Extends MasterData with an appType code, which is boxed and may be null.
 */
package com.fendelia.partner.core.data.model.masterdata;

public class AnnouncementInfo extends MasterData {

    public Integer appType;

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }
}
