package com.fendelia.partner.ui.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.fendelia.partner.fcm.PartnerFirebaseMessagingService;
import com.fendelia.partner.testing.Issue9Screens;
import com.fendelia.partner.testing.StubServer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TripAckPushTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @Test
    public void tripPushShowsItsTripId() {
        Issue9Screens.signIn();
        Bundle push = new Bundle();
        push.putString("type", "TRIP_ASSIGN");
        push.putString("tripId", "1002");
        push.putString("message", "A trip was assigned to you");
        push.putString("orderCount", "1");
        push.putString("deliveryCount", "1");
        Robolectric.buildService(PartnerFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        Intent toDashboard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // As DashBoardActivity.displayTripNotification shows it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TripAckFragment ack = new TripAckFragment();
        ack.setArguments(toDashboard.getExtras());
        ack.show(host.getSupportFragmentManager(), "tripAck");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1002", ack.tripIdView.getText().toString());
        assertEquals("New trip assigned", ack.alertHeader.getText().toString());
        assertEquals("1", ack.tripDeliveryView.getText().toString());
        ack.acceptTrip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ack.isAdded());
    }
}
