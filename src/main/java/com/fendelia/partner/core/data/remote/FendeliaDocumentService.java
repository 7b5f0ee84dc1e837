/*
 * Declares a second set of /common/v1 calls: a multipart upload with only a type, a download by
 * file key, and a fetch of any URL for address images. Creator builds it like the other services,
 * with longer read and connect timeouts. Its interceptor rewrites every URL through
 * AppUtils.updateUrlWithEnterpriseParam, adds a multipart content type, attaches the token only
 * when the request targets the API host, and throws RetrofitException for non-success statuses
 * before Retrofit sees the response.
 */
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

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Interceptor;

/**
 * Shares /common/v1 with FendeliaDocumentAPIService, but its client throws on non-success responses
 * instead of handing requests to an offline manager.
 */
public interface FendeliaDocumentService {

    /**
     * Same value as FendeliaDocumentAPIService.COMMON_SERVICE, so both interfaces reach the same
     * upload and download paths.
     */
    String COMMON_SERVICE = "/common/v1";

    /**
     * Sends only type as a query value, unlike the longer uploadDocument in
     * FendeliaDocumentAPIService.
     */
    @Multipart
    @POST(COMMON_SERVICE + "/auth/upload")
    Observable<retrofit2.Response<List<FileUploadInfo>>> uploadDocument(@Part MultipartBody.Part file,
                                                  @Query("type") String type);

    @GET(COMMON_SERVICE + "/download")
    Observable<retrofit2.Response<ResponseBody>> downloadDocument(@Query("file_key") String fileKey);

    /**
     * An absolute imageUrl replaces the base URL, so it can point at another host; a relative
     * value is resolved against the base URL.
     */
    @GET
    Observable<retrofit2.Response<ResponseBody>> downloadAddressImage(@Url String imageUrl);

    // Creator class to create instance of FendeliaDocumentService
    class Creator {

        /**
         * Each call builds a separate Retrofit instance and client.
         */
        public static FendeliaDocumentService create(final Context context, final DataManager dataManager) {

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl("https://api.logistics-partner.example");
            retrofit.addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()));
            retrofit.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());
            retrofit.client(getClient(dataManager, context));
            return retrofit.build().create(FendeliaDocumentService.class);
        }

        public static OkHttpClient getClient(final DataManager dataManager, final Context context) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {

                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    // The enterprise rewrite runs for every host, including external image
                    // addresses reached through downloadAddressImage.
                    builder.url(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));
                    builder.addHeader("Content-Type", "multipart/form-data");
                    // The token goes only to the app's own API host, never to an image address
                    // elsewhere.
                    if ("api.logistics-partner.example".equals(request.url().host())) {
                        // The host is read from the original request; the URL actually sent is the
                        // rewritten one set above.
                        builder.header("Authorization", AppUtils.getTokenId(dataManager));
                    }
                    Request newRequest = builder.build();
                    Response response = chain.proceed(newRequest);
                    // Non-2xx statuses from any host become RetrofitException here, so
                    // downloadAddressImage subscribers get an error rather than an error Response.
                    if (!response.isSuccessful()) {
                        // turn an unsuccessful response into an HTTP error
                        retrofit2.Response<?> errResponse = retrofit2.Response.error(response.body(), response);
                        // Response.error accepts only a non-successful raw response, which this
                        // branch guarantees.
                        throw RetrofitException.httpError(newRequest.url().toString(), errResponse);
                    }
                    return response;
                }
            });
            // The same TLS configuration applies to every host this client reaches, image hosts
            // included.
            setSSLFactoryForClient(httpClient, context);
            // Comes after the API_TIMEOUT call to readTimeout above, so 120 seconds is the last value readTimeout
            // receives; connectTimeout gets 60 seconds.
            httpClient.readTimeout(120, TimeUnit.SECONDS);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            return httpClient.build();
        }

        public static void setSSLFactoryForClient(OkHttpClient.Builder httpClient, final Context context) {

            try {
                // Use the platform's default trust manager to validate certificate chains
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                // If the first default trust manager is not an X509TrustManager, this cast throws
                // and the catch below wraps it.
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                // The SSLContext comes from AppUtils, as in FendeliaAPIService and
                // FendeliaDocumentAPIService.
                final SSLContext sc = AppUtils.getSSLContext(context, trustManager);

                // Create an ssl socket factory with the default trust manager
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                httpClient.sslSocketFactory(sslSocketFactory, trustManager);

            } catch (Exception e) {
                // TLS setup failures surface as unchecked exceptions from create.
                throw new RuntimeException(e);
            }
        }
    }
}
