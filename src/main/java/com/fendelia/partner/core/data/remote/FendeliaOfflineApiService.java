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

import k.a0;
import k.c0;
import k.u;
import k.x;

import n.k_2;
import n.l_2;
import n.q.e_2;
import n.q.m_2;
import n.q.n_2;
import n.q.q;
import n.q.r;

import o.b_2;

/**
 * The constants below prefix each endpoint path. Every method shares the client built in Creator,
 * so each call gets the enterprise URL rewrite, the auth header and the offline handling.
 */
public interface FendeliaOfflineApiService {

    String COMMON_SERVICE = "/common/v2";
    String ENTERPRISE_SERVICE = "/enterprise/v2";
    String SUPPLIER_SERVICE = "/supplier/v2";
    String TRACKER_SERVICE = "tracker/v2";

    @e_2(ENTERPRISE_SERVICE + "/accounts/config")
    b_2<k_2<List<EnterpriseSettingsInfo>>> getEnterPriseSettings(@r("resourceEnterpriseRefId")
                                                                         String resourceEnterpriseRefId,
                                                                 @r("hierarchyId")
                                                                         String hierarchical);

    /**
     * The type is fixed in the path string, so callers pass no type argument here, unlike
     * readMasterData.
     */
    @e_2(COMMON_SERVICE + "/masterdata?type=ACTIVITY_REJECTION_REASONS")
    b_2<k_2<ActivityRejectionList>> getActivityRejectionTypes(@r("resourceEnterpriseRefId") String
                                                                      resourceEnterpriseRefId,
                                                              @r("hierarchyId") String hierarchyId,
                                                              @r("locale") String locale);

    /**
     * Takes both a type and a masterDataType argument. They go out under separate names and are
     * never merged.
     */
    @e_2(COMMON_SERVICE + "/masterdata")
    b_2<k_2<MasterDataList>> readMasterData(@r("resourceEnterpriseRefId") String
                                                    resourceEnterpriseRefId,
                                            @r(value = "type")
                                                    String type,
                                            @r("hierarchyId")
                                                    String hierarchyId,
                                            @r("locale") String locale,
                                            @r("masterDataType") String masterDataType);

    /**
     * Shares its path with getActualTripDetail. This variant filters by driverId and driverAuthId,
     * the other by tripId.
     */
    @e_2(SUPPLIER_SERVICE + "/trips/search")
    b_2<k_2<UpcomingTrips>> getTripInformation(@r("driverId") String driverId,
                                               @r("driverAuthId") String driverAuthId,
                                               @r("type") String type,
                                               @r("status") String status,
                                               @r("response") String response);

    @e_2(SUPPLIER_SERVICE + "/trips/search")
    b_2<k_2<UpcomingTrips>> getActualTripDetail(@r("tripId") String tripId,
                                                @r("type") String type,
                                                @r("status") String status,
                                                @r("response") String response);

    @e_2(COMMON_SERVICE + "/masterdata?type=EXECUTION_INSTRUCTIONS")
    b_2<k_2<SpecialInstructionsList>> getSpecialInstructionMetaData(@r("resourceEnterpriseRefId") String
                                                                            resourceEnterpriseRefId,
                                                                    @r("hierarchyId") String
                                                                            hierarchyId,
                                                                    @r("locale") String
                                                                            locale);

    @e_2(COMMON_SERVICE + "/masterdata?type=PACKAGE_QUANTITY_REASON ")
    b_2<k_2<PackageQuantityReasonList>> getPackageQuantityReasons(@r("resourceEnterpriseRefId")
                                                                          String
                                                                          resourceEnterpriseRefId,
                                                                  @r("hierarchyId") String
                                                                          hierarchyId,
                                                                  @r("locale") String
                                                                          locale);

    /**
     * The trip and shipment ids appear both in the path template and again under the same names as
     * separate arguments (tripId2, shipmentId2). Callers must supply each value twice.
     */
    @n_2(SUPPLIER_SERVICE + "/trips/{tripId}/shipments/{shipmentId}")
    b_2<k_2<Void>> updateShipment(@q("tripId") String tripId,
                                  @q("shipmentId") Integer shipmentId,
                                  @n.q.a_2 TripShipment data,
                                  @r("tripId") String tripId2,
                                  @r("shipmentId") Integer shipmentId2);

