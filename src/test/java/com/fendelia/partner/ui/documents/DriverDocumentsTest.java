/*
 * Robolectric tests of ActivityDriverDocuments against a StubServer class rule, each signing in
 * first. The first test waits for the pager to show the downloaded document image, checks the page
 * count, vehicle and title, then taps download and follows the resulting notification's intent
 * into the app's FileProvider, comparing the bytes read with the server's file. The second puts an
 * empty Trip in the static trip context and checks that the driver's own vehicle is shown,
 * clearing the trip in finally so later tests see none.
 */
package com.fendelia.partner.ui.documents;

import static com.fendelia.partner.testing.SignedInDriver.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.testing.StubServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class DriverDocumentsTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    @Test
    public void documentPageShowsTheDownloadedImage() throws Exception {
        SignedInDriver.signIn();
        ActivityDriverDocuments screen = Robolectric.buildActivity(ActivityDriverDocuments.class).setup().get();
        // Both the adapter and the pager's first page are built asynchronously, so the test waits
        // for them before looking up the image.
        await(() -> screen.viewPagerAdapter != null && screen.documentViewPager.getChildCount() > 0);
        ImageView image = screen.documentViewPager.getChildAt(0).findViewById(R.id.driverDocumentImage);
        // The image is loaded after the page exists; the test waits until its drawable is a
        // BitmapDrawable.
        await(() -> image.getDrawable() instanceof BitmapDrawable);

        // The server lists two documents, and the served licence image is 16 pixels wide.
        assertEquals(2, screen.viewPagerAdapter.getCount());
        assertEquals("KA01AB1234", screen.vehicleId.getText().toString());
        assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals("Driver documents - Driving licence",
                ((TextView) screen.documentViewPager.getChildAt(0).findViewById(R.id.documentName)).getText().toString());
        assertFalse(screen.progressDialog.isShowing());

        screen.downloadDocument.performClick();
        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download is expected to post exactly one notification.
        await(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        // The notification's content intent is a PendingIntent; its shadow gives back the Intent
        // it wraps.
        Intent view = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("content://com.fendelia.partner.provider/pictures/doc-licence-101.png", view.getData().toString());
        assertEquals("image/*", view.getType());
        // The viewer the notification opens reads the downloaded file through the app's FileProvider (left open:
        // closing its descriptor under Robolectric needs java.io opened to reflection).
        InputStream document = screen.getContentResolver().openInputStream(view.getData());
        // The bytes read through the content URI must equal the server's doc-licence-101 file.
        assertArrayEquals(stub.server.file("doc-licence-101"), document.readAllBytes());
    }

    @Test
    public void tripWithoutVehicleShowsTheDriversOwnVehicle() throws Exception {
        SignedInDriver.signIn();
        // A Trip with no fields set, so it carries no vehicle.
        FendeliaContext.setTrip(new Trip());
        try {
            ActivityDriverDocuments screen = Robolectric.buildActivity(ActivityDriverDocuments.class).setup().get();
            // The progress dialog closing marks the end of loading.
            await(() -> !screen.progressDialog.isShowing());
            assertEquals("KA01AB1234", screen.vehicleId.getText().toString());
        } finally {
            FendeliaContext.setTrip(null);
        }
    }
}
