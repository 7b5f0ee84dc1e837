/*
 * Starts trip 1001 from the dashboard, which sends one tracker point and starts the tracking
 * service. The test then builds that service from the recorded intent and feeds its location
 * callback two fixes. A fix about 11 m from the start is expected to send nothing, while one about
 * 1.1 km away sends a second point, so the server ends with exactly two trackers.
 */
package com.fendelia.partner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import com.fendelia.partner.testing.BackgroundWorkDriver;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.testing.TripsHomeLocationShadows;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TripsHomeLocationShadows.Fused.class, TripsHomeLocationShadows.Settings.class})
public class VehicleTrackingServiceTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @After
    public void tearDown() {
        BackgroundWorkDriver.tearDown();
    }

    @Test
    public void fixPastTheDistanceThresholdSendsOneTrackerPoint() {
        Application app = BackgroundWorkDriver.app();
        BackgroundWorkDriver.startTrip(app, "12.98,77.59");
        // The trip's start sends its point.
        assertTrue(BackgroundWorkDriver.await(() -> stub.server.stored("trackers").size() == 1));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VehicleTrackingService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, after which the
        // service is expected to have posted its foreground notification.
        VehicleTrackingService service = Robolectric.buildService(VehicleTrackingService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        service.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix(12.9801, 77.59))));
        service.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix(12.99, 77.59))));

        // Waits for more than one point, then requires exactly two, so a point sent for the near
        // fix would fail the test.
        assertTrue(BackgroundWorkDriver.await(() -> stub.server.stored("trackers").size() > 1));
        List<JsonElement> trackers = stub.server.stored("trackers");
        assertEquals(2, trackers.size());
        // Locations are sent as "lat,lng" strings. The first one matches the location passed to
        // startTrip.
        assertEquals("12.98,77.59", trackers.get(0).getAsJsonObject().get("location").getAsString());
        assertEquals("12.99,77.59", trackers.get(1).getAsJsonObject().get("location").getAsString());
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Each fix gets 5 m accuracy and the current time, so only its position differs between
        // calls.
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
