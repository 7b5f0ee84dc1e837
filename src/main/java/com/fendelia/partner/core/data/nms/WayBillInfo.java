/*
 * Holds one waybill stop: a name, address lines, city, state, country, postal code, a latlong
 * string, contacts, packages, and status and reason codes. Most accessors read or write a field
 * directly. readPackageInfos is the only method with logic: it fills in defaults on the stored
 * package objects before returning the list. Because those defaults are written into the shared
 * list, getPackages returns the changed packages once readPackageInfos has run.
 */
package com.fendelia.partner.core.data.nms;

import android.text.TextUtils;

import com.fendelia.partner.core.data.model.common.ContactInfo;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;

import java.util.List;

public class WayBillInfo
{
    public String city;
    public List<ContactInfo> contacts;
    public String country;
    /**
     * Kept as one string, so any split into latitude and longitude is done by the code that reads
     * it.
     */
    public String latlong;
    public String line_1;
    public String line_2;
    public String name;
    public List<PackageInfo> packages;
    public String postalCode;
    public Integer reasonCode;
    public String state;
    public Integer status;
    public String waybill;

    public String getCity() {
        return this.city;
    }

    public List<ContactInfo> getContacts() {
        return this.contacts;
    }

    public String getCountry() {
        return this.country;
    }

    public String getLatlong() {
        return this.latlong;
    }

    public String getLine_1() {
        return this.line_1;
    }

    public String getLine_2() {
        return this.line_2;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the packages exactly as stored, with no default filling, unlike readPackageInfos.
     */
    public List<PackageInfo> getPackages() {
        return this.packages;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public Integer getReasonCode() {
        return this.reasonCode;
    }

    public String getState() {
        return this.state;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getWaybill() {
        return this.waybill;
    }

    /**
     * Changes the stored PackageInfo objects in place and returns the same list. A package with a
     * non-empty title and an empty or null package code gets code "custom" and type EACH. For
     * example, a package titled "Box" with a null code becomes code "custom". A package with an
     * empty title, or one that already has a code, is left unchanged. A second call changes
     * nothing, because each filled-in code is no longer empty.
     */
    public List<PackageInfo> readPackageInfos(){
        if(CollectionUtils.isNotEmpty(this.packages)) {
            for(PackageInfo packageInfo: this.packages){
                // TextUtils.isEmpty is true for both null and "", so either kind of missing
                // package code counts.
                if(!TextUtils.isEmpty(packageInfo.getTitle()) && TextUtils.isEmpty(packageInfo.getPackageCode())){
                    // Sets the code before the type; both writes go to the shared PackageInfo that
                    // the list holds.
                    packageInfo.setPackageCode("custom");
                    packageInfo.setPackageType(ApplicationConstants.PackageType.EACH.getType());
                }
            }
        }
        return this.packages;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContacts(List<ContactInfo> contacts) {
        this.contacts = contacts;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatlong(String latlong) {
        this.latlong = latlong;
    }

    public void setLine_1(String line_1) {
        this.line_1 = line_1;
    }

    public void setLine_2(String line_2) {
        this.line_2 = line_2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackages(List<PackageInfo> packages) {
        this.packages = packages;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setReasonCode(Integer reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }
}
