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

import k.a0;
import k.c0;
import k.w;
import k.x;

import n.b_2;
import n.k_2;
import n.l_2;
import n.q.e_2;
import n.q.j_2;
import n.q.m_2;
import n.q.n_2;
import n.q.o_2;
import n.q.q;
import n.q.r;
import n.q.u;

public interface OfflineSyncService {
  static final String COMMON_SERVICE = "/common/v1/";

  /**
   * Has no trailing slash, so every path below must start with "/".
   */
  static final String SUPPLIER_SERVICE = "/supplier/v2";

  /**
   * The "{tripId}" and "{shipmentId}" placeholders must match the names given on the parameters.
   */
  @n_2(SUPPLIER_SERVICE + "/trips/{tripId}/shipments/{shipmentId}")
  b_2<Void> updateShipment(
      @q("tripId") String tripId,
      @q("shipmentId") Integer shipmentId,
      @n.q.a_2 TripShipment tripShipment);

  @m_2(SUPPLIER_SERVICE + "/tripAction")
  b_2<TripShipment> registerTripActivity(@n.q.a_2 TrackerInfo trackerInfo);

  @m_2(SUPPLIER_SERVICE + "/trips/{tripId}/instructions")
  b_2<Trip> updateShipmentInstructions(
      @q("tripId") String tripId, @n.q.a_2 Trip instructions);

  @m_2(SUPPLIER_SERVICE + "/tripActions")
  b_2<Trip> sendTripActivities(
      @r("tripId") String tripId, @n.q.a_2 List<TrackerInfo> tripActions);

  /**
   * No path is fixed here. The whole target comes from relativeUrl.
   */
  @j_2
  @m_2
  b_2<List<FileUploadInfo>> uploadDocument(@u String relativeUrl, @o_2 w.b_2 body);

  @e_2(SUPPLIER_SERVICE + "/trips/search")
  b_2<UpcomingTrips> readActualTrip(
      @r("tripId") String tripId,
      @r("type") String type,
      @r("response") String response);

  public static class Creator {
    public static OfflineSyncService create(Context context, DataManager dataManager) {
      l_2.b_2 retrofitBuilder = new l_2.b_2();
      retrofitBuilder.c("https://api.fleet.example");
      retrofitBuilder.b(n.p.a.a_2.d(AppUtils.getGson()));
      // A single-thread executor runs its tasks one at a time in submission order. Each call to
      // create makes a new executor.
      retrofitBuilder.g(Executors.newSingleThreadExecutor());
      x okHttpClient = getClient(dataManager, context);
      retrofitBuilder.h(okHttpClient);
      l_2 retrofit = retrofitBuilder.e();
      return retrofit.d(OfflineSyncService.class);
    }

    public static x getClient(final DataManager dataManager, Context context) {
      final x.b_2 builder = new x.b_2();
      // Both timeouts use ApplicationConstants.API_TIMEOUT, read as seconds.
      builder.e(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
      builder.g(ApplicationConstants.API_TIMEOUT, TimeUnit.SECONDS);
      builder.a(
          new k.u() {
            @Override
            public c0 intercept(k.u.a_2 chain) throws IOException {
              // Inside this method "builder" is the request builder, which shadows the client
              // builder of getClient.
              a0 request = chain.v();
              a0.a_2 builder = request.g();
              // The URL is rewritten with the enterprise parameter before headers are set. Every
              // call carries the token from AppUtils.getTokenId.
              String updatedUrl = AppUtils.updateUrlWithEnterpriseParam(request, dataManager);
              builder.h(updatedUrl)
                  .a("Content-Type", "application/json")
                  .c("Authorization", AppUtils.getTokenId(dataManager))
                  .c("app_version", "1.0");
              a0 newRequest = builder.b();
              c0 response = chain.d(newRequest);
              // A failing response is never returned. It becomes a RetrofitException carrying the
              // rewritten URL, which is the one actually sent.
              if (!response.h()) {
                k_2 errorBody = k_2.c(response.a(), response);
                String requestUrl = newRequest.h().toString();
                throw RetrofitException.httpError(requestUrl, errorBody);
              }

              return response;
            }
          });
      setSSLFactoryForClient(builder, context);
      return builder.b();
    }

    public static void setSSLFactoryForClient(x.b_2 builder, Context context) {
      SSLSocketFactory sslSocketFactory = null;
      try {
        // Use the platform's default trust store to validate server certificates
        TrustManagerFactory trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        // The first X509TrustManager wins and any others are ignored.
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
          if (manager instanceof X509TrustManager) {
            trustManager = (X509TrustManager) manager;
            break;
          }
        }
        if (trustManager == null) {
          throw new IllegalStateException("No X509TrustManager available");
        }

        SSLContext sslcontext =
            AppUtils.getSSLContext(context, trustManager);
        sslSocketFactory = sslcontext.getSocketFactory();
        builder.f(sslSocketFactory, trustManager);
      } catch (final Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
}
