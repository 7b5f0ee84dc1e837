/*
 * Robolectric tests for the trip history list and the trip instruction summary, run against a
 * local FleetServer. The class rule starts that server once for the whole class, from an edited
 * copy of seed.json written to a temp file. Each test signs in through SignedInDriver, builds an
 * activity, and polls with await until the list shows the server's data. The failure test closes
 * the shared server and starts a new one, reassigning the static field, so after() closes
 * whichever server is current.
 */
package com.fendelia.partner.ui.trips;

import static com.fendelia.partner.testing.SignedInDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.ui.trips.instructions.TripInstructionsSummary;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.server.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class TripHistoryTest {
    /** The example seed plus 20 older finished trips (a second history page) and two numeric instructions on trip 990. */
    private static FleetServer server;
    private static Path seedFile;

    @ClassRule
    public static ExternalResource stub = new ExternalResource() {
        @Override
        protected void before() throws Throwable {
            // The path is relative to the working directory, so the tests must run from the
            // directory that holds stubs/server.
            JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
            JsonArray trips = seed.getAsJsonArray("trips");
            // Each copy is taken from this trip before instructionInfos are added below, so only
            // this trip carries the instruction values.
            JsonObject done = trips.get(2).getAsJsonObject();
            // i from 10 to 29 gives twenty trips with ids 910 to 929 and two-digit day numbers, so
            // every timestamp keeps the same fixed width.
            for (int i = 10; i < 30; i++) {
                JsonObject old = done.deepCopy();
                old.addProperty("tripId", "9" + i);
                old.addProperty("startTime", "2025-05-" + i + "T09:00:00.000Asia/Kolkata");
                trips.add(old);
            }
            // The values are matched by id to instructions 1 and 2 in EXECUTION_INSTRUCTIONS,
            // which are edited next.
            done.getAsJsonArray("shipments").get(1).getAsJsonObject().add("instructionInfos",
                    JsonParser.parseString("[{\"id\": 1, \"value\": \"250\"}, {\"id\": 2, \"value\": \"3\"}]"));
            JsonArray instructions = seed.getAsJsonObject("masterdata").getAsJsonArray("EXECUTION_INSTRUCTIONS");
            // Instruction 1 becomes non-actionable and the added instruction 2 is actionable. This
            // lets summaryListsActionableInstructionsFirst check that the actionable one sorts
            // first even though its id is higher.
            instructions.get(0).getAsJsonObject().addProperty("operation", 1);
            instructions.get(0).getAsJsonObject().addProperty("actionable", false);
            instructions.add(JsonParser.parseString("{\"id\": 2, \"description\": \"Crates returned\", \"dataType\": 2,"
                    + " \"operation\": 1, \"actionable\": true}"));
            // seedFile keeps the path so that the failure test can restart the server from the
            // same edited data.
            seedFile = Files.createTempFile("seed", ".json");
            Files.writeString(seedFile, seed.toString());
            server = FleetServer.start(seedFile);
        }

        @Override
        protected void after() {
            // A failed close is swallowed so that it cannot fail the class after the tests have
            // run.
            try {
                server.close();
            } catch (Exception ignored) {
            }
        }
    };

    @Test
    public void historyPagesAndLoadsMore() throws Exception {
        SignedInDriver.signIn();
        TripsSummaryActivity screen = Robolectric.buildActivity(TripsSummaryActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.myTripsRecyclerView;
        // The first page arrives from the server asynchronously, so the test waits until the
        // adapter is attached and at least one row is laid out.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The test expects 20 rows on the first page; the 21st arrives only through load more.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("990", ((TextView) list.getChildAt(0).findViewById(R.id.tripId)).getText().toString());

        // Scrolling far past the end brings the last row into view, and the test waits for the
        // screen to show the load-more control.
        list.scrollBy(0, 100000);
        await(() -> screen.loadMore.getVisibility() == View.VISIBLE);
        screen.loadMore.performClick();
        await(() -> list.getAdapter().getItemCount() == 21);
        assertTrue(screen.loadMore.getVisibility() != View.VISIBLE);
    }

    @Test
    public void loadMoreThatFailsAsksForTheSamePageAgain() throws Exception {
        SignedInDriver.signIn();
        TripsSummaryActivity screen = Robolectric.buildActivity(TripsSummaryActivity.class, new Intent()).setup().get();
        RecyclerView list = screen.myTripsRecyclerView;
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.scrollBy(0, 100000);
        await(() -> screen.loadMore.getVisibility() == View.VISIBLE);
        // The network is gone when "load more" is tapped, and back for the next tap.
        server.close();
        screen.loadMore.performClick();
        // The test waits both for the error dialog and for isLoading to clear, so the failed
        // request has finished before the retry.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && !screen.isLoading);
        ShadowDialog.getLatestDialog().dismiss();
        // The new server is stored in the static field so that after() closes it, and the test
        // signs in again against it.
        server = FleetServer.start(seedFile);
        SignedInDriver.signIn();
        // Scrolling up and then back down reaches the end of the list again, so the control can
        // reappear after the failure.
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000);
        await(() -> screen.loadMore.getVisibility() == View.VISIBLE);
        screen.loadMore.performClick();
        // A count of 21 shows that the retry fetched the same missing page, neither skipping it
        // nor adding duplicates.
        await(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void summaryListsActionableInstructionsFirst() throws Exception {
        SignedInDriver.signIn();
        TripInstructionsSummary screen = Robolectric.buildActivity(TripInstructionsSummary.class,
                new Intent(RuntimeEnvironment.getApplication(), TripInstructionsSummary.class).putExtra("trip", "990")).setup().get();
        RecyclerView list = screen.instructionsSummaryRecyclerView;
        await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("990", screen.tripId.getText().toString());
        assertEquals("1", screen.notDeliveredCount.getText().toString());
        // The first row is the actionable instruction and the second is the non-actionable one, as
        // set up in the seed edits.
        assertEquals("Crates returned", ((TextView) list.getChildAt(0).findViewById(R.id.instructionName)).getText().toString());
        assertEquals("Cash on delivery", ((TextView) list.getChildAt(1).findViewById(R.id.instructionName)).getText().toString());
    }
}
