package com.fendelia.partner.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.fendelia.partner.core.data.auth.AuthInfo;
import com.fendelia.partner.core.data.auth.AuthResponse;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.util.AppUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** A driver signed in as the sign-in screen does it, and a wait for the screens' network answers. */
public final class SignedInDriver {
    private SignedInDriver() {
    }

    /** Driver +919900000001 through FendeliaAPIService.authenticate, stored like AuthenticationActivity stores it. */
    public static PreferencesHelper signIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AuthResponse auth = AppUtils.getFendeliaApiService(app).authenticate(new AuthInfo("+919900000001", "1234"))
                .toBlocking().first().body();
        PreferencesHelper prefs = AppUtils.getDataManager(app).getPreferencesHelper();
        prefs.putAuthToken(auth);
        prefs.putSignedInContext(new FendeliaUserContext(auth.getUser(), auth.getUser().getVehicle()));
        return prefs;
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }
}
