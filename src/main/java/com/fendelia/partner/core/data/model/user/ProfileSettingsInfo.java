/*
 * Holds a single resource base URL as an unchecked String.
 */
package com.fendelia.partner.core.data.model.user;

public class ProfileSettingsInfo {

    public String resourceBaseUrl;

    public ProfileSettingsInfo() {
    }

    public String getResourceBaseUrl() {
        return resourceBaseUrl;
    }

    public void setResourceBaseUrl(String resourceBaseUrl) {
        this.resourceBaseUrl = resourceBaseUrl;
    }
}
