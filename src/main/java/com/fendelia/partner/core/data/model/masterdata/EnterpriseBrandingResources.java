/*
 * Extends MasterData with two logo URL strings, a full one and a small one. They are plain
 * strings, not parsed or checked, so either may be null or empty.
 */
package com.fendelia.partner.core.data.model.masterdata;

public class EnterpriseBrandingResources extends MasterData {

    public String logoUrl;
    public String logoSmallUrl;

    public String getLogoSmallUrl() {
        return logoSmallUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoSmallUrl(String logoSmallUrl) {
        this.logoSmallUrl = logoSmallUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
