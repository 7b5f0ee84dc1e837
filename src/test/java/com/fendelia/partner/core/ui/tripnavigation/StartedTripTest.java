package com.fendelia.partner.core.ui.tripnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.auth.AuthInfo;
import com.fendelia.partner.core.data.auth.AuthResponse;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.injection.component.ApplicationComponent;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.testing.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Date;
import java.util.function.BooleanSupplier;

/** A started trip of driver +919900000001 (trip 1001: a pickup and two deliveries) on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartedTripTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    private Application app;
    private DataManager dataManager;
    private Trip trip;

    /** Signs in as the sign-in screen does and starts the first trip with the calls the trips home makes. */
    @Before
    public void startTrip() throws Exception {
        stub.server.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ApplicationComponent component = FendeliaContext.getPartnerApplication().getComponent();
        dataManager = component.dataManager();
        PreferencesHelper prefs = dataManager.getPreferencesHelper();
        AuthResponse auth = component.fendeliaAPIService().authenticate(new AuthInfo("+919900000001", "1234")).toBlocking().first().body();
        prefs.putAuthToken(auth);
        prefs.putSignedInContext(new FendeliaUserContext(auth.getUser(), auth.getUser().getVehicle()));
        FendeliaOfflineApiService api = component.fendeliaOfflineApiService();
        trip = api.getTripInformation(auth.getUser().getId(), AppUtils.extractAuthId(auth.getUser().getAuthId()), "ACTUAL", "0,1", "FIRST_FULL")
                .toBlocking().first().body().getTrips().get(0);
        String enterprise = trip.getEnterpriseRefId(), hub = trip.getHierarchyRefId();
        prefs.saveEnterpriseSettings(api.getEnterPriseSettings(enterprise, hub).toBlocking().first().body().get(0));
        prefs.saveSpecialInstructions(api.getSpecialInstructionMetaData(enterprise, hub, null).toBlocking().first().body().getMasterdata());
        prefs.saveMasterData(api.readMasterData(enterprise, "PAYMENT_MODE", hub, null, "PAYMENT_MODE").toBlocking().first().body().getMasterdata(), "PAYMENT_MODE");
        prefs.saveActivityReasons(api.getActivityRejectionTypes(enterprise, hub, null).toBlocking().first().body().getMasterdata());
        prefs.saveJobRemarks(api.getJobRemarks(enterprise, hub, null).toBlocking().first().body().getMasterdata());
        LocationInfo here = new LocationInfo();
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setUpdatedTime(new Date());
        prefs.putLocation(here);
        TrackerInfo start = AppUtils.createTrackerInfo(app.getContentResolver(), null);
        start.setLocation("12.9716,77.5946");
        start.setActivity(ApplicationConstants.TripActivity.START.getActivity());
        start.setTripId(trip.getTripId());
        start.setTime(AppUtils.getCurrentTimestamp());
        start.setTripEndLocation(trip.getShipments().get(trip.getShipments().size() - 1).getLocation());
        prefs.putTrackerInfo(start);
        component.fendeliaAPIService().sendTripActivity(start, null).toBlocking().first();
        AppUtils.getShipmentsForDisplay(trip.getShipments(), trip.getIsInBoundPlanning());
        trip.setStatus(ApplicationConstants.TripStatus.STARTED.getStatus());
        FendeliaContext.setTripShipment(TripUtils.getNextShipment(trip.getShipments()));
        FendeliaContext.setTrip(TripOfflineUtil.createOrUpdateTrip(app, trip, dataManager));
    }

    @Test
    public void tabsCountShipmentsAndSearchFilters() {
        TripShipmentsActivity activity = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        idle();
        View shipments = activity.getSupportFragmentManager().findFragmentByTag("customShipmentsView").getView();
        TabLayout tabs = shipments.findViewById(R.id.shipmentStatusTabs);
        RecyclerView list = shipments.findViewById(R.id.tripShipmentsView);
        assertEquals("3 3 0 0", count(tabs, 0) + " " + count(tabs, 1) + " " + count(tabs, 2) + " " + count(tabs, 3));
        assertEquals(3, list.getAdapter().getItemCount());

        activity.findViewById(R.id.searchAction).performClick();
        ((TextView) activity.findViewById(R.id.shipmentSearchAutoCompleteView)).setText("hsr");
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        tabs.getTabAt(2).select();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void savedExpenseReachesServerAndRoom() {
        TripShipmentsActivity activity = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        activity.findViewById(R.id.tripExpenses).performClick();
        idle();
        View expenses = activity.getSupportFragmentManager().findFragmentByTag("tripExpenseTag").getView();
        RecyclerView rows = expenses.findViewById(R.id.tripExpenseRecyclerView);
        expenses.findViewById(R.id.addExpense).performClick();
        expenses.findViewById(R.id.addExpense).performClick();
        idle();
        rows.getChildAt(0).findViewById(R.id.deleteExpense).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        ((Spinner) row.findViewById(R.id.expenseSpinner)).setSelection(1);
        idle();
        ((TextView) row.findViewById(R.id.expenseActualData)).setText("45.5");
        row.findViewById(R.id.paymentModeView).performClick();
        idle();
        View modes = shadowOf(app).getLatestPopupWindow().getContentView();
        ((Spinner) modes.findViewById(R.id.paymentModeSpinner)).setSelection(1);
        idle();
        modes.findViewById(R.id.savePaymentMode).performClick();
        expenses.findViewById(R.id.saveTripExpenses).performClick();

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("tripExpenseTag") == null
                && stub.server.trip("1001").has("instructionInfos"));
        JsonObject saved = stub.server.trip("1001").getAsJsonArray("instructionInfos").get(0).getAsJsonObject();
        assertEquals("2 45.5 1", saved.get("id").getAsString() + " " + saved.get("value").getAsString() + " " + saved.get("mode").getAsString());
        ShipmentInstructionListInfo stored = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId("1001").getTrip().getInstructionInfos().get(0);
        assertEquals("2 45.5 1", stored.getId() + " " + stored.getValue() + " " + stored.getMode());
    }

    private static String count(TabLayout tabs, int index) {
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.statusCount)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's background calls finish and their results reach the main thread. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
