/*
 * Groups an enterprise's settings: accuracy and distance thresholds, an action interval, a service
 * time factor and two proof flags. It also holds two nested settings objects,
 * ExecutionSettingsInfo and ProfileSettingsInfo. Reading a nested value means walking from this
 * object through getExecutionSettingsInfo or getProfileSettingsInfo, and either link may be null.
 * The fields are boxed types that start as null, and the class has no defaults or checks.
 */
package com.fendelia.partner.core.data.model.user;

public class EnterpriseSettingsInfo {

    /**
     * A Long, while User.enterpriseId is a String, so joining a user to these settings needs a
     * conversion.
     */
    public Long enterpriseId;
    public Double completedActivityAccuracy;
    public Float displacementDistance;
    public Double reachedActivityAccuracy;
    /**
     * The field name gives no unit, and nothing here converts the value.
     */
    public Integer automatedDriverActionInterval;
    public Float serviceTimeFactor;
    /**
     * A nullable Boolean; writing if (getIsActivityLevelProofRequired()) unboxes it and throws a
     * NullPointerException when it was never set, so callers should compare with Boolean.TRUE.
     */
    public Boolean isActivityLevelProofRequired;
    public Boolean isActivityProofRequired;
    /**
     * Both nested objects start null and are only set through their setters or the public fields.
     */
    public ExecutionSettingsInfo executionSettingsInfo;
    public ProfileSettingsInfo profileSettingsInfo;

    /**
     * Does nothing, so both nested settings and every numeric field start as null.
     */
    public EnterpriseSettingsInfo() {

    }

    public Integer getAutomatedDriverActionInterval() {
        return automatedDriverActionInterval;
    }

    public Double getCompletedActivityAccuracy() {
        return completedActivityAccuracy;
    }

    public Float getDisplacementDistance() {
        return displacementDistance;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public ExecutionSettingsInfo getExecutionSettingsInfo() {
        return executionSettingsInfo;
    }

    public Boolean getIsActivityLevelProofRequired() {
        return isActivityLevelProofRequired;
    }

    public Boolean getIsActivityProofRequired() {
        return isActivityProofRequired;
    }

    public ProfileSettingsInfo getProfileSettingsInfo() {
        return profileSettingsInfo;
    }

    public Double getReachedActivityAccuracy() {
        return reachedActivityAccuracy;
    }

    public Float getServiceTimeFactor() {
        return serviceTimeFactor;
    }

    public void setAutomatedDriverActionInterval(Integer automatedDriverActionInterval) {
        this.automatedDriverActionInterval = automatedDriverActionInterval;
    }

    public void setCompletedActivityAccuracy(Double completedActivityAccuracy) {
        this.completedActivityAccuracy = completedActivityAccuracy;
    }

    public void setDisplacementDistance(Float displacementDistance) {
        this.displacementDistance = displacementDistance;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setExecutionSettingsInfo(ExecutionSettingsInfo executionSettingsInfo) {
        this.executionSettingsInfo = executionSettingsInfo;
    }

    /**
     * The parameter name drops the "is" prefix, so the plain assignment still targets the field
     * without needing "this.".
     */
    public void setIsActivityLevelProofRequired(Boolean activityLevelProofRequired) {
        isActivityLevelProofRequired = activityLevelProofRequired;
    }

    public void setIsActivityProofRequired(Boolean activityProofRequired) {
        isActivityProofRequired = activityProofRequired;
    }

    public void setProfileSettingsInfo(ProfileSettingsInfo profileSettingsInfo) {
        this.profileSettingsInfo = profileSettingsInfo;
    }

    public void setReachedActivityAccuracy(Double reachedActivityAccuracy) {
        this.reachedActivityAccuracy = reachedActivityAccuracy;
    }

    public void setServiceTimeFactor(Float serviceTimeFactor) {
        this.serviceTimeFactor = serviceTimeFactor;
    }
}
