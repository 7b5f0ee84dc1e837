/*
 * Declares one call that fetches raw bytes from a URL, with a base URL on a separate resource
 * host. Its client rewrites every URL through AppUtils.updateUrlWithEnterpriseParam, adds no
 * headers, and throws RetrofitException for non-success statuses. Unlike the other services,
 * setSSLFactoryForClient builds its own TLS SSLContext straight from the platform's default trust
 * manager instead of asking AppUtils.
 */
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

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Interceptor;

/**
 * Interface to define methods for downloading images by URL
 */

public interface FendeliaImageAPIService {

    /**
     * An absolute url replaces the base URL entirely, while a relative one resolves against the
     * resource host; the body stays unparsed bytes for the caller to read and close.
     */
    @GET
    Observable<retrofit2.Response<ResponseBody>> downloadImageByUrl(
            @Url String url);

    // Creator class to create instance of FendeliaImageAPIService
    class Creator {

        /**
         * dataManager feeds only the URL rewrite; nothing in this client reads a token.
         */
        public static FendeliaImageAPIService create(final Context context, final DataManager dataManager) {

            Retrofit.Builder retrofit = new Retrofit.Builder();
            // A different host from the other services; only relative @Url values depend on it.
            retrofit.baseUrl("https://resources.logistics-partner.example");
            // ResponseBody is handled by Retrofit's built-in converter, so Gson is not consulted
            // for downloadImageByUrl.
            retrofit.addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()));
            retrofit.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());
            retrofit.client(getClient(dataManager, context));
            return retrofit.build().create(FendeliaImageAPIService.class);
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

                    // No Authorization or Content-Type is added, so requests carry only what the
                    // caller and OkHttp set.
                    builder.url(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));

                    Request newRequest = builder.build();

                    Response response = chain.proceed(newRequest);
                    // Non-2xx statuses throw here before the body reaches the caller.
                    if (!response.isSuccessful()) {
                        // turn an unsuccessful response into an HTTP error
                        retrofit2.Response<?> errResponse = retrofit2.Response.error(response.body(), response);
                        throw RetrofitException.httpError(newRequest.url().toString(), errResponse);
                    }
                    return response;
                }
            });
            setSSLFactoryForClient(httpClient, context);
            // Comes after the API_TIMEOUT call to readTimeout, so 120 seconds is the last value readTimeout receives;
            // connectTimeout gets 60 seconds.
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
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                // "TLS" selects the platform's TLS implementation; with no key managers no client
                // certificate is presented, and a null SecureRandom uses the default source.
                final SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, new TrustManager[]{trustManager}, null);

                // Create an ssl socket factory with the default trust manager
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                httpClient.sslSocketFactory(sslSocketFactory, trustManager);

            } catch (Exception e) {
                // A missing algorithm or an init failure becomes unchecked, so create fails.
                throw new RuntimeException(e);
            }
        }
    }
}
