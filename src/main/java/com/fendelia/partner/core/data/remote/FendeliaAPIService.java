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

import k.a0;
import k.c0;
import k.u;
import k.x;

import n.k_2;
import n.q.e_2;
import n.q.l_2;
import n.q.m_2;
import n.q.n_2;
import n.q.q;
import n.q.r;

import o.b_2;

/**
 * Interface to define methods associated with data service APIs
 */

public interface FendeliaAPIService {

    /**
     * ENTERPRISE_SERVICE (v1) and ENTERPRISE_SERVICE_VERSION_2 (v2) are both in use; editing one
     * moves only the endpoints built on it.
     */
    String ENTERPRISE_SERVICE = "/enterprise/v1";
    String ENTERPRISE_SERVICE_VERSION_2 = "/enterprise/v2";
    String NOTIFICATION_SERVICE = "notifications/v2";
    String COMMON_SERVICE = "/common/v2";
    String SUPPLIER_SERVICE = "/supplier/v2";
    String TRACKER_SERVICE = "tracker/v2";
    String DATA_SERVICE = "data/v2";

    @m_2(ENTERPRISE_SERVICE + "/account/oauth/token")
    b_2<k_2<AuthResponse>> authenticate(
            @n.q.a_2 AuthInfo info);

    @e_2(ENTERPRISE_SERVICE_VERSION_2 + "/users/{id}")
    b_2<k_2<User>> getUser(@q("id") String userId);

    @e_2(ENTERPRISE_SERVICE + "/account/{enterpriseId}/user/{authId}")
    b_2<k_2<User>> getUserInfo(
            @q("enterpriseId") String enterpriseId,
            @q("authId") String authId);

    @e_2(NOTIFICATION_SERVICE + "/contacts")
    b_2<k_2<List<NotificationContactInfo>>> readContactInfo(
            @r("hierarchyId") String enterprise,
            @r("groupIds") Integer source);

    /**
     * The masterdata type is fixed inside the path string, so several methods share /masterdata
     * and differ only in that value.
     */
    @e_2(COMMON_SERVICE + "/masterdata?type=DRIVER_DOC")
    b_2<k_2<MasterDataList>> readDriverDocuments(
            @r("resourceEnterpriseRefId") String driverRefId,
            @r("hierarchyId") String enterprise);

    @e_2(COMMON_SERVICE + "/masterdata?type=ENTERPRISE_BRANDING_RESOURCES")
    b_2<k_2<EnterpriseBrandingResourcesList>> getEnterpriseResourceMasterData();

    @e_2(COMMON_SERVICE + "/masterdata?type=VEHICLE_DOC")
    b_2<k_2<MasterDataList>> readVehicleDocuments(
            @r("resourceEnterpriseRefId") String vehicleRefId,
            @r("hierarchyId") String enterprise);

    @e_2(ENTERPRISE_SERVICE_VERSION_2 + "/users/{driverAuthId}/vehicles")
    b_2<k_2<List<VehicleInfo>>> readVehicleInformation(
            @q("driverAuthId") String driverAuthId);

    @e_2(DATA_SERVICE + "/drivers/rating")
    b_2<k_2<DriverScoreCardInfo>> readDriverRating(
            @r("driverId") String driverId,
            @r("driverAuthId") String driverAuthId);

    @m_2(COMMON_SERVICE + "/logs")
    b_2<k_2<Void>> saveLogs(
            @n.q.a_2 List<LogData> logData);

    /**
     * Same path as getActualTripDetail below, which adds a status filter; both return
     * UpcomingTrips.
     */
    @e_2(SUPPLIER_SERVICE + "/trips/search")
    b_2<k_2<UpcomingTrips>> getActualTrip(
            @r("tripId") String tripId,
            @r("type") String type,
            @r("response") String response);

    @e_2(SUPPLIER_SERVICE + "/trips/search")
    b_2<k_2<UpcomingTrips>> getActualTripDetail(
            @r("tripId") String tripId,
            @r("type") String type,
            @r("status") String status,
            @r("response") String response);

    /**
     * Results are paged by pageno and pagesize; the path keeps its trailing slash, giving
     * /supplier/v2/trips/.
     */
    @e_2(SUPPLIER_SERVICE + "/trips/")
    b_2<k_2<UpcomingTrips>> getUtilizationTrips(
            @r("type") Integer type,
            @r("driverAuthId") String driverAuthId,
            @r("sort") String sort,
            @r("notStatus") String notStatus,
            @r("pageno") Integer pageno,
            @r("pagesize") Integer pagesize);

