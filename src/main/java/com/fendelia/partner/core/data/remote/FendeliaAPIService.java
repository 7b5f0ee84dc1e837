/*
 * Declares the Retrofit endpoints the app calls on its main API host, covering sign-in, users,
 * master-data lookups, trips, shipments, alerts, tracker positions and logs, each returning an
 * RxJava Observable of a Retrofit Response. Creator.create builds a Retrofit instance with the
 * Gson from AppUtils, RxErrorHandlingCallAdapterFactory and the OkHttp client from getClient. That
 * client's interceptor rewrites every URL through AppUtils.updateUrlWithEnterpriseParam, sets
 * JSON, token and version headers, and throws RetrofitException for any non-success status, so
 * subscribers see failures as errors rather than as Responses. setSSLFactoryForClient runs before
 * the client is built because it attaches the TLS socket factory.
 */
package com.fendelia.partner.core.data.remote;

import android.content.Context;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.auth.AuthInfo;
import com.fendelia.partner.core.data.auth.AuthResponse;
import com.fendelia.partner.core.data.model.common.Shipments;
import com.fendelia.partner.core.data.model.masterdata.AnnouncementListInfo;
import com.fendelia.partner.core.data.model.masterdata.DeviceProviderList;
import com.fendelia.partner.core.data.model.masterdata.EnterpriseBrandingResourcesList;
import com.fendelia.partner.core.data.model.masterdata.MasterDataList;
import com.fendelia.partner.core.data.model.masterdata.SpecialInstructionsList;
import com.fendelia.partner.core.data.model.masterdata.VideoInfoList;
import com.fendelia.partner.core.data.model.notification.AlertInfo;
import com.fendelia.partner.core.data.model.notification.AlertTypeList;
import com.fendelia.partner.core.data.model.notification.NotificationContactInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.ShipmentPackageListInfo;
import com.fendelia.partner.core.data.model.trip.StandardPackages;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.model.user.DriverScoreCardInfo;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.model.user.UserProfile;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfo;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfoList;
import com.fendelia.partner.core.data.store.entity.LogData;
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
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * Interface to define methods associated with data service APIs
 */

public interface FendeliaAPIService {

    /**
     * Prefixes that start with a slash are host-absolute in Retrofit, so they replace any path on
     * the base URL; the base URL here has no path, so they resolve from the host root.
     */
    String ENTERPRISE_SERVICE = "/enterprise/v1";
    String ENTERPRISE_SERVICE_VERSION_2 = "/enterprise/v2";
    /**
     * Prefixes without a leading slash are resolved relative to the base URL's path; since that
     * path is only the root, NOTIFICATION_SERVICE, TRACKER_SERVICE and DATA_SERVICE land where a
     * slashed prefix would.
     */
    String NOTIFICATION_SERVICE = "notifications/v2";
    String COMMON_SERVICE = "/common/v2";
    String SUPPLIER_SERVICE = "/supplier/v2";
    String TRACKER_SERVICE = "tracker/v2";
    String DATA_SERVICE = "data/v2";

    /**
     * Sign-in posts AuthInfo as JSON; like every call here, a non-success status reaches the
     * subscriber as the error thrown by the interceptor, not as a Response.
     */
    @POST(ENTERPRISE_SERVICE + "/account/oauth/token")
    Observable<retrofit2.Response<AuthResponse>> authenticate(
            @Body AuthInfo info);

    /**
     * One of two user lookups: this one addresses the v2 users resource by a single id, while
     * getUserInfo uses the v1 account path keyed by enterprise id and auth id.
     */
    @GET(ENTERPRISE_SERVICE_VERSION_2 + "/users/{id}")
    Observable<retrofit2.Response<User>> getUser(@Path("id") String userId);

    @GET(ENTERPRISE_SERVICE + "/account/{enterpriseId}/user/{authId}")
    Observable<retrofit2.Response<User>> getUserInfo(
            @Path("enterpriseId") String enterpriseId,
            @Path("authId") String authId);

    @GET(NOTIFICATION_SERVICE + "/contacts")
    Observable<retrofit2.Response<List<NotificationContactInfo>>> readContactInfo(
            @Query("hierarchyId") String enterprise,
            @Query("groupIds") Integer source);

