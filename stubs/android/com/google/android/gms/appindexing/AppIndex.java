// Stand-in for com.google.android.gms.appindexing.AppIndex (App Indexing, not served here). The app only adds
// AppIndex.API to a GoogleApiClient beside LocationServices.API and indexes nothing, so API hands that same
// location Api: the client connects as it would without App Indexing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API = LocationServices.API;
}
