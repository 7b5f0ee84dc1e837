/*
 * Plain holder of one position; the boxed types let each value stay null when it is absent.
 */
package com.fendelia.partner.core.data.model.track;

import java.util.Date;

/**
 * The last known fix, kept in preferences. updatedTime is when the fix was taken.
 */
public class LocationInfo {
    public Double latitude;
    public Double longitude;
    /**
     * Has a setter but no getter, so it can be read only through the public field.
     */
    public Float bearing;
    /**
     * Date is mutable, and getUpdatedTime returns the stored object, so changing it changes this
     * record.
     */
    public Date updatedTime;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public void setBearing(Float bearing) {
        this.bearing = bearing;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }
}
