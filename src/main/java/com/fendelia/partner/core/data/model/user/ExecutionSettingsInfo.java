/*
 * Carries the execution-time settings that EnterpriseSettingsInfo nests: a list of external app
 * activities, a DriverAppConfig, two Integer type codes, two Boolean switches and an external app
 * name. The object graph is EnterpriseSettingsInfo to this class, then to DriverAppConfig and
 * ExternalAppActivity, with each link nullable. Getters hand back the stored references unchanged.
 */
package com.fendelia.partner.core.data.model.user;

import java.util.List;

public class ExecutionSettingsInfo {

    /**
     * The getter returns this same list, so adding or removing entries through it changes this
     * object's state.
     */
    public List<ExternalAppActivity> externalAppActivities;
    public DriverAppConfig driverAppConfig;
    /**
     * These are numeric codes whose meaning is not defined here; no range is enforced.
     */
    public Integer actualQuantityType;
    public Integer custIdType;
    /**
     * Nullable Booleans; unboxing an unset one throws a NullPointerException.
     */
    public Boolean isDigitalSignatureRequired;
    public Boolean isManualAddrCorrectionEnabled;
    /**
     * A single String alongside the activity list; nothing here ties the list entries to this
     * value.
     */
    public String externalApp;

    public ExecutionSettingsInfo() {

    }

    public Integer getActualQuantityType() {
        return actualQuantityType;
    }

    public Integer getCustIdType() {
        return custIdType;
    }

    public DriverAppConfig getDriverAppConfig() {
        return driverAppConfig;
    }

    public String getExternalApp() {
        return externalApp;
    }

    public List<ExternalAppActivity> getExternalAppActivities() {
        return externalAppActivities;
    }

    public Boolean getIsDigitalSignatureRequired() {
        return isDigitalSignatureRequired;
    }

    public Boolean getIsManualAddrCorrectionEnabled() {
        return isManualAddrCorrectionEnabled;
    }

    public void setActualQuantityType(Integer actualQuantityType) {
        this.actualQuantityType = actualQuantityType;
    }

    public void setCustIdType(Integer custIdType) {
        this.custIdType = custIdType;
    }

    public void setDriverAppConfig(DriverAppConfig driverAppConfig) {
        this.driverAppConfig = driverAppConfig;
    }

    public void setExternalApp(String externalApp) {
        this.externalApp = externalApp;
    }

    public void setExternalAppActivities(List<ExternalAppActivity> externalAppActivities) {
        this.externalAppActivities = externalAppActivities;
    }

    public void setIsDigitalSignatureRequired(Boolean digitalSignatureRequired) {
        isDigitalSignatureRequired = digitalSignatureRequired;
    }

    public void setIsManualAddrCorrectionEnabled(Boolean manualAddrCorrectionEnabled) {
        isManualAddrCorrectionEnabled = manualAddrCorrectionEnabled;
    }
}
