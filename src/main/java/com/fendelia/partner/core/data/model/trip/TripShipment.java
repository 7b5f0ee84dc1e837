/*
 * Holds the data for a single shipment within a trip as a flat serializable record: identifiers,
 * planned, temporary and actual travel and service figures, timestamps, capacity counts,
 * locations, flags and nested lists. Every field is public and also has a plain getter and setter,
 * so direct field access and accessor calls read and write the same state, with no checks and no
 * copying. Beyond storage, the class does only two things: addInstructionInfo creates the
 * instruction list on first use, and isHandled decides the handled state from jobStatus alone,
 * using two status constants from ApplicationConstants.
 */
package com.fendelia.partner.core.data.model.trip;

import com.fendelia.partner.core.data.model.common.AddressInfo;
import com.fendelia.partner.core.util.ApplicationConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * It implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing or retyping fields changes that value and makes earlier
 * serialized instances unreadable. Every non-transient field is written, so AddressInfo,
 * TimeWindowInfo and the element types of the lists must be serializable too, or writing throws
 * NotSerializableException.
 */
public class TripShipment implements Serializable {

    /**
     * The numeric id is an Integer, while tripId, orderId and fulfilledOrderId are Strings, so
     * comparing them needs a conversion.
     */
    public Integer id;
    public String activityText;
    public String tripId;
    public String orderId;
    public String businessCode;
    public Integer type;
    /**
     * status is separate from jobStatus. isHandled reads only jobStatus, so setting status alone
     * never changes its result.
     */
    public Integer status;
    public String autoLocation;
    /**
     * The planned, temporary and actual travel figures are independent Double fields. Nothing in
     * this class copies one into another or fixes their units.
     */
    public Double travelTime;
    public Double travelDistance;
    /**
     * serviceTime is an Integer, but actualServiceTime is a Double, so code that compares the two
     * has to convert one of them.
     */
    public Integer serviceTime;
    public Integer colorIndex;
    public Double tempTravelTime;
    public Double tempTravelDistance;
    public Double actualTravelTime;
    public Double actualTravelDistance;
    public Double actualServiceTime;
    /**
     * These are ThreeTenBP ZonedDateTime values, so comparisons and arithmetic must use that
     * library's API. Each stays null until set.
     */
    public ZonedDateTime autoCompletedTime;
    public ZonedDateTime autoReachedTime;
    public ZonedDateTime vehicleArrivalTime;
    public ZonedDateTime vehicleDepartureTime;

    /**
     * This accessor uses vehicleDepartureLocation, which is declared further down. Instance field
     * order in the source has no effect on access from methods.
     */
    public String getVehicleDepartureLocation() {
        return vehicleDepartureLocation;
    }

    public void setVehicleDepartureLocation(String vehicleDepartureLocation) {
        this.vehicleDepartureLocation = vehicleDepartureLocation;
    }

    public String getActualEndLocation() {
        return actualEndLocation;
    }

    public void setActualEndLocation(String actualEndLocation) {
        this.actualEndLocation = actualEndLocation;
    }

    public String vehicleDepartureLocation;
    public String note;
    public Integer reasonCode;
    public Integer priority;
    public Integer jobStatus;
    public Integer quality;
    public Integer visitedStatus;
    public Integer nextActivityActionCode;
    public ZonedDateTime endTime;
    public ZonedDateTime startTime;
    public ZonedDateTime actualEndTime;
    public ZonedDateTime actualStartTime;
    public ZonedDateTime skipTime;
    /**
     * The total, per-entry and actual capacity counts are all set independently. No code here
     * derives one from another or checks that the consumed values stay within the available
     * values.
     */
    public Integer totalSpaceAvailable;
    public Integer totalSpaceConsumed;
    public Integer totalWeightAvailable;
    public Integer totalWeightConsumed;
    public Integer actualTotalSpaceAvailable;
    public Integer actualTotalSpaceConsumed;
    public Integer actualTotalWeightAvailable;
    public Integer actualTotalWeightConsumed;
    public Integer spaceAvailable;
    public Integer weightAvailable;
    public Integer actualSpaceAvailable;
    public Integer actualWeightAvailable;
    public Integer spaceConsumed;
    public Integer weightConsumed;
    public Integer actualSpaceConsumed;
    public Integer actualWeightConsumed;
    public String location;
    public String actualLocation;
    public String actualStartLocation;
    public String actualEndLocation;
    public String orderReferenceNumber;
    public Integer accuracy;

