package com.fendelia.partner.core.data.auth;

import com.fendelia.partner.core.data.model.user.AuthToken;
import com.fendelia.partner.core.data.model.user.User;

/**
 * Sign-in reply: the token, which can be stored as it is, and the signed-in user.
 */
public class AuthResponse extends AuthToken {
    public User user;

    public User getUser() {
        return user;
    }
}
