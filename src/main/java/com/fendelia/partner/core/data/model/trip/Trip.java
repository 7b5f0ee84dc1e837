/*
 * Holds one trip record as a flat set of nullable public fields, and pairs each with a getter and
 * setter that only read or assign it. No method computes, validates or relates one value to
 * another. Code can write the public fields directly, bypassing the setters, and the result is the
 * same state. The Gson annotation on the shipment list shapes how JSON keys map onto fields.
 * Implementing Serializable lets a Trip go through Java serialization, which writes every
 * non-transient field, including the nested lists.
 */
package com.fendelia.partner.core.data.model.trip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * The class declares no serialVersionUID, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException. Serialization also reaches the runtime objects inside
 * shipments, instructionInfos and orderIds; if any of them is not Serializable, writeObject throws
 * NotSerializableException.
 */
public class Trip implements Serializable {

    /**
     * Every field uses a wrapper or reference type, so a key absent from the JSON leaves the field
     * null rather than 0 or false. Code that unboxes these values into int, long, double or
     * boolean throws NullPointerException for such trips, so check for null first.
     */
    public Integer deliveryType;
    public Double distanceToBaseLocation;
    public Integer deviceProviderId;
    /**
     * Gson fills this list from either a "shipments" or a "tripActivities" key, and always writes
     * it back under "shipments". A payload using the older key therefore comes back out under the
     * new one. If one JSON object carries both keys, Gson keeps only one of them rather than
     * merging the lists.
     */
    @SerializedName(alternate = "tripActivities", value = "shipments")
    public List<TripShipment> shipments;
    public String firstPickupLocation;
    public String lastDeliveryLocation;

    /**
     * ZonedDateTime keeps its zone, so equals on two of these times is false when they name the
     * same instant in different zones. Use isEqual, isBefore or isAfter to compare instants.
     */
    public ZonedDateTime actualEndTime;
    public String driverAuthId;
    public Long driverId;
    public String driverName;
    public String driverPhone;
    public Long enterpriseId;
    public String enterpriseRefId;
    /**
     * Nothing in this class orders endTime, estimatedEndTime and actualEndTime against each other
     * or against the start times; any combination, including null, is stored as given.
     */
    public ZonedDateTime endTime;
    public Boolean expressDelivery;
    public Integer estimatedVehicleTypeCategoryId;
    public String hierarchyRefId;
    /**
     * The list is kept by reference; Gson or the setter installs it, and later changes to that
     * list object show up in this trip.
     */
    public List<ShipmentInstructionListInfo> instructionInfos;
    public Boolean isInBoundPlanning;
    public Boolean isSharable;
    public Boolean isShared;
    public Integer lobId;
    /**
     * The five hierarchy ids are independent slots; no code here requires that a lower-numbered
     * one is set before a higher one.
     */
    public Long orgHierarchyId1;
    public Long orgHierarchyId2;
    public Long orgHierarchyId3;
    public Long orgHierarchyId4;
    public Long orgHierarchyId5;
    public Integer priority;
    /**
     * startTime is not checked against endTime, so a trip can hold a start after its end.
     */
    public ZonedDateTime startTime;
    public Integer status;
    public String tripId;
    public String type;
    public String vehicleId;
    public Integer vehicleTypeCategoryId;
    public Integer vehicleTypeId;
    public ZonedDateTime estimatedEndTime;
    public Double actualTotalDropServiceTime;
    public Double actualTotalPickupServiceTime;
    /**
     * The consumed totals are not checked against the available totals, so consumed may exceed
     * available or be negative without any error here.
     */
    public Integer actualTotalSpaceAvailable;
    public Integer actualTotalSpaceConsumed;
    public Double actualTotalTravelDistance;
    public Double actualTotalTravelTime;
    public Integer actualTotalWeightAvailable;
    public Integer actualTotalWeightConsumed;
    public String vehicleCategoryName;
    public Double totalDropServiceTime;
    public Double totalPickupServiceTime;
    public Integer totalSpaceAvailable;
    public Integer totalSpaceConsumed;
    public Integer vehicleTypeCategoryCapacity;
    public Integer vehicleTypeCategoryPayload;
    public Double totalTravelDistance;
    public Double totalTravelTime;
    public Integer totalWeightAvailable;
    public Integer totalWeightConsumed;
    public Boolean avoidTollRoads;
    public Boolean hasBackhaul;
    /**
     * An array, not a list, so it has a fixed length once assigned; growing it means building a
     * new array and calling the setter.
     */
    public String[] customerBusinessNames;
    public String location;
    public ZonedDateTime actualStartTime;
    public String travelStartLocation;
    public String vehicleStartLocation;
    public ZonedDateTime travelStartTime;
    public Integer noOfPickups;
    public Integer noOfDeliveries;
    public Long supplierEnterpriseId;
    public Boolean pickupActivitiesByShipper;
    /**
     * noOfOrders is stored on its own and is never recomputed from orderIds. For example, after
     * setOrderIds with three ids, it keeps whatever value it had, such as null or 5.
     */
    public Integer noOfOrders;
    public Boolean isRecce;
    public Boolean isTripUpdated;
    public String mapDirectionURL;
    /**
     * The temp totals are separate fields; nothing here copies them into or out of totalTravelTime
     * or totalTravelDistance.
     */
    public Double tempTotalTravelTime;
    public Double tempTotalTravelDistance;
    public String loggedInDeviceId;
    public List<String> orderIds;



