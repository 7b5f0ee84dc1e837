/*
 * Declares the TripInfo storage operations: insert, update, a single-row read with no key,
 * single-row lookups by trip id, auth id or driver id, and three kinds of delete.
 */
package com.fendelia.partner.core.data.store.dao;

import com.fendelia.partner.core.data.store.entity.TripInfo;

public interface TripInfoDAO {
    void addTrip(TripInfo tripInfo);

    TripInfo readTrips();

    TripInfo getTripByTripId(String tripId);

    TripInfo getTripByDriverAuthId(String authId);

    TripInfo getTripByDriverId(String driverId);

    void deleteTrips();

    void deleteTrip(String tripId);

    void deleteOtherTrips(String tripId);

    void update(TripInfo tripInfo);
}
