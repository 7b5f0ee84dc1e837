package com.fendelia.partner.core.data.model.error;

/**
 * One entry of a server error body, which is a JSON list of these.
 */
public class Error {
    public String errorCode;
    public String errorMessage;

    public Error(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
