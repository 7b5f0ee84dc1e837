/*
 * Declares the storage operations for RequestData records. They cover single and list inserts and
 * updates, and list or single-record queries filtered by string keys such as api type, activity
 * type, shipment id or trip id. There is also a query for a list of shipment id strings, a Long
 * count, and deletes by id, by id lists, by key combinations or of all rows.
 */
package com.fendelia.partner.core.data.store.dao;

import com.fendelia.partner.core.data.store.entity.RequestData;

import java.util.List;

public interface RequestDataDAO {
    void insertRequestData(RequestData requestData);

    void insertRequestDataList(List<RequestData> requestDataList);

    List<RequestData> getAllRequestData(String apiType);

    List<RequestData> getAllRequestData(String apiType, String activityType);

    RequestData getDocRequestData(String apiType, String activityType, String id);

    RequestData getRequestData(String apiType, String shipmentId);

    /**
     * Takes a list of shipment ids but returns a single RequestData rather than a list.
     */
    RequestData getRequestDataBasedOnApiTypeAndShipmentIds(String apiType, List<String> shipmentIds);

    RequestData getRequestDataBasedOnApiTypeAndShipmentId(String apiType, String shipmentId);

    RequestData getRequestDataBasedOnApiTypeAndTripId(String apiType, String tripId);

    List<RequestData> getRequestDataFromShipmentId(String shipmentId);

    void updateRequestData(List<RequestData> requestDataList);

    void updateRequestData(RequestData requestData);

    List<RequestData> getRequestDataBasedOnApiType(String shipmentId);

    void deleteRequestDataByApiTypeAndId(String status, String shipmentId, Integer id);

    void deleteRequestDataByIds(List<String> shipmentId);

    void deleteRequestDataByIdsAndApiType(List<String> ids, String apiType);

    void deleteRequestDataById(String shipmentId);

    void deleteRequestData(Integer id);

    void deleteTrackerRequestData(String tripId);

    void deleteAllRequestData();

    Long getRequestDataCount(String tripId);

    List<RequestData> getRequestDataBasedOnApiAndActivityType(String apiType, String activityType);

    void deleteRequestDataBasedOnApiAndActivityType(String apiType, String activityType, String id);

    List<String> getShipmentIds(String apiType);

    List<RequestData> getInCompleteActivityRequestData(Boolean apiType);

    void deleteNonActivityTrackerInfo(String status, String id);

    List<RequestData> getTripActivityRequestData(String shipmentId);

    List<RequestData> getAllRequestDataList();

    /**
     * Takes a list of strings yet returns one RequestData.
     */
    RequestData getRequestDataOtherThanGivenTypes(List<String> id);

    void deletePreviousRecords(String id);
}
