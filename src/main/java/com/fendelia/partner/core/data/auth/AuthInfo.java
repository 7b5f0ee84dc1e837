package com.fendelia.partner.core.data.auth;

/**
 * Sign-in body: the full phone number and the PIN.
 */
public class AuthInfo {
    public String username;
    public String password;

    public AuthInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
