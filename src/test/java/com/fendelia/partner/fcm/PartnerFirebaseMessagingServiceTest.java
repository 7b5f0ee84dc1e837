/*
 * Feeds data-only push messages straight into the messaging service's onMessageReceived and checks
 * three kinds. A trip assignment posts a high-importance notification and opens the dashboard with
 * the trip, a configuration message stores enterprise settings, and a device logout clears the
 * signed-in context and local trips. Each test signs in against the class-wide StubServer, and
 * tearDown clears shared statics so one test's bus subscribers and trip do not reach the next.
 */
package com.fendelia.partner.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.testing.BackgroundWorkDriver;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.testing.TripsHomeLocationShadows;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;
import com.fendelia.partner.ui.fcm.TripAckFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The location shadows answer the fused client and the settings check, which the dashboard and the
 * trip start call on a Robolectric device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TripsHomeLocationShadows.Fused.class, TripsHomeLocationShadows.Settings.class})
public class PartnerFirebaseMessagingServiceTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @After
    public void tearDown() {
        BackgroundWorkDriver.tearDown();
    }

    // Reads the varargs as key, value, key, value, so the count must be even. Each call builds and
    // creates a new service instance.
    private static void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("partner@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        Robolectric.buildService(PartnerFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    @Test
    public void tripPushOpensTheDashboardWithTheTrip() {
        Application app = BackgroundWorkDriver.app();
        BackgroundWorkDriver.signIn(app);
        AppUtils.getOfflineSyncManager(app);

        push("message", "Trip 1002 is assigned to you", "type", "TRIP_ASSIGN", "tripId", "1002", "deliveryCount", "1");

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // getNotification(0) reads the notification posted with id 0.
        assertEquals("Trip 1002 is assigned to you", shadowOf(notifications).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel(app.getString(R.string.notification_channel_id)).getImportance());

        Intent dashboard = shadowOf(app).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("TRIP_ASSIGN", dashboard.getStringExtra("type"));
        assertEquals("1002", dashboard.getStringExtra("tripId"));
        // NEW_TASK with CLEAR_TASK makes the dashboard the only activity of a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, dashboard.getFlags());

        // The dashboard, opened with the push's extras, shows the trip to acknowledge.
        DashBoardActivity opened = Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup().get();
        // Idling runs the dashboard's posted work so the fragment tagged tripAck can be found.
        shadowOf(Looper.getMainLooper()).idle();
        TripAckFragment ack = (TripAckFragment) opened.getSupportFragmentManager().findFragmentByTag("tripAck");
        assertEquals("1002", ack.tripIdView.getText().toString());
        assertEquals("New trip assigned", ack.alertHeader.getText().toString());
        assertEquals("1", ack.tripDeliveryView.getText().toString());
        // Accepting the trip removes the acknowledgement, so the fragment is no longer added.
        ack.acceptTrip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ack.isAdded());
    }

    @Test
    public void configurationPushUpdatesEnterpriseSettings() {
        Application app = BackgroundWorkDriver.app();
        DataManager dm = BackgroundWorkDriver.signIn(app);

        // The enterpriseSetting value is itself a JSON string. Only completedActivityAccuracy is
        // checked after the push.
        push("configuration", "true", "enterpriseSetting", "{\"enterpriseId\":1,\"completedActivityAccuracy\":8.0,\"reachedActivityAccuracy\":6.0}");

        assertEquals(Double.valueOf(8.0), dm.getPreferencesHelper().getEnterpriseSettings().getCompletedActivityAccuracy());
        // A configuration push opens no screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deviceLogoutPushSignsOut() {
        Application app = BackgroundWorkDriver.app();
        // Starting a trip first leaves a stored trip for the logout to clear.
        BackgroundWorkDriver.startTrip(app, "12.98,77.59");
        DataManager dm = AppUtils.getDataManager(app);

        push("message", "Signed in on another device", "type", "DEVICE_LOGOUT");

        assertFalse(AppUtils.isUserContextAvailable(dm));
        // After the logout, readTrips gives null rather than an empty list.
        assertEquals(null, dm.getFendeliaStore().tripInfoDAO().readTrips());
        Intent dashboard = shadowOf(app).getNextStartedActivity();
        // The relaunch is matched by its action rather than by a component.
        assertEquals("com.fendelia.partner.dashboard.action", dashboard.getAction());
        assertEquals("DEVICE_LOGOUT", dashboard.getStringExtra("type"));
        // No request data is left queued for sync.
        assertTrue(dm.getFendeliaStore().requestDataDAO().getAllRequestDataList().isEmpty());
    }
}
