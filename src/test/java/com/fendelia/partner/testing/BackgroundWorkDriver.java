package com.fendelia.partner.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

/**
 * Background work (tracking, sync, receivers): driver +919900000001 signed in through the real sign-in call and stored as the
 * sign-in screen stores it, with trip 1001 started from the dashboard's trip card (TripHolder: tripAction START,
 * Room trip, FendeliaContext, tracker info, tracking service and jobs).
 */
public final class BackgroundWorkDriver {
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
        SignedInDriver.signIn();
        return AppUtils.getDataManager(app);
    }

    /**
     * Signs in, opens the dashboard with the device at the given location ("lat,lng") and starts trip 1001 from its
     * card, as the driver does (needs TripsHomeLocationShadows).
     */
    public static Trip startTrip(Application app, String location) {
        signIn(app);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Double.parseDouble(location.split(",")[0]));
        here.setLongitude(Double.parseDouble(location.split(",")[1]));
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager locationManager = shadowOf(app.getSystemService(LocationManager.class));
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        RecyclerView trips = dashboard.findViewById(R.id.upComingTrips);
        assertTrue(await(() -> trips.getChildCount() > 0));
        trips.getChildAt(0).findViewById(R.id.start_trip_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> FendeliaContext.getTrip() != null));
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
