/*
 * Shows a dialog in a newly set-up host activity, checks that its view was built, recreates the
 * host and checks that the dialog is no longer in the fragment manager. The one test runs this for
 * two dialogs, each given a callback that does nothing.
 */
package com.fendelia.partner.core.ui.tripnavigation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.ui.activities.addresscorrection.AddressAcknowledgementFragment;
import com.fendelia.partner.core.ui.tripnavigation.activityrejection.ActivityRejectionReasonsDialog;
import com.fendelia.partner.core.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The shipment screen's dialogs when the system recreates them (a rotation or a restart) while they show. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentDialogsRecreationTest {

    @Test
    public void reasonsAndAddressDialogsCloseWhenRecreated() {
        TripShipment shipment = new TripShipment();
        shipment.setLocality("Koramangala Stores");
        shipment.setLocation("12.9352,77.6245");
        recreateShowing(new ActivityRejectionReasonsDialog(Boolean.TRUE,
                AppUtils.getDataManager(RuntimeEnvironment.getApplication()), (item, cancelled) -> { }));
        recreateShowing(new AddressAcknowledgementFragment(shipment, "12.9716,77.5946", (item, cancelled) -> { }));
    }

    private static void recreateShowing(DialogFragment dialog) {
        // Each dialog gets its own host, so the second check does not depend on the activity the
        // first dialog left behind.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        dialog.show(host.get().getSupportFragmentManager(), "shown");
        // show() only commits the fragment transaction, so idling the main looper runs it and the
        // view exists before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("shown").getView());
        // After recreate, host.get() returns the new activity, so the tag lookup below searches
        // the restored fragment manager.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("shown"));
    }
}
