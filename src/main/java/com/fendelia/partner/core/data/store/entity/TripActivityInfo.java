/*
 * Room entity for trip_activity, whose eleven fields the DAO binds and reads in this same order.
 * Every field is a nullable boxed type or String, so a value left unset is stored as NULL rather
 * than zero or false. All accessors pass values through unchanged except the time-zone pair, which
 * converts to and from the stored text.
 */
package com.fendelia.partner.core.data.store.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fendelia.partner.core.util.DateUtils;

import org.threeten.bp.ZonedDateTime;

/**
 * One location event of a trip activity ("ReachLocation" or "TravelAway"). Start and end time are
 * stored as text in DateUtils.toString form; the *WithTimeZone accessors convert, and a missing end
 * time stays null.
 */
@Entity(tableName = "trip_activity")
public class TripActivityInfo {
    /**
     * Also the WHERE key of the DAO's update, which rewrites every column of the row carrying this
     * id.
     */
    @PrimaryKey
    public Integer id;
    @ColumnInfo(name = "trip_id")
    public String tripId;
    @ColumnInfo(name = "activity_id")
    public Integer activityId;
    @ColumnInfo(name = "start_time")
    public String startTime;
    @ColumnInfo(name = "end_time")
    public String endTime;
    public String location;
    /**
     * Stored as REAL through bindDouble and read back with getDouble.
     */
    public Double distance;
    @ColumnInfo(name = "event_type")
    public String eventType;
    /**
     * Null and false count alike when the DAO looks up rows not yet updated; only true leaves a
     * row out.
     */
    @ColumnInfo(name = "is_updated")
    public Boolean isUpdated;
    public Integer accuracy;
    @ColumnInfo(name = "activity_status")
    public Integer activityStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Boolean getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(Boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * Hands the raw text to DateUtils.toZonedDateTime as it is, so text written with plain
     * setStartTime must be in a form that method reads.
     */
    public ZonedDateTime getStartTimeWithTimeZone() {
        return startTime == null ? null : DateUtils.toZonedDateTime(startTime);
    }

    /**
     * Overwrites startTime with the formatted text; passing null clears it.
     */
    public void setStartTimeWithTimeZone(ZonedDateTime time) {
        this.startTime = time == null ? null : DateUtils.toString(time);
    }

    public ZonedDateTime getEndTimeWithTimeZone() {
        return endTime == null ? null : DateUtils.toZonedDateTime(endTime);
    }

    public void setEndTimeWithTimeZone(ZonedDateTime time) {
        this.endTime = time == null ? null : DateUtils.toString(time);
    }
}
