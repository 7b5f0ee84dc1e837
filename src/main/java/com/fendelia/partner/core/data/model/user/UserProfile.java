package com.fendelia.partner.core.data.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * A driver profile; also the body of the OTP and password calls, which send only the fields set.
 */
public class UserProfile implements Serializable {
    public Long id;
    public String phone;
    public String otp;
    public String password;
    public List<DocumentInfo> documents;

    public List<DocumentInfo> getDocuments() {
        return documents;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
