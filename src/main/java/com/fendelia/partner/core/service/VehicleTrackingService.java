/*
 * Foreground service that turns fused location fixes into stored locations, event-bus broadcasts
 * and server tracker updates. onCreate builds the request and the callback, then subscribes if a
 * location permission is granted. Each valid fix goes through onLocationChanged, which saves a
 * LocationInfo with a bearing, broadcasts "lat,lng", and passes the point to handleLocationChange.
 * That method sends a TrackerInfo only when the fix is far enough from, or late enough after, the
 * tracker info VehicleTracker saved after its last successful send. onStartCommand subscribes
 * again and returns START_STICKY, and onDestroy unsubscribes.
 */
package com.fendelia.partner.core.service;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.TripAutomationUtil;
import com.fendelia.partner.core.util.TripUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import org.greenrobot.eventbus.EventBus;
import com.google.android.gms.location.LocationCallback;

/**
 * The vehicle tracker service will run in the background. This service will track the vehicle's location and update to the server.
 *
 */
public class VehicleTrackingService extends Service  {
    public static final int LOCATION_PERMISSIONS_ID = 100;
    public final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public LocationRequest locationRequest;
    public FusedLocationProviderClient fusedLocationProviderClient;
    public LocationCallback locationCallback;
    public DataManager mDataManager;
    public FendeliaOfflineApiService fendeliaOfflineApiService;
    /**
     * Base context, set in onCreate before getLocationRequest reads its resources; it is also used
     * to obtain the fused location client.
     */
    public Context context;
    public EventBus eventBus;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("TrackingService", "onCrate");
        // Order matters here: startInBackGround reads mDataManager, getLocationRequest reads
        // context, and createLocationRequest subscribes with the locationRequest and
        // locationCallback built just before it.
        mDataManager = AppUtils.getDataManager(this);
        fendeliaOfflineApiService = AppUtils.getOfflineApiService(this);
        context = getBaseContext();
        eventBus = EventBus.getDefault();
        // On Android O and later the service moves itself to the foreground here, before any
        // location work starts.
        startInBackGround();
        locationRequest = getLocationRequest();
        createLocationCallBack();
        createLocationRequest();
    }

    private void createLocationCallBack() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Null results are ignored, and only the latest fix of a batch is used, and only
                // if AppUtils accepts it as valid.
                if (locationResult == null) {
                    return;
                }

                Location location = locationResult.getLastLocation();
                if (AppUtils.isValidLocation(location)) {
                    Log.i("TrackingService", "Handiling the location updates");
                    onLocationChanged(location);
                }
            }
        };
    }

    private void createLocationInfo(Location location) {
        // Fixes outside the accepted accuracy are not stored as the last location, but
        // onLocationChanged still broadcasts them and checks them for a tracker send.
        if (AppUtils.isLocationAccuracyWithinAcceptedLimit(location)) {
            LocationInfo locationInfo = mDataManager.getPreferencesHelper().getLocation();
            LocationInfo newLocationInfo = AppUtils.createLocationInfo(location);
            if(locationInfo != null) {
                // The bearing runs from the new fix toward the previously stored location; with no
                // stored location, the new info keeps whatever bearing AppUtils.createLocationInfo
                // gave it.
                newLocationInfo.setBearing(TripUtils.getLocationBearing(location.getLatitude(), location.getLongitude(), locationInfo.getLatitude(), locationInfo.getLongitude()));
            }
            mDataManager.getPreferencesHelper().putLocation(newLocationInfo);
        }
    }

    private void createLocationRequest() {
        // Updates are requested only when fine or coarse location is granted; otherwise the
        // service just logs and gets no fixes until onStartCommand finds the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.saveLog("Location related permission not given. Hence requesting for permission.");
        } else {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            // Callbacks are delivered on the main looper, so all the location handling below runs
            // on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            // The last known fix seeds the stored location and the tracker info at once, without
            // the event-bus broadcast that onLocationChanged sends.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // Got last known location. In some rare situations this can be null.
                    if (AppUtils.isValidLocation(location)) {
                        createLocationInfo(location);
                        handleLocationChange(location);
                    }
                }
            });
        }
    }

    private boolean hasMinDistanceOrTimeCrossed(Location location, TrackerInfo lastTrackerInfo) {
        if(location == null){
            return false;
        }
        // When there is no usable previous tracker info (no latitude, longitude or time), the fix
        // is always sent.
        if(lastTrackerInfo == null || lastTrackerInfo.getLatitude() == null || lastTrackerInfo.getLongitude() == null || lastTrackerInfo.getTime() == null){
            return true;
        }
        // Distance comes from R.integer.distance, and minutes from R.string.time parsed as a
        // double. For example, with a distance value of 100, a fix 150 units away passes at once;
        // a fix 20 away passes only when the minutes since the last saved time reach the time
        // value.
        double arialDistance = TripUtils.getArialDistance(location.getLatitude(), location.getLongitude(), lastTrackerInfo.getLatitude(), lastTrackerInfo.getLongitude());
        Long timeDifferenceInMinutes = DateUtils.getTimeDifferenceInMinutes(AppUtils.getCurrentTimestamp(), lastTrackerInfo.getTime());
        if (arialDistance >= getResources().getInteger(R.integer.distance)
                || timeDifferenceInMinutes >= Double.parseDouble(getResources().getString(R.string.time))) {
            return true;
        }
        return false;
    }

    public LocationRequest getLocationRequest() {
        // The same distance value is the request's smallest displacement and the send threshold in
        // hasMinDistanceOrTimeCrossed.
        Integer locationDistance = context.getResources().getInteger(R.integer.distance);
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(locationDistance);
        // The interval and the fastest interval are the same value, so fixes are not delivered
        // faster than the configured interval.
        locationRequest.setInterval(context.getResources().getInteger(R.integer.location_interval));
        locationRequest.setFastestInterval(context.getResources().getInteger(R.integer.location_interval));
        return locationRequest;
    }

    public void handleLocationChange(Location location) {
        TripUtils.saveLog("creating trackerInfo for location " + location.getLatitude() + "," + location.getLongitude(), null );

        // The stored info is reused, so the fields set when it was first created carry over; only
        // the location, the times and the device readings are replaced.
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();
        if (hasMinDistanceOrTimeCrossed(location, trackerInfo)) {
            if (trackerInfo == null) {
                // The first tracker info is built by AppUtils from the content resolver and the
                // fix.
                trackerInfo = AppUtils.createTrackerInfo(getBaseContext().getContentResolver(), location);
            } else {
                trackerInfo.setLocation(location.getLatitude() + "," + location.getLongitude());
                trackerInfo.setLocationTime(location.getTime());
            }
            // time is the device clock at send time, while locationTime is the fix's own time;
            // hasMinDistanceOrTimeCrossed counts elapsed minutes from time.
            trackerInfo.setTime(AppUtils.getCurrentTimestamp());
            trackerInfo.setAccuracy(location.getAccuracy());
            trackerInfo.setSpeed(location.getSpeed());
            trackerInfo.setBearing(location.getBearing());
            // Device type and version are filled only when they are absent, so values already on
            // the stored info are kept; the version defaults to "1".
            if (trackerInfo.getDeviceType() == null) {
                trackerInfo.setDeviceType(ApplicationConstants.DeviceType.MOBILE_DEVICE.getType());
            }
            if (trackerInfo.getVer() == null) {
                trackerInfo.setVer(String.valueOf(1));
            }
            trackerInfo.setBattery(AppUtils.getBatteryLevel(getApplicationContext()));
            // VehicleTracker still drops the info if validation fails, for example when no vehicle
            // id is set, and saves it to preferences only after the server responds.
            sendTrackingValues(trackerInfo);
        }
    }

    private void startInBackGround() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The notification opens TripShipmentsActivity only when a user context exists;
            // otherwise it has no tap action.
            PendingIntent pendingIntent = null;
            Boolean userContextAvailable = AppUtils.isUserContextAvailable(mDataManager);

            if (userContextAvailable) {
                Intent mainActivityIntent = new Intent(this, TripShipmentsActivity.class);
                pendingIntent = PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE);
            }

            Notification notification = AppUtils.createNotification(this, getResources().getString(R.string.app_name),
                    getResources().getString(R.string.notification_message), pendingIntent);
            startForeground(ApplicationConstants.VEHICLE_TRACKING_SERVICE, notification);
            Log.i("TrackingService", "Started running in foreground");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client stays null when no location permission was found, so there is nothing to
        // remove.
        if(fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    public void onLocationChanged(Location location) {
        // Order: store the last location, broadcast the point, then consider a tracker send; only
        // that last step depends on the distance and time thresholds.
        if (location != null) {
            createLocationInfo(location);
            validateAndSendMessage(location);
            handleLocationChange(location);
        }
    }

    private void validateAndSendMessage(Location location) {
        String locationString = location.getLatitude() + "," + location.getLongitude();
        TripUtils.saveLog("Broad casting new location " + locationString, null );
        // Subscribers on the default EventBus receive the plain "lat,lng" string.
        TripAutomationUtil.sendBroadCastMessage(eventBus, locationString);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Same permission check as createLocationRequest; when it passes, updates are requested
        // again with the same request and callback, and the client from onCreate is reused if it
        // exists.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.saveLog("Location related permission not given. Hence requesting for permission.");
        } else {
            if(fusedLocationProviderClient == null) {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            }
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    public void sendTrackingValues(TrackerInfo trackerInfo) {
        Log.i("TrackingService", "Sending the tracker information");
        VehicleTracker.sendTrackerInformation(fendeliaOfflineApiService, mDataManager, trackerInfo);
    }
}
