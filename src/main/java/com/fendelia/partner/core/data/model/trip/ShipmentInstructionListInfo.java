/*
 * Models one shipment instruction with its name, description, data type, accepted values, channels
 * and applicable entities. It also holds flags such as mandatory or default and a planned value
 * next to the current value. Fields are public boxed types, arrays or lists with matching getters
 * and setters. isRequired() reduces the nullable mandatory flag to a primitive answer. clone()
 * copies just the identifier, mode and the two values into a fresh instance.
 */
package com.fendelia.partner.core.data.model.trip;

import java.io.Serializable;
import java.util.List;

public class ShipmentInstructionListInfo implements Serializable {

    /**
     * Arrays and the channels list are held by reference; the getters return that same array or
     * list, so a caller writing into it changes this instance.
     */
    public String[] acceptedValues;
    public Boolean actionable;
    /**
     * Boxed and nullable like every field here, so unboxing it without a null check throws
     * NullPointerException.
     */
    public Integer alreadySelectedPosition;
    public Integer[] applicableEntities;
    public List<Integer> channels;
    public Integer count;
    public Integer dataType;
    public String description;
    public Integer id;
    public Boolean isCurrency;
    public Boolean isDefault;
    public Boolean isMandatory;
    public Boolean isPlannedInstruction;
    public Integer mode;
    public String name;
    public Integer operation;
    public String plannedValue;
    public Integer type;
    public String value;

    public ShipmentInstructionListInfo() {
    }

    /**
     * Copies only id, plannedValue, value and mode; every other field, including name, type,
     * isMandatory and acceptedValues, is null on the result. As a result, isRequired() on a copy
     * always returns false. No super.clone() call is made, so Cloneable is not needed and no
     * CloneNotSupportedException can arise.
     */
    public ShipmentInstructionListInfo clone() {
        ShipmentInstructionListInfo clonedShipmentInstructionInfo = new ShipmentInstructionListInfo();
        clonedShipmentInstructionInfo.setId(getId());
        clonedShipmentInstructionInfo.setPlannedValue(getPlannedValue());
        clonedShipmentInstructionInfo.setValue(getValue());
        // All four copied values are immutable String or Integer objects, so changing value on the
        // copy later leaves the source untouched.
        clonedShipmentInstructionInfo.setMode(getMode());

        return clonedShipmentInstructionInfo;
    }

    public String[] getAcceptedValues() {
        return acceptedValues;
    }

    public Boolean getActionable() {
        return actionable;
    }

    public Integer getAlreadySelectedPosition() {
        return alreadySelectedPosition;
    }

    public Integer[] getApplicableEntities() {
        return applicableEntities;
    }

    public List<Integer> getChannels() {
        return channels;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getDataType() {
        return dataType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsCurrency() {
        return isCurrency;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public Boolean getIsPlannedInstruction() {
        return isPlannedInstruction;
    }

    public Integer getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public Integer getOperation() {
        return operation;
    }

    public String getPlannedValue() {
        return plannedValue;
    }

    public Integer getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * The null check runs first, so the Boolean is unboxed only when present and a missing flag
     * cannot throw NullPointerException. Example: null gives false, FALSE gives false, TRUE gives
     * true.
     */
    public boolean isRequired() {
        if (isMandatory != null && isMandatory) {
            return true;
        }
        return false;
    }

    public void setAcceptedValues(String[] acceptedValues) {
        this.acceptedValues = acceptedValues;
    }

    public void setActionable(Boolean actionable) {
        this.actionable = actionable;
    }

    public void setAlreadySelectedPosition(Integer alreadySelectedPosition) {
        this.alreadySelectedPosition = alreadySelectedPosition;
    }

    public void setApplicableEntities(Integer[] applicableEntities) {
        this.applicableEntities = applicableEntities;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * These four setters name their parameters differently from the fields, so the assignment
     * needs no this prefix; each is still a plain store with no checks.
     */
    public void setIsCurrency(Boolean currency) {
        isCurrency = currency;
    }

    public void setIsDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setIsMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setIsPlannedInstruction(Boolean plannedInstruction) {
        isPlannedInstruction = plannedInstruction;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    public void setPlannedValue(String plannedValue) {
        this.plannedValue = plannedValue;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
