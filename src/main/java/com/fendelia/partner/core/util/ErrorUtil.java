/*
 * Turns failed network calls into user feedback. parseError reads a response's error body as a
 * list of server errors. handleErrors chooses between a logout and an alert dialog based on the
 * kind of failure, and showErrorMessage shows the first server error message or a generic one. If
 * anything throws while the failure is being handled, the generic error dialog is shown instead.
 */
package com.fendelia.partner.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.model.error.Error;
import com.fendelia.partner.core.exception.RetrofitException;

import com.google.gson.JsonParser;

import java.util.List;

import retrofit2.Response;

import timber.log.Timber;
import com.google.gson.reflect.TypeToken;

public class ErrorUtil {

     /**
      * Returns null when response.errorBody() is null; otherwise its content is read as a JSON list of
      * Error.
      */
     public static List<Error> parseError(Response<?> response) {

        List<Error> errors = null;
        if(response.errorBody() != null) {
             errors = AppUtils.getGson().fromJson(response.errorBody().charStream(), new TypeToken<List<Error>>() {
            }.getType());
        }
        return errors;
    }

    public static void handleErrors(String title, Context context, Throwable t) {
        try {
            t.printStackTrace();
            // Only a RetrofitException carries a kind, a code and a parsed error list. Any other
            // throwable gets the generic dialog with the title exactly as passed, because the
            // default title is filled in only inside this branch.
            if (t instanceof RetrofitException) {
                RetrofitException errorResponse = (RetrofitException) t;

                if (TextUtils.isEmpty(title)) {
                    title = context.getResources().getString(R.string.generic_error_title);
                }

                if (errorResponse.getKind() == RetrofitException.Kind.HTTP) {
                    // Logout needs three things: a non-null code, a code equal to the
                    // unauthorized-token constant, and an error body that parses to something
                    // other than JSON null. A malformed body makes the parser throw, which lands
                    // in the catch below.
                    if (errorResponse.getCode() != null && ApplicationConstants.UN_AUTHORIZED_TOKEN.equals(errorResponse.getCode())
                            && !new JsonParser().parse(errorResponse.getErrorResponse()).isJsonNull()) {
                        AppUtils.logoutUser(context);
                    } else {
                        showErrorMessage(context, errorResponse, title);
                    }
                } else if (errorResponse.getKind() == RetrofitException.Kind.NETWORK) {
                    ViewUtil.createDialog(context, title, context.getResources().getString(R.string.network_error_message).toString()).show();
                } else {
                    ViewUtil.createDialog(context, title, context.getResources().getString(R.string.generic_error_message).toString()).show();
                    Timber.d(t, t.getMessage());
                }
            } else {
                ViewUtil.createDialog(context, title, context.getResources().getString(R.string.generic_error_message).toString()).show();
                Timber.d(t, t.getMessage());
            }
        } catch (Exception e) {
            ViewUtil.createDialog(context, title, context.getResources().getString(R.string.generic_error_message).toString()).show();
            Timber.d(t, t.getMessage());
        }
    }

    public static void showErrorMessage(Context context, RetrofitException errorResponse, String title) {
        String messageText;
        List<Error> errors = errorResponse.getErrorResponseList();
        // Only the first server error is shown; a null or empty list falls back to the generic
        // message.
        if (errors != null && errors.size() > 0) {
            messageText = errors.get(0).getErrorMessage();
        } else {
            messageText = context.getResources().getString(R.string.generic_error_message).toString();
        }
        ViewUtil.createDialog(context, title, messageText).show();
    }

}
