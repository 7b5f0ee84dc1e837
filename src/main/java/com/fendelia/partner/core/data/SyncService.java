package com.fendelia.partner.core.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.TripOfflineUtil;

import javax.inject.Inject;

/**
 * Started service that replays the offline queue once: when the network is fine, no sync is
 * running and offline data is stored, it hands over to OfflineSyncManager, then stops itself.
 */
public class SyncService extends Service {

    @Inject
    public DataManager mDataManager;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SyncService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (NetworkUtil.isConnectivityFine(this) && !FendeliaContext.getSyncInProgress()
                && TripOfflineUtil.isOfflineDataAvailable(mDataManager)) {
            AppUtils.getOfflineSyncManager(this).syncOfflineActivityData();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