    /**
     * The whole UpcomingTrips holder goes in one call to /trips/bulk, with targetEnterprise sent
     * as enterpriseId.
     */
    @n_2(SUPPLIER_SERVICE + "/trips/bulk")
    b_2<k_2<UpcomingTrips>> updateTrip(
            @n.q.a_2 UpcomingTrips upcomingTrips,
            @r("enterpriseId") Long targetEnterprise);

    @e_2(COMMON_SERVICE + "/masterdata?type=EXECUTION_INSTRUCTIONS")
    b_2<k_2<SpecialInstructionsList>> getSpecialInstructionMetaData(
            @r("resourceEnterpriseRefId") String hierarchyRefId,
            @r("hierarchyId") String hierarchyId,
            @r("locale") String userLocale);

    @m_2(ENTERPRISE_SERVICE + "/account/user/password")
    b_2<k_2<Void>> changePassword(@n.q.a_2 UserProfile profile);

    @m_2(ENTERPRISE_SERVICE + "/account/user/otp")
    b_2<k_2<UserProfile>> generateOtp(@n.q.a_2 UserProfile profile);

    @n_2(ENTERPRISE_SERVICE + "/account/user/otp")
    b_2<k_2<Void>> regenerateOtp(@n.q.a_2 UserProfile profile);

    @l_2(ENTERPRISE_SERVICE + "/account/user/otp")
    b_2<k_2<Void>> verifyOtp(@n.q.a_2 UserProfile profile);

    /**
     * Written as a literal rather than from ENTERPRISE_SERVICE_VERSION_2, so changing that
     * constant leaves this path where it is.
     */
    @e_2("/enterprise/v2/vehicles")
    b_2<k_2<VehicleInfoList>> readVehicle(
            @r("regNo") String registrationNo,
            @r("status") Integer status);

    /**
     * Also a literal; it matches SUPPLIER_SERVICE today but does not follow it.
     */
    @e_2("/supplier/v2/shipments")
    b_2<k_2<Shipments>> readShipments(
            @r("tripId") String tripId,
            @r("hierarchyId") String hierarchyId,
            @r("activityId") Integer activityId,
            @r("response") String response);

    /**
     * tripActions takes a list for one trip; tripAction below takes one TrackerInfo.
     */
    @m_2(SUPPLIER_SERVICE + "/tripActions")
    b_2<k_2<Trip>> sendTripActivities(
            @r("tripId") String tripId,
            @n.q.a_2 List<TrackerInfo> trackerInfos);

    @m_2(SUPPLIER_SERVICE + "/tripAction")
    b_2<k_2<TripShipment>> sendTripActivity(
            @n.q.a_2 TrackerInfo trackerInfo,
            @r("shipmentId") Integer shipmentId);

    /**
     * Same path as sendTripActivity, only without shipmentId.
     */
    @m_2(SUPPLIER_SERVICE + "/tripAction")
    b_2<k_2<TripShipment>> confirmTrip(@n.q.a_2 TrackerInfo trackerInfo);

    @m_2(TRACKER_SERVICE + "/vehicleCurrentLocations")
    b_2<k_2<Void>> sendTrackerInfos(@n.q.a_2 List<TrackerInfo> trackerInfos);

    @m_2(SUPPLIER_SERVICE + "/alerts")
    b_2<k_2<AlertInfo>> sendAlert(
            @r("hierarchyRefId") String hierarchyRefId,
            @n.q.a_2 AlertInfo alertInfo);

    /**
     * Resolves to /common/v2/common/masterdata, the "common" segment appearing twice; the trip id
     * is the whole body.
     */
    @m_2(COMMON_SERVICE + "/common/masterdata")
    b_2<k_2<Trip>> getTripInformation(@n.q.a_2 Long tripId);

    @e_2(COMMON_SERVICE + "/masterdata?type=VEHICLE_ALERT")
    b_2<k_2<AlertTypeList>> getAlertTypes();

    @e_2(COMMON_SERVICE + "/masterdata?type=DEVICE_PROVIDER")
    b_2<k_2<DeviceProviderList>> getDeviceProviders();

    @e_2(COMMON_SERVICE + "/masterdata?type=DRIVER_APP_HELP_VIDEOS")
    b_2<k_2<VideoInfoList>> getMasterDataHelpVideos(
            @r("hierarchyId") String hierarchyId);

