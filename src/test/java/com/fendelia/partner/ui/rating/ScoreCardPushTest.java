/*
 * Robolectric test of the score card a SCORE_CARD push brings. The messaging service receives a
 * driverScore JSON with a weighted score and six category scores, and starts an activity whose
 * intent carries the score as a serializable extra. The test hosts TripScoreCardFragment in a
 * plain AppCompatActivity with that extra, as the dashboard would. It checks the header, the split
 * of the categories into thumbs-up and thumbs-down lists, and that the trip summary link opens
 * TripInstructionsSummary for trip 990.
 */
package com.fendelia.partner.ui.rating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.fcm.PartnerFirebaseMessagingService;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.ui.trips.instructions.TripInstructionsSummary;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreCardPushTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @Test
    public void scoreCardSplitsCategoriesAtThree() {
        SignedInDriver.signIn();
        Bundle push = new Bundle();
        push.putString("type", "SCORE_CARD");
        push.putString("tripId", "990");
        push.putString("message", "Your score card is ready");
        // Category scores 3.0, 3.1, 5.0, 2.0, 4.0 and 3.0: the three above 3 (3.1, 5.0, 4.0) are
        // expected as thumbs-up, and the three at or below 3 (3.0, 2.0, 3.0) as thumbs-down.
        push.putString("driverScore", "{\"tripId\": \"990\", \"weightedScore\": 3.6, \"deliveryCompletionScore\": 3.0,"
                + " \"podAdherenceScore\": 3.1, \"locationAdherenceScore\": 5.0, \"trackerDataScore\": 2.0,"
                + " \"deliveryTimeScore\": 4.0, \"distanceAdherenceScore\": 3.0}");
        Robolectric.buildService(PartnerFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        // The service starts the activity from the application context, so the intent is read from
        // the application's shadow.
        Intent toDashboard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // As DashBoardActivity.displayTripNotification and openTripScoreCard show it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TripScoreCardFragment card = new TripScoreCardFragment();
        Bundle args = new Bundle();
        // The push's driverScore extra is passed on under the key the fragment reads,
        // driverScoreInfo.
        args.putSerializable("driverScoreInfo", toDashboard.getSerializableExtra("driverScore"));
        card.setArguments(args);
        card.show(host.getSupportFragmentManager(), "driverScore");
        // Idling the main looper runs the pending dialog transaction, so the fragment's views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();

        // A weighted score of 3.6 is shown as "3/5", with the fraction dropped.
        assertEquals("3/5", card.driverRatingWeightage.getText().toString());
        RecyclerView improve = card.thumbsDownDetailsView;
        assertEquals(3, card.thumbsUpDetailsView.getAdapter().getItemCount());
        assertEquals(3, improve.getAdapter().getItemCount());
        assertEquals("Activity completion", ((TextView) improve.getChildAt(0).findViewById(R.id.iconDetail)).getText().toString());

        card.tripSummary.performClick();
        Intent summary = shadowOf(host).getNextStartedActivity();
        assertEquals(TripInstructionsSummary.class.getName(), summary.getComponent().getClassName());
        assertEquals("990", summary.getStringExtra("trip"));
    }
}
