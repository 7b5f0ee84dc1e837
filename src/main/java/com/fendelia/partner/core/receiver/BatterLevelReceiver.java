/*
 * Logs the battery level carried in a received broadcast under the tag batterLevel, using 0 when
 * the intent holds no level extra.
 */
package com.fendelia.partner.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

public class BatterLevelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Integer batterLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        Log.i("batterLevel", batterLevel+"");
        batterLevel.intValue();

    }
}
