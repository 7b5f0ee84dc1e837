package com.fendelia.partner.testing;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

import stubs.server.FleetServer;

/** The fleet server stand-in for one test class: started on port 443 from the example seed, closed after. */
public class StubServer extends ExternalResource {
    public FleetServer server;

    @Override
    protected void before() throws Throwable {
        server = FleetServer.start(Paths.get("stubs/server/seed.json"));
    }

    @Override
    protected void after() {
        try {
            server.close();
        } catch (Exception ignored) {
        }
    }
}