    // Getters and setters for all members:

    public ZonedDateTime getActualEndTime() {
        // Returns the field as stored, so the result is null until JSON or a setter supplies a
        // time.
        return actualEndTime;
    }

    public ZonedDateTime getActualStartTime() {
        return actualStartTime;
    }

    public Double getActualTotalDropServiceTime() {
        return actualTotalDropServiceTime;
    }

    public Double getActualTotalPickupServiceTime() {
        return actualTotalPickupServiceTime;
    }

    public Integer getActualTotalSpaceAvailable() {
        return actualTotalSpaceAvailable;
    }

    public Integer getActualTotalSpaceConsumed() {
        return actualTotalSpaceConsumed;
    }

    public Double getActualTotalTravelDistance() {
        return actualTotalTravelDistance;
    }

    public Double getActualTotalTravelTime() {
        return actualTotalTravelTime;
    }

    public Integer getActualTotalWeightAvailable() {
        return actualTotalWeightAvailable;
    }

    public Integer getActualTotalWeightConsumed() {
        return actualTotalWeightConsumed;
    }

    /**
     * Like the other Boolean getters, this returns null when the flag was never set. Writing if
     * (trip.getAvoidTollRoads()) unboxes null and throws, so test with Boolean.TRUE.equals(...)
     * when the flag may be absent.
     */
    public Boolean getAvoidTollRoads() {
        return avoidTollRoads;
    }

    /**
     * Returns the stored array itself, not a copy, so assigning an element through the result
     * changes this trip's names too.
     */
    public String[] getCustomerBusinessNames() {
        return customerBusinessNames;
    }

    /**
     * The Integer codes are returned unchanged; this class defines no mapping from them to named
     * values, so callers must agree on their meaning elsewhere.
     */
    public Integer getDeliveryType() {
        return deliveryType;
    }

    public Integer getDeviceProviderId() {
        return deviceProviderId;
    }

    public Double getDistanceToBaseLocation() {
        return distanceToBaseLocation;
    }

