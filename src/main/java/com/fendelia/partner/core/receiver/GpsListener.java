/*
 * Refreshes the GPS or network strength state through AppUtils whenever a broadcast it is
 * registered for arrives, ignoring the intent.
 */
package com.fendelia.partner.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendelia.partner.core.util.AppUtils;

public class GpsListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.updateGpsOrNetWorkStrength();
    }
}
