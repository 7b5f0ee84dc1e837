package com.fendelia.partner.core.data.remote;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.doc.FileUploadInfo;
import com.fendelia.partner.core.exception.RxErrorHandlingCallAdapterFactory;
import com.fendelia.partner.core.offline.OfflineManager;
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
import k.u;
import k.w;
import k.x;

import n.k_2;
import n.l_2;
import n.q.e_2;
import n.q.j_2;
import n.q.m_2;
import n.q.o_2;
import n.q.r;

import o.b_2;

/**
 * Upload and download endpoints under /common/v1, unlike the /common/v2 prefix of FendeliaAPIService;
 * requests go out as multipart.
 */
public interface FendeliaDocumentAPIService {

    String COMMON_SERVICE = "/common/v1";

    /**
     * Uses /upload, while uploadDocument below uses /auth/upload; both still get the Authorization
     * header from the client.
     */
    @j_2
    @m_2(COMMON_SERVICE + "/upload")
    b_2<k_2<List<FileUploadInfo>>> uploadPublicDocument(@o_2 w.b_2 file);

    @j_2
    @m_2(COMMON_SERVICE + "/auth/upload")
    b_2<k_2<List<FileUploadInfo>>> uploadDocument(
            @o_2 w.b_2 file,
            @r("type") String type,
            @r("file_key") String fileKey,
            @r("file_path") String filePath,
            @r("isUpdate") Boolean isUpdate,
            @r("shipmentId") Integer shipmentId,
            @r("activityId") Integer activityId);

    @e_2(COMMON_SERVICE + "/download")
    b_2<k_2<d0>> downloadDocument(@r("file_key") String fileKey);

    // Creator class to create instance of FendeliaDocumentAPIService
    class Creator {

        /**
         * offlineManager receives every request of this service, after the enterprise param,
         * content type and token are applied.
         */
        public static FendeliaDocumentAPIService create(final Context context, final DataManager dataManager, final OfflineManager offlineManager) {

            l_2.b_2 retrofit = new l_2.b_2();
            retrofit.c("https://api.logistics-partner.example");
            retrofit.b(n.p.a.a_2.d(AppUtils.getGson()));
            retrofit.a(RxErrorHandlingCallAdapterFactory.create());
            retrofit.h(getClient(dataManager, context, offlineManager));
            return retrofit.e().d(FendeliaDocumentAPIService.class);
        }

        public static x getClient(final DataManager dataManager, final Context context, final OfflineManager offlineManager) {

            x.b_2 httpClient = new x.b_2();
            httpClient.e(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.g(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.a(new u() {
                @Override
                public c0 intercept(u.a_2 chain) throws IOException {

                    a0 request = chain.v();
                    a0.a_2 builder = request.g();

                    builder.h(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));
                    builder.a("Content-Type", "multipart/form-data");
                    builder.c("Authorization", AppUtils.getTokenId(dataManager));
                    a0 newRequest = builder.b();

                    // Unlike the other clients here, non-success responses are not turned into
                    // errors in this interceptor; whatever offlineManager.handleRequest returns or
                    // throws reaches the caller.
                    return offlineManager.handleRequest(chain, newRequest);
                }
            });
            setSSLFactoryForClient(httpClient, context);
            // Comes after the API_TIMEOUT call to e above, so this 120-second value is the last
            // one given to e; c gets 60 seconds.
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
                // Same rules as in FendeliaAPIService: the first trust manager must be an
                // X509TrustManager, and it is paired with the socket factory.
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
