/*
 * Robolectric test of a trip push reaching the app: a TRIP_MODIFIED message for trip 1001 is fed
 * to the messaging service, and the notification it posts is followed. The notification's content
 * intent launches MainActivity, which must start SyncService; that service is then run for one
 * command and must stop itself.
 */
package com.fendelia.partner.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fendelia.partner.core.data.SyncService;
import com.fendelia.partner.fcm.PartnerFirebaseMessagingService;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.testing.StubServer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTapOpensMainTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @Test
    public void tappedPushOpensMainWhichStartsSync() {
        SignedInDriver.signIn();
        Bundle push = new Bundle();
        push.putString("type", "TRIP_MODIFIED");
        push.putString("tripId", "1001");
        push.putString("message", "Your trip was updated");
        // A RemoteMessage is built straight from the bundle and passed to onMessageReceived, with
        // no messaging connection involved.
        Robolectric.buildService(PartnerFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up with id 0 and no tag, and its saved Intent is what a tap
        // would deliver.
        Intent tap = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();

        // MainActivity is built with the tap intent, so it sees the push's extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent sync = shadowOf(main).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        // One start command (flags 0, start id 1) is enough for the service to call stopSelf.
        assertTrue(shadowOf(Robolectric.buildService(SyncService.class, sync).create().startCommand(0, 1).get()).isStoppedBySelf());
    }
}
