/*
 * Holds one notification contact: a name, phone, email, the enterprise and hierarchy it belongs
 * to, a group and a numeric status. Fields are public and mirrored by getters and setters that
 * store and return values unchanged, with no checks on the phone or email format.
 */
package com.fendelia.partner.core.data.model.notification;

public class NotificationContactInfo {
    /**
     * Response Attributes
     * */
    // ID Contact info
    public Long id;
    // Full name
    public String fullName;
    // Contact Mobile
    public String phone;
    // Contact Email
    public String email;
    // Enterprise Ref
    public Long enterpriseId;
    // Hierarchy Ref
    public Long hierarchyId;
    // Group ID
    public Integer groupId;
    // Contact status
    public Integer status;

    public String getEmail() {
        return email;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Long getHierarchyId() {
        return hierarchyId;
    }

    public Long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getStatus() {
        return status;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setHierarchyId(Long hierarchyId) {
        this.hierarchyId = hierarchyId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
