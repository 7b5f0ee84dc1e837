package com.fendelia.partner.core.data.model.masterdata;

/**
 * One master data entry. imageCode is a local drawable id for entries built in the app, not a
 * server field.
 */
public class MasterData {
    public Integer id;
    public String description;
    public String url;
    public Integer imageCode;

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImageCode() {
        return imageCode;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageCode(Integer imageCode) {
        this.imageCode = imageCode;
    }
}
