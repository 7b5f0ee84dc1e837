package com.fendelia.partner.core.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;

/**
 * This class responsible for reacting to the network events happened in the application . The reaction
 * is will be two way first one is to update the gps or mobile connectivity icon and second one is schedule sync
 * will sync the pending data
 */
public class NetworkListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo oldNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        ConnectivityManager connectivityManager =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        AppUtils.updateGpsOrNetWorkStrength();
        if(AppUtils.isUserContextAvailable(AppUtils.getDataManager(context))) {
            if (networkinfo != null) {
                String newNetworkState = oldNetworkInfo.getState().name();
                if(oldNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    if(NetworkInfo.State.CONNECTED.name().equals(newNetworkState) && networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        handleOfflineSync(context);
                    }
                } else if(oldNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if(NetworkInfo.State.CONNECTED.name().equals(newNetworkState) && networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                       handleOfflineSync(context);
                    }
                }
            }
        }
    }

    /**
     * This method would try to initiate the offline sync
     *
     * @param context
     */
    private void handleOfflineSync(Context context) {
        if(NetworkUtil.isConnectivityFine(context) && !FendeliaContext.getSyncInProgress()) {
            TripUtils.saveLog("trying to sync offline data in network listener", null);
            updateConnectivityChanges(context);
            syncOfflineActitivityData(context);
        }
    }

    /**
     * This method would sync the application specific offline data
     *
     * @param context
     */
    private void syncOfflineActitivityData(Context context) {
        if(TripOfflineUtil.isOfflineDataAvailable(AppUtils.getDataManager(context))) {
            if(AppUtils.isActivityRunning(FendeliaContext.getActivity())) {
                AppUtils.getOfflineSyncManager(context).syncOfflineActivityData();
            }
        }
    }

    /**
     * This will update the connectivity changes in the local db with last connected time
     *
     * @param context
     */
    private void updateConnectivityChanges(Context context) {

        DataManager dataManager = AppUtils.getDataManager(context);
        TrackerInfo trackerinfo = dataManager.getPreferencesHelper().getTrackerInfo();
        if(trackerinfo == null) {
            ContentResolver cr = context.getContentResolver();
            trackerinfo = AppUtils.createTrackerInfo(cr, null);
        }

        trackerinfo.setLastConnected(AppUtils.getCurrentTimestamp());
        dataManager.getPreferencesHelper().putTrackerInfo(trackerinfo);
    }
}
