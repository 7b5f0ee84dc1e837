/*
 * Holds one driver's score card for a single trip: a trip identifier, a driver identifier, six
 * component scores, a weighted score and the trip date. It is a plain mutable holder whose public
 * fields mirror its getters and setters. It performs no calculation or validation.
 */
package com.fendelia.partner.core.data.model.user;

import java.io.Serializable;

public class DriverScoreCardInfo implements Serializable {

    public String tripId;
    /**
     * A Long here, whereas the trip-level VehicleUtilization and User carry driver or user ids as
     * Strings, so matching them up needs a conversion.
     */
    public Long driverId;
    /**
     * Each score is a nullable Double, so a score that was never filled in stays null and unboxing
     * it to double throws a NullPointerException.
     */
    public Double distanceAdherenceScore;
    public Double trackerDataScore;
    public Double deliveryTimeScore;
    public Double deliveryCompletionScore;
    public Double locationAdherenceScore;
    public Double podAdherenceScore;
    /**
     * Nothing in this class derives weightedScore from the component scores; it is stored like any
     * other field, so it can disagree with them.
     */
    public Double weightedScore;
    /**
     * Kept as a String, so nothing here parses or checks its format; ordering trips by this field
     * sorts by text, not by time.
     */
    public String tripDate;

    public DriverScoreCardInfo() {
    }

    public Double getDeliveryCompletionScore() {
        return deliveryCompletionScore;
    }

    public Double getDeliveryTimeScore() {
        return deliveryTimeScore;
    }

    public Double getDistanceAdherenceScore() {
        return distanceAdherenceScore;
    }

    public Long getDriverId() {
        return driverId;
    }

    public Double getLocationAdherenceScore() {
        return locationAdherenceScore;
    }

    public Double getPodAdherenceScore() {
        return podAdherenceScore;
    }

    public Double getTrackerDataScore() {
        return trackerDataScore;
    }

    public String getTripDate() {
        return tripDate;
    }

    public String getTripId() {
        return tripId;
    }

    public Double getWeightedScore() {
        return weightedScore;
    }

    public void setDeliveryCompletionScore(Double deliveryCompletionScore) {
        this.deliveryCompletionScore = deliveryCompletionScore;
    }

    public void setDeliveryTimeScore(Double deliveryTimeScore) {
        this.deliveryTimeScore = deliveryTimeScore;
    }

    public void setDistanceAdherenceScore(Double distanceAdherenceScore) {
        this.distanceAdherenceScore = distanceAdherenceScore;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setLocationAdherenceScore(Double locationAdherenceScore) {
        this.locationAdherenceScore = locationAdherenceScore;
    }

    public void setPodAdherenceScore(Double podAdherenceScore) {
        this.podAdherenceScore = podAdherenceScore;
    }

    public void setTrackerDataScore(Double trackerDataScore) {
        this.trackerDataScore = trackerDataScore;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setWeightedScore(Double weightedScore) {
        this.weightedScore = weightedScore;
    }
}
