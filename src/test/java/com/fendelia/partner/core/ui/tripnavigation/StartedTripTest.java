/*
 * Runs the trip screens for a signed-in driver against the StubServer under Robolectric. startTrip
 * signs in, fetches the first trip and its enterprise data, sends the START activity, stores the
 * trip in the context and the database, and schedules the sync job, so each test opens
 * TripShipmentsActivity on a started trip. Helpers mark stops done directly on the server
 * (doneOnServer), open a row's ShipmentDetailsActivity and walk a delivery through completion.
 * Tests then check the server's trip JSON, the trip DAO and the tab counts. Saves reach the server
 * through background work, so waitFor pumps the main looper and runs the sync service from time to
 * time; tearDown waits for a sync in progress before clearing statics.
 */
package com.fendelia.partner.core.ui.tripnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.fendelia.partner.testing.StubServer.clearStatics;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.integration.RequestInfo;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.model.user.ExternalAppActivity;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.injection.component.ApplicationComponent;
import com.fendelia.partner.core.service.OfflineDataSyncService;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivityAdapter;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.testing.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.function.BooleanSupplier;

/** A started trip of driver +919900000001 (trip 1001: a pickup and two deliveries) on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class StartedTripTest {
    /**
     * As a class rule, this one server instance serves every test in the class, which is why
     * startTrip resets it before each test.
     */
    @ClassRule
    public static StubServer stub = new StubServer();

    private Application app;
    private DataManager dataManager;
    private Trip trip;

    /** Signs in as the sign-in screen does and starts the first trip with the calls the trips home makes. */
    @Before
    public void startTrip() throws Exception {
        // The reset comes before the trip is fetched below, because earlier tests send activities,
        // expenses and trip completion to this same server.
        stub.server.reset();
        app = RuntimeEnvironment.getApplication();
        // Location, camera and storage permissions are granted up front;
        // deniedCameraIsNotAskedForAgainAndAgain denies CAMERA again for its own run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // clearStatics runs here and in tearDown, so each test starts after the context setters
        // below have filled it anew.
        clearStatics();
        // The device: Firebase started from its settings as its init provider does, a camera, location on, Wi-Fi.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set as the active one, so connectivity lookups in the app
        // see the device online.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ApplicationComponent component = FendeliaContext.getPartnerApplication().getComponent();
        dataManager = component.dataManager();
        // signIn returns the preferences that hold the signed-in context; that user's id and auth
        // id form the trip query.
        PreferencesHelper prefs = SignedInDriver.signIn();
        User user = prefs.getSignedInContext().getUser();
        FendeliaOfflineApiService api = component.fendeliaOfflineApiService();
        // toBlocking().first() waits for the single response, so the setup calls run in order on
        // the test thread. The first trip in the body becomes the test trip.
        trip = api.getTripInformation(user.getId(), AppUtils.extractAuthId(user.getAuthId()), "ACTUAL", "0,1", "FIRST_FULL")
                .toBlocking().first().body().getTrips().get(0);
        // The enterprise and hub ids come from the fetched trip, and each list below is fetched
        // for that pair and saved into the preferences.
        String enterprise = trip.getEnterpriseRefId(), hub = trip.getHierarchyRefId();
        prefs.saveEnterpriseSettings(api.getEnterPriseSettings(enterprise, hub).toBlocking().first().body().get(0));
        prefs.saveSpecialInstructions(api.getSpecialInstructionMetaData(enterprise, hub, null).toBlocking().first().body().getMasterdata());
        prefs.saveMasterData(api.readMasterData(enterprise, "PAYMENT_MODE", hub, null, "PAYMENT_MODE").toBlocking().first().body().getMasterdata(), "PAYMENT_MODE");
        prefs.saveActivityReasons(api.getActivityRejectionTypes(enterprise, hub, null).toBlocking().first().body().getMasterdata());
        prefs.saveJobRemarks(api.getJobRemarks(enterprise, hub, null).toBlocking().first().body().getMasterdata());
        // The last-known location is stamped now and uses the same point that the START and done
        // activities report.
        LocationInfo here = new LocationInfo();
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setUpdatedTime(new Date());
        prefs.putLocation(here);
        // The START tracker is kept in the preferences and also sent to the server. Its trip end
        // location is the location of the last shipment in the fetched order.
        TrackerInfo start = AppUtils.createTrackerInfo(app.getContentResolver(), null);
        start.setLocation("12.9716,77.5946");
        start.setActivity(ApplicationConstants.TripActivity.START.getActivity());
        start.setTripId(trip.getTripId());
        start.setTime(AppUtils.getCurrentTimestamp());
        start.setTripEndLocation(trip.getShipments().get(trip.getShipments().size() - 1).getLocation());
        prefs.putTrackerInfo(start);
        component.fendeliaAPIService().sendTripActivity(start, null).toBlocking().first();
        // The return value is unused; this is called on the trip's own shipment list before the
        // next shipment is picked, as doneOnServer does for the re-read trip.
        AppUtils.getShipmentsForDisplay(trip.getShipments(), trip.getIsInBoundPlanning());
        // The status is set to STARTED before the trip is stored, so the stored copy is a started
        // trip.
        trip.setStatus(ApplicationConstants.TripStatus.STARTED.getStatus());
        FendeliaContext.setTripShipment(TripUtils.getNextShipment(trip.getShipments()));
        // The context holds the trip that createOrUpdateTrip returns, not the fetched object.
        FendeliaContext.setTrip(TripOfflineUtil.createOrUpdateTrip(app, trip, dataManager));
        // Without this pending job, waitFor never runs OfflineDataSyncService, so a save queued
        // behind another sync would not reach the server.
        TripUtils.createJobScheduler(app);
    }

    @After
    public void tearDown() throws Exception {
        // Waits at most 100 × 50 ms = 5 s for a sync the test left running, so statics are not
        // cleared under it; after that they are cleared anyway.
        for (int i = 0; i < 100 && FendeliaContext.getSyncInProgress(); i++) {
            Thread.sleep(50);
        }
        clearStatics();
    }

    @Test
    public void tabsCountShipmentsAndSearchFilters() {
        TripShipmentsActivity activity = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        idle();
        View shipments = activity.getSupportFragmentManager().findFragmentByTag("customShipmentsView").getView();
        TabLayout tabs = shipments.findViewById(R.id.shipmentStatusTabs);
        RecyclerView list = shipments.findViewById(R.id.tripShipmentsView);
        // The counts are read from the label of each tab. "3 3 0 0" means tabs 0 and 1 each count
        // all three stops and tabs 2 and 3 count none.
        assertEquals("3 3 0 0", count(tabs, 0) + " " + count(tabs, 1) + " " + count(tabs, 2) + " " + count(tabs, 3));
        assertEquals(3, list.getAdapter().getItemCount());

        activity.findViewById(R.id.searchAction).performClick();
        ((TextView) activity.findViewById(R.id.shipmentSearchAutoCompleteView)).setText("hsr");
        // The search filters without blocking the test thread, so waitFor polls until the typed
        // "hsr" leaves one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Tab 2 holds no stop yet, so selecting it must empty the list while the search stays
        // applied.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void recreatedShipmentsScreenKeepsItsListAndSearch() {
        // recreate() right after setup means the rest of the test runs on the restored activity,
        // whose search must still filter its list.
        TripShipmentsActivity activity = Robolectric.buildActivity(TripShipmentsActivity.class).setup().recreate().get();
        idle();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("customShipmentsView").getView().findViewById(R.id.tripShipmentsView);
        ((TextView) activity.findViewById(R.id.shipmentSearchAutoCompleteView)).setText("hsr");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void partlyDoneTripReadAfreshListsDoneStopsByEndTimeBeforeThePendingOne() {
        // The phone holds no copy of the trip (as after signing in again), so its stops come in the server's order.
        dataManager.getFendeliaStore().tripInfoDAO().deleteTrips();
        // doneOnServer finishes pickup 1 before delivery 3, so 1 has the earlier end time. The
        // expected "1 3 2" puts both done stops first in that order and the pending delivery 2
        // last.
        doneOnServer(1, 3);
        TripShipmentsActivity activity = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        idle();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("customShipmentsView").getView().findViewById(R.id.tripShipmentsView);
        StringBuilder shown = new StringBuilder();
        // The adapter's own list is read, so the order checked is the displayed order and not the
        // trip object's order.
        for (TripShipment shipment : ((TripShipmentsActivityAdapter) list.getAdapter()).getTripShipments()) {
            shown.append(shipment.getId()).append(' ');
        }
        assertEquals("1 3 2 ", shown.toString());
    }

    @Test
    public void savedExpenseReachesServerAndRoom() {
        TripShipmentsActivity activity = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        activity.findViewById(R.id.tripExpenses).performClick();
        idle();
        View expenses = activity.getSupportFragmentManager().findFragmentByTag("tripExpenseTag").getView();
        RecyclerView rows = expenses.findViewById(R.id.tripExpenseRecyclerView);
        // Two rows are added and then the first is deleted, so the delete path runs and exactly
        // one row remains to be saved.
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
        // The payment mode picker opens as a popup window, not a fragment, so it is reached
        // through the application's latest popup.
        View modes = shadowOf(app).getLatestPopupWindow().getContentView();
        ((Spinner) modes.findViewById(R.id.paymentModeSpinner)).setSelection(1);
        idle();
        modes.findViewById(R.id.savePaymentMode).performClick();
        // Saving closes the expense fragment and the upload runs in the background, so the wait
        // checks both the tag lookup and instructionInfos on the server trip.
        expenses.findViewById(R.id.saveTripExpenses).performClick();

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("tripExpenseTag") == null
                && stub.server.trip("1001").has("instructionInfos"));
        JsonObject saved = stub.server.trip("1001").getAsJsonArray("instructionInfos").get(0).getAsJsonObject();
        assertEquals("2 45.5 1", saved.get("id").getAsString() + " " + saved.get("value").getAsString() + " " + saved.get("mode").getAsString());
        // The same expense is read back from the trip DAO to show that it was also stored on the
        // device.
        ShipmentInstructionListInfo stored = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId("1001").getTrip().getInstructionInfos().get(0);
        assertEquals("2 45.5 1", stored.getId() + " " + stored.getValue() + " " + stored.getMode());
    }

    @Test
    public void expenseWithAModeAndNoCostTypeStillShows() {
        TripShipmentsActivity activity = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        activity.findViewById(R.id.tripExpenses).performClick();
        idle();
        View expenses = activity.getSupportFragmentManager().findFragmentByTag("tripExpenseTag").getView();
        RecyclerView rows = expenses.findViewById(R.id.tripExpenseRecyclerView);
        expenses.findViewById(R.id.addExpense).performClick();
        idle();
        View row = rows.getChildAt(0);
        ((Spinner) row.findViewById(R.id.expenseSpinner)).setSelection(1);
        idle();
        row.findViewById(R.id.paymentModeView).performClick();
        idle();
        View modes = shadowOf(app).getLatestPopupWindow().getContentView();
        ((Spinner) modes.findViewById(R.id.paymentModeSpinner)).setSelection(1);
        idle();
        modes.findViewById(R.id.savePaymentMode).performClick();
        ((Spinner) row.findViewById(R.id.expenseSpinner)).setSelection(0);
        idle();
        expenses.findViewById(R.id.addExpense).performClick();
        idle();
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void completingADeliverySendsItsActionAndMovesItToCompleted() throws Exception {
        // Pickup 1 is done on the server first, so delivery 2 in row 1 can be started and
        // completed.
        doneOnServer(1);
        TripShipmentsActivity list = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        ShipmentDetailsActivity details = completeDelivery(list);
        View remarks = details.getSupportFragmentManager().findFragmentByTag("JOB_REMARKS").getView();
        ((RecyclerView) remarks.findViewById(R.id.reasonsList)).getChildAt(0).performClick();
        idle();
        Intent camera = shadowOf(details).getNextStartedActivityForResult().intent;
        File photo = (File) camera.getSerializableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40×30 JPEG is written to that file, then returned with the extras the details screen
        // reads for a custom-camera capture.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK, new Intent()
                .putExtra("capturedPlace", ApplicationConstants.CUSTOM_CAMERA).putExtra("file", photo));

        // jobStatus "2" on shipment 2 marks the delivery complete on the server, and a non-null
        // docUrl shows the proof was attached. Tab 2 then counts 2: pickup 1 and delivery 2.
        waitFor(() -> details.isFinishing() && "2".equals(shipmentOnServer(2, "jobStatus")));
        assertTrue(shipmentOnServer(2, "docUrl") != null);
        assertEquals("2", count(tabsOf(list), 2));
    }

    @Test
    public void externalAppsCompletedReplyCompletesTheShipment() {
        // Proof is turned off for this run, and the next activity started for a result after
        // completeDelivery is expected to be the configured external screen.
        EnterpriseSettingsInfo settings = handDeliveriesTo("com.example.delivery.ProofActivity");
        settings.setIsActivityProofRequired(false);
        dataManager.getPreferencesHelper().saveEnterpriseSettings(settings);
        doneOnServer(1);
        TripShipmentsActivity list = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        ShipmentDetailsActivity details = completeDelivery(list);

        Intent handedOff = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("com.example.delivery.ProofActivity", handedOff.getComponent().getClassName());
        // The reply is the request that was sent, parsed back, set to COMPLETED and returned as
        // JSON under "response".
        RequestInfo reply = AppUtils.getGson().fromJson(handedOff.getStringExtra("request"), RequestInfo.class);
        reply.setStatus(ApplicationConstants.ExternalIntentStatus.COMPLETED.getStatus());
        shadowOf(details).receiveResult(handedOff, Activity.RESULT_OK, new Intent().putExtra("response", AppUtils.getGson().toJson(reply)));
        waitFor(() -> details.isFinishing() && "2".equals(shipmentOnServer(2, "jobStatus")));
        assertEquals("2", count(tabsOf(list), 2));
    }

    @Test
    public void completingTheTripClearsItAndOpensTheDashboard() {
        // With all three stops done, the complete button must be enabled. Confirming the dialog
        // must set server status "2", delete the stored trip and clear the context trip before the
        // dashboard action starts.
        doneOnServer(1, 2, 3);
        TripShipmentsActivity list = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        View complete = list.getSupportFragmentManager().findFragmentByTag("customShipmentsView").getView().findViewById(R.id.completeTripButton);
        assertTrue(complete.isEnabled());
        complete.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The wait includes the started activity, because clearing the trip alone does not show
        // that the dashboard was opened.
        waitFor(() -> FendeliaContext.getTrip() == null && shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("2", stub.server.trip("1001").get("status").getAsString());
        assertNull(dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId("1001"));
        assertEquals("com.fendelia.partner.dashboard.action", shadowOf(list).getNextStartedActivity().getAction());
    }

    @Test
    public void notDeliveredWithAReason() {
        TripShipmentsActivity list = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        // Row 1 is delivery 2, whose pickup is still pending here; its time window text is checked
        // before "not done" is tapped.
        ShipmentDetailsActivity details = openDetails(list, 1);
        assertEquals("Deliver between 09:30 AM and 10:30 AM", ((TextView) details.findViewById(R.id.shipmentTimeText)).getText().toString());
        details.findViewById(R.id.shipmentActionNotDone).performClick();
        idle();
        View reasons = details.getSupportFragmentManager().findFragmentByTag("ACTIVITY_REJECTION_REASONS").getView();
        ((RecyclerView) reasons.findViewById(R.id.reasonsList)).getChildAt(0).performClick();

        // Reason row 0 is expected to reach the server as reasonCode "1" with jobStatus "3" on
        // shipment 2, and tab 3 then counts that one stop.
        waitFor(() -> details.isFinishing() && "3".equals(shipmentOnServer(2, "jobStatus")));
        assertEquals("1", shipmentOnServer(2, "reasonCode"));
        assertEquals("1", count(tabsOf(list), 3));
    }

    @Test
    public void deniedCameraIsNotAskedForAgainAndAgain() {
        // With CAMERA denied, choosing a remark asks once with the camera and gallery request
        // code. After a denied result, the last request is still the same object, so no second
        // request was made.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        doneOnServer(1);
        TripShipmentsActivity list = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        ShipmentDetailsActivity details = completeDelivery(list);
        View remarks = details.getSupportFragmentManager().findFragmentByTag("JOB_REMARKS").getView();
        ((RecyclerView) remarks.findViewById(R.id.reasonsList)).getChildAt(0).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertEquals(ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION.intValue(), asked.requestCode);
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(details).getLastRequestedPermission());
    }

    @Test
    public void launchAppOpensForADeliveryWithoutOrderNumbers() {
        // Passing null sets no target screen, so the handoff must resolve through the launcher
        // entry registered below for the package.
        handDeliveriesTo(null);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.delivery";
        launcher.activityInfo.name = "com.example.delivery.MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.delivery"), launcher);
        doneOnServer(1);
        TripShipmentsActivity list = Robolectric.buildActivity(TripShipmentsActivity.class).setup().get();
        ShipmentDetailsActivity details = completeDelivery(list);

        Intent opened = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals("com.example.delivery", opened.getComponent().getPackageName());
        // The IntentData JSON must carry an empty activities array for this delivery.
        assertTrue(opened.getStringExtra("IntentData").contains("\"activities\":[]"));
    }

    /** Opens delivery 2 (its pickup done), starts it and taps done again to complete it. */
    private ShipmentDetailsActivity completeDelivery(TripShipmentsActivity list) {
        // Row 1 is delivery 2. The first done tap starts it, and waiting for server jobStatus "1"
        // makes sure the start was sent before the second tap completes it.
        ShipmentDetailsActivity details = openDetails(list, 1);
        details.findViewById(R.id.shipmentActionDone).performClick();
        waitFor(() -> "1".equals(shipmentOnServer(2, "jobStatus")));
        details.findViewById(R.id.shipmentActionDone).performClick();
        idle();
        return details;
    }

    /** Hands completing a delivery to the app com.example.delivery: to the given screen, or with none to its launch screen. */
    private EnterpriseSettingsInfo handDeliveriesTo(String activity) {
        // The saved settings are changed and saved back. They are returned so that a caller can
        // change more and save again, as externalAppsCompletedReplyCompletesTheShipment does.
        PreferencesHelper prefs = dataManager.getPreferencesHelper();
        EnterpriseSettingsInfo settings = prefs.getEnterpriseSettings();
        ExternalAppActivity handOff = new ExternalAppActivity();
        handOff.setTripActivity(ApplicationConstants.DELIVERY_SHIPMENT_TYPE);
        handOff.setAction(ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY.getType());
        handOff.setActivity(activity);
        settings.getExecutionSettingsInfo().setExternalApp("com.example.delivery");
        settings.getExecutionSettingsInfo().setExternalAppActivities(Collections.singletonList(handOff));
        prefs.saveEnterpriseSettings(settings);
        return settings;
    }

    /** Starts and completes stops (with a proof) on the server, then reads the trip back as the details screen does. */
    private void doneOnServer(Integer... shipmentIds) {
        // Ids are handled in the order given, and each send is waited on before the next: pickups
        // get START_PICKUP then COMPLETE_PICKUP, deliveries get START_DELIVERY then
        // COMPLETE_DELIVERY, and each carries docUrl "proof-<id>".
        FendeliaAPIService api = FendeliaContext.getPartnerApplication().getComponent().fendeliaAPIService();
        for (Integer id : shipmentIds) {
            // The type is looked up in the setup trip's shipments, so the ids must belong to trip
            // 1001.
            boolean pickup = ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(TripUtils.getShipmentById(id, trip.getShipments()).getType());
            for (ApplicationConstants.ShipmentActivity activity : pickup ? new ApplicationConstants.ShipmentActivity[]{ApplicationConstants.ShipmentActivity.START_PICKUP, ApplicationConstants.ShipmentActivity.COMPLETE_PICKUP}
                    : new ApplicationConstants.ShipmentActivity[]{ApplicationConstants.ShipmentActivity.START_DELIVERY, ApplicationConstants.ShipmentActivity.COMPLETE_DELIVERY}) {
                TrackerInfo info = AppUtils.createTrackerInfo(app.getContentResolver(), null);
                info.setTripId(trip.getTripId());
                info.setId(id);
                info.setActivity(activity.getType());
                info.setLocation("12.9716,77.5946");
                info.setTime(AppUtils.getCurrentTimestamp());
                info.setDocUrl("proof-" + id);
                api.sendTripActivity(info, id).toBlocking().first();
            }
        }
        // The trip is read back from the server and stored, replacing the context trip, so screens
        // opened afterwards see the done stops.
        Trip actual = api.getActualTripDetail(trip.getTripId(), "ACTUAL", "1", "PACKAGES").toBlocking().first().body().getTrips().get(0);
        AppUtils.getShipmentsForDisplay(actual.getShipments(), actual.getIsInBoundPlanning());
        FendeliaContext.setTrip(TripOfflineUtil.createOrUpdateTrip(app, actual, dataManager));
    }

    private ShipmentDetailsActivity openDetails(TripShipmentsActivity list, int row) {
        RecyclerView rows = list.getSupportFragmentManager().findFragmentByTag("customShipmentsView").getView().findViewById(R.id.tripShipmentsView);
        // The row click starts two activities. The plain start is discarded, and the one started
        // for a result gives the details intent, which is built here because Robolectric does not
        // launch started activities.
        rows.getChildAt(row).findViewById(R.id.shipmentView).performClick();
        shadowOf(list).getNextStartedActivity();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        ShipmentDetailsActivity details = Robolectric.buildActivity(ShipmentDetailsActivity.class, intent).setup().get();
        idle();
        return details;
    }

    private static String shipmentOnServer(int id, String field) {
        // Shipment id n is read at array index n − 1, so this relies on the server listing
        // shipments in id order. A missing field gives null instead of throwing.
        JsonElement value = stub.server.trip("1001").getAsJsonArray("shipments").get(id - 1).getAsJsonObject().get(field);
        return value == null ? null : value.getAsString();
    }

    private static TabLayout tabsOf(TripShipmentsActivity list) {
        return list.getSupportFragmentManager().findFragmentByTag("customShipmentsView").getView().findViewById(R.id.shipmentStatusTabs);
    }

    /**
     * The count is returned as the text of the tab's custom view, so callers compare it with
     * strings such as "2".
     */
    private static String count(TabLayout tabs, int index) {
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.statusCount)).getText().toString();
    }

    private static void idle() {
        // Runs every task already posted to the main looper; it does not wait for background
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app's background calls finish and their results reach the main thread (at most 10 s). A queued save
     * whose sync event came while another sync ran waits for the periodic sync job the trip's start scheduled; here
     * that job runs each second, as the JobScheduler would run it.
     */
    private static void waitFor(BooleanSupplier condition) {
        Application app = RuntimeEnvironment.getApplication();
        // Up to 500 rounds of about 20 ms each. On every 50th round (i = 49, 99, …) the sync
        // service runs once if its job is still pending.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            if (i % 50 == 49 && app.getSystemService(JobScheduler.class).getPendingJob(ApplicationConstants.OFFLINE_DATA_SYNC_SCHEDULER) != null) {
                Robolectric.buildService(OfflineDataSyncService.class).create().get().onStartJob(null);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
        // A final idle and check let a condition met in the last round pass, and a timeout fails
        // as an assertion.
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
