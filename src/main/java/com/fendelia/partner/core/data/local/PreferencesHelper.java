/*
 * Keeps app state and cached master data in one private SharedPreferences file, either as raw
 * strings or as JSON from a Gson that writes null fields and uses a fixed date pattern. Rejection
 * reasons, special instructions, package quantity reasons and device providers are stored twice:
 * once as a whole list under a fixed key, and once per item under a prefix plus the item id, so a
 * single item can be read by id. The matching clear methods read the list first to find those
 * per-item keys. Every value is written through save, every edit uses apply, and logoutUser wipes
 * the file but carries selected values across.
 */
package com.fendelia.partner.core.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionReason;
import com.fendelia.partner.core.data.model.masterdata.DeviceProvider;
import com.fendelia.partner.core.data.model.masterdata.EnterpriseBrandingResources;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.masterdata.PackageQuantityReason;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.notification.AlertType;
import com.fendelia.partner.core.data.model.notification.NotificationContactInfo;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.user.AuthToken;
import com.fendelia.partner.core.data.model.user.EnterpriseSettingsInfo;
import com.fendelia.partner.core.injection.ApplicationContext;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.TripUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps access to Shared Preferences used for saving/retrieving various
 * configuration and other key-value pairs.
 */

public class PreferencesHelper {

    public static final String PREF_KEY_AUTH_TOKEN = "auth_token";
    /**
     * Every method here reads and writes this one file. A different name would point at a
     * different file, and values already stored would no longer be seen.
     */
    public static final String PREF_FILE_NAME = "mj_partner_prefs";
    public static final String PREF_KEY_SIGNED_IN_CONTEXT = "signed_in_context";
    public static final String PREF_KEY_ACTIVITY = "vehicle_activity";
    public static final String ACTIVITY_REJECTION_REASON = "activityRejectionReason";
    public static final String JOB_REMAKRS = "jobRemarks";
    public static final String SPECIAL_INSTRUCTIONS = "specialInstructions";
    public static final String ITEMS_PREFERENCE = "ITEMS_PREFERENCE";

    public static final String PREF_KEY_VEHICLE_TRACKER_INFO = "vehicle_tracker_info";

    public static final String LATEST_LOCATION = "location";

    public static final String VEHICLE_CATEGORY_INFO = "vehicleCategoryInfo";


    public static final String ENTERPRISE_RESOURCE = "enterpriseResource";

    public static final String DEVICE_PROVIDES = "deviceProviders";

    public static final String SUPPORT_CONTACT = "supportConcatInfo";
    public static final String DRIVER_DOC = "DRIVER_DOC";
    public static final String VEHICLE_DOC = "VEHICLE_DOC";
    public static final String NAVIGATION_PREFERENCE = "navigationPreference";
    public static final String NOTIFICATION_TYPES = "notificationTypes";
    public static final String PACKAGE_QUANTITY_REASON = "PACKAGE_QUANTITY_REASON";
    public static final String SKU_QUANTITY_UNIT = "SKU_QUANTITY_UNIT";
    public static final String ENTERPRISE_SETTINGS = "enterpriseSettings";
    public static final String APP_UPDATE_SETTING = "appUpdateSetting";

    public static final String AUTOMATION_LOCATION = "automationLocation";
    /**
     * Reads and writes share this instance, so stored and parsed JSON follow the same null and
     * date rules.
     */
    public final Gson mGson;
    public SharedPreferences mPref;

    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Null fields are written as explicit JSON nulls instead of being left out.
        gsonBuilder.serializeNulls();
        // Stored date strings are parsed back with this same pattern, so writing and reading must
        // agree on it.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss" );