    /**
     * The shipment id travels beside the TrackerInfo body, not inside it, so it is passed
     * separately.
     */
    @m_2(SUPPLIER_SERVICE + "/tripAction")
    b_2<k_2<TripShipment>> sendTripActivity(@n.q.a_2 TrackerInfo data,
                                            @r("shipmentId") Integer shipmentId);

    @m_2(TRACKER_SERVICE + "/vehicleCurrentLocation")
    b_2<k_2<Void>> sendTrackerInfo(@n.q.a_2 TrackerInfo data);

    /**
     * As in updateShipment, the trip id is taken twice: once for the path and once as tripId2.
     */
    @m_2(SUPPLIER_SERVICE + "/trips/{tripId}/instructions")
    b_2<k_2<Trip>> updateTripExpenses(@q("tripId") String tripId,
                                        @r("tripId") String tripId2,
                                        @n.q.a_2 Trip data);

    @m_2(COMMON_SERVICE + "/logs")
    b_2<k_2<Void>> saveLogs(@n.q.a_2 List<LogData> logs);

    @e_2(ENTERPRISE_SERVICE + "/account/{enterpriseId}/vehicles")
    b_2<k_2<VehicleInfoList>> getVehicleInformation(@q("enterpriseId") String enterpriseRefId,
                                                    @r("regNo") String regNo,
                                                    @r("enterpriseId") String enterpriseId);

    /**
     * Builds the service instance. Nothing is cached, so each create call makes a new client and
     * service.
     */
    class Creator {

        /**
         * The base address is fixed here. Every relative path above, including TRACKER_SERVICE, is
         * resolved against it.
         */
        public static FendeliaOfflineApiService create(Context context, DataManager dataManager, OfflineManager offlineManager) {
            l_2.b_2 builder = new l_2.b_2();
            builder.c("https://api.fleet.example");
            builder.b(n.p.a.a_2.d(AppUtils.getGson()));
            builder.a(RxErrorHandlingCallAdapterFactory.create());
            builder.h(getClient(dataManager, context, offlineManager));
            return builder.e().d(FendeliaOfflineApiService.class);
        }

        /**
         * Builds the shared client. Both timeout calls read ApplicationConstants.API_TIMEOUT as
         * seconds.
         */
        public static x getClient(DataManager dataManager,
                                  Context context,
                                  OfflineManager offlineManager) {
            x.b_2 httpClient = new x.b_2();
            httpClient.e(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.g(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
            httpClient.a(new u() {
                @Override
                public c0 intercept(u.a_2 chain) throws IOException {
                    // Runs for every request of this service, so no endpoint can skip the
                    // enterprise parameter or the auth header.
                    a0 request = chain.v();
                    a0.a_2 builder = request.g();
                    builder.h(AppUtils.updateUrlWithEnterpriseParam(request, dataManager));
                    builder.a("Content-Type", "application/json");
                    // The token is read from dataManager per request, so a changed token applies
                    // to later calls without rebuilding the client.
                    builder.c("Authorization", AppUtils.getTokenId(dataManager));
                    a0 newRequest = builder.b();
                    // The rewritten request, not the original, is handed to
                    // TripOfflineUtil.handleNetworkCall. The offline path therefore sees the final
                    // URL and headers.
                    return TripOfflineUtil.handleNetworkCall(context, chain, newRequest,
                            offlineManager, dataManager);
                }
            });
            // Must come before httpClient.b() so the socket factory and trust manager are part of
            // the built client.
            setSSLFactoryForClient(httpClient, context);
            return httpClient.b();
        }

        /**
         * The socket factory comes from AppUtils.getSSLContext, paired with the platform's default
         * trust manager.
         */
        public static void setSSLFactoryForClient(x.b_2 httpClient, Context context) {
            try {
                // Use the platform's default certificate validation
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The cast picks the KeyStore overload of init. A null store selects the system
                // default certificates.
                trustManagerFactory.init((KeyStore) null);

                // Assumes the first trust manager is an X509TrustManager. Any other type fails the
                // cast, and the catch below rethrows it.
                X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
                final SSLContext sslContext = AppUtils.getSSLContext(context, trustManager);
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                httpClient.f(sslSocketFactory, trustManager);

            } catch (Exception e) {
                // Any failure here is rethrown unchecked. Client creation then fails instead of
                // going on without the SSL settings.
                throw new RuntimeException(e);
            }
        }
    }
}
