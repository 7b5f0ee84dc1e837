/*
 * Declares multipart upload and file download calls on /common/v1, built by Creator with the same
 * base URL, converter and call adapter as FendeliaAPIService. Its interceptor rewrites the URL
 * through AppUtils.updateUrlWithEnterpriseParam and adds multipart and token headers, then hands
 * the request to OfflineManager.handleRequest instead of proceeding itself, so no success check
 * runs here. The read timeout ends at 120 seconds and the connect timeout at 60.
 */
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

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Upload and download endpoints under /common/v1, unlike the /common/v2 prefix of FendeliaAPIService;
 * requests go out as multipart.
 */
public interface FendeliaDocumentAPIService {

    String COMMON_SERVICE = "/common/v1";

    @Multipart
    @POST(COMMON_SERVICE + "/upload")
    Observable<retrofit2.Response<List<FileUploadInfo>>> uploadPublicDocument(@Part MultipartBody.Part file);

    /**
     * Each null query value is left out of the URL, so callers can pass null for fields they do
     * not use, such as shipmentId or activityId.
     */
    @Multipart
    @POST(COMMON_SERVICE + "/auth/upload")
    Observable<retrofit2.Response<List<FileUploadInfo>>> uploadDocument(
            @Part MultipartBody.Part file,
            @Query("type") String type,
            @Query("file_key") String fileKey,
            @Query("file_path") String filePath,
            @Query("isUpdate") Boolean isUpdate,
            @Query("shipmentId") Integer shipmentId,
            @Query("activityId") Integer activityId);

    /**
     * Response<ResponseBody> keeps the bytes unparsed; the caller reads the body and must close
     * it.
     */
    @GET(COMMON_SERVICE + "/download")
    Observable<retrofit2.Response<ResponseBody>> downloadDocument(@Query("file_key") String fileKey);

    // Creator class to create instance of FendeliaDocumentAPIService
    class Creator {

        /**
         * Also takes the OfflineManager, which the interceptor captures and calls on every
         * request.
         */
        public static FendeliaDocumentAPIService create(final Context context, final DataManager dataManager, final OfflineManager offlineManager) {

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl("https://api.logistics-partner.example");
            retrofit.addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()));
            retrofit.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());
            retrofit.client(getClient(dataManager, context, offlineManager));
            return retrofit.build().create(FendeliaDocumentAPIService.class);
        }

        public static OkHttpClient getClient(final DataManager dataManager, final Context context, final OfflineManager offlineManager) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {

                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();

                    builder.url(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));
                    builder.addHeader("Content-Type", "multipart/form-data");
                    // The token is read from DataManager on each request and replaces any
                    // Authorization already set.
                    builder.header("Authorization", AppUtils.getTokenId(dataManager));
                    Request newRequest = builder.build();

                    // The interceptor returns whatever OfflineManager returns, and any exception
                    // it throws passes straight up to the call.
                    return offlineManager.handleRequest(chain, newRequest);
                }
            });
            // The socket factory is set before the timeout overrides; for each timeout only the
            // last value given to the builder counts.
            setSSLFactoryForClient(httpClient, context);
            // Comes after the API_TIMEOUT call to readTimeout above, so this 120-second value is the last
            // one given to readTimeout; connectTimeout gets 60 seconds.
            httpClient.readTimeout(120, TimeUnit.SECONDS);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            return httpClient.build();
        }

        /**
         * Same steps as the trust setup in FendeliaAPIService: default trust anchors, an
         * SSLContext from AppUtils, and failures rethrown unchecked.
         */
        public static void setSSLFactoryForClient(OkHttpClient.Builder httpClient, final Context context) {

            try {
                // Use the platform's default trust manager to validate certificate chains
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore selects the platform's default trust anchors.
                trustManagerFactory.init((KeyStore) null);
                // Same rules as in FendeliaAPIService: the first trust manager must be an
                // X509TrustManager, and it is paired with the socket factory.
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                final SSLContext sc = AppUtils.getSSLContext(context, trustManager);

                // Create an ssl socket factory with the default trust manager
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                httpClient.sslSocketFactory(sslSocketFactory, trustManager);

            } catch (Exception e) {
                // Wrapping makes create fail outright when TLS setup fails.
                throw new RuntimeException(e);
            }
        }
    }
}
