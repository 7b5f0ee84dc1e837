/*
 * Represents a node in a tree of organisational levels. Each node carries ids, a name, a level
 * number, an active flag, a currency and a time zone. The children list holds further
 * HierarchyInfo nodes, so a whole subtree hangs off one root. Nothing here keeps hierarchyLevel
 * consistent with a node's depth, and nothing prevents a cycle.
 */
package com.fendelia.partner.core.data.model.user;

import java.io.Serializable;
import java.util.List;

public class HierarchyInfo implements Serializable {

    /**
     * Two identifiers are kept side by side: the String refId and the numeric id.
     */
    public String refId;
    public String name;
    public Long id;
    public Integer hierarchyLevel;
    /**
     * Recursive: code that walks the tree must treat a null list and an empty list as leaves.
     */
    public List<HierarchyInfo> children;
    public Boolean isActive;
    public String currency;
    /**
     * Stored as free text, so nothing checks that it names a valid zone or currency.
     */
    public String timeZone;

    public HierarchyInfo() {
    }

    public List<HierarchyInfo> getChildren() {
        return children;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getHierarchyLevel() {
        return hierarchyLevel;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getName() {
        return name;
    }

    public String getRefId() {
        return refId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setChildren(List<HierarchyInfo> children) {
        this.children = children;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHierarchyLevel(Integer hierarchyLevel) {
        this.hierarchyLevel = hierarchyLevel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
