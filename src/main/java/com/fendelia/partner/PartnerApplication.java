package com.fendelia.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.fendelia.partner.core.app.ActivityCallBack;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.error.Error;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.ReleaseTree;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.service.VehicleTrackingService;
import com.fendelia.partner.ui.signin.AuthenticationActivity;

import timber.log.Timber;

/**
 * The app's Application. The core base builds the graph and registers it in FendeliaContext; this
 * class adds logging and answers the library's callbacks the way the base app does: it runs its own
 * VehicleTrackingService, finishes the current screen on back and sends an expired session to
 * sign-in.
 */
public class PartnerApplication extends com.fendelia.partner.core.app.PartnerApplication implements ActivityCallBack {

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? new Timber.DebugTree() : new ReleaseTree());
        FendeliaContext.setActivityCallBack(this);
    }

    @Override
    public void onActivityCallback(Integer actionCode, Object data) {
        if (ApplicationConstants.ActionCode.START_TRACKING_SERVICE.getActionCode().equals(actionCode)) {
            TripUtils.startTrackingService(this, VehicleTrackingService.class);
        } else if (ApplicationConstants.ActionCode.STOP_TRACKING_SERVICE.getActionCode().equals(actionCode)) {
            stopBackGroundService(this, VehicleTrackingService.class);
        } else if (ApplicationConstants.ActionCode.ON_BACK_PRESSED.getActionCode().equals(actionCode)) {
            Activity activity = FendeliaContext.getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (data instanceof Error) {
            Error error = (Error) data;
            Timber.w("Library error %s: %s", error.getErrorCode(), error.getErrorMessage());
            if (ApplicationConstants.ErrorData.SESSION_EXPIRED.getCode().toString().equals(error.getErrorCode())) {
                startActivity(new Intent(this, AuthenticationActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    }

    /**
     * Stops the given service if it is running.
     */
    public static void stopBackGroundService(Context context, Class<?> serviceClass) {
        TripUtils.stopTrackingService(context, serviceClass);
    }
}