    @GET(COMMON_SERVICE + "/masterdata?type=DRIVER_DOC")
    Observable<retrofit2.Response<MasterDataList>> readDriverDocuments(
            @Query("resourceEnterpriseRefId") String driverRefId,
            @Query("hierarchyId") String enterprise);

    @GET(COMMON_SERVICE + "/masterdata?type=ENTERPRISE_BRANDING_RESOURCES")
    Observable<retrofit2.Response<EnterpriseBrandingResourcesList>> getEnterpriseResourceMasterData();

    @GET(COMMON_SERVICE + "/masterdata?type=VEHICLE_DOC")
    Observable<retrofit2.Response<MasterDataList>> readVehicleDocuments(
            @Query("resourceEnterpriseRefId") String vehicleRefId,
            @Query("hierarchyId") String enterprise);

    @GET(ENTERPRISE_SERVICE_VERSION_2 + "/users/{driverAuthId}/vehicles")
    Observable<retrofit2.Response<List<VehicleInfo>>> readVehicleInformation(
            @Path("driverAuthId") String driverAuthId);

    @GET(DATA_SERVICE + "/drivers/rating")
    Observable<retrofit2.Response<DriverScoreCardInfo>> readDriverRating(
            @Query("driverId") String driverId,
            @Query("driverAuthId") String driverAuthId);

    /**
     * Void makes Retrofit discard the response body, so callers learn only the status through the
     * Response.
     */
    @POST(COMMON_SERVICE + "/logs")
    Observable<retrofit2.Response<Void>> saveLogs(
            @Body List<LogData> logData);

    /**
     * Hits the same search endpoint as getActualTripDetail; the only difference is that
     * getActualTripDetail also sends a status query.
     */
    @GET(SUPPLIER_SERVICE + "/trips/search")
    Observable<retrofit2.Response<UpcomingTrips>> getActualTrip(
            @Query("tripId") String tripId,
            @Query("type") String type,
            @Query("response") String response);

    @GET(SUPPLIER_SERVICE + "/trips/search")
    Observable<retrofit2.Response<UpcomingTrips>> getActualTripDetail(
            @Query("tripId") String tripId,
            @Query("type") String type,
            @Query("status") String status,
            @Query("response") String response);

    /**
     * The trailing slash is sent as part of the path; pageno and pagesize go out as plain
     * integers, and null for either omits it.
     */
    @GET(SUPPLIER_SERVICE + "/trips/")
    Observable<retrofit2.Response<UpcomingTrips>> getUtilizationTrips(
            @Query("type") Integer type,
            @Query("driverAuthId") String driverAuthId,
            @Query("sort") String sort,
            @Query("notStatus") String notStatus,
            @Query("pageno") Integer pageno,
            @Query("pagesize") Integer pagesize);

    /**
     * Sends the whole UpcomingTrips object as one JSON body and receives an UpcomingTrips back;
     * targetEnterprise becomes the enterpriseId query value.
     */
    @PUT(SUPPLIER_SERVICE + "/trips/bulk")
    Observable<retrofit2.Response<UpcomingTrips>> updateTrip(
            @Body UpcomingTrips upcomingTrips,
            @Query("enterpriseId") Long targetEnterprise);

    @GET(COMMON_SERVICE + "/masterdata?type=EXECUTION_INSTRUCTIONS")
    Observable<retrofit2.Response<SpecialInstructionsList>> getSpecialInstructionMetaData(
            @Query("resourceEnterpriseRefId") String hierarchyRefId,
            @Query("hierarchyId") String hierarchyId,
            @Query("locale") String userLocale);

    @POST(ENTERPRISE_SERVICE + "/account/user/password")
    Observable<retrofit2.Response<Void>> changePassword(@Body UserProfile profile);

    /**
     * generateOtp, regenerateOtp and verifyOtp share one path and differ only by HTTP method
     * (POST, PUT, PATCH), so changing a method annotation changes which request the server
     * receives.
     */
    @POST(ENTERPRISE_SERVICE + "/account/user/otp")
    Observable<retrofit2.Response<UserProfile>> generateOtp(@Body UserProfile profile);

    @PUT(ENTERPRISE_SERVICE + "/account/user/otp")
    Observable<retrofit2.Response<Void>> regenerateOtp(@Body UserProfile profile);

