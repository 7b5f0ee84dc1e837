/*
 * Models a signed-in driver. It holds identifiers for the user, enterprise and hierarchy, contact
 * and device details, a messaging token, lists of profiles and hierarchy nodes, and an assigned
 * vehicle. Every field is public with a matching getter and setter. The seven-argument constructor
 * fills only part of the state, and the rest, such as id, device data, lists and vehicle, must be
 * set afterwards. It is Serializable, so a User can be written out, but that only succeeds if
 * every reachable field object is serializable too.
 */
package com.fendelia.partner.core.data.model.user;

import com.fendelia.partner.core.data.model.vehicle.VehicleInfo;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    /**
     * These ids are Strings, unlike the Long enterpriseId in EnterpriseSettingsInfo and the Long
     * profileId below.
     */
    public String id;
    public String enterpriseId;
    public String hierarchyId;
    public String driverNumber;
    public String driverEmail;
    public String fullName;
    /**
     * Both photoUrl and imageUrl exist; the constructor sets only imageUrl, and nothing keeps the
     * two fields in step.
     */
    public String photoUrl;
    public String devicePhone;
    public String deviceId;
    public String fcmToken;
    /**
     * Both lists are returned by their getters as-is, so changes made through a getter change this
     * User.
     */
    public List<UserProfile> profiles;
    public List<HierarchyInfo> hierarchy;
    public Long profileId;
    public String enterpriseRefId;
    public String hierarchyRefId;
    /**
     * Separate from id; the constructor sets authId but leaves id null.
     */
    public String authId;
    public String imageUrl;
    public VehicleInfo vehicle;


    /**
     * Leaves every field null.
     */
    public User() {
    }

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles and
     * silently stores values in the wrong fields. Here the order is authId, fullName,
     * driverNumber, driverEmail, imageUrl, enterpriseId, hierarchyId.
     */
    public User(String authId, String fullName, String driverNumber, String driverEmail,
                String imageUrl, String enterpriseId, String hierarchyId) {
        this.authId = authId;
        this.fullName = fullName;
        this.driverNumber = driverNumber;
        this.driverEmail = driverEmail;
        this.imageUrl = imageUrl;
        this.enterpriseId = enterpriseId;
        this.hierarchyId = hierarchyId;
    }

    public String getAuthId() {
        return authId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevicePhone() {
        return devicePhone;
    }

    public String getDriverEmail() {
        return driverEmail;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseRefId() {
        return enterpriseRefId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getFullName() {
        return fullName;
    }

    public List<HierarchyInfo> getHierarchy() {
        return hierarchy;
    }

    public String getHierarchyId() {
        return hierarchyId;
    }

    public String getHierarchyRefId() {
        return hierarchyRefId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Long getProfileId() {
        return profileId;
    }

    public List<UserProfile> getProfiles() {
        return profiles;
    }

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevicePhone(String devicePhone) {
        this.devicePhone = devicePhone;
    }

    public void setDriverEmail(String driverEmail) {
        this.driverEmail = driverEmail;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseRefId(String enterpriseRefId) {
        this.enterpriseRefId = enterpriseRefId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHierarchy(List<HierarchyInfo> hierarchy) {
        this.hierarchy = hierarchy;
    }

    public void setHierarchyId(String hierarchyId) {
        this.hierarchyId = hierarchyId;
    }

    public void setHierarchyRefId(String hierarchyRefId) {
        this.hierarchyRefId = hierarchyRefId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public void setProfiles(List<UserProfile> profiles) {
        this.profiles = profiles;
    }

    /**
     * Replaces the whole vehicle reference; null clears it.
     */
    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
