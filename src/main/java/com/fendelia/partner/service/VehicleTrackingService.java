/*
 * Foreground service that receives fused location updates. Each accepted fix is cached with a
 * bearing in preferences and broadcast on EventBus, and a tracker record is sent to the backend
 * once a distance or time threshold is crossed. onCreate runs its steps in a set order: load
 * dependencies, promote to foreground, build the request, build the callback, then register. Each
 * step uses fields set by the one before it. Live updates and a one-off last-known location both
 * feed createLocationInfo and handleLocationChange. onStartCommand registers again, onDestroy
 * unregisters, and START_STICKY has the system recreate the service after it is killed.
 */
package com.fendelia.partner.service;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.service.VehicleTracker;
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

public class VehicleTrackingService extends Service {

    public static final int LOCATION_PERMISSIONS_ID = 100;
    public LocationRequest locationRequest;
    public FusedLocationProviderClient fusedLocationProviderClient;
    public DataManager mDataManager;

    public EventBus eventBus;
    /**
     * Holds the base context set in onCreate. getLocationRequest and client creation read it, so
     * they must not run before onCreate.
     */
    public Context context;
    /**
     * The same instance is passed to requestLocationUpdates and removeLocationUpdates. Replacing
     * it would leave the old registration unremovable by onDestroy.
     */
    public LocationCallback locationCallback;
    public FendeliaOfflineApiService fendeliaOfflineApiService;
    public final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Only the last fix of each batch is used, and fixes that AppUtils.isValidLocation rejects are
     * ignored.
     */
    private void createLocationCallBack() {

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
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

    /**
     * Fixes outside the accepted accuracy are not cached. The bearing comes from the new
     * coordinates and the previously stored ones, so the very first cached fix has none. Reading
     * the stored value before putLocation is what keeps the previous point available.
     */
    private void createLocationInfo(Location location) {

        if (AppUtils.isLocationAccuracyWithinAcceptedLimit(location)) {
            LocationInfo preferenceLocationInfo = mDataManager.getPreferencesHelper().getLocation();
            LocationInfo currentLocation = AppUtils.createLocationInfo(location);

            if (preferenceLocationInfo != null) {
                currentLocation.setBearing(TripUtils.getLocationBearing(location.getLatitude(), location.getLongitude(), preferenceLocationInfo.getLatitude(), preferenceLocationInfo.getLongitude()));
            }

            mDataManager.getPreferencesHelper().putLocation(currentLocation);
        }
    }

    /**
     * R.integer.distance serves both as the smallest displacement here and as the threshold in
     * hasMinDistanceOrTimeCrossed. The fastest interval equals the normal interval, so fixes
     * requested by other apps are not delivered any faster.
     */
    public LocationRequest getLocationRequest() {
        Resources resources = context.getResources();
        Integer defaultDistance = resources.getInteger(R.integer.distance);
        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(defaultDistance.intValue());
        locationRequest.setInterval(context.getResources().getInteger(R.integer.location_interval));
        locationRequest.setFastestInterval(context.getResources().getInteger(R.integer.location_interval));
        return locationRequest;
    }

    /**
     * Either the fine or the coarse permission is enough. Without both, it only logs and leaves
     * fusedLocationProviderClient null, so onDestroy has nothing to remove.
     */
    private void createLocationRequest() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Location permission is not granted
            LogUtil.saveLog("Location related permission not given. Hence requesting for permission.");
        } else {
            // Location permission is granted
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

            // The cached last location gives an immediate first fix. It skips
            // validateAndSendMessage, so no EventBus broadcast is made for it.
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (AppUtils.isValidLocation(location)) {
                                createLocationInfo(location);
                                handleLocationChange(location);
                            }
                        }
                    });
        }
    }

    /**
     * A null location returns false. A missing record, or one with no latitude, longitude or time,
     * returns true, so the first record is always sent. Otherwise either limit is enough: were the
     * resources 50 and 2, a fix 30 away after 3 minutes would pass on time alone.
     */
    private boolean hasMinDistanceOrTimeCrossed(Location location, TrackerInfo
            trackerInfo) {

        if (location == null) {
            return false;
        }

        if (trackerInfo == null ||
                trackerInfo.getLatitude() == null ||
                trackerInfo.getLongitude() == null ||
                trackerInfo.getTime() == null) {
            return true;
        }

        double distanceInMeters = TripUtils.getArialDistance(location.getLatitude(), location.getLongitude(),
                trackerInfo.getLatitude(), trackerInfo.getLongitude());

        Long timeDifference = DateUtils.getTimeDifferenceInMinutes(AppUtils.getCurrentTimestamp(), trackerInfo.getTime());

        if (distanceInMeters >= getResources().getInteger(R.integer.distance) ||
                timeDifference >= Double.parseDouble(getResources().getString(R.string.time))) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only API 26 and later call startForeground. The notification opens TripShipmentsActivity
     * only when a user context exists; otherwise pendingIntent is null and tapping the
     * notification does nothing. Running this in onCreate keeps the promotion early after the
     * service is started.
     */
    private void startInBackGround() {
         /*
         1) run the ON_GOING service in background for version > O
         2) Add notification indicating location tracking service running in foreground

         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationDescription = getResources().getString(R.string.notification_message);
            String notificationTitle = getResources().getString(R.string.app_name);
            PendingIntent pendingIntent = null;
            if (AppUtils.isUserContextAvailable(mDataManager)) {
                Intent intent = new Intent(this, TripShipmentsActivity.class);
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            }

            Notification notification = AppUtils.createNotification(this, notificationTitle, notificationDescription, pendingIntent);

            startForeground(ApplicationConstants.VEHICLE_TRACKING_SERVICE, notification);
            Log.i("TrackingService", "Started running in foreground");
        }
    }

    /**
     * Sends the fix as "latitude,longitude" through TripAutomationUtil on the default EventBus.
     */
    private void validateAndSendMessage(Location location) {
        String newLocationString = String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude());
        TripUtils.saveLog("Broad casting new location " + newLocationString, null);
        TripAutomationUtil.sendBroadCastMessage(eventBus, newLocationString);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("TrackingService", "onCrate");
        mDataManager = AppUtils.getDataManager(this);
        fendeliaOfflineApiService = AppUtils.getOfflineApiService(this);
        context = getBaseContext();
        eventBus = EventBus.getDefault();
        startInBackGround();
        locationRequest = getLocationRequest();
        createLocationCallBack();
        createLocationRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }


    /**
     * Callback path: caches the fix, broadcasts it, then checks the thresholds. A null location is
     * ignored.
     */
    public void onLocationChanged(Location location) {
        if (location != null) {
            createLocationInfo(location);
            validateAndSendMessage(location);
            handleLocationChange(location);
        }
    }

    /**
     * Loads the stored tracker record. If it is absent, a new one is built from the content
     * resolver; otherwise its location and location time are updated. Device type and version
     * ("1") are filled in only when unset, so existing values survive.
     */
    public void handleLocationChange(Location location) {

        TripUtils.saveLog("creating trackerInfo for location " + location.getLatitude() + "," +
                location.getLongitude(), null);

        //Method to store the location value on subsequent location changes
        TrackerInfo trackerInfo = mDataManager.getPreferencesHelper().getTrackerInfo();

        if (hasMinDistanceOrTimeCrossed(location, trackerInfo)) {
            if (trackerInfo == null)
                trackerInfo = AppUtils.createTrackerInfo(getBaseContext().getContentResolver(), location);
            else {
                trackerInfo.setLocation(location.getLatitude() + "," +
                        location.getLongitude());
                trackerInfo.setLocationTime(location.getTime());
            }

            // Time is stamped with the current time rather than the fix time.
            // hasMinDistanceOrTimeCrossed measures elapsed time against this field.
            trackerInfo.setTime(AppUtils.getCurrentTimestamp());
            trackerInfo.setAccuracy(location.getAccuracy());
            trackerInfo.setSpeed(location.getSpeed());
            trackerInfo.setBearing(location.getBearing());
            if (trackerInfo.getDeviceType() == null)
                trackerInfo.setDeviceType(ApplicationConstants.DeviceType.MOBILE_DEVICE.getType());

            if (trackerInfo.getVer() == null)
                trackerInfo.setVer(String.valueOf(1));

            trackerInfo.setBattery(AppUtils.getBatteryLevel(getApplicationContext()));

            sendTrackingValues(trackerInfo);
        }
    }


    /**
     * Registers the same callback again on every start. For the fused client this replaces the
     * earlier request instead of adding a second one. The intent is never read, so the null intent
     * of a sticky restart is handled.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Location permission is not granted
            LogUtil.saveLog("Location related permission not given. Hence requesting for permission.");
        } else {
            if (fusedLocationProviderClient == null)
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
        return Service.START_STICKY;
    }

    /**
     * Delegates to VehicleTracker, passing the offline API service and DataManager set in
     * onCreate.
     */
    public void sendTrackingValues(TrackerInfo trackerInfo) {
        Log.i("TrackingService", "Sending the tracker information");
        VehicleTracker.sendTrackerInformation(fendeliaOfflineApiService, mDataManager, trackerInfo);
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
