package com.fendelia.partner.core.data.store.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.util.AppUtils;

/**
 * One stored trip. The whole trip is kept as JSON in trip_json; getTrip and setTrip convert it with
 * the app's Gson, so setTrip must be followed by a DAO write to persist the change.
 */
@Entity(tableName = "trip_info")
public class TripInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "trip_id")
    public String tripId;
    @NonNull
    @ColumnInfo(name = "driver_id")
    public Long driverId;
    @ColumnInfo(name = "driver_auth_id")
    public String driverAuthId;
    @ColumnInfo(name = "trip_json")
    public String tripJson;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverAuthId() {
        return driverAuthId;
    }

    public void setDriverAuthId(String driverAuthId) {
        this.driverAuthId = driverAuthId;
    }

    public String getTripJson() {
        return tripJson;
    }

    public void setTripJson(String tripJson) {
        this.tripJson = tripJson;
    }

    public Trip getTrip() {
        return tripJson == null ? null : AppUtils.getGson().fromJson(tripJson, Trip.class);
    }

    public void setTrip(Trip trip) {
        this.tripJson = trip == null ? null : AppUtils.getGson().toJson(trip);
    }
}
