/*
 * Checks how writes made while offline reach the stub server once connectivity returns: a
 * shipment's docUrl change, a pickup's start and complete activities, and a tracker point queued
 * while an earlier upload is still being answered. Each test starts a trip, sets the network to
 * null through the driver so calls to the offline API service are queued, opens the settings
 * screen, then sets a connected Wi-Fi network and broadcasts CONNECTIVITY_ACTION. Assertions poll
 * until the offline queue is empty or the server holds the expected record, then compare the
 * stored values. The server is reset before each test, so records left by an earlier test can't
 * satisfy a later one.
 */
package com.fendelia.partner.core.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fendelia.partner.core.data.model.offline.EventSyncInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.store.dao.RequestDataDAO;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.testing.BackgroundWorkDriver;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.testing.TripsHomeLocationShadows;
import com.fendelia.partner.ui.settings.SettingsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TripsHomeLocationShadows.Fused.class, TripsHomeLocationShadows.Settings.class})
public class NetworkListenerTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @Before
    public void freshServer() throws IOException {
        // The server outlives each test because it is a class rule, so its stored trips and
        // trackers are cleared here.
        stub.server.reset();
    }

    @After
    public void tearDown() {
        BackgroundWorkDriver.tearDown();
    }

    @Test
    public void networkReturningSyncsTheQueue() {
        Application app = BackgroundWorkDriver.app();
        Trip trip = BackgroundWorkDriver.startTrip(app, "12.98,77.59");
        // With no network, the update below goes into the offline queue instead of to the server.
        BackgroundWorkDriver.setNetwork(app, null);
        TripShipment shipment = trip.getShipments().get(2);
        shipment.setDocUrl("doc-proof-990");
        AppUtils.getOfflineApiService(app).updateShipment(trip.getTripId(), shipment.getId(), shipment, trip.getTripId(), shipment.getId())
                .toBlocking().first();
        // The settings screen is created and resumed before connectivity returns, so it is running
        // when the broadcast arrives.
        Robolectric.buildActivity(SettingsActivity.class).setup();

        // The same CONNECTED Wi-Fi info is set as the current network and sent as the broadcast
        // extra, so either source reports the device as online.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        BackgroundWorkDriver.setNetwork(app, wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));

        // An empty queue shows the queued update was replayed; the server's docUrl then proves it
        // arrived with its value.
        assertTrue(BackgroundWorkDriver.await(() -> !TripOfflineUtil.isOfflineDataAvailable(AppUtils.getDataManager(app))));
        assertEquals("doc-proof-990", stub.server.trip(trip.getTripId()).getAsJsonArray("shipments").get(2).getAsJsonObject().get("docUrl").getAsString());
        // Reconnecting also stamps a last-connected time on the stored tracker info.
        assertNotNull(AppUtils.getDataManager(app).getPreferencesHelper().getTrackerInfo().getLastConnected());
    }

    @Test
    public void pickupDoneOfflineIsCompletedOnTheServerWhenTheNetworkReturns() {
        Application app = BackgroundWorkDriver.app();
        Trip trip = BackgroundWorkDriver.startTrip(app, "12.98,77.59");
        BackgroundWorkDriver.setNetwork(app, null);
        // Complete is stamped at this time and start 600_000 ms (ten minutes) earlier, so the two
        // queued activities carry distinct, ordered times.
        long end = AppUtils.getCurrentTimestamp();
        // Start and complete are each queued as a separate trip activity with the same location
        // and proof document.
        for (ApplicationConstants.ShipmentActivity activity : new ApplicationConstants.ShipmentActivity[]{ApplicationConstants.ShipmentActivity.START_PICKUP, ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP}) {
            TrackerInfo info = AppUtils.createTrackerInfo(app.getContentResolver(), null);
            info.setTripId(trip.getTripId());
            info.setId(1);
            info.setActivity(activity.getType());
            info.setLocation("12.98,77.59");
            info.setTime(activity == ApplicationConstants.ShipmentActivity.START_PICKUP ? end - 600_000 : end);
            info.setDocUrl("pickup-proof-1");
            AppUtils.getOfflineApiService(app).sendTripActivity(info, 1).toBlocking().first();
        }
        Robolectric.buildActivity(SettingsActivity.class).setup();

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        BackgroundWorkDriver.setNetwork(app, wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));

        assertTrue(BackgroundWorkDriver.await(() -> !TripOfflineUtil.isOfflineDataAvailable(AppUtils.getDataManager(app))));
        JsonObject pickup = stub.server.trip(trip.getTripId()).getAsJsonArray("shipments").get(0).getAsJsonObject();
        // After replay the pickup shows jobStatus "2", and its actualEndTime parsed back to epoch
        // milliseconds must equal the complete activity's time exactly.
        assertEquals("2", pickup.get("jobStatus").getAsString());
        assertEquals(end, DateUtils.toZonedDateTime(pickup.get("actualEndTime").getAsString()).toInstant().toEpochMilli());
        assertEquals("pickup-proof-1", pickup.get("docUrl").getAsString());
    }

    @Test
    public void trackerPointQueuedWhileAnUploadIsAnsweredIsSentByTheNextPass() {
        Application app = BackgroundWorkDriver.app();
        Trip trip = BackgroundWorkDriver.startTrip(app, "12.98,77.59");
        BackgroundWorkDriver.setNetwork(app, null);
        queueTrackerPoint(app, trip, "12.31,76.64");
        BackgroundWorkDriver.app();
        // A sync pass starts uploading the first queued point.
        AppUtils.getOfflineSyncManager(app).onEvent(new EventSyncInfo());
        // The signal drops again before the upload's answer is handled, and the next point is queued.
        BackgroundWorkDriver.setNetwork(app, null);
        // This second point is queued while the first upload's answer is still pending.
        queueTrackerPoint(app, trip, "12.32,76.65");
        BackgroundWorkDriver.app();
        RequestDataDAO queue = AppUtils.getDataManager(app).getFendeliaStore().requestDataDAO();
        // Fewer than two SEND_TRACKER rows means the first upload's answer has been handled and
        // its row removed, while the second point must still be waiting.
        assertTrue(BackgroundWorkDriver.await(() -> queue.getRequestDataBasedOnApiType(ApplicationConstants.OPERATIONS.SEND_TRACKER.name()).size() < 2));

        // A second sync pass must send the point queued during the first; the test fails if
        // handling the first answer lost it.
        AppUtils.getOfflineSyncManager(app).onEvent(new EventSyncInfo());
        assertTrue(BackgroundWorkDriver.await(() -> stub.server.stored("trackers").stream()
                .anyMatch(t -> "12.32,76.65".equals(t.getAsJsonObject().get("location").getAsString()))));
    }

    // Builds a tracker point for the trip at the given location and current time and passes it to
    // the offline API service, blocking for its first emission; with the network at null this
    // queues the point.
    private static void queueTrackerPoint(Application app, Trip trip, String location) {
        TrackerInfo point = AppUtils.createTrackerInfo(app.getContentResolver(), null);
        point.setTripId(trip.getTripId());
        point.setLocation(location);
        point.setTime(AppUtils.getCurrentTimestamp());
        AppUtils.getOfflineApiService(app).sendTrackerInfo(point).toBlocking().first();
    }
}
