/*
 * Describes one package or SKU line of a trip as a serializable bean of boxed, nullable fields:
 * identity and codes, dimensions and weight, handling flags, and planned, actual and undelivered
 * quantities. Every field is public and also has a plain getter and setter, so reads and writes by
 * either route hit the same storage. clone() builds a new instance from a chosen subset of fields
 * through those accessors, so editing the copy's quantities or reason leaves the original
 * unchanged.
 */
package com.fendelia.partner.core.data.model.trip;

import com.fendelia.partner.core.data.model.common.QuantityInfo;

import java.io.Serializable;

public class PackageInfo implements Serializable {

    /**
     * All numeric and flag fields are boxed, so each can be null when absent; unboxing one into a
     * primitive without a null check throws NullPointerException.
     */
    public Integer actualQuantity;
    /**
     * The dimensions, weight and required space are Floats with no unit stored beside them, and no
     * setter rejects negative or zero values.
     */
    public Float depth;
    public String description;
    public Float height;
    public Long id;
    public String imageKey;
    public Boolean isFragile;
    public Boolean  isNewReturn;
    public String key;
    public Integer mappingId;
    public String orientationType;
    public String packageCode;
    public Integer packageType;
    public Integer quantity;
    public String refNo;
    public String reason;
    public Float requiredSpace;
    public Integer reasonCode;
    public Integer seq;
    public String size;
    public String stackableType;
    public String title;
    public String type;
    public String url;
    public String vehicleType;
    public Float weight;
    /**
     * Kept alongside the Float weight; nothing in this class keeps the two in step, and clone()
     * copies only weight.
     */
    public QuantityInfo weightInfo;
    public Integer unit;
    public Float width;
    public String skuCode;
    public Integer undeliveredQuantity;

    /**
     * Leaves every field null; clone() starts from this empty object and fills it through setters.
     */
    public PackageInfo() {
    }

    /**
     * Builds the copy with new and setters rather than super.clone(), so the class needs no
     * Cloneable and the call cannot throw CloneNotSupportedException. Every copied value is a
     * String or boxed number, which are immutable, so the copy shares nothing mutable with its
     * source. key, isNewReturn, packageType, size and weightInfo are not copied and stay null on
     * the result. A field added later is also absent from copies until a line for it is added
     * here.
     */
    public PackageInfo clone() {
        PackageInfo clonedPackageInfo = new PackageInfo();
        clonedPackageInfo.setId(getId());
        clonedPackageInfo.setTitle(getTitle());
        clonedPackageInfo.setDescription(getDescription());
        clonedPackageInfo.setQuantity(getQuantity());
        clonedPackageInfo.setType(getType());
        clonedPackageInfo.setHeight(getHeight());
        clonedPackageInfo.setWidth(getWidth());
        clonedPackageInfo.setDepth(getDepth());
        clonedPackageInfo.setWeight(getWeight());
        clonedPackageInfo.setVehicleType(getVehicleType());
        clonedPackageInfo.setRequiredSpace(getRequiredSpace());
        clonedPackageInfo.setIsFragile(getIsFragile());
        clonedPackageInfo.setOrientationType(getOrientationType());
        clonedPackageInfo.setStackableType(getStackableType());
        clonedPackageInfo.setMappingId(getMappingId());
        clonedPackageInfo.setUrl(getUrl());
        clonedPackageInfo.setImageKey(getImageKey());
        clonedPackageInfo.setPackageCode(getPackageCode());
        clonedPackageInfo.setSkuCode(getSkuCode());
        // The recorded counts and reason carry over too. A copy of a package with quantity 5,
        // actualQuantity 3 and undeliveredQuantity 2 starts with those same three values.
        clonedPackageInfo.setActualQuantity(getActualQuantity());
        clonedPackageInfo.setReason(getReason());
        clonedPackageInfo.setUndeliveredQuantity(getUndeliveredQuantity());
        clonedPackageInfo.setUnit(getUnit());
        clonedPackageInfo.setRefNo(getRefNo());
        clonedPackageInfo.setSeq(getSeq());
        clonedPackageInfo.setReasonCode(getReasonCode());
        return clonedPackageInfo;
    }

    public Integer getActualQuantity() {
        return actualQuantity;
    }

    public Float getDepth() {
        return depth;
    }

    public String getDescription() {
        return description;
    }

    public Float getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public String getImageKey() {
        return imageKey;
    }

    /**
     * Returns the boxed flag, so null means unset and is distinct from false; a caller testing it
     * directly in a condition must check for null first.
     */
    public Boolean getIsFragile() {
        return isFragile;
    }

    /**
     * Like isFragile this may be null, and clone() never copies it, so it is always null on a
     * copy.
     */
    public Boolean getIsNewReturn() {
        return isNewReturn;
    }

    public String getKey() {
        return key;
    }

    public Integer getMappingId() {
        return mappingId;
    }

    public String getOrientationType() {
        return orientationType;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
    }

    public Integer getReasonCode() {
        return reasonCode;
    }

    public String getRefNo() {
        return refNo;
    }

    public Float getRequiredSpace() {
        return requiredSpace;
    }

    public Integer getSeq() {
        return seq;
    }

    public String getSize() {
        return size;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getStackableType() {
        return stackableType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Integer getUndeliveredQuantity() {
        return undeliveredQuantity;
    }

    public Integer getUnit() {
        return unit;
    }

    public String getUrl() {
        return url;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public Float getWeight() {
        return weight;
    }

    public QuantityInfo getWeightInfo() {
        return weightInfo;
    }

    public Float getWidth() {
        return width;
    }

    /**
     * Setters store the argument unchanged, so null, negative or inconsistent quantities are
     * accepted. For example, actualQuantity may exceed quantity.
     */
    public void setActualQuantity(Integer actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public void setDepth(Float depth) {
        this.depth = depth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setIsFragile(Boolean isFragile) {
        this.isFragile = isFragile;
    }

    public void setIsNewReturn(Boolean isNewReturn) {
        this.isNewReturn = isNewReturn;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMappingId(Integer mappingId) {
        this.mappingId = mappingId;
    }

    public void setOrientationType(String orientationType) {
        this.orientationType = orientationType;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonCode(Integer reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setRequiredSpace(Float requiredSpace) {
        this.requiredSpace = requiredSpace;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setStackableType(String stackableType) {
        this.stackableType = stackableType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUndeliveredQuantity(Integer undeliveredQuantity) {
        this.undeliveredQuantity = undeliveredQuantity;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    /**
     * Stores the QuantityInfo reference itself, so later changes made through that object are seen
     * here.
     */
    public void setWeightInfo(QuantityInfo weightInfo) {
        this.weightInfo = weightInfo;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

}
