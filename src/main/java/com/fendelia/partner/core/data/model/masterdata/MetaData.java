/*
 * Groups an enterprise id, a hierarchy id and an integer country code. The ids are strings while
 * country is a boxed Integer, so a missing country reads as null rather than zero.
 */
package com.fendelia.partner.core.data.model.masterdata;

public class MetaData {
    public String enterpriseId;
    public String hierarchyId;
    public Integer country;

    public Integer getCountry() {
        return country;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getHierarchyId() {
        return hierarchyId;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setHierarchyId(String hierarchyId) {
        this.hierarchyId = hierarchyId;
    }
}