    @e_2(COMMON_SERVICE + "/masterdata?type=ANNOUNCEMENTS")
    b_2<k_2<AnnouncementListInfo>> readAnnouncements(
            @r("hierarchyId") String enterprise);

    @e_2(COMMON_SERVICE + "/masterdata?type=PACKAGE_TYPE")
    b_2<k_2<StandardPackages>> getStandardPackages();

    @n_2(SUPPLIER_SERVICE + "/trips/{tripId}/shipments/{shipmentId}")
    b_2<k_2<Void>> updateShipment(
            @q("tripId") String tripId,
            @q("shipmentId") Integer shipmentId,
            @n.q.a_2 TripShipment shipment);

    /**
     * {auth_id} must stay spelled as in the parameter's annotation, which differs from the
     * {authId} used by logoutUser.
     */
    @n_2(ENTERPRISE_SERVICE_VERSION_2 + "/users/{auth_id}")
    b_2<k_2<Void>> updateUser(
            @q("auth_id") String authId,
            @n.q.a_2 User user);

    /**
     * The value passed as userName fills {authId}.
     */
    @m_2(ENTERPRISE_SERVICE_VERSION_2 + "/users/{authId}/logout")
    b_2<k_2<Void>> logoutUser(@q("authId") String userName);

    @e_2(ENTERPRISE_SERVICE_VERSION_2 + "/products/")
    b_2<k_2<ShipmentPackageListInfo>> searchPackages(
            @r("hierarchyId") String enterpriseId,
            @r("title") String title);

    // Creator class to create instance of FendeliaAPIService
    class Creator {

        /**
         * Every call goes through the client from getClient, so each request carries the
         * enterprise param, JSON content type and the current token.
         */
        public static FendeliaAPIService create(final Context context, final DataManager dataManager) {

            n.l_2.b_2 retrofit = new n.l_2.b_2();
            retrofit.c("https://api.logistics-partner.example");
            retrofit.b(n.p.a.a_2.d(AppUtils.getGson()));
            retrofit.a(RxErrorHandlingCallAdapterFactory.create());
            retrofit.h(getClient(dataManager, context));
            return retrofit.e().d(FendeliaAPIService.class);
        }

        public static x getClient(final DataManager dataManager, final Context context) {

            x.b_2 httpClient = new x.b_2();
            httpClient.e(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.g(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.a(new u() {
                @Override
                public c0 intercept(u.a_2 chain) throws IOException {

                    // Runs for every request: the token is read from dataManager each time, so a
                    // new token applies without rebuilding the service.
                    a0 request = chain.v();
                    a0.a_2 builder = request.g();

                    builder.h(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));
                    builder.a("Content-Type", "application/json");
                    builder.c("Authorization", AppUtils.getTokenId(dataManager));
                    // app_version is always sent as the fixed string 1.0.
                    builder.c("app_version", "1.0");
                    a0 newRequest = builder.b();

                    c0 response = chain.d(newRequest);

                    if (!response.h()) {
                        // turn an unsuccessful response into an HTTP error
                        k_2<?> errResponse = k_2.c(response.a(), response);
                        // Built from newRequest, so the error reflects the rewritten request
                        // rather than the caller's original.
                        throw RetrofitException.httpError(newRequest.h().toString(), errResponse);
                    }
                    return response;
                }
            });
            // Must run before the client is built below; a failure here escapes as
            // RuntimeException and no client is returned.
            setSSLFactoryForClient(httpClient, context);
            return httpClient.b();
        }

        public static void setSSLFactoryForClient(x.b_2 httpClient, final Context context) {

            try {
                // Use the platform's default trust manager to validate certificate chains
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                // Assumes the first trust manager is an X509TrustManager; an empty array or
                // another type throws here and ends in the RuntimeException below.
                final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                // The same trustManager goes to AppUtils.getSSLContext and, with the resulting
                // socket factory, to the client, keeping the pair consistent.
                final SSLContext sc = AppUtils.getSSLContext(context, trustManager);

                // Create an ssl socket factory with the default trust manager
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                httpClient.f(sslSocketFactory, trustManager);

            } catch (Exception e) {
                // Checked and unchecked failures alike become unchecked, so create reports them to
                // its caller instead of returning.
                throw new RuntimeException(e);
            }
        }
    }
}
