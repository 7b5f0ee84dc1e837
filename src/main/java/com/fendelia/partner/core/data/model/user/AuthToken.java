package com.fendelia.partner.core.data.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token kept in preferences under "auth_token"; requests send it as
 * "tokenType accessToken" in the Authorization header.
 */
public class AuthToken {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("expires_in")
    public Long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
