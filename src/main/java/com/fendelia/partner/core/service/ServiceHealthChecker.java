package com.fendelia.partner.core.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.fendelia.partner.core.util.TripUtils;

/**
 * This class is the JOB scheduler job which will be running by the android framework in background and check the tracking service is running.
 *
 */
public class ServiceHealthChecker extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        TripUtils.startBackGroundService(this);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        //Nothing to do
        return true;
    }
}
