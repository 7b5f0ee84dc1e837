/*
 * Robolectric tests of the launcher and the sign-in screens against a StubServer class rule.
 * freshInstallOpensSignIn is a test itself and also the setup behind openSignIn: it saves the
 * launcher's intent in signInIntent, so the other tests build AuthenticationActivity exactly as
 * launched. Helpers type into the input boxes, await polls the main looper until a value is
 * non-null, and next follows one started activity to the screen it opens. The tests cover a good
 * PIN, a wrong PIN, phone checks against the picker's country, a forgotten PIN reset through an
 * OTP read from the server, and choosing a language.
 */
package com.fendelia.partner.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.testing.StubServer;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;
import com.fendelia.partner.ui.language.ActivityLanguageSelection;
import com.fendelia.partner.ui.launcher.LauncherActivity;
import com.fendelia.partner.ui.password.ForgotPasswordActivity;
import com.fendelia.partner.ui.password.OtpPasswordActivity;
import com.fendelia.partner.ui.password.ResetPasswordActivity;
import com.google.gson.JsonElement;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {
    @ClassRule
    public static StubServer stub = new StubServer();

    /**
     * Set only by freshInstallOpensSignIn; JUnit makes a new instance per test, so openSignIn
     * calls that method first to fill it.
     */
    private Intent signInIntent;

    @Test
    public void freshInstallOpensSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        // An Indian SIM: the sign-in screens take the country code from it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Idling 4 seconds of main-looper time runs the launcher's delayed move to the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        signInIntent = next;
    }

    @Test
    public void leavingTheSplashDuringItsWaitOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Back is pressed during the launcher's wait, so after the same 4 seconds nothing must
        // have been started.
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** The sign-in screen as the launcher opens it on a fresh install. */
    private AuthenticationActivity openSignIn() {
        freshInstallOpensSignIn();
        return Robolectric.buildActivity(AuthenticationActivity.class, signInIntent).setup().get();
    }

    /**
     * A single box gets the whole text; several boxes get one character each, by index, so "4321"
     * into four boxes gives 4, 3, 2, 1. Text shorter than the box count makes substring throw.
     */
    private static void type(String text, EditText... boxes) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(boxes.length == 1 ? text : text.substring(i, i + 1));
        }
    }

    private static void type(AuthenticationActivity a, String phone, String pin) {
        type(phone, a.partnerNumber);
        type(pin, a.passwordLetter1, a.passwordLetter2, a.passwordLetter3, a.passwordLetter4);
    }

    /** Runs the main looper until the value shows up (the requests run on Rx's io threads). */
    private static <T> T await(Supplier<T> value) {
        // Up to 300 polls 50 ms apart, about 15 seconds, before failing; the final return null is
        // never reached because fail throws.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
        return null;
    }

    private static <A extends Activity> A next(Activity from, Class<A> expected) {
        // Takes the next started activity off the queue, checks its class and builds that screen
        // from the same intent.
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static PreferencesHelper prefs() {
        return AppUtils.getDataManager(RuntimeEnvironment.getApplication()).getPreferencesHelper();
    }

    @Test
    public void goodPinOpensDashboardWithContextStored() {
        AuthenticationActivity signIn = openSignIn();
        type(signIn, "9900000001", "1234");
        signIn.findViewById(R.id.signIn).performClick();
        Intent next = await(() -> shadowOf(signIn).getNextStartedActivity());
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // The typed 10-digit number is stored with the +91 prefix taken from the SIM country set
        // in freshInstallOpensSignIn.
        assertNotNull(prefs().getAuthToken().getAccessToken());
        assertEquals("+919900000001", prefs().getSignedInContext().getUser().getDriverNumber());
    }

    @Test
    public void wrongPinShowsServerErrorAndStays() {
        AuthenticationActivity signIn = openSignIn();
        type(signIn, "9900000001", "9999");
        signIn.findViewById(R.id.signIn).performClick();
        // The error arrives as a dialog after the server call, so the wait is on the latest
        // dialog's message view.
        TextView message = await(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.message));
        assertEquals("The phone number or PIN is not correct.", message.getText().toString());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertNull(prefs().getSignedInContext());
    }

    /**
     * The phone is checked before any request: the error shows right after the click, no progress
     * dialog is left open and nothing starts, so no await is needed.
     */
    private static void phoneRejected(AuthenticationActivity signIn, String phone, int error) {
        type(signIn, phone, "1234");
        signIn.findViewById(R.id.signIn).performClick();
        assertEquals(View.VISIBLE, signIn.partnerNumberError.getVisibility());
        assertEquals(signIn.getString(error), signIn.partnerNumberError.getText().toString());
        assertFalse(signIn.progressDialog.isShowing());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void phoneIsCheckedAgainstThePickersCountry() {
        AuthenticationActivity signIn = openSignIn();
        // Empty gives the required message, and 3 or 9 digits give the invalid message.
        phoneRejected(signIn, "", R.string.username_required);
        phoneRejected(signIn, "123", R.string.username_invalid);
        phoneRejected(signIn, "990000000", R.string.username_invalid);
        // The driver's Indian number, with the picker on the United States.
        signIn.countryCodeSelector.performClick();
        // Item 10 of the picker dialog is expected to set country code 1, under which the 10-digit
        // Indian number is rejected.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(10);
        assertEquals("1", signIn.countryCodePicker.getSelectedCountryCode());
        phoneRejected(signIn, "9900000001", R.string.username_invalid);
    }

    @Test
    public void forgotPinThroughOtpToNewPinThatSignsIn() {
        AuthenticationActivity signIn = openSignIn();
        signIn.findViewById(R.id.forgotPin).performClick();
        ForgotPasswordActivity forgot = next(signIn, ForgotPasswordActivity.class);
        type("9900000002", forgot.partnerNumber);
        forgot.findViewById(R.id.initiateChangePassword).performClick();
        OtpPasswordActivity otp = next(forgot, OtpPasswordActivity.class);
        // The server records each OTP it sends; the last one recorded belongs to this request.
        List<JsonElement> sent = stub.server.stored("otps");
        type(sent.get(sent.size() - 1).getAsJsonObject().get("otp").getAsString(), otp.otpText);
        otp.findViewById(R.id.verifyOtp).performClick();
        ResetPasswordActivity reset = next(otp, ResetPasswordActivity.class);
        // Both the new PIN and its confirmation must be typed alike for the reset to go through.
        type("4321", reset.passwordLetter1, reset.passwordLetter2, reset.passwordLetter3, reset.passwordLetter4);
        type("4321", reset.rePasswordLetter1, reset.rePasswordLetter2, reset.rePasswordLetter3, reset.rePasswordLetter4);
        reset.findViewById(R.id.resetPassword).performClick();
        // The reset returns to sign-in, where the new PIN must then open the dashboard.
        AuthenticationActivity again = next(reset, AuthenticationActivity.class);
        type(again, "9900000002", "4321");
        again.findViewById(R.id.signIn).performClick();
        Intent dashboard = await(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
    }

    @Test
    public void choosingLanguageStoresAndAppliesIt() {
        AuthenticationActivity signIn = openSignIn();
        signIn.language.performClick();
        ActivityLanguageSelection selection = next(signIn, ActivityLanguageSelection.class);
        // The fifth row is Hindi.
        selection.languageRecyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.languageSelection).performClick();
        AuthenticationActivity back = next(selection, AuthenticationActivity.class);
        // The choice is stored under the "Language" preference and applied to the application's
        // configuration, so the returned screen shows the language's own name.
        assertEquals("hi", prefs().get("Language", String.class));
        assertEquals("hi", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("हिन्दी", back.selectedLanguage.getText().toString());
    }
}
