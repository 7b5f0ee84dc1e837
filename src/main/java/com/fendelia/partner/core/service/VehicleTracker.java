package com.fendelia.partner.core.service;

import android.text.TextUtils;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.util.TripUtils;

import retrofit2.Response;

import rx.Subscriber;

import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * This class will be responsible for tracking the vehicle location and updated to the server.
 *
 */
public class VehicleTracker {

    public static void sendTrackerInformation(FendeliaOfflineApiService offlineApiService, final DataManager dataManager, final TrackerInfo trackerInfo) {
        if (validateTrackerInfo(trackerInfo)) {
            // Location time falls back to the send time, so a record never goes out without one.
            if (trackerInfo.getLocationTime() == null) {
                trackerInfo.setLocationTime(trackerInfo.getTime());
            }
            TripUtils.saveLog("sending location tracker info with location " + trackerInfo.getLocation() + " and time " + trackerInfo.getTime(), null );
            offlineApiService.sendTrackerInfo(trackerInfo)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<Void>>() {
                @Override
                public void onCompleted() {
                    //Nothing to do
                }

                @Override
                public void onError(Throwable e) {
                    Timber.d(e, e.getMessage());
                }

                @Override
                public void onNext(Response<Void> response) {

                    // The info is stored as the last sent record only after the server responds.
                    // On error it is not stored, so the next distance or time check still compares
                    // against the older record.
                    dataManager.getPreferencesHelper().putTrackerInfo(trackerInfo);
                }
            });
        }
    }

    /**
     * Returns false for null info or a missing location, enterprise, hierarchy or vehicle id or
     * time. Such info is dropped without sending. The enterprise and hierarchy are the ref ids the
     * dashboard stores in the tracker info (nothing sets the numeric ids).
     */
    public static Boolean validateTrackerInfo(TrackerInfo trackerInfo) {
        return trackerInfo != null && !TextUtils.isEmpty(trackerInfo.getLocation()) &&
                !TextUtils.isEmpty(trackerInfo.getEnterpriseRefId()) && !TextUtils.isEmpty(trackerInfo.getHierarchyRefId())
                && !TextUtils.isEmpty(trackerInfo.getVehicleId()) && trackerInfo.getTime() != null;
    }
}
