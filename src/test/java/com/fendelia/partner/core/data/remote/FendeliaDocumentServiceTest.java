/*
 * Checks, under Robolectric with a stub server, that the HTTP client built for the document
 * service sends no Authorization header when it fetches a file from the resources host. The test
 * signs in, copies the service's client with one extra network interceptor that records the header
 * of each outgoing request, fetches one image, and expects a 200 reply and exactly one recorded
 * request whose header is absent.
 */
package com.fendelia.partner.core.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.testing.SignedInDriver;
import com.fendelia.partner.testing.StubServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class FendeliaDocumentServiceTest {
    /**
     * One stub server serves every test in the class because it is a class rule.
     */
    @ClassRule
    public static StubServer stub = new StubServer();

    /** An address image kept on another host (here the resources host) gets no session token. */
    @Test
    public void addressImageOnAnotherHostGoesWithoutTheToken() throws Exception {
        // Signing in first gives the client a session, so the absent header shows the token is
        // withheld rather than never available.
        SignedInDriver.signIn();
        Application app = RuntimeEnvironment.getApplication();
        List<String> sent = new ArrayList<>();
        // newBuilder keeps the service client's own interceptors and adds this one at the network
        // level, where OkHttp runs it after application interceptors and so sees the headers as
        // they go out.
        OkHttpClient client = FendeliaDocumentService.Creator.getClient(AppUtils.getDataManager(app), app).newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent.add(chain.request().header("Authorization"));
                    return chain.proceed(chain.request());
                }).build();
        try (Response image = client.newCall(new Request.Builder().url("https://resources.example/branding/logo.png").build()).execute()) {
            assertEquals(200, image.code());
        }
        // A single entry means one request reached the network layer; a null entry means it
        // carried no Authorization header.
        assertEquals(1, sent.size());
        assertNull(sent.get(0));
    }
}
