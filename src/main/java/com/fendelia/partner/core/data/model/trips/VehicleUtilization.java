/*
 * Holds one vehicle's usage figures for a single day of operation: the driver and vehicle
 * identifiers, a trip count and three distances. Every field is public and also has a getter and
 * setter, so callers can reach the same value either way. The fields are boxed types, so any of
 * them can be null.
 */
package com.fendelia.partner.core.data.model.trips;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public class VehicleUtilization implements Serializable {

    /**
     * Kept as a ZonedDateTime rather than a plain date, so the zone travels with the value; two
     * entries for the same calendar day in different zones do not compare equal.
     */
    public ZonedDateTime dayOfOperation;
    /**
     * The three distance fields use three different types (Double, Integer, Float), so any
     * arithmetic across them needs explicit conversion, and the Integer loses any fractional part.
     */
    public Double distanceToBaseLocation;
    public Integer distanceToHome;
    public String driverId;
    public String vehicleId;
    public Long numberOfTrips;
    public Float distanceAcrossTrips;

    /**
     * Leaves every field null until a setter or direct assignment fills it.
     */
    public VehicleUtilization() {
    }

    public ZonedDateTime getDayOfOperation() {
        return dayOfOperation;
    }

    public Float getDistanceAcrossTrips() {
        return distanceAcrossTrips;
    }

    public Double getDistanceToBaseLocation() {
        return distanceToBaseLocation;
    }

    public Integer getDistanceToHome() {
        return distanceToHome;
    }

    public String getDriverId() {
        return driverId;
    }

    public Long getNumberOfTrips() {
        return numberOfTrips;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setDayOfOperation(ZonedDateTime dayOfOperation) {
        this.dayOfOperation = dayOfOperation;
    }

    public void setDistanceAcrossTrips(Float distanceAcrossTrips) {
        this.distanceAcrossTrips = distanceAcrossTrips;
    }

    public void setDistanceToBaseLocation(Double distanceToBaseLocation) {
        this.distanceToBaseLocation = distanceToBaseLocation;
    }

    public void setDistanceToHome(Integer distanceToHome) {
        this.distanceToHome = distanceToHome;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setNumberOfTrips(Long numberOfTrips) {
        this.numberOfTrips = numberOfTrips;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
