/*
 * Describes one kind of alert as a set of public string and integer attributes with matching
 * getters and setters, and serves as the element type of the masterdata list in AlertTypeList. No
 * method validates or transforms a value, so nulls and empty strings are stored and returned
 * exactly as given.
 */
package com.fendelia.partner.core.data.model.notification;

public class AlertType {
    /**
     *
     * Response parameters
     */
    //Alert Type
    public String alertType;
    //Country
    public String country;
    //Description of Alert
    public String description;
    //Group
    public String group;
    //ID Alert Type
    public Integer id;
    //Metadata information
    public String metadataType;
    //Time Delay
    public Integer timeDelay;
    //URL
    public String url;

    public String getAlertType() {
        return alertType;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getMetadataType() {
        return metadataType;
    }

    public Integer getTimeDelay() {
        return timeDelay;
    }

    public String getUrl() {
        return url;
    }

    public String getGroup() {
        return group;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMetadataType(String metadataType) {
        this.metadataType = metadataType;
    }

    public void setTimeDelay(Integer timeDelay) {
        this.timeDelay = timeDelay;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