    @PATCH(ENTERPRISE_SERVICE + "/account/user/otp")
    Observable<retrofit2.Response<Void>> verifyOtp(@Body UserProfile profile);

    /**
     * Spelled out literally, but it is the same prefix as ENTERPRISE_SERVICE_VERSION_2;
     * readShipments below likewise spells out the SUPPLIER_SERVICE prefix.
     */
    @GET("/enterprise/v2/vehicles")
    Observable<retrofit2.Response<VehicleInfoList>> readVehicle(
            @Query("regNo") String registrationNo,
            @Query("status") Integer status);

    @GET("/supplier/v2/shipments")
    Observable<retrofit2.Response<Shipments>> readShipments(
            @Query("tripId") String tripId,
            @Query("hierarchyId") String hierarchyId,
            @Query("activityId") Integer activityId,
            @Query("response") String response);

    /**
     * The plural tripActions endpoint takes a list of TrackerInfo for one trip, while the singular
     * tripAction endpoint below takes a single entry.
     */
    @POST(SUPPLIER_SERVICE + "/tripActions")
    Observable<retrofit2.Response<Trip>> sendTripActivities(
            @Query("tripId") String tripId,
            @Body List<TrackerInfo> trackerInfos);

    @POST(SUPPLIER_SERVICE + "/tripAction")
    Observable<retrofit2.Response<TripShipment>> sendTripActivity(
            @Body TrackerInfo trackerInfo,
            @Query("shipmentId") Integer shipmentId);

    /**
     * Same endpoint and body type as sendTripActivity, but without the shipmentId query.
     */
    @POST(SUPPLIER_SERVICE + "/tripAction")
    Observable<retrofit2.Response<TripShipment>> confirmTrip(@Body TrackerInfo trackerInfo);

    /**
     * Relative path, resolved against the base URL like the other unslashed prefixes.
     */
    @POST(TRACKER_SERVICE + "/vehicleCurrentLocations")
    Observable<retrofit2.Response<Void>> sendTrackerInfos(@Body List<TrackerInfo> trackerInfos);

    @POST(SUPPLIER_SERVICE + "/alerts")
    Observable<retrofit2.Response<AlertInfo>> sendAlert(
            @Query("hierarchyRefId") String hierarchyRefId,
            @Body AlertInfo alertInfo);

    /**
     * The path becomes "/common/v2/common/masterdata", and Gson writes the Long body as a bare
     * JSON number.
     */
    @POST(COMMON_SERVICE + "/common/masterdata")
    Observable<retrofit2.Response<Trip>> getTripInformation(@Body Long tripId);

    @GET(COMMON_SERVICE + "/masterdata?type=VEHICLE_ALERT")
    Observable<retrofit2.Response<AlertTypeList>> getAlertTypes();

    @GET(COMMON_SERVICE + "/masterdata?type=DEVICE_PROVIDER")
    Observable<retrofit2.Response<DeviceProviderList>> getDeviceProviders();

    @GET(COMMON_SERVICE + "/masterdata?type=DRIVER_APP_HELP_VIDEOS")
    Observable<retrofit2.Response<VideoInfoList>> getMasterDataHelpVideos(
            @Query("hierarchyId") String hierarchyId);

    @GET(COMMON_SERVICE + "/masterdata?type=ANNOUNCEMENTS")
    Observable<retrofit2.Response<AnnouncementListInfo>> readAnnouncements(
            @Query("hierarchyId") String enterprise);

    @GET(COMMON_SERVICE + "/masterdata?type=PACKAGE_TYPE")
    Observable<retrofit2.Response<StandardPackages>> getStandardPackages();

    /**
     * Both path values are URL-encoded into the path by Retrofit; the shipment itself travels as
     * the JSON body.
     */
    @PUT(SUPPLIER_SERVICE + "/trips/{tripId}/shipments/{shipmentId}")
    Observable<retrofit2.Response<Void>> updateShipment(
            @Path("tripId") String tripId,
            @Path("shipmentId") Integer shipmentId,
            @Body TripShipment shipment);

