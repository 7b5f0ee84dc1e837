package com.fendelia.partner.core.exception;

import android.text.TextUtils;

import com.fendelia.partner.core.data.model.error.Error;
import com.fendelia.partner.core.util.AppUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;
import com.google.gson.reflect.TypeToken;

/**
 * Unchecked wrapper for a failed request. It carries the request URL, an optional status code, the
 * raw error body and a Kind saying which path produced it.
 */
public class RetrofitException extends RuntimeException {

    public final String url;
    public String errorResponse;
    public Integer code;
    public final Kind kind;

    @SuppressWarnings("ConstantConditions")
    public RetrofitException(String message, String url, Response response,
                             Kind kind, Throwable exception) {
        super(message, exception);
        this.url = url;
        // Only httpError passes a response. Every other factory passes null, which leaves
        // errorResponse and code null.
        if (response != null) {
            try {
                this.errorResponse = response.errorBody().string();
            } catch (IOException ex) {
                Timber.d(ex, ex.getMessage());
            }
        }
        // code is null whenever response is null, so NETWORK, UNEXPECTED and defaultException
        // instances all report no code.
        this.code = response != null ? Integer.valueOf(response.code()) : null;
        this.kind = kind;
    }

    /**
     * Produces an HTTP-kind exception with no response, so getCode() returns null even though the
     * code appears in the message. For example, 404 and "Not Found" give the message "404 Not
     * Found"; a null code gives "null Not Found".
     */
    public static RetrofitException defaultException(Integer code, String errorMsg, String url) {
        String logMsg = code + " " + errorMsg;
        return new RetrofitException(logMsg, url, null, Kind.HTTP, null);
    }

    public static RetrofitException httpError(String url, Response response) {
        String logMsg = response.code() + " " + response.message();
        return new RetrofitException(logMsg, url, response, Kind.HTTP, null);
    }

    public static RetrofitException networkError(IOException exception) {
        // The message is null when the IOException carries none. url and code are null too.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception);
    }

    public Integer getCode() {
        return code;
    }

    public String getErrorResponse() {
        return errorResponse;
    }

    /**
     * Returns null, not an empty list, when the body is null or empty or cannot be parsed as a
     * list of Error.
     */
    public List<Error> getErrorResponseList() {
        if (TextUtils.isEmpty(errorResponse)) {
            return null;
        }
        try {
            Type listOfError = new TypeToken<List<Error>>(){}.getType();
            return AppUtils.getGson().fromJson(errorResponse, listOfError);
        } catch (Exception e){
            Timber.d(e,"Not able to parse the error response=" + errorResponse);
            return null;
        }
    }

    /**
     * The request URL which produced the error.
     */
    public String getUrl() {
        return url;
    }

    /**
     * The event kind which triggered this error.
     */
    public Kind getKind() {
        return kind;
    }

    /**
     * Identifies the event kind which triggered a {@link RetrofitException}.
     */
    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request. It is best practice to
         * re-throw this exception so your application crashes.
         */
        UNEXPECTED
    }
}
