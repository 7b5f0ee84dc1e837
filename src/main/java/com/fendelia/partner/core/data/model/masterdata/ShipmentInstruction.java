/*
 * Describes one instruction entry with an id, name, description, type codes, flags, accepted
 * values, applicable entities and channels. Unlike the MasterData subclasses nearby, it extends
 * nothing, so it declares every field itself. Each field is public with a matching getter and
 * setter that read or write it directly, with no copying or checks.
 */
package com.fendelia.partner.core.data.model.masterdata;

import java.util.List;

public class ShipmentInstruction {
    public Integer id;
    public String name;
    public String description;
    public String masterdataType;
    public String modeType;
    public Integer dataType;
    /**
     * The Boolean flags are boxed and may be null. Unboxing one in a condition, such as if
     * (getIsMandatory()), throws a NullPointerException when it is unset.
     */
    public Boolean isMandatory;
    public Boolean allowMultiSelection;
    public Integer type;
    /**
     * acceptedValues and applicableEntities are arrays while channels is a List. The getters
     * return the stored objects, so a caller writing into them changes this instance.
     */
    public String[] acceptedValues;
    public String url;
    public Integer operation;
    public Boolean actionable;
    public Integer[] applicableEntities;
    public Boolean isCurrency;
    public Boolean isDefault;
    public List<Integer> channels;

    public String[] getAcceptedValues() {
        return acceptedValues;
    }

    public Boolean getActionable() {
        return actionable;
    }

    public Boolean getAllowMultiSelection() {
        return allowMultiSelection;
    }

    public Integer[] getApplicableEntities() {
        return applicableEntities;
    }

    public List<Integer> getChannels() {
        return channels;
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

    /**
     * The Boolean getters use the getIs prefix, matching the isX field names.
     */
    public Boolean getIsCurrency() {
        return isCurrency;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public String getMasterdataType() {
        return masterdataType;
    }

    public String getModeType() {
        return modeType;
    }

    public String getName() {
        return name;
    }

    public Integer getOperation() {
        return operation;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The array passed in is kept as is, so later edits by the caller show through here.
     */
    public void setAcceptedValues(String[] acceptedValues) {
        this.acceptedValues = acceptedValues;
    }

    public void setActionable(Boolean actionable) {
        this.actionable = actionable;
    }

    public void setAllowMultiSelection(Boolean allowMultiSelection) {
        this.allowMultiSelection = allowMultiSelection;
    }

    public void setApplicableEntities(Integer[] applicableEntities) {
        this.applicableEntities = applicableEntities;
    }

    /**
     * The list passed in is stored directly, and a null list leaves channels null.
     */
    public void setChannels(List<Integer> channels) {
        this.channels = channels;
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

    public void setIsCurrency(Boolean isCurrency) {
        this.isCurrency = isCurrency;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setMasterdataType(String masterdataType) {
        this.masterdataType = masterdataType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