    @PUT(ENTERPRISE_SERVICE_VERSION_2 + "/users/{auth_id}")
    Observable<retrofit2.Response<Void>> updateUser(
            @Path("auth_id") String authId,
            @Body User user);

    /**
     * The argument fills the {authId} path segment as it is.
     */
    @POST(ENTERPRISE_SERVICE_VERSION_2 + "/users/{authId}/logout")
    Observable<retrofit2.Response<Void>> logoutUser(@Path("authId") String userName);

    /**
     * title is sent as a query filter next to hierarchyId; null for either leaves it out.
     */
    @GET(ENTERPRISE_SERVICE_VERSION_2 + "/products/")
    Observable<retrofit2.Response<ShipmentPackageListInfo>> searchPackages(
            @Query("hierarchyId") String enterpriseId,
            @Query("title") String title);

    // Creator class to create instance of FendeliaAPIService
    class Creator {

        /**
         * Builds a new Retrofit proxy on each call, and each gets its own OkHttp client from
         * getClient, so the interceptor and TLS setup below apply to all of its requests.
         */
        public static FendeliaAPIService create(final Context context, final DataManager dataManager) {

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl("https://api.logistics-partner.example");
            retrofit.addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()));
            // Supplies the adapter that turns each call into an rx Observable; without a matching
            // adapter factory Retrofit cannot build calls for these Observable return types.
            retrofit.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());
            // getClient runs here, so a TLS setup failure surfaces from create as a
            // RuntimeException.
            retrofit.client(getClient(dataManager, context));
            return retrofit.build().create(FendeliaAPIService.class);
        }

        /**
         * Returns a new client each time; the DataManager is read inside the interceptor on every
         * request rather than once at build time.
         */
        public static OkHttpClient getClient(final DataManager dataManager, final Context context) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Both limits are API_TIMEOUT seconds; connectTimeout is left at OkHttp's default of
            // 10 seconds.
            httpClient.readTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {

                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();

                    // The new URL is derived from the original request, so the enterprise rewrite
                    // happens once per call, before any header is added.
                    builder.url(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));
                    // addHeader appends, so a Content-Type already on the request stays beside
                    // this one, whereas header() on the next lines replaces an existing value.
                    builder.addHeader("Content-Type", "application/json");
                    // The token is fetched from DataManager per request, so a token changed after
                    // the client was built is still picked up.
                    builder.header("Authorization", AppUtils.getTokenId(dataManager));
                    builder.header("app_version", "1.0");
                    Request newRequest = builder.build();

                    // chain.proceed sends the rewritten request; the check below sees the server's
                    // final status.
                    Response response = chain.proceed(newRequest);

                    // isSuccessful covers statuses 200 to 299; anything else becomes an exception
                    // here.
                    if (!response.isSuccessful()) {
                        // turn an unsuccessful response into an HTTP error
                        retrofit2.Response<?> errResponse = retrofit2.Response.error(response.body(), response);
                        // Retrofit's Response.error rejects a successful raw response, so it can
                        // only be built inside this branch; the error carries the rewritten URL,
                        // including the enterprise parameter.
                        throw RetrofitException.httpError(newRequest.url().toString(), errResponse);
                    }
                    return response;
                }
            });
            // Must come before build(), which fixes the builder's socket factory into the client.
            setSSLFactoryForClient(httpClient, context);
            return httpClient.build();
        }

        public static void setSSLFactoryForClient(OkHttpClient.Builder httpClient, final Context context) {

            try {
                // Use the platform's default trust manager to validate certificate chains
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust anchors.
                trustManagerFactory.init((KeyStore) null);
                // Only the first trust manager is used; if it is not an X509TrustManager the cast
                // throws and the catch below rethrows it.
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                // AppUtils builds the SSLContext, given this trust manager.
                final SSLContext sc = AppUtils.getSSLContext(context, trustManager);

                // Create an ssl socket factory with the default trust manager
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                // OkHttp takes the trust manager together with the factory so it can handle
                // certificate chains for this client.
                httpClient.sslSocketFactory(sslSocketFactory, trustManager);

            } catch (Exception e) {
                // Any failure here, such as a missing algorithm or an SSL setup error, becomes
                // unchecked, so client creation fails instead of returning a client without this
                // factory.
                throw new RuntimeException(e);
            }
        }
    }
}