        mGson = gsonBuilder.create();
    }

    /**
     * Removes every key, including tokens and per-item entries. logoutUser relies on this and then
     * restores what it kept.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }

    public void clearActivity() {
        mPref.edit().remove(PREF_KEY_ACTIVITY).apply();
    }

    /**
     * Reads the stored list first, because the per-item keys ("ar" plus id) can only be found from
     * it. Removing the list key first would leave those entries behind.
     */
    public void clearActivityRejectionReasons() {

        List<ActivityRejectionReason> reasons = getActivityReasons();
        if (reasons != null && reasons.size() > 0) {
            for (ActivityRejectionReason reason : reasons) {
                String key = "ar" + reason.getId();
                mPref.edit().remove(key).apply();
            }

        }

        mPref.edit().remove(ACTIVITY_REJECTION_REASON).apply();
    }

    public void clearJobRemarks() {
        mPref.edit().remove(JOB_REMAKRS).apply();
    }

    public void clearLocationInformation() {
        mPref.edit().remove(LATEST_LOCATION).apply();
    }

    /**
     * A blank key is skipped. Otherwise this removes the master data list stored under the
     * caller's key.
     */
    public void clearMasterData(String key) {
        if (!TextUtils.isEmpty(key)) {
            mPref.edit().remove(key).apply();
        }
    }

    /**
     * Same two-step removal as for rejection reasons, here for the "pqr" per-item keys.
     */
    public void clearPackageQuantityReasons() {
        List<PackageQuantityReason> reasons = getPackageQuantityReasons();
        if (CollectionUtils.isNotEmpty(reasons)) {
            for (PackageQuantityReason packageQuantityReason : reasons) {
                String key = "pqr" + packageQuantityReason.getId();
                mPref.edit().remove(key).apply();
            }
        }
        mPref.edit().remove(PACKAGE_QUANTITY_REASON).apply();
    }

    /**
     * Same two-step removal, for the "si" per-item keys.
     */
    public void clearSpecialInstruction() {
        List<ShipmentInstruction> instructions = getSpecialInstructions();
        if (instructions != null && instructions.size() > 0) {
            for (ShipmentInstruction sI : instructions) {
                String key = "si" + sI.getId();
                mPref.edit().remove(key).apply();
            }

        }

        mPref.edit().remove(SPECIAL_INSTRUCTIONS).apply();
    }

    /**
     * String requests return the raw value, or "" when the key is absent. Other types pass that
     * text on to mGson.fromJson. Callers that need null for an absent key check emptiness first.
     */
    public <T> T get(String key, Class<T> clazz) {
        // Compared by identity, so only exactly String.class takes the raw-text path.
        if (clazz == String.class) {
            return (T) mPref.getString(key, "");
        }
        String string = mPref.getString(key, "");
        return mGson.fromJson(string, clazz);
    }

    /**
     * Reads the single entry written by putActivityReason. For example, id 7 reads key "ar7", and
     * a null id builds the key "arnull".
     */
    public ActivityRejectionReason getActivityReason(Integer id) {
        String json = get("ar" + id, String.class);
        ActivityRejectionReason reason = mGson.fromJson(json, new TypeToken<ActivityRejectionReason>() {
        }.getType());
        return reason;
    }

    /**
     * Parses the whole list that putActivityReason writes under ACTIVITY_REJECTION_REASON.
     */
    public List<ActivityRejectionReason> getActivityReasons() {
        String json = get(ACTIVITY_REJECTION_REASON, String.class);
        List<ActivityRejectionReason> reasons = mGson.fromJson(json, new TypeToken<ArrayList<ActivityRejectionReason>>() {
        }.getType());
        return reasons;
    }

    public List<AlertType> getAlertsTypes() {
        String json = get(NOTIFICATION_TYPES, String.class);
        return mGson.fromJson(json, new TypeToken<List<AlertType>>() {
        }.getType());
    }

    public String getAppUpdateSettings() {
        return get(APP_UPDATE_SETTING, String.class);
    }

    /**
     * Reads with a null default, so an absent key and a stored empty string both return null
     * without calling Gson.
     */
    public AuthToken getAuthToken() {
        String authTokenStr = mPref.getString(PREF_KEY_AUTH_TOKEN, null);
        if (!TextUtils.isEmpty(authTokenStr)) {
            return mGson.fromJson(authTokenStr, AuthToken.class);
        } else {
            return null;
        }
    }

    public LocationInfo getAutomationLocationInfo() {
        return get(AUTOMATION_LOCATION, LocationInfo.class);
    }

    /**
     * Returns null without parsing when nothing is stored under SUPPORT_CONTACT.
     */
    public List<NotificationContactInfo> getContactInformation() {
        String json = get(SUPPORT_CONTACT, String.class);
        List<NotificationContactInfo> contactInfo = null;
        if (!TextUtils.isEmpty(json)) {
            contactInfo = mGson.fromJson(json, new TypeToken<ArrayList<NotificationContactInfo>>() {
            }.getType());
        }
        return contactInfo;
    }

    /**
     * Reads the per-provider entry that saveDeviceProviders writes. For example, id 3 reads "dp3".
     * A null id or a missing entry gives null.
     */
    public DeviceProvider getDeviceProviderById(Integer id) {
        if (id != null) {
            String key = "dp" + id;
            String dpStr = get(key, String.class);
            if (!TextUtils.isEmpty(dpStr)) {
                return mGson.fromJson(dpStr, DeviceProvider.class);
            }
        }
        return null;
    }

    public List<DeviceProvider> getDeviceProviders() {
        String json = get(DEVICE_PROVIDES, String.class);
        List<DeviceProvider> providers = null;
        if (!TextUtils.isEmpty(json)) {
            providers = mGson.fromJson(json, new TypeToken<List<DeviceProvider>>() {
            }.getType());
        }
        return providers;
    }

    public List<EnterpriseBrandingResources> getEnterpriseResources() {
        String json = get(ENTERPRISE_RESOURCE, String.class);
        List<EnterpriseBrandingResources> resources = null;
        if (!TextUtils.isEmpty(json)) {
            resources = mGson.fromJson(json, new TypeToken<ArrayList<EnterpriseBrandingResources>>() {
            }.getType());
        }
        return resources;
    }

    public EnterpriseSettingsInfo getEnterpriseSettings() {
        String json = get(ENTERPRISE_SETTINGS, String.class);
        return mGson.fromJson(json, EnterpriseSettingsInfo.class);

    }

    /**
     * Job remarks reuse the ActivityRejectionReason type but live under their own key, with no
     * per-item entries.
     */
    public List<ActivityRejectionReason> getJobRemarks() {
        String json = get(JOB_REMAKRS, String.class);
        List<ActivityRejectionReason> reasons = mGson.fromJson(json, new TypeToken<ArrayList<ActivityRejectionReason>>() {
        }.getType());
        return reasons;
    }

    public LocationInfo getLocation() {
        return get(LATEST_LOCATION, LocationInfo.class);
    }

    /**
     * Walks the list stored under key and returns the first entry whose id equals the given one. A
     * null id, an empty list or no match gives null.
     */
    public MasterData getMasterDataBasedOnId(String key, Integer id) {
        String json = get(key, String.class);
        List<MasterData> masterData = mGson.fromJson(json, new TypeToken<ArrayList<MasterData>>() {
        }.getType());
        if (CollectionUtils.isNotEmpty(masterData) && id != null) {
            for (MasterData data : masterData) {
                if (data.getId().equals(id)) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * A blank key returns null without reading the preferences.
     */
    public List<MasterData> getMasterDataList(String key) {
        List<MasterData> masterData = null;
        if (!TextUtils.isEmpty(key)) {
            String json = get(key, String.class);

            masterData = mGson.fromJson(json, new TypeToken<ArrayList<MasterData>>() {
            }.getType());
        }
        return masterData;
    }

    public String getNavigationPreference() {
        return get(NAVIGATION_PREFERENCE, String.class);
    }

    public PackageQuantityReason getPackageQuantityReason(Integer id) {
        String json = get("pqr" + id, String.class);
        return mGson.fromJson(json, PackageQuantityReason.class);
    }

    public List<PackageQuantityReason> getPackageQuantityReasons() {
        String json = get(PACKAGE_QUANTITY_REASON, String.class);
        List<PackageQuantityReason> reasons = null;
        if (!TextUtils.isEmpty(json)) {
            reasons = mGson.fromJson(json, new TypeToken<ArrayList<PackageQuantityReason>>() {
            }.getType());
        }
        return reasons;
    }

    /**
     * savePackageViewPreference stores the number as text, so 2 is saved as "2". Here Gson parses
     * that text back into an Integer.
     */
    public Integer getPackageViewPreference() {
        return get(ITEMS_PREFERENCE, Integer.class);
    }

    /**
     * Like getAuthToken, the null default means an absent or empty value returns null.
     */
    public FendeliaUserContext getSignedInContext() {
        String contextStr = mPref.getString(PREF_KEY_SIGNED_IN_CONTEXT, null);

        if (TextUtils.isEmpty(contextStr)) {
            return null;
        } else {
            return mGson.fromJson(contextStr, FendeliaUserContext.class);
        }
    }

    /**
     * Reads the per-item entry under "si" plus id, written by putSpecialInstructions.
     */
    public ShipmentInstruction getSpecialInstruction(Integer id) {
        String json = get("si" + id, String.class);
        return mGson.fromJson(json, ShipmentInstruction.class);
    }

    public List<ShipmentInstruction> getSpecialInstructions() {
        String json = get(SPECIAL_INSTRUCTIONS, String.class);
        List<ShipmentInstruction> instructions = mGson.fromJson(json, new TypeToken<ArrayList<ShipmentInstruction>>() {
        }.getType());
        return instructions;
    }

    /**
     * An absent or empty value returns null without parsing.
     */
    public TrackerInfo getTrackerInfo() {
        String trackerInfoStr = mPref.getString(PREF_KEY_VEHICLE_TRACKER_INFO, null);
        if (!TextUtils.isEmpty(trackerInfoStr)) {
            return mGson.fromJson(trackerInfoStr, TrackerInfo.class);
        } else {
            return null;
        }
    }

    /**
     * Reads everything to keep (tracker info, alert types, rejection reasons, special
     * instructions, FCM token, app version, language) before calling clear, because clear removes
     * every key. Afterwards only those values are written back.
     */
    public void logoutUser(Context context) {
        TrackerInfo trackerInfo = getTrackerInfo();
        List<AlertType> alertTypes = getAlertsTypes();
        List<ActivityRejectionReason> reasons = getActivityReasons();
        List<ShipmentInstruction> instructions = getSpecialInstructions();

        // Keep FCM reg token, app version and language across the logout
        String regToken = get("fcm_reg_token", String.class);
        String appVersion = get("app_version", String.class);
        String lang = get("Language", String.class);
        TripUtils.resetContext();
        clear();

        if (trackerInfo == null) {
            // With no tracker saved, a new one is built from the content resolver, so a tracker
            // entry exists after logout.
            trackerInfo = AppUtils.createTrackerInfo(context.getContentResolver(), null);
        }
        // Clears the vehicle, trip and end-location fields and sets the activity to NONE, so the
        // kept tracker no longer refers to a trip.
        trackerInfo.setVehicleId(null);
        trackerInfo.setActivity(ApplicationConstants.TripActivity.NONE.getActivity());
        trackerInfo.setTripId(null);
        trackerInfo.setTripEndLocation(null);

        save(PREF_KEY_VEHICLE_TRACKER_INFO, mGson.toJson(trackerInfo));

        // Restore the values kept before clearing
        putAlertTypes(alertTypes);
        // An absent key was read back as "", which save drops as blank, so keys that were absent
        // before logout stay absent.
        put("fcm_reg_token", regToken);
        put("app_version", appVersion);
        // Restoring through putActivityReason also rewrites the per-item "ar" keys that clear
        // removed.
        putActivityReason(reasons);
        putSpecialInstructions(instructions);

        if (!TextUtils.isEmpty(lang))
            put("Language", lang);
    }

    /**
     * A blank key or null value is ignored. Strings are stored as-is; other objects pass through
     * mGson.toJson first.
     */
    public void put(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            String str;
            if (value instanceof String) {
                str = (String) value;
            } else {
                str = mGson.toJson(value);
            }
            save(key, str);
        }
    }


    /**
     * A null token is ignored, so any stored token stays in place.
     */
    public void putAuthToken(AuthToken authToken) {
        if (authToken != null)
            save(PREF_KEY_AUTH_TOKEN, mGson.toJson(authToken));
    }

    /**
     * Writes the list under SPECIAL_INSTRUCTIONS and each instruction under "si" plus its id, so
     * id 12 goes under "si12". A null or empty list writes nothing and leaves older entries
     * untouched.
     */
    private void putSpecialInstructions(List<ShipmentInstruction> instructions) {
        if (instructions != null && instructions.size() > 0) {
            save(SPECIAL_INSTRUCTIONS, mGson.toJson(instructions));

            for (ShipmentInstruction instruction : instructions) {

                String key = "si" + instruction.getId();
                save(key, mGson.toJson(instruction));
            }
        }
    }

    /**
     * Same two-level layout, with "ar" keys. Items sharing an id overwrite one per-item entry, and
     * the last one wins.
     */
    private void putActivityReason(List<ActivityRejectionReason> reasons) {
        if (reasons != null && reasons.size() > 0) {
            save(ACTIVITY_REJECTION_REASON, mGson.toJson(reasons));
            for (ActivityRejectionReason reason : reasons) {
                // Saving for each individual ID
                save("ar" + reason.getId(), mGson.toJson(reason));
            }

        }
    }

    public void putLocation(LocationInfo info) {
        if (info != null) {
            // The JSON text is built here, and put stores that String unchanged instead of
            // converting it again.
            put(LATEST_LOCATION, mGson.toJson(info));
        }
    }

    public void putSignedInContext(FendeliaUserContext context) {
        if (context != null) {
            save(PREF_KEY_SIGNED_IN_CONTEXT, mGson.toJson(context));
        }
    }


    public void putTrackerInfo(TrackerInfo vehicleInfo) {
        if (vehicleInfo != null) {
            String json = mGson.toJson(vehicleInfo);
            if (!TextUtils.isEmpty(json))
                save(PREF_KEY_VEHICLE_TRACKER_INFO, json);
        }
    }

    /**
     * Nothing is removed when the list key is blank, including any "dp" per-provider keys.
     */
    public void removeDeviceProviders() {
        String json = get(DEVICE_PROVIDES, String.class);
        if (!TextUtils.isEmpty(json)) {
            List<DeviceProvider> providers = mGson.fromJson(json, new TypeToken<List<DeviceProvider>>() {
            }.getType());
            if (CollectionUtils.isNotEmpty(providers)) {
                for (DeviceProvider provider : providers) {
                    String key = "dp" + provider.getId();
                    mPref.edit().remove(key).apply();
                }
            }
            mPref.edit().remove(DEVICE_PROVIDES).apply();
        }
    }

    public void saveActivityReasons(List<ActivityRejectionReason> reasons) {
        putActivityReason(reasons);
    }

    public void saveAlertTypes(List<AlertType> alertTypes) {
        putAlertTypes(alertTypes);
    }

    public void saveAutomationLocationInfo(LocationInfo info) {
        // The object is turned into JSON here, and put then stores the resulting String as it is.
        put(AUTOMATION_LOCATION, mGson.toJson(info));
    }

    /**
     * Per-provider keys are "dp" plus id, matching getDeviceProviderById and
     * removeDeviceProviders.
     */
    public void saveDeviceProviders(List<DeviceProvider> provider) {
        if (CollectionUtils.isNotEmpty(provider)) {
            save(DEVICE_PROVIDES, mGson.toJson(provider));
            for (DeviceProvider data : provider) {
                String key = "dp" + data.getId();
                save(key, mGson.toJson(data));
            }
        }
    }

    public void saveEnterpriseResources(List<EnterpriseBrandingResources> resources) {
        if (CollectionUtils.isNotEmpty(resources)) {
            put(ENTERPRISE_RESOURCE, mGson.toJson(resources));
        }
    }

    public void saveEnterpriseSettings(EnterpriseSettingsInfo settingsInfo) {
        // Only the blank check in save stands between the call and the write.
        save(ENTERPRISE_SETTINGS, mGson.toJson(settingsInfo));
    }

    public void saveJobRemarks(List<ActivityRejectionReason> reasons) {
        putJobRemark(reasons);
    }

    public void saveMasterData(List<MasterData> masterData, String key) {
        // Only the whole list is stored under the caller's key. getMasterDataBasedOnId searches it
        // instead of using per-item keys.
        putMasterData(masterData, key);
    }

    public void saveNavigationPreference(String location) {
        if (!TextUtils.isEmpty(location)) {
            save(NAVIGATION_PREFERENCE, location);
        }
    }

    /**
     * Per-item keys are "pqr" plus id, and getPackageQuantityReason reads them back.
     */
    public void savePackageQuantityReasons(List<PackageQuantityReason> reasons) {
        if (CollectionUtils.isNotEmpty(reasons)) {
            save(PACKAGE_QUANTITY_REASON, mGson.toJson(reasons));

            for (PackageQuantityReason reason : reasons) {

                String key = "pqr" + reason.getId();
                save(key, mGson.toJson(reason));
            }
        }
    }

    public void savePackageViewPreference(Integer preference) {
        // preference must be non-null, because toString is called on it.
        save(ITEMS_PREFERENCE, preference.toString());
    }

    public void saveSpecialInstructions(List<ShipmentInstruction> instructions) {
        putSpecialInstructions(instructions);
    }

    public void setAppUpdateSetting(String appUpdateInfo) {
        put(APP_UPDATE_SETTING, appUpdateInfo);
    }

    private void putMasterData(List<MasterData> masterData, String key) {
        // An empty or null list writes nothing, so any older list under the same key remains.
        if (CollectionUtils.isNotEmpty(masterData)) {
            save(key, mGson.toJson(masterData));
        }
    }

    private void putJobRemark(List<ActivityRejectionReason> reasons) {
        if (CollectionUtils.isNotEmpty(reasons)) {
            save(JOB_REMAKRS, mGson.toJson(reasons));
        }
    }

    public void addContactInfo(List<NotificationContactInfo> contactInfos) {
        if (contactInfos != null && contactInfos.size() > 0) {
            put(SUPPORT_CONTACT, mGson.toJson(contactInfos));
        }
    }

    private void putAlertTypes(List<AlertType> alertTypes) {
        // A null or empty list is ignored. When logoutUser has nothing to restore, the key stays
        // absent.
        if (alertTypes != null && alertTypes.size() > 0) {
            save(NOTIFICATION_TYPES, mGson.toJson(alertTypes));
        }
    }

    /**
     * Central write path. A blank key or blank value is ignored rather than stored or removed, so
     * saving "" cannot clear an entry. apply commits the change asynchronously.
     */
    private void save(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            mPref.edit().putString(key, value).apply();
        }
    }
}
