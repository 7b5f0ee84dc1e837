/*
 * Holds one vehicle's profile as a mutable bean: scalar details, the owner, a location string, and
 * lists of devices, documents, driver ids and industry type codes. Each field is public and has a
 * plain getter and setter that read or write it directly, so values set through either route are
 * the same. Every field is a boxed type or reference, so any of them may be null until set.
 */
package com.fendelia.partner.core.data.model.vehicle;

import com.fendelia.partner.core.data.model.user.DocumentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the devices and documents lists, so those lists
 * and their elements must be serializable or writeObject throws NotSerializableException.
 */
public class VehicleInfo implements Serializable
{
    public String baseLocation;
    public List<Device> devices;
    public List<DocumentInfo> documents;
    /**
     * Holds only Long ids, not driver objects, so resolving a driver needs a lookup elsewhere.
     */
    public List<Long> drivers;
    public Long id;
    public List<Integer> industryTypes;
    public Boolean isEnclosed;
    public Long ownerId;
    public String photoUrl;
    public String regNumber;
    public Integer status;
    public Integer vehicleCategoryType;
    public Integer vehicleType;

    public String getBaseLocation() {
        return this.baseLocation;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * object.
     */
    public List<Device> getDevices() {
        return this.devices;
    }

    public List<DocumentInfo> getDocuments() {
        return this.documents;
    }

    public List<Long> getDrivers() {
        return this.drivers;
    }

    public Long getId() {
        return this.id;
    }

    public List<Integer> getIndustryTypes() {
        return this.industryTypes;
    }

    /**
     * Returns the boxed Boolean, so unboxing it into a boolean when it is unset throws
     * NullPointerException.
     */
    public Boolean getIsEnclosed() {
        return this.isEnclosed;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getRegNumber() {
        return this.regNumber;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getVehicleCategoryType() {
        return this.vehicleCategoryType;
    }

    public Integer getVehicleType() {
        return this.vehicleType;
    }

    public void setBaseLocation(String baseLocation) {
        this.baseLocation = baseLocation;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public void setDocuments(List<DocumentInfo> documents) {
        this.documents = documents;
    }

    public void setDrivers(List<Long> drivers) {
        this.drivers = drivers;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndustryTypes(List<Integer> industryTypes) {
        this.industryTypes = industryTypes;
    }

    public void setIsEnclosed(Boolean isEnclosed) {
        this.isEnclosed = isEnclosed;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVehicleCategoryType(Integer vehicleCategoryType) {
        this.vehicleCategoryType = vehicleCategoryType;
    }

    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }
}
