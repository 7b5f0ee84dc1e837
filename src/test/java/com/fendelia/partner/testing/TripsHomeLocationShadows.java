package com.fendelia.partner.testing;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Google Play services location service, which a Robolectric device does not have
 * (the real play-services-location client answers SERVICE_INVALID there). The fused provider and the
 * settings check are answered from the device's LocationManager, which Robolectric shadows.
 */
public class TripsHomeLocationShadows {

    private static LocationManager locationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    /** The newest of the GPS and network providers' last fixes, or null when there is none. */
    @Implements(FusedLocationProviderClient.class)
    public static class Fused {
        @Implementation
        protected Task<Location> getLastLocation() {
            Location gps = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = locationManager().getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return Tasks.forResult(gps == null || (network != null && network.getTime() > gps.getTime()) ? network : gps);
        }
    }

    /** Satisfied when both providers are on; otherwise a resolution that opens the location settings. */
    @Implements(SettingsClient.class)
    public static class Settings {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            boolean gps = locationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps && network) {
                LocationSettingsResponse response = new LocationSettingsResponse();
                response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS,
                        new LocationSettingsStates(true, true, false, true, true, false)));
                return Tasks.forResult(response);
            }
            PendingIntent settings = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                    new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)));
        }
    }
}
