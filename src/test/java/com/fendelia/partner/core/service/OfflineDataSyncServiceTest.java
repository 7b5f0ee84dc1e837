/*
 * Checks that starting a trip leaves a job scheduled for OfflineDataSyncService and that running
 * that job replays a shipment update queued while offline. The test confirms the pending job's
 * service class, cuts the network, queues a docUrl change on the second shipment and confirms it
 * is queued, then starts the job directly. It polls until the offline queue is empty and compares
 * the docUrl the stub server stored.
 */
package com.fendelia.partner.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.testing.BackgroundWorkDriver;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.testing.TripsHomeLocationShadows;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TripsHomeLocationShadows.Fused.class, TripsHomeLocationShadows.Settings.class})
public class OfflineDataSyncServiceTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @After
    public void tearDown() {
        BackgroundWorkDriver.tearDown();
    }

    @Test
    public void scheduledSyncReplaysAWriteQueuedOffline() {
        Application app = BackgroundWorkDriver.app();
        Trip trip = BackgroundWorkDriver.startTrip(app, "12.98,77.59");
        // The job is looked up by its fixed id; if starting the trip scheduled nothing, this
        // returns null and the next line fails the test.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(ApplicationConstants.OFFLINE_DATA_SYNC_SCHEDULER);
        assertEquals(OfflineDataSyncService.class.getName(), job.getService().getClassName());

        BackgroundWorkDriver.setNetwork(app, null);
        TripShipment shipment = trip.getShipments().get(1);
        shipment.setDocUrl("doc-proof-990");
        AppUtils.getOfflineApiService(app).updateShipment(trip.getTripId(), shipment.getId(), shipment, trip.getTripId(), shipment.getId())
                .toBlocking().first();
        // The write must be sitting in the queue first, otherwise the empty queue checked below
        // would prove nothing.
        assertTrue(TripOfflineUtil.isOfflineDataAvailable(AppUtils.getDataManager(app)));

        BackgroundWorkDriver.app();
        // The job is started directly with null JobParameters instead of through the scheduler.
        Robolectric.buildService(OfflineDataSyncService.class).create().get().onStartJob(null);

        // Polling is needed because the job replays the queue on background work, not before
        // onStartJob returns.
        assertTrue(BackgroundWorkDriver.await(() -> !TripOfflineUtil.isOfflineDataAvailable(AppUtils.getDataManager(app))));
        JsonElement docUrl = stub.server.trip(trip.getTripId()).getAsJsonArray("shipments").get(1).getAsJsonObject().get("docUrl");
        assertEquals("doc-proof-990", docUrl.getAsString());
    }
}
