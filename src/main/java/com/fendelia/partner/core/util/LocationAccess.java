package com.fendelia.partner.core.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import c.h.f.a_2;

import com.google.android.gms.location.LocationRequest;

import e.c.a.b.b.b_2;
import e.c.a.b.f.o.f_2;
import e.c.a.b.j.d_2;
import e.c.a.b.j.e_2;

/**
 * The context passed in must implement both callback interfaces, since it is cast to them and
 * registered instead of this object.
 */
public class LocationAccess implements f_2.b_2,
        f_2.c_2 {

    public Location location;
    public LocationRequest mLocationRequest;
    public f_2 mGoogleApiClient;


    public Location getLocation(final Context context) {
        // The client and request are built only once, on the first call.
        if (mGoogleApiClient == null) {
            f_2.a_2 builder = new f_2.a_2(context);
            builder.b((f_2.b_2) context);
            builder.c((f_2.c_2) context);
            builder.a(e_2.c);
            builder.a(b_2.a);
            mGoogleApiClient = builder.d();

            LocationRequest locationRequest = LocationRequest.h();
            locationRequest.l(100);
            locationRequest.k(5000);
            mLocationRequest = locationRequest;
        }

        // Returns null only when neither fine nor coarse location is granted; either one is
        // enough.
        if (a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && a_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Updates are requested only while no location is cached. Because location is overwritten
        // on every call, a null result triggers a new request next time.
        if (location == null) {
            e_2.d.a(mGoogleApiClient, mLocationRequest, (d_2) this);
        }
        location = e_2.d.b(mGoogleApiClient);
        return location;
    }

    @Override
    public void onConnected(Bundle bundle) {
        mGoogleApiClient.d();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(e.c.a.b.f.b_2 connectionResult) {

    }

}
