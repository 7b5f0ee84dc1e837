/*
 * Supplies the device location through Google Play services' fused location API, connecting lazily
 * and keeping the latest fix in the public location field. getLocation works in stages across
 * calls. The first call builds the client, a call made while disconnected only starts connecting,
 * and a later call once connected requests updates and reads the last known location.
 */
package com.fendelia.partner.core.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.ConnectionResult;

public class LocationAccess implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public Location location;
    public LocationRequest mLocationRequest;
    public GoogleApiClient mGoogleApiClient;


    public Location getLocation(final Context context) {
        if (mGoogleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
            // The connection callbacks are taken from the context, not from this object. The
            // context passed on the first call must therefore implement both interfaces, or the
            // cast throws.
            builder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) context);
            builder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) context);
            builder.addApi(LocationServices.API);
            builder.addApi(AppIndex.API);
            mGoogleApiClient = builder.build();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(5000);
            mLocationRequest = locationRequest;
        }

        // Returns null only when neither fine nor coarse location permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
            // Returns the cached fix, which is null until one arrives.
            return location;
        }
        if (location == null) {
            // Updates, delivered to onLocationChanged, are requested only while no fix is cached.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
        location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        return location;
    }

    @Override
    public void onConnected(Bundle bundle) {
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        location = newLocation;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

}
