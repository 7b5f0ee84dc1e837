/*
 * Robolectric tests that drive DashBoardActivity against a StubServer class rule. Before every
 * test, signIn resets the server and static state, grants permissions, reports a connected WiFi
 * network with a GPS last-known fix, and signs the driver in. Helpers open the dashboard with both
 * location providers on and poll the main looper until a trip card has rendered, so assertions
 * read real views. The tests cover update offers driven by a written remote config file, the
 * navigation header, trips listed from the server or from Room with the server closed, starting a
 * trip, logout, the camera setting and log upload. Several tests consume the store update screen
 * with updateScreen before clicking, because the dashboard opens it first.
 */
package com.fendelia.partner.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.store.entity.LogData;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.testing.TripsHomeLocationShadows;
import com.fendelia.partner.ui.settings.SettingsActivity;
import com.fendelia.partner.ui.signin.AuthenticationActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.server.FleetServer;

/** The dashboard and its trips home, signed in against the fleet server stand-in, on a device on WiFi. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TripsHomeLocationShadows.Fused.class, TripsHomeLocationShadows.Settings.class})
public class DashBoardFlowTest {
    // One server is shared by every test in the class: signIn resets its data, and
    // startedTripIsListedFromRoomWhenServerIsUnreachable closes it and assigns a new one to this
    // static field, which is why it is reassignable.
    @ClassRule
    public static StubServer stub = new StubServer();

    // These three fields are set again by signIn before each test; dataManager is fetched only
    // after SignedInDriver.signIn() has run.
    private Application app;
    private DataManager dataManager;
    private LocationManager locationManager;

    @Before
    public void signIn() throws Exception {
        // Static state and server data left by an earlier test are cleared first, so each test
        // starts from the seed data plus what this method sets up.
        StubServer.clearStatics();
        stub.server.reset();
        app = RuntimeEnvironment.getApplication();
        // Camera is granted here too; settingsCameraSwitchStaysOffWhenThePermissionIsDenied denies
        // it again after this has run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A connected WiFi network makes the device look online; logUploadSendsAndDeletesTheRows
        // reuses this NetworkInfo in its connectivity broadcast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        locationManager = app.getSystemService(LocationManager.class);
        // A GPS last-known fix with the current time and 10 m accuracy;
        // tripsListedFromServerOnceLocationIsOn expects it back in the tracker as "12.97,77.59",
        // latitude first.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        SignedInDriver.signIn();
        dataManager = AppUtils.getDataManager(app);
    }

    // Checks the condition up to 200 times, idling the main looper and sleeping 25 ms between
    // checks, so work from other threads that posts to the main looper gets run. After about 5
    // seconds it returns without failing, so callers must assert afterwards; the last idle runs
    // whatever was posted during the final sleep.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Turns on both the network and GPS providers; with only GPS on, the dashboard first asks for
    // the location settings, as tripsListedFromServerOnceLocationIsOn shows.
    private void locationOn() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Starts the dashboard as the launcher does and waits until the trips home has read the trips. */
    private DashBoardActivity openDashboard() throws InterruptedException {
        // Location is enabled before setup so the dashboard does not stop at the location settings
        // request.
        locationOn();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // If no card appears within the wait, this still returns; later firstCard calls then give
        // null.
        waitFor(() -> firstCard(dashboard) != null);
        return dashboard;
    }

    /** Trip 1001 started earlier from this device, as TripHolder sends it. */
    private void startTripOnThisDevice() {
        // Tracker info is built with no location, marked as activity 1 for trip 1001 and sent
        // synchronously with toBlocking().first(), so the server already holds the started trip
        // when the dashboard opens.
        TrackerInfo start = AppUtils.createTrackerInfo(app.getContentResolver(), null);
        start.setTripId("1001");
        start.setActivity(1);
        AppUtils.getFendeliaApiService(app).sendTripActivity(start, null).toBlocking().first();
    }

    // The current-trip list is checked before the upcoming list; the first child of the first
    // visible, non-empty list is returned, and null means neither has rendered a card.
    private static View firstCard(DashBoardActivity dashboard) {
        for (int list : new int[]{R.id.trip, R.id.upComingTrips}) {
            RecyclerView trips = dashboard.findViewById(list);
            if (trips != null && trips.getVisibility() == View.VISIBLE && trips.getChildCount() > 0) {
                return trips.getChildAt(0);
            }
        }
        return null;
    }

    // Rows from separate queries are matched by value through id, time and message joined with
    // spaces.
    private static String key(LogData row) {
        return row.getId() + " " + row.getT() + " " + row.getM();
    }

    // The view found under id must be a TextView, or the cast throws.
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // Clicks the positive button of the latest dialog, which must be an androidx AlertDialog; it
    // throws if no dialog has been shown.
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Remote Config's recentForceUpgrade, as a fetch would bring it. */
    private void recentForceUpgrade(long version) throws IOException {
        // Writes a defaults map with the single recentForceUpgrade entry to remote_config.xml in
        // the app's files directory; the tests write it before opening the dashboard.
        Files.writeString(new File(app.getFilesDir(), "remote_config.xml").toPath(),
                "<defaultsMap><entry><key>recentForceUpgrade</key><value>" + version + "</value></entry></defaultsMap>");
    }

    // Waits for an activity started for a result, takes it off the queue and checks that it opens
    // the store listing for the app's package.
    private static IntentForResult updateScreen(DashBoardActivity dashboard) throws InterruptedException {
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        IntentForResult update = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals("market://details?id=com.fendelia.partner", update.intent.getDataString());
        // The same start is also listed among all started activities.
        assertEquals(update.intent.getDataString(), shadowOf(dashboard).getNextStartedActivity().getDataString());
        // Taking the same start from the plain started-activity queue as well means later
        // getNextStartedActivity calls see the next start, not this one.
        return update;
    }

    @Test
    public void forcedUpdateStartsAgainWhenCancelled() throws Exception {
        // With 230500 the dashboard is expected to use the forced update request code.
        recentForceUpgrade(230500);
        DashBoardActivity dashboard = openDashboard();
        IntentForResult update = updateScreen(dashboard);
        assertEquals(ApplicationConstants.APP_UPDATE_FORCE_REQUEST_CODE.intValue(), update.requestCode);

        // Cancelling the forced screen is expected to start it again with the same code.
        shadowOf(dashboard).receiveResult(update.intent, Activity.RESULT_CANCELED, null);
        assertEquals(ApplicationConstants.APP_UPDATE_FORCE_REQUEST_CODE.intValue(), updateScreen(dashboard).requestCode);
    }

    @Test
    public void cancelledFlexibleUpdateIsNotOfferedAgain() throws Exception {
        // With 230000 the normal update request code is expected instead.
        recentForceUpgrade(230000);
        DashBoardActivity dashboard = openDashboard();
        IntentForResult update = updateScreen(dashboard);
        assertEquals(ApplicationConstants.APP_UPDATE_NORMAL_REQUEST_CODE.intValue(), update.requestCode);

        shadowOf(dashboard).receiveResult(update.intent, Activity.RESULT_CANCELED, null);
        // The cancel stores "230420" in the update settings, and a second dashboard opened in the
        // same test starts nothing for a result.
        assertEquals("230420", dataManager.getPreferencesHelper().getAppUpdateSettings());
        assertNull(shadowOf(openDashboard()).getNextStartedActivityForResult());
    }

    @Test
    public void headerShowsStoredDriver() throws Exception {
        DashBoardActivity dashboard = openDashboard();
        // The rating arrives asynchronously, so the header is read only after it is above 0.
        waitFor(() -> dashboard.driverRating.getRating() > 0);
        View header = dashboard.navigationView.getHeaderView(0);
        assertEquals("Ravi Kumar", text(header, R.id.driverName));
        assertEquals("+919900000001", text(header, R.id.driverNumber));
        assertEquals("KA01AB1234", text(header, R.id.vehicleRegNo));
        assertEquals(View.VISIBLE, dashboard.driverRating.getVisibility());
        assertTrue(dashboard.driverRating.getRating() > 0);
    }

    @Test
    public void tripsListedFromServerOnceLocationIsOn() throws Exception {
        // The device starts with only GPS on, so the dashboard asks for the location settings first.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Without locationOn the dashboard asks for a location settings resolution, recorded as an
        // intent sender request.
        waitFor(() -> shadowOf(dashboard).getLastIntentSenderRequest() != null);
        assertEquals(DashBoardActivity.REQUEST_LOCATION_CODE, shadowOf(dashboard).getLastIntentSenderRequest().requestCode);
        locationOn();
        // The settings screen's OK result is delivered by calling onActivityResult directly, after
        // the providers were turned on.
        dashboard.onActivityResult(DashBoardActivity.REQUEST_LOCATION_CODE, Activity.RESULT_OK, null);
        waitFor(() -> firstCard(dashboard) != null);

        View card = firstCard(dashboard);
        assertEquals("1001", text(card, R.id.tripId));
        assertEquals("KA01AB1234", text(card, R.id.vehicleId));
        // Trip 1001 has not been started from this device in this test, so its card offers the
        // start button.
        assertEquals(View.VISIBLE, card.findViewById(R.id.start_trip_button).getVisibility());
        // The fix the fused provider gave is kept in the tracker that the trips home sends.
        TrackerInfo tracker = dataManager.getPreferencesHelper().getTrackerInfo();
        assertEquals("12.97,77.59", tracker.getLocation());
    }

    @Test
    public void firstTripWithoutVehicleShowsNoTrips() throws Exception {
        // The planner dispatched a trip, due before the others, with no vehicle on it yet.
        Trip trip = new Trip();
        trip.setTripId("1000");
        trip.setType("ACTUAL");
        trip.setStatus(0);
        trip.setDriverId(101L);
        trip.setDriverAuthId("drv101ravi");
        trip.setStartTime(ZonedDateTime.of(2025, 6, 1, 9, 0, 0, 0, ZoneId.of("Asia/Kolkata")));
        UpcomingTrips dispatched = new UpcomingTrips();
        dispatched.addTrip(trip);
        // The trip is pushed to the server synchronously before the dashboard opens, so the
        // dashboard's first trip read includes it.
        AppUtils.getFendeliaApiService(app).updateTrip(dispatched, 1L).toBlocking().first();
        locationOn();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // No card is expected here, so the wait is on the fragment's upcoming trips being set
        // rather than on firstCard.
        waitFor(() -> dashboard.homePageFragment != null && dashboard.homePageFragment.upcomingTrips != null);

        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.noTripsView).getVisibility());
    }

    @Test
    public void startedTripIsListedFromRoomWhenServerIsUnreachable() throws Exception {
        startTripOnThisDevice();
        // The first dashboard opens with the server up, so the trips are read and stored in Room;
        // readTrips being non-null checks that.
        openDashboard();
        assertNotNull(dataManager.getFendeliaStore().tripInfoDAO().readTrips());

        // Closing the server makes every request fail; the finally block starts a new one from
        // seed.json so later tests in the class still have a server.
        stub.server.close();
        try {
            DashBoardActivity offline = openDashboard();
            View card = firstCard(offline);
            assertNotNull(card);
            assertEquals("1001", text(card, R.id.tripId));
            // Trip 1001 was started on this device, so its card shows the navigation button
            // instead of the start button.
            assertEquals(View.VISIBLE, card.findViewById(R.id.navigation_trip_button).getVisibility());
            // Only the stored trip: the server would also have listed the upcoming trip 1002.
            assertEquals(View.GONE, offline.findViewById(R.id.upComingTrips).getVisibility());
        } finally {
            stub.server = FleetServer.start(Paths.get("stubs/server/seed.json"));
        }
    }

    @Test
    public void startTripOpensTripShipmentsWithTripStored() throws Exception {
        DashBoardActivity dashboard = openDashboard();
        // The update offer is consumed first so that the next started activity read below is the
        // trip screen.
        updateScreen(dashboard); // the store's update offer, opened first
        firstCard(dashboard).findViewById(R.id.start_trip_button).performClick();
        // Starting a trip asks for confirmation first.
        confirm();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TripShipmentsActivity.class.getName(), next.getComponent().getClassName());
        TripInfo stored = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId("1001");
        // The new status 1 must be both in Room and on the server, and the dashboard finishes once
        // TripShipmentsActivity is started.
        assertEquals(Integer.valueOf(1), stored.getTrip().getStatus());
        assertEquals("1", stub.server.trip("1001").get("status").getAsString());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void logoutClearsContextAndOpensSignIn() throws Exception {
        DashBoardActivity dashboard = openDashboard();
        updateScreen(dashboard); // the store's update offer, opened first
        // The drawer item is triggered through the menu without opening the drawer; logout then
        // asks for confirmation.
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.logout, 0);
        confirm();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);

        assertEquals(AuthenticationActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertNull(dataManager.getPreferencesHelper().getSignedInContext());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void settingsCameraSwitchStaysOffWhenThePermissionIsDenied() throws Exception {
        // The denial overrides the grant made in signIn.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        DashBoardActivity dashboard = openDashboard();
        updateScreen(dashboard); // the store's update offer, opened first
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.settings, 0);
        // Robolectric does not launch the started activity, so the settings screen is built from
        // the intent the dashboard started.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        SettingsActivity settings = screen.get();
        settings.cameraPermission.performClick();
        // The app's permission settings open; the driver comes back without allowing the camera.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(settings).getNextStartedActivityForResult().intent.getAction());
        // Pausing and resuming stands for the driver returning from the app's permission settings,
        // after which the switch must still be off.
        screen.pause().resume();

        assertFalse(settings.cameraPermission.isChecked());
    }

    @Test
    public void logUploadSendsAndDeletesTheRows() throws Exception {
        startTripOnThisDevice();
        DashBoardActivity dashboard = openDashboard();
        // Logging a line first means at least one row exists; rows is a snapshot taken before the
        // sync is requested.
        LogUtil.i("dashboard log upload check");
        List<LogData> rows = dataManager.getFendeliaStore().logDataDAO().getAllLogs();
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.syncLogs, 0);
        // Waits until the first snapshot row has left the table; rows.get(0) throws if the
        // snapshot is empty.
        waitFor(() -> dataManager.getFendeliaStore().logDataDAO().getAllLogs().stream().noneMatch(l -> key(l).equals(key(rows.get(0)))));
        // The upload is queued like every write of the offline API; the next sync pass, here on the
        // network coming back, sends it.
        NetworkInfo wifi = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // The broadcast carries the current WiFi info as the network extra, starting the sync pass
        // that sends the queued upload.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        waitFor(() -> stub.server.stored("logs").toString().contains("dashboard log upload check"));

        String sent = stub.server.stored("logs").toString();
        List<String> left = dataManager.getFendeliaStore().logDataDAO().getAllLogs().stream().map(DashBoardFlowTest::key).collect(Collectors.toList());
        // Each snapshot row's message must be in what the server stored, and its key gone from the
        // table; rows logged after the snapshot are not checked.
        for (LogData row : rows) {
            assertTrue(sent.contains(row.getM()));
            assertTrue(!left.contains(key(row)));
        }
    }
}
