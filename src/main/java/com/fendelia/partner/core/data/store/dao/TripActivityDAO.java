/*
 * Declares the storage operations for TripActivityInfo records: single and batch saves, lookups by
 * trip id, by activity id or by both, a further trip-id-filtered list, an update, and deletes of
 * all rows, by an activity id list or by trip id.
 */
package com.fendelia.partner.core.data.store.dao;

import com.fendelia.partner.core.data.store.entity.TripActivityInfo;

import java.util.List;

public interface TripActivityDAO {
    void saveTripActivityInfo(TripActivityInfo tripActivityInfo);

    void addTripActivityInfos(List<TripActivityInfo> tripActivityInfo);

    TripActivityInfo getTripActivity(String tripId, Integer activityId);

    List<TripActivityInfo> getTripActivitiesByTripId(String tripId);

    List<TripActivityInfo> getTripActivities();

    List<TripActivityInfo> getUnUpdatedActivities(String tripId);

    List<TripActivityInfo> getTripActivityById(Integer activityId);

    void updateTripActivityInfo(TripActivityInfo tripActivityInfo);

    void deleteTripActivities();

    void deleteActivities(List<Integer> activityId);

    void deletePreviousRecords(String tripId);
}
