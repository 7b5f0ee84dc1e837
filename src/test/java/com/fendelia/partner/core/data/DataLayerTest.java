package com.fendelia.partner.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fendelia.partner.core.data.auth.AuthInfo;
import com.fendelia.partner.core.data.auth.AuthResponse;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.user.AuthToken;
import com.fendelia.partner.core.data.store.entity.RequestData;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.testing.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** The data layer through the graph the Application builds: Room store, preferences, the API clients and the offline queue. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    private Application app;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        stub.server.reset();
        app = RuntimeEnvironment.getApplication();
        dataManager = AppUtils.getDataManager(app);
        setOnline(true);
    }

    @After
    public void tearDown() {
        TripUtils.resetContext();
    }

    // As on a device: a connected Wi-Fi network, or no active network at all.
    private void setOnline(boolean online) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    // Signs in as AuthenticationActivity does and keeps trip 1001 on the device as the trip screens do.
    private Trip signInAndStoreTrip() {
        AuthResponse auth = AppUtils.getFendeliaApiService(app).authenticate(new AuthInfo("+919900000001", "1234")).toBlocking().first().body();
        dataManager.getPreferencesHelper().putAuthToken(auth);
        dataManager.getPreferencesHelper().putSignedInContext(new FendeliaUserContext(auth.getUser(), auth.getUser().getVehicle()));
        Trip trip = AppUtils.getOfflineApiService(app).getActualTripDetail("1001", ApplicationConstants.TripType.ACTUAL.getType(), "0,1",
                ApplicationConstants.ResponseType.TRIP.getType()).toBlocking().first().body().getTrips().get(0);
        Trip stored = TripOfflineUtil.createOrUpdateTrip(app, trip, dataManager);
        FendeliaContext.setTrip(stored);
        return trip;
    }

    @Test
    public void offlineTripActionIsQueuedAndReplayedWhenBackOnline() throws Exception {
        signInAndStoreTrip();
        setOnline(false);
        TrackerInfo startPickup = AppUtils.createTrackerInfo(app.getContentResolver(), null);
        startPickup.setId(1);
        startPickup.setTripId("1001");
        startPickup.setLocation("12.9716,77.5946");
        startPickup.setActivity(ApplicationConstants.ShipmentActivity.START_PICKUP.getType());
        startPickup.setTime(AppUtils.getCurrentTimestamp());
        TripShipment answer = AppUtils.getOfflineApiService(app).sendTripActivity(startPickup, 1).toBlocking().first().body();

        assertEquals(ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus(), answer.getJobStatus());
        List<RequestData> queued = dataManager.getFendeliaStore().requestDataDAO().getAllRequestDataList();
        assertEquals(1, queued.size());
        assertEquals(ApplicationConstants.OPERATIONS.SHIPMENT_ACTIVITY.name(), queued.get(0).getApiType());
        assertEquals(0, stub.server.trip("1001").getAsJsonArray("shipments").get(0).getAsJsonObject().get("jobStatus").getAsInt());

        setOnline(true);
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        AppUtils.getOfflineSyncManager(app).thread.join(30000);

        assertEquals(1, stub.server.trip("1001").getAsJsonArray("shipments").get(0).getAsJsonObject().get("jobStatus").getAsInt());
        assertTrue(dataManager.getFendeliaStore().requestDataDAO().getAllRequestDataList().isEmpty());
    }

    @Test
    public void tripRoundTripsThroughTheStore() {
        Trip trip = signInAndStoreTrip();

        Trip read = TripOfflineUtil.getTrip("1001", dataManager);
        assertEquals(AppUtils.getGson().toJson(trip), AppUtils.getGson().toJson(read));
        assertEquals(trip.getStartTime(), read.getStartTime());
        assertEquals("+918000000011", read.getShipments().get(1).getAddressInfo().getContacts().get(0).getPhone());
        assertEquals(Long.valueOf(101), dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId("1001").getDriverId());
    }

    @Test
    public void storedTokenAuthorizesRequests() {
        signInAndStoreTrip();
        PreferencesHelper preferences = new PreferencesHelper(app);
        assertEquals("101", preferences.getSignedInContext().getUser().getId());
        assertEquals("Bearer " + preferences.getAuthToken().getAccessToken(), AppUtils.getTokenId(dataManager));
        assertEquals("Ravi Kumar", AppUtils.getFendeliaApiService(app).getUser("101").toBlocking().first().body().getFullName());

        AuthToken wrong = new AuthToken();
        wrong.accessToken = "not-a-session";
        preferences.putAuthToken(wrong);
        try {
            AppUtils.getFendeliaApiService(app).getUser("101").toBlocking().first();
            fail("a wrong token was accepted");
        } catch (RetrofitException e) {
            assertEquals(Integer.valueOf(401), e.getCode());
        }
    }
}
