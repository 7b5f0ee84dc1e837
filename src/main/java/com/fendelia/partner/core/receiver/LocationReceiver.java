/*
 * Drives trip automation from location strings posted on the default EventBus. Each String event
 * reaches locationReceiver on a background thread. That method passes the location, the current
 * trip from FendeliaContext, and the data manager and API service from AppUtils to
 * TripAutomationUtil, but only for a started trip with shipments.
 */
package com.fendelia.partner.core.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.injection.ApplicationContext;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.TripAutomationUtil;
import com.fendelia.partner.core.util.TripUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * This class is responsible for doing the full automation when location events are received from
 * service.
 */
public class LocationReceiver {

    public Context context;

    public LocationReceiver(@ApplicationContext Context context) {
        this.context = context;
        // Registering here means each new instance subscribes at once and receives every String
        // posted to the default bus, whatever its sender.
        EventBus.getDefault().register(this);
        TripUtils.saveLog("Location Event has been subscribed", null);
    }

    /**
     * subscriber of the location event which is getting received from service
     *
     * @param locationString
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void locationReceiver(String locationString) {
        TripUtils.saveLog("Location event received from the service", null);
        if(FendeliaContext.getTrip()!=null){
            try {
                Trip trip = FendeliaContext.getTrip();
                // Automation needs a non-empty location, at least one shipment and a trip whose
                // status matches STARTED. A present trip that has not started, or an empty
                // location string, also falls to the else branch.
                if(trip!=null && CollectionUtils.isNotEmpty(trip.getShipments()) && !TextUtils.isEmpty(locationString) && ApplicationConstants.TripStatus.STARTED.getStatus().equals(trip.getStatus())) {
                    TripUtils.saveLog("Location received from the service" + locationString, null);
                    DataManager dataManager = AppUtils.getDataManager(context);
                    FendeliaAPIService fendeliaAPIService = AppUtils.getFendeliaApiService(context);
                    TripAutomationUtil.handleFullAutomation(context, locationString, trip,dataManager,fendeliaAPIService);
                } else {
                    TripUtils.saveLog("ignored location for automation as trip or shipments is null",null);
                }
            }catch (Exception e) {
                Timber.e(e.getMessage(), e);
            }
        }
    }
}