    /**
     * The nested objects and lists below start as null. Readers must handle null unless
     * addInstructionInfo or a setter has already filled them.
     */
    public TimeWindowInfo timeWindowConstraint;
    public List<ShipmentInstructionListInfo> instructionInfos;
    public List<ActivityDocumentInfo> activityDocumentInfos;
    public List<PackageListInfo> packageList;
    /**
     * shipmentIds holds Strings, while newShipmentIds is a Long array. No shown code converts
     * between the two.
     */
    public List<String> shipmentIds;
    public Integer clusterId;
    /**
     * These flags are Boolean wrappers, so null is a third state distinct from false. Unboxing a
     * null value in a condition throws NullPointerException.
     */
    public Boolean isNewShipment;
    public Boolean isWayBillUpdated;
    public Boolean isActivityProofRequired;
    public Boolean returningToPickup;
    public Boolean isActivityInstructionHandled;
    public Integer wayBillStatus;
    public String docUrl;
    public AddressInfo addressInfo;
    public String fulfilledOrderId;
    public String locality;

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    /**
     * If the list is still null, a new ArrayList is created before adding, so the first call never
     * fails on null. If the list was given through setInstructionInfos, the element is appended to
     * the caller's own list, and an unmodifiable list throws UnsupportedOperationException. A null
     * element is accepted.
     */
    public void addInstructionInfo(ShipmentInstructionListInfo instructionInfo) {
        if (instructionInfos == null) {
            instructionInfos = new ArrayList<>();
        }
        instructionInfos.add(instructionInfo);
    }

    /**
     * This returns the stored array itself, so a caller that writes into it changes this object's
     * state.
     */
    public Long[] getNewShipmentIds() {
        return newShipmentIds;
    }

    public void setNewShipmentIds(Long[] newShipmentIds) {
        this.newShipmentIds = newShipmentIds;
    }

    public Long[] newShipmentIds;

    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Each list getter in this class returns the stored list reference, not a copy, so changes
     * made by the caller are visible here.
     */
    public List<ActivityDocumentInfo> getActivityDocumentInfos() {
        return activityDocumentInfos;
    }

    public void setActivityDocumentInfos(List<ActivityDocumentInfo> activityDocumentInfos) {
        this.activityDocumentInfos = activityDocumentInfos;
    }

    public String getActivityText() {
        return activityText;
    }

    public void setActivityText(String activityText) {
        this.activityText = activityText;
    }

    public String getActualLocation() {
        return actualLocation;
    }

    public void setActualLocation(String actualLocation) {
        this.actualLocation = actualLocation;
    }

    public String getActualStartLocation() {
        return actualStartLocation;
    }

    public void setActualStartLocation(String actualStartLocation) {
        this.actualStartLocation = actualStartLocation;
    }

