package com.fendelia.partner.testing;

import androidx.core.content.FileProvider;

import com.fendelia.partner.core.data.FendeliaContext;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import stubs.server.FleetServer;

/** The fleet server stand-in for one test class: started on port 443 from the example seed, closed after. */
public class StubServer extends ExternalResource {
    public FleetServer server;

    @Override
    protected void before() throws Throwable {
        clearStatics();
        server = FleetServer.start(Paths.get("stubs/server/seed.json"));
    }

    @Override
    protected void after() {
        try {
            server.close();
            clearStatics();
        } catch (Exception ignored) {
        }
    }

    /**
     * Statics outlive a test in this JVM: a fresh default EventBus (a test's sync managers and screens, with their
     * ended sessions, would answer another's events), FileProvider's cached roots of earlier folders, no trip or sync, Remote Config bound to the running app.
     */
    public static void clearStatics() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        FendeliaContext.setTrip(null);
        FendeliaContext.setTripShipment(null);
        FendeliaContext.setActivity(null);
        FendeliaContext.setSyncInProgress(false);
        Field config = FirebaseRemoteConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
    }
}
