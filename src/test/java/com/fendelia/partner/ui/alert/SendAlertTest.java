/*
 * Signs in, loads master data so that alert types are stored, and stores a tracker holding a
 * vehicle and a trip. It then taps the first alert on the notifications screen. The server is
 * expected to hold an alert carrying the tapped alert's id, the tracker's vehicle and trip, and
 * the hub reference, with the progress dialog closed.
 */
package com.fendelia.partner.ui.alert;

import static com.fendelia.partner.testing.SignedInDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.testing.StubServer;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendAlertTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @Test
    public void alertIsPostedWithTheTrackersIds() throws Exception {
        PreferencesHelper prefs = SignedInDriver.signIn();
        AppUtils.getImageLocaderService(RuntimeEnvironment.getApplication()).startLoadingMasterDataInformation();
        // Waits until alert types are stored before opening the screen. await throws an
        // AssertionError after 15 s.
        await(() -> prefs.getAlertsTypes() != null);
        TrackerInfo tracker = new TrackerInfo();
        tracker.setVehicleId("KA01AB1234");
        tracker.setTripId("1001");
        prefs.putTrackerInfo(tracker);

        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The seed's master data is expected to give two alert tiles.
        await(() -> screen.notificationGridView.getChildCount() == 2);
        screen.notificationGridView.getChildAt(0).findViewById(R.id.notificationCustomView).performClick();
        // The screen finishing is taken as the sign that the alert was sent.
        await(screen::isFinishing);

        JsonObject alert = stub.server.stored("alerts").get(0).getAsJsonObject();
        assertEquals("1", alert.get("alertId").getAsString());
        assertEquals("KA01AB1234", alert.get("vehicleNo").getAsString());
        assertEquals("1001", alert.get("tripId").getAsString());
        assertEquals("HUB-BLR", alert.get("hierarchyRefId").getAsString());
        assertTrue(!screen.progressDialog.isShowing());
    }
}
