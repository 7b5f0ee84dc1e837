/*
 * Process-wide static holder for the current activity, activity callback, application, trip, trip
 * shipment and a sync flag. Each value is read and written through a static getter and setter with
 * no synchronization, and stays until replaced, so any code can see what another part last set.
 */
package com.fendelia.partner.core.data;

import android.app.Activity;

import com.fendelia.partner.core.app.ActivityCallBack;
import com.fendelia.partner.core.app.PartnerApplication;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;

public class FendeliaContext {

    /**
     * Static reference: the activity stays reachable after it finishes until a new one is set.
     */
    public static Activity activity;
    public static ActivityCallBack activityCallBack;
    public static PartnerApplication partnerApplication;
    public static TripShipment tripShipment;
    public static Trip trip;
    /**
     * Boxed Boolean that starts false; setSyncInProgress accepts null, and unboxing a null value
     * throws NullPointerException.
     */
    public static Boolean isSyncInProgress = false;

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        FendeliaContext.activity = activity;
    }

    public static ActivityCallBack getActivityCallBack() {
        return activityCallBack;
    }

    public static void setActivityCallBack(ActivityCallBack activityCallBack) {
        FendeliaContext.activityCallBack = activityCallBack;
    }

    public static PartnerApplication getPartnerApplication() {
        return partnerApplication;
    }

    public static void setPartnerApplication(PartnerApplication partnerApplication) {
        FendeliaContext.partnerApplication = partnerApplication;
    }

    public static Boolean getSyncInProgress() {
        return isSyncInProgress;
    }

    public static void setSyncInProgress(Boolean syncInProgress) {
        isSyncInProgress = syncInProgress;
    }

    public static Trip getTrip() {
        return trip;
    }

    public static void setTrip(Trip trip) {
        FendeliaContext.trip = trip;
    }

    public static TripShipment getTripShipment() {
        return tripShipment;
    }

    /**
     * The argument is stored as is, so later changes to that object show through getTripShipment.
     */
    public static void setTripShipment(TripShipment tripShipmentMappingObject) {
        FendeliaContext.tripShipment = tripShipmentMappingObject;
    }


}
