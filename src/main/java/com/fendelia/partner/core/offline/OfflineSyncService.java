/*
 * Declares Retrofit endpoints for shipment updates, single and batched trip actions, instructions,
 * document uploads and a trip search, and builds the client that runs them. Creator.create wires
 * Gson conversion, a single-thread callback executor and the OkHttp client from getClient.
 * getClient adds an interceptor that rewrites each URL and sets headers, then installs the TLS
 * socket factory. Because the interceptor throws on any non-2xx reply, callers receive failures as
 * exceptions rather than as unsuccessful Response objects.
 */
package com.fendelia.partner.core.offline;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.doc.FileUploadInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.exception.RetrofitException;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;

import java.io.IOException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.http.Body;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Interceptor;

public interface OfflineSyncService {
  static final String COMMON_SERVICE = "/common/v1/";

  /**
   * Has no trailing slash, so every path appended below must start with one, giving paths such as
   * /supplier/v2/tripAction.
   */
  static final String SUPPLIER_SERVICE = "/supplier/v2";

  @PUT(SUPPLIER_SERVICE + "/trips/{tripId}/shipments/{shipmentId}")
  Call<Void> updateShipment(
      @Path("tripId") String tripId,
      @Path("shipmentId") Integer shipmentId,
      @Body TripShipment tripShipment);

  @POST(SUPPLIER_SERVICE + "/tripAction")
  Call<TripShipment> registerTripActivity(@Body TrackerInfo trackerInfo);

  @POST(SUPPLIER_SERVICE + "/trips/{tripId}/instructions")
  Call<Trip> updateShipmentInstructions(
      @Path("tripId") String tripId, @Body Trip instructions);

  @POST(SUPPLIER_SERVICE + "/tripActions")
  Call<Trip> sendTripActivities(
      @Query("tripId") String tripId, @Body List<TrackerInfo> tripActions);

  /**
   * The target path comes entirely from relativeUrl, resolved against the base URL, and the single
   * part is sent as multipart form data.
   */
  @Multipart
  @POST
  Call<List<FileUploadInfo>> uploadDocument(@Url String relativeUrl, @Part MultipartBody.Part body);

  @GET(SUPPLIER_SERVICE + "/trips/search")
  Call<UpcomingTrips> readActualTrip(
      @Query("tripId") String tripId,
      @Query("type") String type,
      @Query("response") String response);

  public static class Creator {
    /**
     * Each call builds a new Retrofit, OkHttp client and callback executor, so the returned
     * service is meant to be kept and reused rather than created per request.
     */
    public static OfflineSyncService create(Context context, DataManager dataManager) {
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.baseUrl("https://api.fleet.example");
      retrofitBuilder.addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()));
      // Asynchronous callbacks run one at a time on a background thread instead of the Android
      // main thread, so callback code must not touch views directly.
      retrofitBuilder.callbackExecutor(Executors.newSingleThreadExecutor());
      OkHttpClient okHttpClient = getClient(dataManager, context);
      retrofitBuilder.client(okHttpClient);
      Retrofit retrofit = retrofitBuilder.build();
      return retrofit.create(OfflineSyncService.class);
    }

    public static OkHttpClient getClient(final DataManager dataManager, Context context) {
      final OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Only the read and write timeouts use API_TIMEOUT seconds; the connect timeout stays at
      // OkHttp's default.
      builder.readTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
      builder.writeTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
      builder.addInterceptor(
          new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
              Request request = chain.request();
              Request.Builder builder = request.newBuilder();
              // The URL is recomputed for every request from the original request and the data
              // manager's current state, so changes take effect on the next call without
              // rebuilding the client.
              String updatedUrl = AppUtils.updateUrlWithEnterpriseParam(request, dataManager);
              // addHeader appends a Content-Type even if one is already present, whereas header
              // replaces any existing Authorization and app_version values; the token is read
              // again for each request.
              builder.url(updatedUrl)
                  .addHeader("Content-Type", "application/json")
                  .header("Authorization", AppUtils.getTokenId(dataManager))
                  .header("app_version", "1.0");
              Request newRequest = builder.build();
              Response response = chain.proceed(newRequest);
              // isSuccessful covers only codes 200 to 299. Any other reply, for example a 401, is
              // wrapped in a retrofit2 error response and thrown together with the rewritten URL,
              // so the Call never returns that reply normally.
              if (!response.isSuccessful()) {
                retrofit2.Response errorBody = retrofit2.Response.error(response.body(), response);
                String requestUrl = newRequest.url().toString();
                throw RetrofitException.httpError(requestUrl, errorBody);
              }

              return response;
            }
          });
      setSSLFactoryForClient(builder, context);
      return builder.build();
    }

    public static void setSSLFactoryForClient(OkHttpClient.Builder builder, Context context) {
      SSLSocketFactory sslSocketFactory = null;
      try {
        // Use the platform's default trust store to validate server certificates
        TrustManagerFactory trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        // The first X509TrustManager found is used, and OkHttp needs this same manager alongside
        // the socket factory to clean certificate chains.
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
          if (manager instanceof X509TrustManager) {
            trustManager = (X509TrustManager) manager;
            break;
          }
        }
        if (trustManager == null) {
          throw new IllegalStateException("No X509TrustManager available");
        }

        // The SSLContext is built by AppUtils.getSSLContext from the context and this trust
        // manager, and its socket factory is paired with that same manager.
        SSLContext sslcontext =
            AppUtils.getSSLContext(context, trustManager);
        sslSocketFactory = sslcontext.getSocketFactory();
        builder.sslSocketFactory(sslSocketFactory, trustManager);
      } catch (final Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
}
