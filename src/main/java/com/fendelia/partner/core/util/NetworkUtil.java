/*
 * Android connectivity and location checks plus a Retrofit status-code test. isConnectivityFine
 * rates the active network. Wi-Fi always passes, and any other type passes only if it is connected
 * and its subtype is not one of the listed slow mobile types. Every result is also recorded
 * through TripUtils.saveLog. isNetworkConnected is looser: it accepts a network that is still
 * connecting.
 */
package com.fendelia.partner.core.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import retrofit2.adapter.rxjava.HttpException;

import timber.log.Timber;

public class NetworkUtil {

    public static Boolean isConnectivityFine(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        Boolean flag = true;
        if (networkInfo != null) {
            Integer networkType = networkInfo.getType();
            // Every non-Wi-Fi type, not only cellular, goes through the subtype check below.
            if (networkType != ConnectivityManager.TYPE_WIFI) {
                Integer downloadSpeed = null;
                if (networkInfo.isConnected()) {
                    // downloadSpeed holds the network subtype constant, not a measured speed;
                    // networkType is overwritten too, but it is not read afterwards.
                    downloadSpeed = networkType = networkInfo.getSubtype();
                }
                if (downloadSpeed != null) {
                    // Slow mobile network subtypes are treated as poor connectivity
                    switch (downloadSpeed) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN: {
                            flag = false;
                            break;
                        }
                    }
                } else {
                    // An active network that is not yet connected counts as poor.
                    flag = false;
                }
            }
        } else {
            flag = false;
        }
        // Each call writes its verdict to the trip log, e.g. "isNetworkFine:false".
        TripUtils.saveLog("isNetworkFine:" + flag, null);
        return flag;
    }

    public static boolean isHttpStatusCode(Throwable throwable, int statusCode) {
        // Any throwable that is not an HttpException gives false, for example an IOException
        // thrown when no response arrived.
        return (throwable instanceof HttpException) && ((HttpException) throwable).code() == statusCode;
    }

    public static Boolean isLocationEnabled(Context context) {
        Boolean gps_enabled = false;
        Boolean network_enabled = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and the network provider must be on. If either query throws, the flags not
        // yet set stay false, so the method returns false.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Timber.d(ex, ex.getMessage());
        }
        return gps_enabled && network_enabled;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Counts a connecting network as connected, unlike isConnectivityFine, which requires
        // isConnected for non-Wi-Fi networks.
        return null != activeNetwork && activeNetwork.isConnectedOrConnecting();
    }
}
