/*
 * Gathers static helpers for the rest of the app: accessors for the dependency graph, a shared
 * Gson, TLS and request setup, location and map drawing, session and settings handling, intents
 * and notifications, and an image and PDF pipeline. The image helpers build on one another:
 * getImageFile places captures, pages and PDFs in one folder, getBitMap bounds the decoded size,
 * and getWaterMarkMessage with addWaterToBitMap stamps locality, time and the last stored
 * location. convertMultipleImagesToPdf and addWaterMark reuse those steps, while
 * convertPdfToImages and convertPdfToImage go the other way through PdfRenderer. The class's own
 * mutable state is the lazily built Gson and one shared Random.
 */
package com.fendelia.partner.core.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.location.Location;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.doc.ImageInfo;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.trip.ActivityDocumentInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.model.user.AuthToken;
import com.fendelia.partner.core.data.model.user.DriverScoreCardInfo;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.data.model.user.HierarchyInfo;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.injection.component.ApplicationComponent;
import com.fendelia.partner.core.offline.OfflineSyncManager;
import com.fendelia.partner.core.service.ImageLoaderService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Request;
import timber.log.Timber;

/**
 * Static helpers shared by screens, services and network clients. The graph accessors hand out the
 * singletons of the ApplicationComponent that the Application registered in FendeliaContext, so
 * every caller sees the same instances whatever Context it passes.
 */
public final class AppUtils {

    /**
     * The authority that getFileUri passes to FileProvider.getUriForFile. It must match the
     * provider authority declared in the manifest, or getUriForFile throws.
     */
    public static final String FILE_PROVIDER = "com.fendelia.partner.core.provider";
    /**
     * One generator serves every getRandomNumber call, so it is not reseeded per call.
     */
    private static final Random RANDOM = new Random();
    /**
     * Built on first use by getGson and guarded by that method's lock.
     */
    private static Gson gson;

    /**
     * Resolved on every call rather than cached, so the Application must have created and
     * registered its component before any accessor below runs.
     */
    private static ApplicationComponent component() {
        return FendeliaContext.getPartnerApplication().getComponent();
    }

    public static DataManager getDataManager(Context context) {
        return component().dataManager();
    }

    public static FendeliaAPIService getFendeliaApiService(Context context) {
        return component().fendeliaAPIService();
    }

    public static FendeliaOfflineApiService getOfflineApiService(Context context) {
        return component().fendeliaOfflineApiService();
    }

    public static FendeliaDocumentService getFendeliaDocumentService(Context context) {
        return component().fendeliaDocumentService();
    }

    public static ImageLoader getImageLoader(Context context) {
        return component().imageLoader();
    }

    public static ImageLoaderService getImageLocaderService(Context context) {
        return component().imageLoaderService();
    }

    public static OfflineSyncManager getOfflineSyncManager(Context context) {
        return component().offlineSyncManager();
    }

