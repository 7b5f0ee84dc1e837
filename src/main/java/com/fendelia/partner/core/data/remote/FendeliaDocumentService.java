package com.fendelia.partner.core.data.remote;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.doc.FileUploadInfo;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.exception.RxErrorHandlingCallAdapterFactory;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;

import java.io.IOException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import k.a0;
import k.c0;
import k.d0;
import k.w;
import k.x;

import n.k_2;
import n.l_2;
import n.q.e_2;
import n.q.j_2;
import n.q.m_2;
import n.q.o_2;
import n.q.r;
import n.q.u;

import o.b_2;

/**
 * Shares /common/v1 with FendeliaDocumentAPIService, but its client throws on non-success responses
 * instead of handing requests to an offline manager.
 */
public interface FendeliaDocumentService {

    String COMMON_SERVICE = "/common/v1";

    @j_2
    @m_2(COMMON_SERVICE + "/auth/upload")
    b_2<k_2<List<FileUploadInfo>>> uploadDocument(@o_2 w.b_2 file,
                                                  @r("type") String type);

    @e_2(COMMON_SERVICE + "/download")
    b_2<k_2<d0>> downloadDocument(@r("file_key") String fileKey);

    /**
     * No path is given in the annotation, so the address comes whole from imageUrl.
     */
    @e_2
    b_2<k_2<d0>> downloadAddressImage(@u String imageUrl);

    // Creator class to create instance of FendeliaDocumentService
    class Creator {

        public static FendeliaDocumentService create(final Context context, final DataManager dataManager) {

            l_2.b_2 retrofit = new l_2.b_2();
            retrofit.c("https://api.logistics-partner.example");
            retrofit.b(n.p.a.a_2.d(AppUtils.getGson()));
            retrofit.a(RxErrorHandlingCallAdapterFactory.create());
            retrofit.h(getClient(dataManager, context));
            return retrofit.e().d(FendeliaDocumentService.class);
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
                    // The enterprise param is applied to every request, including addresses passed
                    // to downloadAddressImage.
                    builder.h(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));
                    // Sent on all requests, downloads included, not only uploads.
                    builder.a("Content-Type", "multipart/form-data");
                    builder.c("Authorization", AppUtils.getTokenId(dataManager));
                    a0 newRequest = builder.b();
                    c0 response = chain.d(newRequest);
                    if (!response.h()) {
                        // turn an unsuccessful response into an HTTP error
                        k_2<?> errResponse = k_2.c(response.a(), response);
                        // The error is built from newRequest, so it names the rewritten request.
                        throw RetrofitException.httpError(newRequest.h().toString(), errResponse);
                    }
                    return response;
                }
            });
            setSSLFactoryForClient(httpClient, context);
            // Comes after the API_TIMEOUT call to e above, so 120 seconds is the last value e
            // receives; c gets 60 seconds.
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
                // Any failure from here to the socket factory, including an empty trust manager
                // array, surfaces as RuntimeException from create.
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                final SSLContext sc = AppUtils.getSSLContext(context, trustManager);

                // Create an ssl socket factory with the default trust manager
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                httpClient.f(sslSocketFactory, trustManager);

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
