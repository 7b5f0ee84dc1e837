/*
 * Wraps a list of AlertType entries under a single field.
 */
package com.fendelia.partner.core.data.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertTypeList {
    /**
     * Gson binds the JSON key masterdata to this field, and the annotation keeps that binding even
     * if the field is renamed.
     */
    @SerializedName("masterdata")
    public List<AlertType> masterdata;

    public List<AlertType> getMasterdata() {
        return masterdata;
    }

    public void setMasterdata(List<AlertType> masterdata) {
        this.masterdata = masterdata;
    }
}