    /**
     * One shared instance; ZonedDateTime goes through GsonHelper's pattern both ways.
     */
    public static synchronized Gson getGson() {
        // The null check runs inside the synchronized method, so two threads asking at once still
        // get one instance.
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(ZonedDateTime.class, GsonHelper.zonedDateTimeJsonSerializer)
                    .registerTypeAdapter(ZonedDateTime.class, GsonHelper.zonedDateTimeJsonDeserializer)
                    .create();
        }
        return gson;
    }

    /**
     * A null trust manager falls back to the platform defaults (TrustManagerFactory with a null
     * KeyStore), which honour javax.net.ssl.trustStore.
     */
    public static SSLContext getSSLContext(Context context, X509TrustManager trustManager) throws GeneralSecurityException {
        TrustManager[] managers = {trustManager};
        // A given manager is used alone. Only null switches to the factory, whose init with a null
        // KeyStore loads the system's default trust anchors.
        if (trustManager == null) {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            managers = factory.getTrustManagers();
        }
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is offered, and a null SecureRandom
        // lets the provider pick its default source.
        sslContext.init(null, managers, null);
        return sslContext;
    }

    /**
     * "tokenType accessToken" of the stored token (type Bearer when absent), or "" when none is
     * stored, since OkHttp refuses a null header value.
     */
    public static String getTokenId(DataManager dataManager) {
        AuthToken token = dataManager.getPreferencesHelper().getAuthToken();
        if (token == null || TextUtils.isEmpty(token.getAccessToken())) {
            return "";
        }
        return (TextUtils.isEmpty(token.getTokenType()) ? "Bearer" : token.getTokenType()) + " " + token.getAccessToken();
    }

    /**
     * Adds the signed-in user's enterprise ref id under QueryParameters.ENTERPRISE_REF_ID unless the
     * request already carries that parameter.
     */
    public static String updateUrlWithEnterpriseParam(Request request, DataManager dataManager) {
        HttpUrl url = request.url();
        String param = ApplicationConstants.QueryParameters.ENTERPRISE_REF_ID.getParam();
        FendeliaUserContext userContext = dataManager.getPreferencesHelper().getSignedInContext();
        // All four conditions must hold. An existing parameter, a signed-out user or an empty ref
        // id leaves the URL as the request had it; otherwise the parameter is appended after any
        // existing query.
        if (userContext != null && userContext.getUser() != null && url.queryParameter(param) == null
                && !TextUtils.isEmpty(userContext.getUser().getEnterpriseRefId())) {
            url = url.newBuilder().addQueryParameter(param, userContext.getUser().getEnterpriseRefId()).build();
        }
        return url.toString();
    }

    // ---- tracking and location

    public static TrackerInfo createTrackerInfo(ContentResolver contentResolver, Location location) {
        TrackerInfo trackerInfo = new TrackerInfo();
        trackerInfo.setDeviceId(getDeviceId(contentResolver));
        // Without a fix the tracker carries only the device id, and the time and location fields
        // stay unset.
        if (location != null) {
            trackerInfo.setTime(getCurrentTimestamp());
            // The location is "latitude,longitude" text, the format parseLocation reads back. The
            // location time is the fix's own time, while setTime above takes the current clock.
            trackerInfo.setLocation(location.getLatitude() + "," + location.getLongitude());
            trackerInfo.setLocationTime(location.getTime());
        }
        return trackerInfo;
    }

    public static LocationInfo createLocationInfo(Location location) {
        // The location must be non-null here, unlike in createTrackerInfo. The fix time in epoch
        // millis becomes a Date.
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setLatitude(location.getLatitude());
        locationInfo.setLongitude(location.getLongitude());
        locationInfo.setUpdatedTime(new Date(location.getTime()));
        return locationInfo;
    }

    /**
     * A missing fix or the 0,0 placeholder some providers report is not a location.
     */
    public static boolean isValidLocation(Location location) {
        return location != null && (location.getLatitude() != 0 || location.getLongitude() != 0);
    }

    /**
     * Fixes without an accuracy, or with an accuracy radius above 100 m, are not stored.
     */
    public static boolean isLocationAccuracyWithinAcceptedLimit(Location location) {
        // Example: an accuracy of 100 m passes, 100.5 m fails, and a fix that reports no accuracy
        // fails.
        return isValidLocation(location) && location.hasAccuracy() && location.getAccuracy() <= 100;
    }

    public static Integer getBatteryLevel(Context context) {
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast only returns
        // its last value, and nothing stays registered.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The percentage comes from level and scale, with 100 used when the scale is missing or
        // not positive. Example: level 45 of scale 50 gives 45 * 100 / 50 = 90. Integer division
        // truncates, so 1 of 3 gives 33.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100);
    }

    public static Long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    public static String getDeviceId(ContentResolver contentResolver) {
        // isValidDeviceInformation compares this value with the trip's logged-in device id. From
        // Android 8 on, ANDROID_ID differs per app signing key as well as per device.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    /**
     * A trip without a logged-in device id accepts any device.
     */
    public static Boolean isValidDeviceInformation(Trip trip, ContentResolver contentResolver) {
        return trip == null || TextUtils.isEmpty(trip.getLoggedInDeviceId())
                || trip.getLoggedInDeviceId().equals(getDeviceId(contentResolver));
    }

    /**
     * "lat,lng" to LatLng; null for a missing or malformed value.
     */
    public static LatLng parseLocation(String location) {
        try {
            // Example: "12.97, 77.59" gives (12.97, 77.59) after trimming. "12.97" alone fails on
            // parts[1], a null string fails on split, and the catch turns both into null. Parts
            // after the second are ignored.
            String[] parts = location.split(",");
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A round marker in colorRes carrying activityText; the job status is the marker's tag, which
     * the map info window reads back.
     */
    public static void drawWayPoint(Context context, GoogleMap map, LatLng latLng, String snippet, String activityText,
                                    Integer jobStatus, int colorRes) {
        if (latLng == null) {
            return;
        }
        // A 32 dp square. The circle's radius is half of that, so the disc touches all four edges.
        int size = ViewUtil.dpToPx(32);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        if (!TextUtils.isEmpty(activityText)) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(size / 2.5f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Centres the text vertically. Ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline down from the centre by half the glyph height.
            canvas.drawText(activityText, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The tag is the boxed jobStatus, which may be null, and the map's info window reads it
        // back from the marker.
        map.addMarker(new MarkerOptions().position(latLng).snippet(snippet)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))).setTag(jobStatus);
    }

    /**
     * Points of every route of a directions response (routes/legs/steps/polyline), each as "lat"
     * and "lng" text.
     */
    public static List<List<HashMap<String, String>>> parse(JSONObject jsonObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jsonObject.optJSONArray("routes");
        // A missing routes, legs or steps array ends its loop with nothing added, and a step
        // without a polyline is skipped, so a route can yield an empty list.
        for (int i = 0; jRoutes != null && i < jRoutes.length(); i++) {
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray legs = jRoutes.optJSONObject(i).optJSONArray("legs");
            for (int j = 0; legs != null && j < legs.length(); j++) {
                JSONArray steps = legs.optJSONObject(j).optJSONArray("steps");
                for (int k = 0; steps != null && k < steps.length(); k++) {
                    JSONObject polyline = steps.optJSONObject(k).optJSONObject("polyline");
                    if (polyline != null) {
                        // Every step of every leg appends to the same path, so each route becomes
                        // one continuous list of points.
                        decodePolyline(polyline.optString("points"), path);
                    }
                }
            }
            routes.add(path);
        }
        return routes;
    }

    private static void decodePolyline(String encoded, List<HashMap<String, String>> path) {
        int index = 0, lat = 0, lng = 0;
        // Each pass decodes two variable-length values, the latitude delta and then the longitude
        // delta, and adds one point.
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int n = 0; n < 2; n++) {
                int b, shift = 0, result = 0;
                do {
                    // Each character carries 5 data bits once the offset 63 is removed. Bit 0x20
                    // marks that another chunk follows.
                    b = encoded.charAt(index++) - 63;
                    // Chunks come lowest bits first, so each new chunk is shifted 5 bits further
                    // left.
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < encoded.length());
                // Bit 0 holds the sign. Example: result 4 gives 2, and result 3 gives ~1 = -2.
                delta[n] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // Values are deltas from the previous point, so the running sums are the absolute
            // coordinates in units of 1e-5 degrees.
            lat += delta[0];
            lng += delta[1];
            HashMap<String, String> point = new HashMap<>();
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            path.add(point);
        }
    }

    /**
     * Calls updateNetworkAndLocationSettings() on the current screen when it has one (the dashboard
     * and settings screens of the host app).
     */
    public static void updateGpsOrNetWorkStrength() {
        final Activity activity = FendeliaContext.getActivity();
        if (activity == null) {
            return;
        }
        try {
            // getMethod finds only public methods, inherited ones included. Screens without one
            // are logged and left alone.
            final Method method = activity.getClass().getMethod("updateNetworkAndLocationSettings");
            // The call is posted to the UI thread, so callers on service or network threads can
            // use this while the screen updates its views.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        method.invoke(activity);
                    } catch (Exception e) {
                        Timber.d(e, e.getMessage());
                    }
                }
            });
        } catch (NoSuchMethodException e) {
            Timber.d("No network view on %s", activity.getClass().getSimpleName());
        }
    }

    // ---- user, session and settings

    public static Boolean isUserContextAvailable(DataManager dataManager) {
        return isUserDataAvailable(dataManager.getPreferencesHelper().getSignedInContext());
    }

    public static boolean isUserDataAvailable(FendeliaUserContext userContext) {
        return userContext != null && userContext.getUser() != null;
    }

    /**
     * Drops the 6-character connection prefix of the auth id, as DashBoardActivity.updateFcmToken
     * does.
     */
    public static String extractAuthId(String authId) {
        // Example: "abcdef12345" gives "12345". Strings of six characters or fewer, and null, come
        // back unchanged.
        return authId != null && authId.length() > 6 ? authId.substring(6) : authId;
    }

    private static User getUser(DataManager dataManager) {
        FendeliaUserContext userContext = dataManager.getPreferencesHelper().getSignedInContext();
        return userContext == null ? null : userContext.getUser();
    }

    public static String getDriverId(DataManager dataManager) {
        User user = getUser(dataManager);
        return user == null ? null : user.getId();
    }

    public static String getUserEnterpriseId(DataManager dataManager) {
        User user = getUser(dataManager);
        return user == null ? null : user.getEnterpriseId();
    }

    /**
     * The first hierarchy of the user: its ref id when isRefId, else its id.
     */
    public static String getHierarchyId(User user, boolean isRefId) {
        if (user == null) {
            return null;
        }
        // The first hierarchy entry takes precedence. Only when the list is empty or null do the
        // user's own getHierarchyRefId and getHierarchyId answer.
        if (CollectionUtils.isNotEmpty(user.getHierarchy())) {
            HierarchyInfo hierarchy = user.getHierarchy().get(0);
            // A null hierarchy id gives null rather than the text "null".
            return isRefId ? hierarchy.getRefId() : hierarchy.getId() == null ? null : hierarchy.getId().toString();
        }
        return isRefId ? user.getHierarchyRefId() : user.getHierarchyId();
    }

    /**
     * The stored "Language" code, English when none is stored.
     */
    public static String getLocalInformation(DataManager dataManager) {
        String language = dataManager.getPreferencesHelper().get("Language", String.class);
        // Example: nothing stored, or an empty value, gives the English code, while a stored "fr"
        // is returned as is.
        return TextUtils.isEmpty(language) ? ApplicationConstants.Language.ENGLISH.getLanguage() : language;
    }

    /**
     * The currency of the first hierarchy that has one, or "".
     */
    public static String getUserCurrency(Context context) {
        User user = getUser(getDataManager(context));
        if (user != null && user.getHierarchy() != null) {
            // Entries are checked in list order, and an entry with an empty currency is passed
            // over.
            for (HierarchyInfo hierarchy : user.getHierarchy()) {
                if (!TextUtils.isEmpty(hierarchy.getCurrency())) {
                    return hierarchy.getCurrency();
                }
            }
        }
        return "";
    }

    /**
     * True when the stored enterprise settings list featureCode among the driver app's disabled
     * features.
     */
    public static Boolean isFeatureDisabled(Context context, Integer featureCode) {
        EnterpriseSettingsInfo settings = getDataManager(context).getPreferencesHelper().getEnterpriseSettings();
        // A missing level anywhere in the settings tree means the feature counts as enabled.
        // contains compares Integer values with equals, so the code matches by value.
        return settings != null && settings.getExecutionSettingsInfo() != null
                && settings.getExecutionSettingsInfo().getDriverAppConfig() != null
                && settings.getExecutionSettingsInfo().getDriverAppConfig().getDisabledFeatures() != null
                && settings.getExecutionSettingsInfo().getDriverAppConfig().getDisabledFeatures().contains(featureCode);
    }

    /**
     * Stores pushed enterprise settings and moves the topic subscription. Settings of an enterprise
     * other than the current trip's are ignored.
     */
    public static void updateEnterpriseSettings(DataManager dataManager, String settingsJson, Trip trip) {
        if (TextUtils.isEmpty(settingsJson)) {
            return;
        }
        // Malformed JSON makes Gson throw, and that exception is not caught here.
        EnterpriseSettingsInfo settings = getGson().fromJson(settingsJson, EnterpriseSettingsInfo.class);
        // The settings are dropped only when both enterprise ids are known and differ. A null
        // trip, or a null id on either side, lets them through.
        if (settings == null || (trip != null && trip.getEnterpriseId() != null && settings.getEnterpriseId() != null
                && !trip.getEnterpriseId().equals(settings.getEnterpriseId()))) {
            return;
        }
        // Order matters: the subscription update compares the stored settings with the new ones,
        // so it must run before saveEnterpriseSettings overwrites them.
        TripUtils.updateSubscriptionTopic(dataManager, dataManager.getPreferencesHelper().getEnterpriseSettings(), settings);
        dataManager.getPreferencesHelper().saveEnterpriseSettings(settings);
    }

    /**
     * Device logout: tracking stops and the local trip, the offline queue and the session are wiped.
     */
    public static void clearTripAndPreferenceData(Context context, DataManager dataManager) {
        TripUtils.stopBackGroundService(context);
        TripUtils.clearTripData(context, dataManager);
        TripOfflineUtil.clearTripData(dataManager);
        dataManager.getPreferencesHelper().logoutUser(context);
    }

    /**
     * The token was refused: the session ends and sign-in opens.
     */
    public static void logoutUser(Context context) {
        TripUtils.stopBackGroundService(context);
        // Unlike clearTripAndPreferenceData, this leaves trip data and the offline queue in place.
        // Only the service and the session end before sign-in opens.
        getDataManager(context).getPreferencesHelper().logoutUser(context);
        TripUtils.openAuthenticationActivity(context);
    }

    public static void showLogoutDialog(Activity activity) {
        // A null or finishing activity shows nothing.
        if (isActivityRunning(activity)) {
            DialogFactory.createLogOutDialog(activity).show();
        }
    }

    public static boolean isLogoutNotification(Intent intent) {
        return intent != null && ApplicationConstants.NotificationType.DEVICE_LOGOUT_NOTIFICATION_TYPE.getNotificationType()
                .equals(intent.getStringExtra("type"));
    }

    /**
     * Every push field becomes a String extra; "driverScore" is also parsed into the Serializable
     * DriverScoreCardInfo the dashboard reads.
     */
    public static void addNotificationDataToIntent(Intent intent, Map<String, String> data, String type) {
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                // Each field is copied as a String extra, including any named "type" or
                // "driverScore".
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            if (!TextUtils.isEmpty(data.get("driverScore"))) {
                try {
                    // On success the String extra under "driverScore" is replaced by the parsed
                    // object. On a parse failure the String stays.
                    intent.putExtra("driverScore", getGson().fromJson(data.get("driverScore"), DriverScoreCardInfo.class));
                } catch (Exception e) {
                    Timber.d(e, e.getMessage());
                }
            }
        }
        // Set last, so the type argument overrides any "type" field the push data carried.
        // isLogoutNotification reads this extra.
        intent.putExtra("type", type);
    }

    /**
     * Stores the code under "Language" and applies it to the given and the application resources.
     * An empty code changes nothing.
     */
    public static void changeLanguage(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        getDataManager(context).getPreferencesHelper().put("Language", language);
        Locale locale = new Locale(language);
        // Changing the process default locale makes later formatting that uses the default locale
        // follow the new language too.
        Locale.setDefault(locale);
        // The activity's resources and the application's are separate objects, so both are updated
        // for strings read through either context.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    /**
     * Shows the stored language by its own name.
     */
    public static void setSelectedLanguage(DataManager dataManager, TextView textView) {
        Locale locale = new Locale(getLocalInformation(dataManager));
        String name = locale.getDisplayLanguage(locale);
        // Example: "fr" yields "français", shown as "Français". An empty display name is set
        // unchanged.
        textView.setText(TextUtils.isEmpty(name) ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1));
    }

    /**
     * Upper-case ISO code of the SIM, else of the network, else of the device locale.
     */
    public static String getCurrentCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM comes first, then the network, then the device locale's country. A missing
        // telephony service goes straight to the locale.
        String code = manager == null ? null : manager.getSimCountryIso();
        if (TextUtils.isEmpty(code) && manager != null) {
            code = manager.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        // Locale.US keeps the upper-casing independent of the device language. Example: "in" gives
        // "IN".
        return code == null ? "" : code.toUpperCase(Locale.US);
    }

    /**
     * SureMDM manages app updates itself; its agent's package is com.nix.
     */
    public static boolean isSureMdmAvailable(Context context) {
        return isPackageAvailable(context, "com.nix");
    }

    /**
     * The alert types come from the server with their own ids, so every type shares one label.
     */
    public static int getNotificationDescription(Integer alertTypeId) {
        return R.string.vehicle_alert;
    }

    public static int getSelectedPosition(String selected, List<String> values) {
        // Example: values [a, b, c] with selected b give 1. A selected d, a null selected or a
        // null list give 0, the first entry.
        return values == null ? 0 : Math.max(values.indexOf(selected), 0);
    }

    /**
     * Descriptions in list order, in a new list the caller may change.
     */
    public static List<String> getMasterDataList(List<? extends MasterData> masterData) {
        List<String> descriptions = new ArrayList<>();
        if (masterData != null) {
            for (MasterData data : masterData) {
                descriptions.add(data.getDescription());
            }
        }
        return descriptions;
    }

    public static Trip getInprogressTrip(UpcomingTrips upcomingTrips) {
        if (upcomingTrips != null && upcomingTrips.getTrips() != null) {
            for (Trip trip : upcomingTrips.getTrips()) {
                // The first STARTED trip in list order is returned. equals is called on the
                // constant, so a trip with a null status simply does not match.
                if (ApplicationConstants.TripStatus.STARTED.getStatus().equals(trip.getStatus())) {
                    return trip;
                }
            }
        }
        return null;
    }

    /**
     * Labels each shipment "P"/"D" plus its number among the pickups or deliveries, with a colour
     * resource to match. On inbound planning trips delivery-type shipments are the pickups, as the
     * shipment screens show them.
     */
    public static void getShipmentsForDisplay(List<TripShipment> shipments, Boolean isInBoundPlanning) {
        if (shipments == null) {
            return;
        }
        int pickups = 0;
        int deliveries = 0;
        for (TripShipment shipment : shipments) {
            // The != acts as an exclusive or, so inbound planning flips the type. Example: a
            // pickup-type shipment gives true != false, a pickup, on an outbound trip, but true !=
            // true, a delivery, on an inbound one.
            boolean isPickup = ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(shipment.getType()) != BooleanUtil.isTrue(isInBoundPlanning);
            // Pickups and deliveries are numbered separately, in list order. Example: pickup,
            // delivery, pickup on an outbound trip become P1, D1, P2.
            shipment.setActivityText(isPickup ? "P" + (++pickups) : "D" + (++deliveries));
            // The stored colour is a resource id, the kind drawWayPoint's colorRes expects.
            shipment.setColorIndex(isPickup ? R.color.button_orange : R.color.green);
        }
    }

    public static TripShipment getCurrentShipment(Integer shipmentId, List<TripShipment> shipments) {
        if (shipmentId != null && shipments != null) {
            for (TripShipment shipment : shipments) {
                // The id is matched with equals and the first match wins, so a shipment with a
                // null id never matches.
                if (shipmentId.equals(shipment.getId())) {
                    return shipment;
                }
            }
        }
        return null;
    }

    public static TripShipment getCurrentShipment(TripShipment shipment, List<TripShipment> shipments) {
        return shipment == null ? null : getCurrentShipment(shipment.getId(), shipments);
    }

    public static Integer getCurrentShipmentIndex(TripShipment shipment, List<TripShipment> shipments) {
        TripShipment current = getCurrentShipment(shipment, shipments);
        // A match from the list gives an index of 0 or more. Null means the shipment, or its id,
        // was not found in the list.
        return current == null ? null : shipments.indexOf(current);
    }

    /**
     * Minutes as hours with one decimal, e.g. 135 gives "2.3 Hrs".
     */
    public static String getTimeInHrs(Double minutes) {
        // Null counts as zero minutes and gives "0.0 Hrs". Locale.US keeps the decimal separator a
        // dot on every device.
        return String.format(Locale.US, "%.1f Hrs", minutes == null ? 0 : minutes / 60);
    }

    public static Long getSizeInMb(long bytes) {
        // Whole mebibytes, truncated. Example: 5,242,879 bytes gives 4.
        return bytes / (1024 * 1024);
    }

    /**
     * Width of the text in dp at 14 dp text size.
     */
    public static Integer getWidth(AssetManager assetManager, String text) {
        Paint paint = new Paint();
        paint.setTextSize(14);
        return Math.round(paint.measureText(text));
    }

    public static String intoCamelCase(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        // Runs of whitespace separate words and collapse to single spaces. Each word's first
        // letter is upper-cased and the rest lower-cased in the default locale. Example: " hELLO
        // wORLD " gives "Hello World".
        for (String word : text.trim().split("\\s+")) {
            builder.append(builder.length() > 0 ? " " : "").append(word.substring(0, 1).toUpperCase())
                    .append(word.substring(1).toLowerCase());
        }
        return builder.toString();
    }

    /**
     * Reads the date in the app pattern, ISO form or epoch millis and shows it in the device zone;
     * text that fits none comes back unchanged.
     */
    public static String formatStringDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        ZonedDateTime dateTime = null;
        try {
            // Three readers are tried in turn, each failure falling through to the next: the app
            // pattern through DateUtils, then ISO-8601 with a zone or offset, then epoch millis.
            dateTime = DateUtils.toZonedDateTime(date);
        } catch (RuntimeException e) {
            try {
                dateTime = ZonedDateTime.parse(date);
            } catch (RuntimeException ex) {
                if (isNumeric(date)) {
                    // Going through Double accepts "1.7E12" as well as plain digits, and fractions
                    // of a millisecond are dropped.
                    dateTime = DateUtils.getZonedDateTime(Double.valueOf(date).longValue());
                }
            }
        }
        // The instant is kept and only the zone changes to the device's before formatting with the
        // caller's pattern.
        return dateTime == null ? date : DateUtils.formatTime(dateTime.withZoneSameInstant(ZoneId.systemDefault()), pattern);
    }

    public static boolean isNumeric(String value) {
        try {
            // null throws NullPointerException, which the catch also turns into false.
            Double.parseDouble(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Long getRandomNumber() {
        // The remainder lies strictly between -10^10 and 10^10, so abs cannot overflow and the
        // result has at most ten digits. Two file names built from it can clash only by chance.
        return Math.abs(RANDOM.nextLong() % 10000000000L);
    }

    public static String getReportedDate() {
        // The text has only underscores and hyphens, with no colons or spaces, so it can be part
        // of a file name.
        return DateUtils.format(DateUtils.now(), "yyyy-MM-dd_HH-mm-ss");
    }

    public static Boolean isFendeliaContextAvailable() {
        return FendeliaContext.getTrip() != null && FendeliaContext.getTripShipment() != null;
    }

    public static boolean isActivityRunning(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        return AndroidComponentUtil.isServiceRunning(context, serviceClass);
    }

    /**
     * Posted on the R.string.notification_channel_id channel, which is created when missing.
     */
    public static Notification createNotification(Context context, String title, String text, PendingIntent pendingIntent) {
        String channelId = context.getString(R.string.notification_channel_id);
        NotificationManager manager = getNotificationManager(context);
        // Channels exist from Android 8 on. A channel that already exists is not recreated and
        // keeps its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // Auto-cancel removes the notification when it is tapped, and only-alert-once keeps later
        // updates under the same id silent after the first.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_notification_icon).setContentTitle(title).setContentText(text)
                .setOnlyAlertOnce(true).setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        return builder.build();
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void hideKeyboard(Activity activity) {
        ViewUtil.hideKeyboard(activity);
    }

    public static void makeCall(Context context, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    public static void openPlayStore(Context context) {
        // The market: scheme needs a store app. If none handles it, startActivity throws and the
        // browser link is tried instead.
        try {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (Exception e) {
            startActivity(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    private static void startActivity(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openDashboard(Context context) {
        TripUtils.openDashBoardActivity(context);
    }

    /**
     * Opens the app's settings page for a result under requestCode, or
     * CUSTOM_PERMISSION_REQUEST_CODE when none is given.
     */
    public static void openAppPermissions(Activity activity, Integer requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The result comes back to the activity's onActivityResult under that code.
        activity.startActivityForResult(intent, requestCode == null ? ApplicationConstants.CUSTOM_PERMISSION_REQUEST_CODE : requestCode);
    }

    /**
     * Explains the location request; the listener gets true for OK and false for No.
     */
    public static Dialog createLocationPermissionDialog(Activity activity, final DialogFragmentListener listener) {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is not cancelable, so only these two buttons close it and the
                // listener always gets an answer.
                dialog.dismiss();
                listener.onDialogDismiss(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        return new AlertDialog.Builder(activity, R.style.AlertDialogView)
                .setMessage(R.string.permission_location)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_action_ok, clickListener)
                .setNegativeButton(R.string.no, clickListener)
                .create();
    }

    public static String getStoragePermission() {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static String[] addReadAndWriteStoragePermission(String[] permissions) {
        // A new array holds the given permissions in order, then read and write storage; the input
        // array is not changed.
        List<String> list = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                list.add(permission);
            }
        }
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return list.toArray(new String[0]);
    }

    public static void saveLog(Context context, Exception exception) {
        Timber.e(exception);
        LogUtil.e(exception);
    }

    public static Boolean isAndroidGoVersion(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // isLowRamDevice is the system's low-RAM flag, which Android Go devices set. A missing
        // service gives false.
        return manager != null && manager.isLowRamDevice();
    }

    public static boolean isCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean isFlashAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static boolean isPackageAvailable(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details. A missing package throws
            // NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSdAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // ---- files, images and documents

    /**
     * Captures and documents live in the app's external Pictures folder (files dir without external
     * storage); FILE_PROVIDER shares them.
     */
    public static File getImageFile(Context context, String fileName) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder then holds the same file names.
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(directory != null ? directory : context.getFilesDir(), fileName);
        // Creates the folder when it is missing. Only the path is returned; the file itself is not
        // created.
        file.getParentFile().mkdirs();
        return file;
    }

    public static File createImageFile(String tripId) {
        // Uses the context from the component, so callers need no Context of their own.
        return getImageFile(component().context(), tripId + "_" + getRandomNumber() + ".jpg");
    }

    private static Uri getFileUri(Context context, File file) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(context, FILE_PROVIDER, file);
    }

    /**
     * A target for the system camera: content uri plus path, or null when none can be made.
     */
    public static ImageInfo createImageCaptureFileInfo(Context context, String tripId) {
        try {
            // The name joins the trip id and a random number. Any failure, such as an authority
            // getUriForFile does not know, gives null instead of an exception.
            File file = getImageFile(context, tripId + "_" + getRandomNumber() + ".jpg");
            return ImageCaptureUtils.createFileInfo(getFileUri(context, file), file.getAbsolutePath());
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            return null;
        }
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        // The DATA column holds a file path for media-store uris. Other providers, or a missing
        // value in that column, fall back to the uri's own path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            // The result of delete is ignored, so a missing file is not an error.
            new File(path).delete();
        }
    }

    /**
     * Empties the app's cache folder (downloaded previews, temporary PDFs).
     */
    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Only plain files at the top level are deleted; subfolders and their contents stay.
            if (files[i].isFile()) {
                files[i].delete();
            }
        }
    }

    /**
     * Copies until the end of the input; a read or write failure ends the copy quietly.
     */
    public static void CopyStream(InputStream inputStream, OutputStream outputStream) {
        byte[] buffer = new byte[4096];
        try {
            // Neither stream is closed here; the caller closes both.
            for (int count; (count = inputStream.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Timber.d(e, e.getMessage());
        }
    }

    /**
     * Decoded with the sample size that keeps both sides at or below 2048 px.
     */
    public static Bitmap getBitMap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits. Example: 5000 x 3000 tries 5000,
        // then 2500, then 1250, stopping at sample size 4 for a 1250 x 750 bitmap. An undecodable
        // file reports width -1, so the loop does not run and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public static Bitmap getBitmap(String url, Context context) {
        try {
            // This is a blocking network read. On the main thread Android throws
            // NetworkOnMainThreadException, which the catch turns into null, so callers must run
            // it off the UI thread.
            InputStream inputStream = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            Timber.d(e, e.getMessage());
            return null;
        }
    }

    public static byte[] compressImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 80, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return stream.toByteArray();
    }

    /**
     * One A4 page per existing image, each watermarked with the locality; written to a new file in
     * the image folder, through OpenPDF as the controllers build theirs.
     */
    public static File convertMultipleImagesToPdf(Context context, List<ImageInfo> imageInfos, String locality) throws IOException {
        String waterMark = getWaterMarkMessage(getDataManager(context), locality);
        // The PDF takes a random name and is written to the folder that getImageFile chooses, next
        // to the images.
        File file = getImageFile(context, getRandomNumber() + ".pdf");
        FileOutputStream outputStream = new FileOutputStream(file);
        Document document = new Document(PageSize.A4);
        try {
            PdfWriter.getInstance(document, outputStream);
            document.open();
            for (ImageInfo imageInfo : imageInfos) {
                File imageFile = new File(imageInfo.getImagePath());
                // Missing or undecodable images are skipped, so the PDF can have fewer pages than
                // the list has images.
                Bitmap bitmap = imageFile.exists() ? getBitMap(imageFile) : null;
                if (bitmap != null) {
                    // Each image is watermarked and then re-encoded as JPEG bytes, the form
                    // Image.getInstance reads.
                    Image image = Image.getInstance(compressImage(addWaterToBitMap(context, bitmap, waterMark)));
                    // The image is scaled to fit inside the margins with its aspect ratio kept.
                    // Example: A4 is 595 x 842 points, and with the default 36-point margins the
                    // box is 523 x 770.
                    image.scaleToFit(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin(),
                            document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin());
                    image.setAlignment(Element.ALIGN_MIDDLE);
                    // newPage before each image puts every image on its own page. OpenPDF ignores
                    // it while the current page is still empty, so no blank first page appears.
                    document.newPage();
                    document.add(image);
                }
            }
            document.close();
        } catch (DocumentException e) {
            // DocumentException is wrapped so callers handle only IOException, and the finally
            // block still closes the stream.
            throw new IOException(e);
        } finally {
            outputStream.close();
        }
        return file;
    }

    private static Bitmap renderPage(PdfRenderer renderer, int index) {
        PdfRenderer.Page page = renderer.openPage(index);
        // Page sizes are in points, so doubling gives two pixels per point. Example: an A4 page of
        // 595 x 842 points renders at 1190 x 1684.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
        // The bitmap is filled white first, so a page without its own background comes out white
        // rather than transparent.
        bitmap.eraseColor(Color.WHITE);
        // A null clip and a null transform scale the whole page to fill the bitmap. PdfRenderer
        // allows one open page at a time, so the page is closed before returning.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    /**
     * The renderer for an opened PDF; the descriptor is closed when no renderer can be built.
     */
    private static PdfRenderer openPdfRenderer(ParcelFileDescriptor descriptor) throws IOException {
        try {
            return new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            // The descriptor is closed here because the caller gets no renderer to close it
            // through. The exception is then rethrown unchanged.
            descriptor.close();
            throw e;
        }
    }

    /**
     * Each page as a JPEG in the image folder; pages read before a failure are kept.
     */
    public static List<ImageInfo> convertPdfToImages(Context context, File file, String tripId) {
        List<ImageInfo> imageInfos = new ArrayList<>();
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = openPdfRenderer(descriptor);
            try {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    // Each page gets its own random file name in the image folder.
                    File imageFile = getImageFile(context, tripId + "_" + getRandomNumber() + ".jpg");
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    renderPage(renderer, i).compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.close();
                    ImageInfo imageInfo = ImageCaptureUtils.createFileInfo(getFileUri(context, imageFile), imageFile.getAbsolutePath());
                    // Page numbers start at 0, the index passed to openPage.
                    imageInfo.setPageNumber(i);
                    imageInfos.add(imageInfo);
                }
            } finally {
                renderer.close();
                descriptor.close();
            }
        } catch (Exception e) {
            // Any failure, from opening the file to writing a page, is logged, and the pages
            // finished before it stay in the returned list.
            Timber.e(e, e.getMessage());
        }
        return imageInfos;
    }

    /**
     * The first page of a PDF stream (read into a temporary file, since the renderer needs to seek).
     */
    public static Bitmap convertPdfToImage(InputStream inputStream) throws IOException {
        // The temporary file is deleted in the outer finally block whether or not rendering
        // succeeds.
        File file = File.createTempFile("document", ".pdf");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // The whole stream is copied before rendering. The caller keeps ownership of
            // inputStream and closes it.
            CopyStream(inputStream, outputStream);
            outputStream.close();
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = openPdfRenderer(descriptor);
            try {
                return renderPage(renderer, 0);
            } finally {
                renderer.close();
                descriptor.close();
            }
        } finally {
            file.delete();
        }
    }

    /**
     * Rewrites the image file with the watermark; failures are logged and leave the file as it was.
     */
    public static void addWaterMark(Context context, String filePath, String locality) {
        try {
            // getBitMap caps the longer side at 2048 px, so the rewritten file can end up smaller
            // than the capture.
            Bitmap bitmap = addWaterToBitMap(context, getBitMap(new File(filePath)),
                    getWaterMarkMessage(getDataManager(context), locality));
            FileOutputStream outputStream = new FileOutputStream(filePath);
            // The format follows the file's extension, whatever its case: .png stays PNG, and
            // anything else is written as JPEG at quality 90.
            bitmap.compress(filePath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
    }

    /**
     * A copy of the bitmap with the text, one line per "\n", in white with a dark shadow at the
     * bottom left.
     */
    public static Bitmap addWaterToBitMap(Context context, Bitmap bitmap, String text) {
        // A new mutable ARGB copy is made even when there is no text, so the input bitmap is not
        // drawn on.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size is a thirtieth of the width, but at least 12 px. Example: a 1200 px wide
        // image gets 40 px text.
        paint.setTextSize(Math.max(result.getWidth() / 30f, 12f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        String[] lines = text.split("\n");
        float lineHeight = paint.getTextSize() * 1.2f;
        float y = result.getHeight() - lineHeight * (lines.length - 1) - lineHeight / 2;
        for (String line : lines) {
            canvas.drawText(line, lineHeight / 2, y, paint);
            y += lineHeight;
        }
        return result;
    }

    /**
     * Locality, capture time and, when stored, the last location, one per line.
     */
    public static String getWaterMarkMessage(DataManager dataManager, String locality) {
        // The locality line appears only when locality is non-empty, while the time line is always
        // there.
        StringBuilder message = new StringBuilder(TextUtils.isEmpty(locality) ? "" : locality + "\n");
        message.append(DateUtils.formatTime(DateUtils.now(), "dd MMM yyyy hh:mm a"));
        LocationInfo location = dataManager.getPreferencesHelper().getLocation();
        // The coordinates come from the location last saved in preferences, not from a fresh fix,
        // so they may be older than the capture.
        if (location != null && location.getLatitude() != null && location.getLongitude() != null) {
            message.append('\n').append(location.getLatitude()).append(',').append(location.getLongitude());
        }
        return message.toString();
    }

    public static ActivityDocumentInfo getDocumentInfo(String key, String location, Integer type) {
        ActivityDocumentInfo documentInfo = new ActivityDocumentInfo();
        documentInfo.setUrl(key);
        documentInfo.setCapturedLocation(location);
        documentInfo.setType(type);
        documentInfo.setCapturedDate(DateUtils.now());
        return documentInfo;
    }

    /**
     * A given url wins; otherwise the key becomes a document download URL. Null when neither is set.
     */
    public static String getImageUrl(String key, String url, DataManager dataManager) {
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        // The key is percent-encoded, so characters such as & or spaces do not break the query.
        // ImageViewFragment reads it back, decoded, as the file_key parameter.
        return TextUtils.isEmpty(key) ? null : "https://api.logistics-partner.example/common/v1/download?file_key=" + Uri.encode(key);
    }

    /**
     * The small variant of an icon path: "_small" before the extension.
     */
    public static String getSmallImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int dot = url.lastIndexOf('.');
        // The dot must come after the last slash to count as an extension. Example:
        // "icons/truck.png" gives "icons/truck_small.png", while "v1.2/truck" gives
        // "v1.2/truck_small".
        return dot > url.lastIndexOf('/') ? url.substring(0, dot) + "_small" + url.substring(dot) : url + "_small";
    }

    public static void loadImage(Context context, ImageView imageView, String url, Drawable placeholder) {
        // The placeholder is set first, so a reused ImageView shows it rather than its previous
        // image until the loader sets the new one. An empty url leaves just the placeholder.
        imageView.setImageDrawable(placeholder);
        if (!TextUtils.isEmpty(url)) {
            getImageLoader(context).displayImage(url, imageView);
        }
    }

    /**
     * Variance of the Laplacian on a 320 px wide grey copy; below 100 counts as blurry.
     */
    public static boolean isImageBlurry(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0) {
            return false;
        }
        int width = 320;
        // The height keeps the aspect ratio, with at least 3 rows so the loop below has an inner
        // row to sample. Example: 4000 x 3000 scales to 320 x 240.
        int height = Math.max(3, width * bitmap.getHeight() / bitmap.getWidth());
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(bitmap, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // The grey value uses the 0.299, 0.587 and 0.114 luma weights in integer thousandths,
            // giving 0 to 255.
            pixels[i] = (Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000;
        }
        double sum = 0;
        double squares = 0;
        int count = 0;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                // A four-neighbour Laplacian is taken over inner pixels only, so every neighbour
                // index is in range. Its value lies between -1020 and 1020, so its square fits an
                // int.
                int laplacian = pixels[i - 1] + pixels[i + 1] + pixels[i - width] + pixels[i + width] - 4 * pixels[i];
                sum += laplacian;
                squares += laplacian * laplacian;
                count++;
            }
        }
        double mean = sum / count;
        // The variance is the mean of squares minus the square of the mean, and sharp edges give
        // large Laplacian values and so a high variance. Example: 320 x 240 samples 318 x 238 =
        // 75,684 pixels.
        return squares / count - mean * mean < 100;
    }
}
