package com.fendelia.partner.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;


import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.service.OfflineDataSyncService;
import com.fendelia.partner.core.ui.tripnavigation.ShipmentDetailsActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import stubs.server.FleetServer;

/**
 * The shipment action tabs. The fleet server from the example seed plus what the tabs need (the enterprise
 * asks for a signature on deliveries; "Collect cash" is mandatory and actionable and trip 1001's pickup lists it;
 * a return reason), and a way in as the app goes: sign in, store the master data the trips home stores, start the
 * trip, then open ShipmentDetailsActivity as TripShipmentsActivityAdapter does.
 */
public class ShipmentTabsRig extends StubServer {

    @Override
    protected void before() throws Throwable {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        seed.getAsJsonArray("enterprises").get(0).getAsJsonObject().getAsJsonObject("settings")
                .getAsJsonObject("executionSettingsInfo").addProperty("isDigitalSignatureRequired", true);
        JsonObject masterdata = seed.getAsJsonObject("masterdata");
        JsonObject cash = masterdata.getAsJsonArray("EXECUTION_INSTRUCTIONS").get(0).getAsJsonObject();
        cash.addProperty("isMandatory", true);
        cash.addProperty("actionable", true);
        masterdata.getAsJsonArray("PACKAGE_QUANTITY_REASON").add(JsonParser.parseString(
                "{\"id\": 3, \"description\": \"Damaged\", \"applicableTypes\": [3]}"));
        JsonArray listed = JsonParser.parseString("[{\"id\": 1}]").getAsJsonArray();
        seed.getAsJsonArray("trips").get(0).getAsJsonObject().getAsJsonArray("shipments").get(0).getAsJsonObject()
                .add("instructionInfos", listed);
        Path file = Files.createTempFile("shipment-tabs-seed", ".json");
        Files.writeString(file, seed.toString());
        server = FleetServer.start(file);
    }

    /** Signs in driver 1, starts trip 1001 and opens the shipment's details. */
    public static ShipmentDetailsActivity openShipment(int shipmentId) throws Exception {
        clearStatics();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // On wifi: Robolectric's default mobile network reads as a slow one, which sends the app offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DataManager dataManager = AppUtils.getDataManager(app);
        PreferencesHelper prefs = dataManager.getPreferencesHelper();
        FendeliaAPIService api = AppUtils.getFendeliaApiService(app);
        FendeliaOfflineApiService offline = AppUtils.getOfflineApiService(app);
        SignedInDriver.signIn();

        Trip trip = api.getActualTrip("1001", ApplicationConstants.TripType.ACTUAL.getType(),
                ApplicationConstants.ResponseType.PACKAGES.getType()).toBlocking().first().body().getTrips().get(0);
        String ent = trip.getEnterpriseRefId(), hub = trip.getHierarchyRefId(), locale = AppUtils.getLocalInformation(dataManager);
        prefs.saveEnterpriseSettings(offline.getEnterPriseSettings(ent, hub).toBlocking().first().body().get(0));
        prefs.saveSpecialInstructions(offline.getSpecialInstructionMetaData(ent, hub, locale).toBlocking().first().body().getMasterdata());
        prefs.savePackageQuantityReasons(offline.getPackageQuantityReasons(ent, hub, locale).toBlocking().first().body().getMasterdata());
        for (String type : new String[]{"SKU_QUANTITY_UNIT", "PAYMENT_MODE"}) {
            prefs.saveMasterData(offline.readMasterData(ent, type, hub, locale, type).toBlocking().first().body().getMasterdata(), type);
        }
        LocationInfo here = new LocationInfo();
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setUpdatedTime(new Date());
        prefs.putLocation(here);

        TrackerInfo start = AppUtils.createTrackerInfo(app.getContentResolver(), null);
        start.setActivity(ApplicationConstants.TripActivity.START.getActivity());
        start.setTripId(trip.getTripId());
        start.setTime(AppUtils.getCurrentTimestamp());
        start.setLocation("12.9716,77.5946");
        api.sendTripActivity(start, null).toBlocking().first();
        trip.setStatus(ApplicationConstants.TripStatus.STARTED.getStatus());
        FendeliaContext.setTrip(TripOfflineUtil.createOrUpdateTrip(app, trip, dataManager));
        TripUtils.createJobScheduler(app);

        Intent intent = new Intent(app, ShipmentDetailsActivity.class);
        intent.putExtra("shipment", TripUtils.getShipmentById(shipmentId, FendeliaContext.getTrip().getShipments()));
        ShipmentDetailsActivity activity = Robolectric.buildActivity(ShipmentDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // A little clock too, so pending layout passes (frames) run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds (work on Schedulers.io() ends asynchronously), at most 10 s. */
    public static boolean await(BooleanSupplier condition) {
        return await(condition, 200);
    }

    private static boolean await(BooleanSupplier condition, int rounds) {
        for (int i = 0; i < rounds; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Waits for what the server holds. Saves are queued and synced by an event, which is dropped while another sync
     * runs; what is left waits for the periodic sync job the trip's start scheduled, so here that job runs each
     * second, as the JobScheduler would run it (at most 10 s).
     */
    public static boolean awaitServer(BooleanSupplier condition) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            if (await(condition, 20)) {
                return true;
            }
            if (app.getSystemService(JobScheduler.class).getPendingJob(ApplicationConstants.OFFLINE_DATA_SYNC_SCHEDULER) != null) {
                Robolectric.buildService(OfflineDataSyncService.class).create().get().onStartJob(null);
            }
        }
        return false;
    }
}
