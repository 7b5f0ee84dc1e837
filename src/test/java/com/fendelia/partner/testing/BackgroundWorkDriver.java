package com.fendelia.partner.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.auth.AuthInfo;
import com.fendelia.partner.core.data.auth.AuthResponse;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

/**
 * Background work (tracking, sync, receivers): driver +919900000001 signed in through the real sign-in call and stored as the
 * sign-in screen stores it, with trip 1001 started the way TripHolder starts it (tripAction START,
 * Room trip, FendeliaContext, tracker info, tracking service and jobs).
 */
public final class BackgroundWorkDriver {
    public static final String TRIP_ID = "1001";

    private BackgroundWorkDriver() {
    }

    /** The app with location permission, on WiFi. */
    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setNetwork(app, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return app;
    }

    /** The active network as the system reports it; null is offline. */
    public static void setNetwork(Application app, NetworkInfo networkInfo) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(networkInfo);
    }

    public static DataManager signIn(Application app) {
        DataManager dm = AppUtils.getDataManager(app);
        AuthResponse auth = AppUtils.getFendeliaApiService(app).authenticate(new AuthInfo("+919900000001", "1234"))
                .toBlocking().first().body();
        dm.getPreferencesHelper().putAuthToken(auth);
        User user = auth.getUser();
        dm.getPreferencesHelper().putSignedInContext(new FendeliaUserContext(user, user.getVehicle()));
        // What the dashboard back-fills (getUserInfo) and the trips home stores (vehicle).
        TrackerInfo trackerInfo = AppUtils.createTrackerInfo(app.getContentResolver(), null);
        trackerInfo.setEnterpriseRefId(user.getEnterpriseRefId());
        trackerInfo.setHierarchyRefId(AppUtils.getHierarchyId(user, true));
        trackerInfo.setVehicleId("KA01AB1234");
        dm.getPreferencesHelper().putTrackerInfo(trackerInfo);
        return dm;
    }

    /** Signs in and starts trip 1001 at the given location ("lat,lng"). */
    public static Trip startTrip(Application app, String location) {
        DataManager dm = signIn(app);
        Trip trip = AppUtils.getFendeliaApiService(app).getActualTripDetail(TRIP_ID, ApplicationConstants.TripType.ACTUAL.getType(),
                null, ApplicationConstants.ResponseType.PACKAGES.getType()).toBlocking().first().body().getTrips().get(0);
        TrackerInfo trackerInfo = dm.getPreferencesHelper().getTrackerInfo();
        trackerInfo.setLocation(location);
        trackerInfo.setActivity(ApplicationConstants.TripActivity.START.getActivity());
        trackerInfo.setTripId(TRIP_ID);
        trackerInfo.setTime(AppUtils.getCurrentTimestamp());
        dm.getPreferencesHelper().putTrackerInfo(trackerInfo);
        AppUtils.getFendeliaApiService(app).sendTripActivity(trackerInfo, null).toBlocking().first();
        trip.setStatus(ApplicationConstants.TripStatus.STARTED.getStatus());
        FendeliaContext.setTripShipment(TripUtils.getNextShipment(trip.getShipments()));
        FendeliaContext.setTrip(TripOfflineUtil.createOrUpdateTrip(app, trip, dm));
        TripUtils.handleLocationService(app, dm, trip);
        TripUtils.createJobScheduler(app);
        return FendeliaContext.getTrip();
    }

    /** Idles the main looper until the condition holds (background RxJava and sync threads), at most 10 s. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** The statics a test leaves behind: the app's bus subscribers and the shared context. */
    public static void tearDown() {
        EventBus bus = EventBus.getDefault();
        Object receiver = FendeliaContext.getPartnerApplication().getComponent().locationReceiver();
        Object syncManager = FendeliaContext.getPartnerApplication().getComponent().offlineSyncManager();
        for (Object subscriber : new Object[]{receiver, syncManager}) {
            if (bus.isRegistered(subscriber)) {
                bus.unregister(subscriber);
            }
        }
        FendeliaContext.setTrip(null);
        FendeliaContext.setTripShipment(null);
        FendeliaContext.setActivity(null);
        FendeliaContext.setSyncInProgress(false);
    }
}
