/*
 * Runs the offline activity sync as a scheduled job, but only when connectivity is fine, offline
 * data is waiting and no other sync is in progress.
 */
package com.fendelia.partner.core.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;

/**
 * This class is responsible for running the offline activity sync in the jobscheduler
 */
public class OfflineDataSyncService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        TripUtils.saveLog("Entering onStartJob", null);
        if(NetworkUtil.isConnectivityFine(this) && !FendeliaContext.getSyncInProgress()) {
            TripUtils.saveLog("Connectivity is fine , start syncing in scheduler", null);
            // The flag is shared through FendeliaContext, and the network listener checks it too,
            // so no second sync starts from either place while it is set.
            FendeliaContext.setSyncInProgress(Boolean.TRUE);
            syncOfflineActitivityData(this);
            FendeliaContext.setSyncInProgress(Boolean.FALSE);
        }
        // Returning false tells the scheduler the job is finished and no work remains in progress
        // for it.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to reschedule the job if it is stopped early.
        return true;
    }


    /**
     * This method would sync the application specific offline data
     *
     * @param context
     */
    private void syncOfflineActitivityData(Context context) {
        if(TripOfflineUtil.isOfflineDataAvailable(AppUtils.getDataManager(context))) {
            AppUtils.getOfflineSyncManager(context).syncOfflineActivityData();
        }
    }
}
