package com.fendelia.partner.core.data.remote;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.exception.RxErrorHandlingCallAdapterFactory;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;

import java.io.IOException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import k.a0;
import k.c0;
import k.d0;
import k.x;

import n.k_2;
import n.l_2;
import n.q.e_2;
import n.q.u;

import o.b_2;

/**
 * Interface to define methods for downloading images by URL
 */

public interface FendeliaImageAPIService {

    @e_2
    b_2<k_2<d0>> downloadImageByUrl(
            @u String url);

    // Creator class to create instance of FendeliaImageAPIService
    class Creator {

        public static FendeliaImageAPIService create(final Context context, final DataManager dataManager) {

            l_2.b_2 retrofit = new l_2.b_2();
            // Base address differs from the api host the other services use.
            retrofit.c("https://resources.logistics-partner.example");
            retrofit.b(n.p.a.a_2.d(AppUtils.getGson()));
            retrofit.a(RxErrorHandlingCallAdapterFactory.create());
            retrofit.h(getClient(dataManager, context));
            return retrofit.e().d(FendeliaImageAPIService.class);
        }

        public static x getClient(final DataManager dataManager, final Context context) {

            x.b_2 httpClient = new x.b_2();
            httpClient.e(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.g(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.a(new k.u() {
                @Override
                public c0 intercept(k.u.a_2 chain) throws IOException {

                    a0 request = chain.v();
                    a0.a_2 builder = request.g();

                    // Only the enterprise param is added; no Authorization or Content-Type header
                    // is set here, unlike the other clients.
                    builder.h(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));

                    a0 newRequest = builder.b();

                    c0 response = chain.d(newRequest);
                    if (!response.h()) {
                        // turn an unsuccessful response into an HTTP error
                        k_2<?> errResponse = k_2.c(response.a(), response);
                        // Non-success responses throw, so callers never receive an error body as
                        // an image.
                        throw RetrofitException.httpError(newRequest.h().toString(), errResponse);
                    }
                    return response;
                }
            });
            setSSLFactoryForClient(httpClient, context);
            // Comes after the API_TIMEOUT call to e, so 120 seconds is the last value e receives;
            // c gets 60 seconds.
            httpClient.e(120, TimeUnit.SECONDS);
            httpClient.c(60, TimeUnit.SECONDS);
            return httpClient.b();
        }

        public static void setSSLFactoryForClient(x.b_2 httpClient, final Context context) {

            try {
                // Use the platform's default trust manager to validate certificate chains
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                // Built here directly rather than through AppUtils.getSSLContext, so any setup
                // that helper does is not applied to this client.
                final SSLContext sc = SSLContext.getInstance("TLS");
                // Null key managers and SecureRandom leave those to the provider defaults; the
                // default trust manager is the only one given.
                sc.init(null, new TrustManager[]{trustManager}, null);

                // Create an ssl socket factory with the default trust manager
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                httpClient.f(sslSocketFactory, trustManager);

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