    public ZonedDateTime getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(ZonedDateTime actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public ZonedDateTime getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(ZonedDateTime actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public Integer getActualWeightAvailable() {
        return actualWeightAvailable;
    }

    public void setActualWeightAvailable(Integer actualWeightAvailable) {
        this.actualWeightAvailable = actualWeightAvailable;
    }

    public Integer getActualWeightConsumed() {
        return actualWeightConsumed;
    }

    public void setActualWeightConsumed(Integer actualWeightConsumed) {
        this.actualWeightConsumed = actualWeightConsumed;
    }

    public Integer getActualSpaceAvailable() {
        return actualSpaceAvailable;
    }

    public void setActualSpaceAvailable(Integer actualSpaceAvailable) {
        this.actualSpaceAvailable = actualSpaceAvailable;
    }

    public Integer getActualSpaceConsumed() {
        return actualSpaceConsumed;
    }

    public void setActualSpaceConsumed(Integer actualSpaceConsumed) {
        this.actualSpaceConsumed = actualSpaceConsumed;
    }

    public Integer getActualTotalWeightConsumed() {
        return actualTotalWeightConsumed;
    }

    public void setActualTotalWeightConsumed(Integer actualTotalWeightConsumed) {
        this.actualTotalWeightConsumed = actualTotalWeightConsumed;
    }

    public Integer getActualTotalWeightAvailable() {
        return actualTotalWeightAvailable;
    }

    public void setActualTotalWeightAvailable(Integer actualTotalWeightAvailable) {
        this.actualTotalWeightAvailable = actualTotalWeightAvailable;
    }

    public Integer getActualTotalSpaceConsumed() {
        return actualTotalSpaceConsumed;
    }

    public void setActualTotalSpaceConsumed(Integer actualTotalSpaceConsumed) {
        this.actualTotalSpaceConsumed = actualTotalSpaceConsumed;
    }

    public Integer getActualTotalSpaceAvailable() {
        return actualTotalSpaceAvailable;
    }

    public void setActualTotalSpaceAvailable(Integer actualTotalSpaceAvailable) {
        this.actualTotalSpaceAvailable = actualTotalSpaceAvailable;
    }

    public Integer getWeightConsumed() {
        return weightConsumed;
    }

    public void setWeightConsumed(Integer weightConsumed) {
        this.weightConsumed = weightConsumed;
    }

    public Integer getSpaceConsumed() {
        return spaceConsumed;
    }

    public void setSpaceConsumed(Integer spaceConsumed) {
        this.spaceConsumed = spaceConsumed;
    }

    public Integer getWeightAvailable() {
        return weightAvailable;
    }

    public void setWeightAvailable(Integer weightAvailable) {
        this.weightAvailable = weightAvailable;
    }

    public Integer getSpaceAvailable() {
        return spaceAvailable;
    }

    public void setSpaceAvailable(Integer spaceAvailable) {
        this.spaceAvailable = spaceAvailable;
    }

    public Integer getTotalWeightConsumed() {
        return totalWeightConsumed;
    }

    public void setTotalWeightConsumed(Integer totalWeightConsumed) {
        this.totalWeightConsumed = totalWeightConsumed;
    }

    public Integer getTotalWeightAvailable() {
        return totalWeightAvailable;
    }

    public void setTotalWeightAvailable(Integer totalWeightAvailable) {
        this.totalWeightAvailable = totalWeightAvailable;
    }

    public Integer getTotalSpaceConsumed() {
        return totalSpaceConsumed;
    }

    public void setTotalSpaceConsumed(Integer totalSpaceConsumed) {
        this.totalSpaceConsumed = totalSpaceConsumed;
    }

    public Integer getTotalSpaceAvailable() {
        return totalSpaceAvailable;
    }

    public void setTotalSpaceAvailable(Integer totalSpaceAvailable) {
        this.totalSpaceAvailable = totalSpaceAvailable;
    }

    public ZonedDateTime getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(ZonedDateTime skipTime) {
        this.skipTime = skipTime;
    }

    public ZonedDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(ZonedDateTime startTime) {
        this.startTime = startTime;
    }

    public ZonedDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(ZonedDateTime endTime) {
        this.endTime = endTime;
    }

    public Integer getNextActivityActionCode() {
        return nextActivityActionCode;
    }

    public void setNextActivityActionCode(Integer nextActivityActionCode) {
        this.nextActivityActionCode = nextActivityActionCode;
    }

    public Integer getVisitedStatus() {
        return visitedStatus;
    }

    public void setVisitedStatus(Integer visitedStatus) {
        this.visitedStatus = visitedStatus;
    }

    public Integer getQuality() {
        return quality;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    public Integer getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(Integer jobStatus) {
        this.jobStatus = jobStatus;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Integer reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAutoLocation() {
        return autoLocation;
    }

    public void setAutoLocation(String autoLocation) {
        this.autoLocation = autoLocation;
    }

    public Double getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(Double travelTime) {
        this.travelTime = travelTime;
    }

    public Integer getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(Integer serviceTime) {
        this.serviceTime = serviceTime;
    }

    public Double getTravelDistance() {
        return travelDistance;
    }

    public void setTravelDistance(Double travelDistance) {
        this.travelDistance = travelDistance;
    }

    public Integer getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(Integer colorIndex) {
        this.colorIndex = colorIndex;
    }

    public Double getTempTravelTime() {
        return tempTravelTime;
    }

    public void setTempTravelTime(Double tempTravelTime) {
        this.tempTravelTime = tempTravelTime;
    }

    public Double getTempTravelDistance() {
        return tempTravelDistance;
    }

    public void setTempTravelDistance(Double tempTravelDistance) {
        this.tempTravelDistance = tempTravelDistance;
    }

    public Double getActualTravelTime() {
        return actualTravelTime;
    }

    public void setActualTravelTime(Double actualTravelTime) {
        this.actualTravelTime = actualTravelTime;
    }

    public Double getActualTravelDistance() {
        return actualTravelDistance;
    }

    public void setActualTravelDistance(Double actualTravelDistance) {
        this.actualTravelDistance = actualTravelDistance;
    }

    public Double getActualServiceTime() {
        return actualServiceTime;
    }

    public void setActualServiceTime(Double actualServiceTime) {
        this.actualServiceTime = actualServiceTime;
    }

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public ZonedDateTime getAutoCompletedTime() {
        return autoCompletedTime;
    }

    public void setAutoCompletedTime(ZonedDateTime autoCompletedTime) {
        this.autoCompletedTime = autoCompletedTime;
    }

    public ZonedDateTime getAutoReachedTime() {
        return autoReachedTime;
    }

    public void setAutoReachedTime(ZonedDateTime autoReachedTime) {
        this.autoReachedTime = autoReachedTime;
    }

    public TimeWindowInfo getTimeWindowConstraint() {
        return timeWindowConstraint;
    }

    public void setTimeWindowConstraint(TimeWindowInfo timeWindowConstraint) {
        this.timeWindowConstraint = timeWindowConstraint;
    }

    public List<ShipmentInstructionListInfo> getInstructionInfos() {
        return instructionInfos;
    }

    /**
     * The given list is kept by reference. Later addInstructionInfo calls append to this same
     * list, and passing null resets it to the lazily created state.
     */
    public void setInstructionInfos(List<ShipmentInstructionListInfo>
                                            instructionInfos) {
        this.instructionInfos = instructionInfos;
    }

    public List<PackageListInfo> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageListInfo> packageList) {
        this.packageList = packageList;
    }

    public List<String> getShipmentIds() {
        return shipmentIds;
    }

    public void setShipmentIds(List<String> shipmentIds) {
        this.shipmentIds = shipmentIds;
    }

    public Boolean getIsNewShipment() {
        return isNewShipment;
    }

    /**
     * The parameter name differs from the field, so the unqualified assignment targets the field
     * without needing this.
     */
    public void setIsNewShipment(Boolean newShipment) {
        isNewShipment = newShipment;
    }

    public Boolean getIsWayBillUpdated() {
        return isWayBillUpdated;
    }

    public void setIsWayBillUpdated(Boolean wayBillUpdated) {
        isWayBillUpdated = wayBillUpdated;
    }

    public Boolean getIsActivityProofRequired() {
        return isActivityProofRequired;
    }

    public void setIsActivityProofRequired(Boolean activityProofRequired) {
        isActivityProofRequired = activityProofRequired;
    }

    public Boolean getReturningToPickup() {
        return returningToPickup;
    }

    public void setReturningToPickup(Boolean returningToPickup) {
        this.returningToPickup = returningToPickup;
    }

    public Integer getClusterId() {
        return clusterId;
    }

    public void setClusterId(Integer clusterId) {
        this.clusterId = clusterId;
    }

    public ZonedDateTime getVehicleArrivalTime() {
        return vehicleArrivalTime;
    }

    public void setVehicleArrivalTime(ZonedDateTime vehicleArrivalTime) {
        this.vehicleArrivalTime = vehicleArrivalTime;
    }

    public ZonedDateTime getVehicleDepartureTime() {
        return vehicleDepartureTime;
    }

    public void setVehicleDepartureTime(ZonedDateTime vehicleDepartureTime) {
        this.vehicleDepartureTime = vehicleDepartureTime;
    }

    public Boolean getIsActivityInstructionHandled() {
        return isActivityInstructionHandled;
    }

    public void setIsActivityInstructionHandled(Boolean activityInstructionHandled) {
        isActivityInstructionHandled = activityInstructionHandled;
    }

    public Integer getWayBillStatus() {
        return wayBillStatus;
    }

    public void setWayBillStatus(Integer wayBillStatus) {
        this.wayBillStatus = wayBillStatus;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getFulfilledOrderId() {
        return fulfilledOrderId;
    }

    public void setFulfilledOrderId(String fulfilledOrderId) {
        this.fulfilledOrderId = fulfilledOrderId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }

    // A shipment counts as handled once it is either completed or marked not delivered.
    public Boolean isHandled() {
        // equals is called on the constant's status, not on jobStatus, so a null jobStatus does
        // not itself throw. The second comparison runs only when the first is false. For example,
        // a jobStatus equal to SHIPMENT_COMPLETED's status returns true straight away. The boolean
        // result is autoboxed, so this method never returns null.
        return ApplicationConstants.ShipmentStatus.SHIPMENT_COMPLETED.getStatus().equals(getJobStatus()) ||
                ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus().equals(getJobStatus());
    }

}
