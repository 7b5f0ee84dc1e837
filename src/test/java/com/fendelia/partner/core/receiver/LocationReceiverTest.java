/*
 * Checks that one location fix at a trip's pickup point marks that shipment as visited in all
 * three places it is kept: the stub server, the in-memory trip in FendeliaContext, and the local
 * trip store. The test starts a trip, saves the enterprise settings that carry the accuracy
 * thresholds, builds the tracking service from the intent the app used to start it, and hands the
 * fix straight to the service's location callback. Because the status is sent by background work,
 * the server copy is polled before the local copies are compared.
 */
package com.fendelia.partner.core.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.service.VehicleTrackingService;
import com.fendelia.partner.testing.BackgroundWorkDriver;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.testing.TripsHomeLocationShadows;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TripsHomeLocationShadows.Fused.class, TripsHomeLocationShadows.Settings.class})
public class LocationReceiverTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @After
    public void tearDown() {
        BackgroundWorkDriver.tearDown();
    }

    @Test
    public void fixAtThePickupPointCompletesItAutomatically() {
        Application app = BackgroundWorkDriver.app();
        Trip trip = BackgroundWorkDriver.startTrip(app, "12.98,77.59");
        DataManager dm = AppUtils.getDataManager(app);
        // The trips home stores the enterprise settings that hold the reach/complete accuracies.
        dm.getPreferencesHelper().saveEnterpriseSettings(AppUtils.getOfflineApiService(app)
                .getEnterPriseSettings(trip.getEnterpriseRefId(), trip.getHierarchyRefId()).toBlocking().first().body().get(0));
        // The service is built from the next started-service intent, which is the one the app
        // issued when the trip began, so it runs with the same extras as in the app.
        VehicleTrackingService service = Robolectric.buildService(VehicleTrackingService.class, shadowOf(app).getNextStartedService()).create().get();

        // The fix is 5 m accurate and stamped with the current time; the test relies on these
        // passing the thresholds in the settings saved above.
        Location atPickup = new Location("fused");
        atPickup.setLatitude(12.9716);
        atPickup.setLongitude(77.5946);
        atPickup.setAccuracy(5f);
        atPickup.setTime(System.currentTimeMillis());
        service.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(atPickup)));

        // Each of the three checks below compares against this one status code.
        Integer visited = ApplicationConstants.ShipmentStatus.SHIPMENT_VISITED.getStatus();
        // The condition checks that the field exists before reading it, since getAsInt on a
        // missing element would throw rather than let the poll continue.
        assertTrue(BackgroundWorkDriver.await(() -> {
            JsonObject pickup = stub.server.trip(trip.getTripId()).getAsJsonArray("shipments").get(0).getAsJsonObject();
            return pickup.has("visitedStatus") && visited.equals(pickup.get("visitedStatus").getAsInt());
        }));
        // The status must also reach the trip held in FendeliaContext and the row stored through
        // tripInfoDAO, not only the server.
        assertEquals(visited, FendeliaContext.getTrip().getShipments().get(0).getVisitedStatus());
        assertEquals(visited, dm.getFendeliaStore().tripInfoDAO().getTripByTripId(trip.getTripId()).getTrip().getShipments().get(0).getVisitedStatus());
    }
}
