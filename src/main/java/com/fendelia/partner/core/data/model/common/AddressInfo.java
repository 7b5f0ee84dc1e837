/*
 * Plain data holder for one address: every field is public, so callers may read or write it
 * directly as well as through the accessors, and only some fields have an accessor at all.
 */
package com.fendelia.partner.core.data.model.common;

import com.fendelia.partner.core.data.model.trip.GpsLocation;

import java.io.Serializable;
import java.util.List;

/**
 * Address of a shipment stop. Part of the Serializable TripShipment, so every field must be
 * serializable too.
 */
public class AddressInfo implements Serializable {
    public String line1;
    public String line2;
    public String city;
    public String state;
    public String postalCode;
    public String country;
    public String businessName;
    /**
     * rawAddress, imageKey and url have getters but no setters, so they can be written only
     * through the public fields.
     */
    public String rawAddress;
    public String imageKey;
    public String url;
    /**
     * GpsLocation and ContactInfo both implement Serializable, which keeps the whole address
     * serializable.
     */
    public GpsLocation gpsLocation;
    /**
     * Null until set; getContacts and setContacts pass the list reference itself, so later edits
     * to that list show up in this address.
     */
    public List<ContactInfo> contacts;

    public List<ContactInfo> getContacts() {
        return contacts;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getRawAddress() {
        return rawAddress;
    }

    public String getUrl() {
        return url;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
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

    public void setGpsLocation(GpsLocation gpsLocation) {
        this.gpsLocation = gpsLocation;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }
}