    public String getDriverAuthId() {
        return driverAuthId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public ZonedDateTime getEndTime() {
        return endTime;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseRefId() {
        return enterpriseRefId;
    }

    public ZonedDateTime getEstimatedEndTime() {
        return estimatedEndTime;
    }

    public Integer getEstimatedVehicleTypeCategoryId() {
        return estimatedVehicleTypeCategoryId;
    }

    public Boolean getExpressDelivery() {
        return expressDelivery;
    }

    public String getFirstPickupLocation() {
        return firstPickupLocation;
    }

    public Boolean getHasBackhaul() {
        return hasBackhaul;
    }

    public String getHierarchyRefId() {
        return hierarchyRefId;
    }

    /**
     * Returns the live list; adding or removing through it edits this trip's instruction list
     * directly.
     */
    public List<ShipmentInstructionListInfo> getInstructionInfos() {
        return instructionInfos;
    }

    public Boolean getIsInBoundPlanning() {
        return isInBoundPlanning;
    }

    /**
     * Gson reads and writes the isRecce field itself and never calls this getter. Bean-style tools
     * that read it see a property called isRecce, matching the field name.
     */
    public Boolean getIsRecce() {
        return isRecce;
    }

    public Boolean getIsSharable() {
        return isSharable;
    }

    public Boolean getIsShared() {
        return isShared;
    }

    public Boolean getIsTripUpdated() {
        return isTripUpdated;
    }

    public String getLastDeliveryLocation() {
        return lastDeliveryLocation;
    }

    public Integer getLobId() {
        return lobId;
    }

    public String getLocation() {
        return location;
    }

    public String getLoggedInDeviceId() {
        return loggedInDeviceId;
    }

    public String getMapDirectionURL() {
        return mapDirectionURL;
    }

    public Integer getNoOfDeliveries() {
        return noOfDeliveries;
    }

    public Integer getNoOfOrders() {
        return noOfOrders;
    }

    public Integer getNoOfPickups() {
        return noOfPickups;
    }

    /**
     * Returns the stored list by reference; mutating it does not update noOfOrders.
     */
    public List<String> getOrderIds() {
        return orderIds;
    }

    public Long getOrgHierarchyId1() {
        return orgHierarchyId1;
    }

    public Long getOrgHierarchyId2() {
        return orgHierarchyId2;
    }

    public Long getOrgHierarchyId3() {
        return orgHierarchyId3;
    }

    public Long getOrgHierarchyId4() {
        return orgHierarchyId4;
    }

    public Long getOrgHierarchyId5() {
        return orgHierarchyId5;
    }

    public Boolean getPickupActivitiesByShipper() {
        return pickupActivitiesByShipper;
    }

    public Integer getPriority() {
        return priority;
    }

    /**
     * Returns whichever list Gson built from "shipments" or "tripActivities", or the one last
     * passed to setShipments. It may be null, so check before iterating.
     */
    public List<TripShipment> getShipments() {
        return shipments;
    }

    public ZonedDateTime getStartTime() {
        return startTime;
    }

    /**
     * status is returned as a raw Integer with no range check; a null here means the value was
     * never set.
     */
    public Integer getStatus() {
        return status;
    }

    public Long getSupplierEnterpriseId() {
        return supplierEnterpriseId;
    }

    public Double getTempTotalTravelDistance() {
        return tempTotalTravelDistance;
    }

    public Double getTempTotalTravelTime() {
        return tempTotalTravelTime;
    }

    public Double getTotalDropServiceTime() {
        return totalDropServiceTime;
    }

    public Double getTotalPickupServiceTime() {
        return totalPickupServiceTime;
    }

    public Integer getTotalSpaceAvailable() {
        return totalSpaceAvailable;
    }

    public Integer getTotalSpaceConsumed() {
        return totalSpaceConsumed;
    }

    public Double getTotalTravelDistance() {
        return totalTravelDistance;
    }

    public Double getTotalTravelTime() {
        return totalTravelTime;
    }

    public Integer getTotalWeightAvailable() {
        return totalWeightAvailable;
    }

    public Integer getTotalWeightConsumed() {
        return totalWeightConsumed;
    }

    public String getTravelStartLocation() {
        return travelStartLocation;
    }

    public ZonedDateTime getTravelStartTime() {
        return travelStartTime;
    }

    public String getTripId() {
        return tripId;
    }

    public String getType() {
        return type;
    }

    public String getVehicleCategoryName() {
        return vehicleCategoryName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleStartLocation() {
        return vehicleStartLocation;
    }

    public Integer getVehicleTypeCategoryCapacity() {
        return vehicleTypeCategoryCapacity;
    }

    public Integer getVehicleTypeCategoryId() {
        return vehicleTypeCategoryId;
    }

    public Integer getVehicleTypeCategoryPayload() {
        return vehicleTypeCategoryPayload;
    }

    public Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    /**
     * Setters store the argument without validation, and null is accepted. They change only their
     * own field, so setting a time here leaves startTime, endTime and the other times untouched.
     */
    public void setActualEndTime(ZonedDateTime actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public void setActualStartTime(ZonedDateTime actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setActualTotalDropServiceTime(Double actualTotalDropServiceTime) {
        this.actualTotalDropServiceTime = actualTotalDropServiceTime;
    }

    public void setActualTotalPickupServiceTime(Double actualTotalPickupServiceTime) {
        this.actualTotalPickupServiceTime = actualTotalPickupServiceTime;
    }

    public void setActualTotalSpaceAvailable(Integer actualTotalSpaceAvailable) {
        this.actualTotalSpaceAvailable = actualTotalSpaceAvailable;
    }

    public void setActualTotalSpaceConsumed(Integer actualTotalSpaceConsumed) {
        this.actualTotalSpaceConsumed = actualTotalSpaceConsumed;
    }

    public void setActualTotalTravelDistance(Double actualTotalTravelDistance) {
        this.actualTotalTravelDistance = actualTotalTravelDistance;
    }

    public void setActualTotalTravelTime(Double actualTotalTravelTime) {
        this.actualTotalTravelTime = actualTotalTravelTime;
    }

    public void setActualTotalWeightAvailable(Integer actualTotalWeightAvailable) {
        this.actualTotalWeightAvailable = actualTotalWeightAvailable;
    }

    public void setActualTotalWeightConsumed(Integer actualTotalWeightConsumed) {
        this.actualTotalWeightConsumed = actualTotalWeightConsumed;
    }

    public void setAvoidTollRoads(Boolean avoidTollRoads) {
        this.avoidTollRoads = avoidTollRoads;
    }

    /**
     * Keeps the caller's array reference. If the caller later writes into that array, this trip
     * sees the change.
     */
    public void setCustomerBusinessNames(String[] customerBusinessNames) {
        this.customerBusinessNames = customerBusinessNames;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeviceProviderId(Integer deviceProviderId) {
        this.deviceProviderId = deviceProviderId;
    }

    public void setDistanceToBaseLocation(Double distanceToBaseLocation) {
        this.distanceToBaseLocation = distanceToBaseLocation;
    }

    public void setDriverAuthId(String driverAuthId) {
        this.driverAuthId = driverAuthId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setEndTime(ZonedDateTime endTime) {
        this.endTime = endTime;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseRefId(String enterpriseRefId) {
        this.enterpriseRefId = enterpriseRefId;
    }

    public void setEstimatedEndTime(ZonedDateTime estimatedEndTime) {
        this.estimatedEndTime = estimatedEndTime;
    }

    public void setEstimatedVehicleTypeCategoryId(Integer estimatedVehicleTypeCategoryId) {
        this.estimatedVehicleTypeCategoryId = estimatedVehicleTypeCategoryId;
    }

    public void setExpressDelivery(Boolean expressDelivery) {
        this.expressDelivery = expressDelivery;
    }

    public void setFirstPickupLocation(String firstPickupLocation) {
        this.firstPickupLocation = firstPickupLocation;
    }

    public void setHasBackhaul(Boolean hasBackhaul) {
        this.hasBackhaul = hasBackhaul;
    }

    public void setHierarchyRefId(String hierarchyRefId) {
        this.hierarchyRefId = hierarchyRefId;
    }

    /**
     * Stores the given list object itself; the trip and the caller share it from then on.
     */
    public void setInstructionInfos(List<ShipmentInstructionListInfo> instructionInfos) {
        this.instructionInfos = instructionInfos;
    }

    public void setIsInBoundPlanning(Boolean isInBoundPlanning) {
        this.isInBoundPlanning = isInBoundPlanning;
    }

    /**
     * The parameter is named recce, so the bare name isRecce on the left still means the field. If
     * the parameter were renamed isRecce, the assignment would write the parameter to itself and
     * leave the field unchanged. The same holds for the three setters below.
     */
    public void setIsRecce(Boolean recce) {
        isRecce = recce;
    }

    public void setIsSharable(Boolean sharable) {
        isSharable = sharable;
    }

    public void setIsShared(Boolean shared) {
        isShared = shared;
    }

    public void setIsTripUpdated(Boolean tripUpdated) {
        isTripUpdated = tripUpdated;
    }

    public void setLastDeliveryLocation(String lastDeliveryLocation) {
        this.lastDeliveryLocation = lastDeliveryLocation;
    }

    public void setLobId(Integer lobId) {
        this.lobId = lobId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLoggedInDeviceId(String loggedInDeviceId) {
        this.loggedInDeviceId = loggedInDeviceId;
    }

    public void setMapDirectionURL(String mapDirectionURL) {
        this.mapDirectionURL = mapDirectionURL;
    }

    public void setNoOfDeliveries(Integer noOfDeliveries) {
        this.noOfDeliveries = noOfDeliveries;
    }

    public void setNoOfOrders(Integer noOfOrders) {
        this.noOfOrders = noOfOrders;
    }

    public void setNoOfPickups(Integer noOfPickups) {
        this.noOfPickups = noOfPickups;
    }

    /**
     * Does not touch noOfOrders. A caller that needs the two to agree must also call setNoOfOrders
     * with the list size, for example 3 for a three-id list.
     */
    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public void setOrgHierarchyId1(Long orgHierarchyId1) {
        this.orgHierarchyId1 = orgHierarchyId1;
    }

    public void setOrgHierarchyId2(Long orgHierarchyId2) {
        this.orgHierarchyId2 = orgHierarchyId2;
    }

    public void setOrgHierarchyId3(Long orgHierarchyId3) {
        this.orgHierarchyId3 = orgHierarchyId3;
    }

    public void setOrgHierarchyId4(Long orgHierarchyId4) {
        this.orgHierarchyId4 = orgHierarchyId4;
    }

    public void setOrgHierarchyId5(Long orgHierarchyId5) {
        this.orgHierarchyId5 = orgHierarchyId5;
    }

    public void setPickupActivitiesByShipper(Boolean pickupActivitiesByShipper) {
        this.pickupActivitiesByShipper = pickupActivitiesByShipper;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Replaces the list wholesale. noOfPickups, noOfDeliveries, firstPickupLocation and
     * lastDeliveryLocation are not recomputed from the new shipments, so set them separately if
     * they must match.
     */
    public void setShipments(List<TripShipment> shipments) {
        this.shipments = shipments;
    }

    public void setStartTime(ZonedDateTime startTime) {
        this.startTime = startTime;
    }

    /**
     * Any Integer, including negative values or null, is stored as given; no check ties status to
     * the time fields.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSupplierEnterpriseId(Long supplierEnterpriseId) {
        this.supplierEnterpriseId = supplierEnterpriseId;
    }

    /**
     * Writes only the temp distance; totalTravelDistance keeps its own value.
     */
    public void setTempTotalTravelDistance(Double tempTotalTravelDistance) {
        this.tempTotalTravelDistance = tempTotalTravelDistance;
    }

    public void setTempTotalTravelTime(Double tempTotalTravelTime) {
        this.tempTotalTravelTime = tempTotalTravelTime;
    }

    public void setTotalDropServiceTime(Double totalDropServiceTime) {
        this.totalDropServiceTime = totalDropServiceTime;
    }

    public void setTotalPickupServiceTime(Double totalPickupServiceTime) {
        this.totalPickupServiceTime = totalPickupServiceTime;
    }

    /**
     * The available and consumed totals are set independently; setting one never adjusts the
     * other.
     */
    public void setTotalSpaceAvailable(Integer totalSpaceAvailable) {
        this.totalSpaceAvailable = totalSpaceAvailable;
    }

    public void setTotalSpaceConsumed(Integer totalSpaceConsumed) {
        this.totalSpaceConsumed = totalSpaceConsumed;
    }

    public void setTotalTravelDistance(Double totalTravelDistance) {
        this.totalTravelDistance = totalTravelDistance;
    }

    public void setTotalTravelTime(Double totalTravelTime) {
        this.totalTravelTime = totalTravelTime;
    }

    public void setTotalWeightAvailable(Integer totalWeightAvailable) {
        this.totalWeightAvailable = totalWeightAvailable;
    }

    public void setTotalWeightConsumed(Integer totalWeightConsumed) {
        this.totalWeightConsumed = totalWeightConsumed;
    }

    public void setTravelStartLocation(String travelStartLocation) {
        this.travelStartLocation = travelStartLocation;
    }

    public void setTravelStartTime(ZonedDateTime travelStartTime) {
        this.travelStartTime = travelStartTime;
    }

    /**
     * tripId is a plain String with no format or emptiness check, so an empty id is stored like
     * any other.
     */
    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleCategoryName(String vehicleCategoryName) {
        this.vehicleCategoryName = vehicleCategoryName;
    }

    /**
     * vehicleId is a String, while vehicleTypeId and vehicleTypeCategoryId are Integers; each is
     * set on its own and nothing links them.
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleStartLocation(String vehicleStartLocation) {
        this.vehicleStartLocation = vehicleStartLocation;
    }

    public void setVehicleTypeCategoryCapacity(Integer vehicleTypeCategoryCapacity) {
        this.vehicleTypeCategoryCapacity = vehicleTypeCategoryCapacity;
    }

    public void setVehicleTypeCategoryId(Integer vehicleTypeCategoryId) {
        this.vehicleTypeCategoryId = vehicleTypeCategoryId;
    }

    public void setVehicleTypeCategoryPayload(Integer vehicleTypeCategoryPayload) {
        this.vehicleTypeCategoryPayload = vehicleTypeCategoryPayload;
    }

    /**
     * Stores the value as given; vehicleTypeCategoryId and vehicleCategoryName are not changed to
     * match it.
     */
    public void setVehicleTypeId(Integer vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}
