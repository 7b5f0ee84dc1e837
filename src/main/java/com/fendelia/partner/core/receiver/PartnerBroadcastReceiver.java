package com.fendelia.partner.core.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.ui.tripnavigation.ShipmentDetailsActivity;

/**
 * Passes the received intent to the shipment details screen when it is the current activity
 */
public class PartnerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = FendeliaContext.getActivity();
        if (activity != null) {
            if(activity instanceof ShipmentDetailsActivity) {
                ((ShipmentDetailsActivity)activity).parseAndCompleteShipmentActivity(intent);
            }
        }
    }
}
