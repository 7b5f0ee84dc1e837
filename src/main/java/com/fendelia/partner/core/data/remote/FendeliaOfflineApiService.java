/*
 * Declares the REST endpoints the app calls for enterprise settings, master-data lists, trip
 * search, shipment and expense updates, trip actions, vehicle location, logs and vehicles. Every
 * method returns an rx.Observable emitting the whole retrofit2.Response, so callers see the status
 * as well as the body. Creator builds the implementation on Retrofit, with the AppUtils Gson
 * converter and RxErrorHandlingCallAdapterFactory, over an OkHttpClient from getClient. That
 * client's interceptor rewrites each URL through AppUtils.updateUrlWithEnterpriseParam, adds the
 * JSON content type and the current token, and passes the call to
 * TripOfflineUtil.handleNetworkCall with the OfflineManager.
 */
package com.fendelia.partner.core.data.remote;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionList;
import com.fendelia.partner.core.data.model.masterdata.MasterDataList;
import com.fendelia.partner.core.data.model.masterdata.PackageQuantityReasonList;
import com.fendelia.partner.core.data.model.masterdata.SpecialInstructionsList;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfoList;
import com.fendelia.partner.core.data.store.entity.LogData;
import com.fendelia.partner.core.exception.RxErrorHandlingCallAdapterFactory;
import com.fendelia.partner.core.offline.OfflineManager;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.TripOfflineUtil;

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
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.converter.gson.GsonConverterFactory;

public interface FendeliaOfflineApiService {

    String COMMON_SERVICE = "/common/v2";
    String ENTERPRISE_SERVICE = "/enterprise/v2";
    String SUPPLIER_SERVICE = "/supplier/v2";
    /**
     * Unlike the three prefixes above, this one has no leading slash. With the host-only base URL
     * set in Creator, both forms resolve to a path directly under the host. If the base URL gained
     * a path, a leading slash would replace that path, while this prefix would be appended to it.
     */
    String TRACKER_SERVICE = "tracker/v2";

    @GET(ENTERPRISE_SERVICE + "/accounts/config")
    Observable<retrofit2.Response<List<EnterpriseSettingsInfo>>> getEnterPriseSettings(@Query("resourceEnterpriseRefId")
                                                                         String resourceEnterpriseRefId,
                                                                 @Query("hierarchyId")
                                                                         String hierarchical);

    @GET(COMMON_SERVICE + "/masterdata?type=ACTIVITY_REJECTION_REASONS")
    Observable<retrofit2.Response<ActivityRejectionList>> getActivityRejectionTypes(@Query("resourceEnterpriseRefId") String
                                                                      resourceEnterpriseRefId,
                                                              @Query("hierarchyId") String hierarchyId,
                                                              @Query("locale") String locale);

    @GET(COMMON_SERVICE + "/masterdata?type=JOB_REMARKS")
    Observable<retrofit2.Response<ActivityRejectionList>> getJobRemarks(@Query("resourceEnterpriseRefId") String
                                                                      resourceEnterpriseRefId,
                                                              @Query("hierarchyId") String hierarchyId,
                                                              @Query("locale") String locale);

    /**
     * This is the general form of the fixed-type master-data calls: the caller chooses type, and
     * masterDataType is sent under its own separate query key.
     */
    @GET(COMMON_SERVICE + "/masterdata")
    Observable<retrofit2.Response<MasterDataList>> readMasterData(@Query("resourceEnterpriseRefId") String
                                                    resourceEnterpriseRefId,
                                            @Query(value = "type")
                                                    String type,
                                            @Query("hierarchyId")
                                                    String hierarchyId,
                                            @Query("locale") String locale,
                                            @Query("masterDataType") String masterDataType);

    /**
     * Uses the same search endpoint as getActualTripDetail, but filters by driver instead of by
     * tripId. The type, status and response values go out unchanged as query values.
     */
    @GET(SUPPLIER_SERVICE + "/trips/search")
    Observable<retrofit2.Response<UpcomingTrips>> getTripInformation(@Query("driverId") String driverId,
                                               @Query("driverAuthId") String driverAuthId,
                                               @Query("type") String type,
                                               @Query("status") String status,
                                               @Query("response") String response);

    @GET(SUPPLIER_SERVICE + "/trips/search")
    Observable<retrofit2.Response<UpcomingTrips>> getActualTripDetail(@Query("tripId") String tripId,
                                                @Query("type") String type,
                                                @Query("status") String status,
                                                @Query("response") String response);

    @GET(COMMON_SERVICE + "/masterdata?type=EXECUTION_INSTRUCTIONS")
    Observable<retrofit2.Response<SpecialInstructionsList>> getSpecialInstructionMetaData(@Query("resourceEnterpriseRefId") String
                                                                            resourceEnterpriseRefId,
                                                                    @Query("hierarchyId") String
                                                                            hierarchyId,
                                                                    @Query("locale") String
                                                                            locale);

    @GET(COMMON_SERVICE + "/masterdata?type=PACKAGE_QUANTITY_REASON")
    Observable<retrofit2.Response<PackageQuantityReasonList>> getPackageQuantityReasons(@Query("resourceEnterpriseRefId")
                                                                          String
                                                                          resourceEnterpriseRefId,
                                                                  @Query("hierarchyId") String
                                                                          hierarchyId,
                                                                  @Query("locale") String
                                                                          locale);

    /**
     * tripId and shipmentId each appear twice, as path segments and as query keys, and the caller
     * supplies both copies. A null path argument makes Retrofit throw IllegalArgumentException
     * while building the request; a null query argument is just omitted.
     */
    @PUT(SUPPLIER_SERVICE + "/trips/{tripId}/shipments/{shipmentId}")
    Observable<retrofit2.Response<Void>> updateShipment(@Path("tripId") String tripId,
                                  @Path("shipmentId") Integer shipmentId,
                                  @Body TripShipment data,
                                  @Query("tripId") String tripId2,
                                  @Query("shipmentId") Integer shipmentId2);

    @POST(SUPPLIER_SERVICE + "/tripAction")
    Observable<retrofit2.Response<TripShipment>> sendTripActivity(@Body TrackerInfo data,
                                            @Query("shipmentId") Integer shipmentId);

    @POST(TRACKER_SERVICE + "/vehicleCurrentLocation")
    Observable<retrofit2.Response<Void>> sendTrackerInfo(@Body TrackerInfo data);

    /**
     * As in updateShipment, the trip id goes both in the path and as a query key, and the response
     * body is read as a Trip.
     */
    @POST(SUPPLIER_SERVICE + "/trips/{tripId}/instructions")
    Observable<retrofit2.Response<Trip>> updateTripExpenses(@Path("tripId") String tripId,
                                        @Query("tripId") String tripId2,
                                        @Body Trip data);

    /**
     * Uploads a batch of LogData rows in one request; LogData is the entity class behind the
     * log_data table in FendeliaStore_Impl.
     */
    @POST(COMMON_SERVICE + "/logs")
    Observable<retrofit2.Response<Void>> saveLogs(@Body List<LogData> logs);

    /**
     * enterpriseRefId fills the path segment and enterpriseId a separate query key. They are
     * independent arguments and may differ.
     */
    @GET(ENTERPRISE_SERVICE + "/account/{enterpriseId}/vehicles")
    Observable<retrofit2.Response<VehicleInfoList>> getVehicleInformation(@Path("enterpriseId") String enterpriseRefId,
                                                    @Query("regNo") String regNo,
                                                    @Query("enterpriseId") String enterpriseId);

    class Creator {

        /**
         * Each call builds a new Retrofit and a new OkHttpClient. Callers that want one shared
         * connection pool have to keep and reuse the returned service.
         */
        public static FendeliaOfflineApiService create(Context context, DataManager dataManager, OfflineManager offlineManager) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.fleet.example");
            builder.addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()));
            // Retrofit's built-in call adapters do not produce rx.Observable. Without this
            // factory, each method here would be rejected when first called.
            builder.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());
            builder.client(getClient(dataManager, context, offlineManager));
            return builder.build().create(FendeliaOfflineApiService.class);
        }

        public static OkHttpClient getClient(DataManager dataManager,
                                  Context context,
                                  OfflineManager offlineManager) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // API_TIMEOUT is read as seconds and applies to each read and each write. The connect
            // timeout is left at OkHttp's default.
            httpClient.readTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            // Added with addInterceptor, so it runs once per call and sees the URL Retrofit built
            // from the path and query arguments. The token is fetched on every request, so a token
            // later stored in DataManager is used by the next call.
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    builder.url(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));
                    // addHeader appends rather than replaces, whereas header on the next line
                    // replaces any Authorization value already on the request.
                    builder.addHeader("Content-Type", "application/json");
                    builder.header("Authorization", AppUtils.getTokenId(dataManager));
                    Request newRequest = builder.build();
                    // chain.proceed is not called here. The rebuilt request and the chain go to
                    // TripOfflineUtil.handleNetworkCall, and the Response it returns is what
                    // Retrofit receives.
                    return TripOfflineUtil.handleNetworkCall(context, chain, newRequest,
                            offlineManager, dataManager);
                }
            });
            // Must come before httpClient.build() so the socket factory and trust manager are part of
            // the built client.
            setSSLFactoryForClient(httpClient, context);
            return httpClient.build();
        }

        public static void setSSLFactoryForClient(OkHttpClient.Builder httpClient, Context context) {
            try {
                // Use the platform's default certificate validation
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);

                // Takes the first trust manager and casts it. The same object goes to
                // AppUtils.getSSLContext and to OkHttp, so the socket factory and OkHttp's
                // certificate handling use one trust source.
                X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
                final SSLContext sslContext = AppUtils.getSSLContext(context, trustManager);
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                httpClient.sslSocketFactory(sslSocketFactory, trustManager);

            } catch (Exception e) {
                // Any failure here, such as a missing algorithm, a failed cast or an error from
                // AppUtils.getSSLContext, becomes an unchecked RuntimeException that escapes
                // getClient and create. No client is built without this TLS setup.
                throw new RuntimeException(e);
            }
        }
    }
}
