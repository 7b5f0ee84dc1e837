/*
 * Receives Firebase Cloud Messaging pushes and turns each one into either an enterprise-settings
 * update or a shown notification followed by navigation. onMessageReceived first loads the
 * DataManager into the shared dataManager field, then goes on only while AppUtils reports a user
 * context. sendNotification reads the data map. When "configuration" is "true" it passes the
 * "enterpriseSetting" JSON to updateConfigurations and shows nothing. Otherwise it posts a
 * notification on the channel that getNotificationManager sets up, then clears data for a logout
 * type or routes the payload to the dashboard. onNewToken fetches the current token, stores it in
 * preferences and subscribes to a topic.
 */
package com.fendelia.partner.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;
import com.fendelia.partner.ui.main.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import timber.log.Timber;
import com.google.android.gms.tasks.Task;

public class PartnerFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Assigned at the start of onMessageReceived and onNewToken. sendNotification and
     * updateConfigurations read it without checking, so they rely on onMessageReceived having set
     * it first.
     */
    public DataManager dataManager;

    /**
     * On API 26 and later this registers the high-importance channel named by
     * notification_channel_id before each notify, so the channel always exists before a
     * notification that names it is posted. Registering an existing channel id again does not
     * change the importance that channel already has on the device. Below O the manager is
     * returned unchanged.
     */
    private NotificationManager getNotificationManager() {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence notificationChannelId = getResources().getString(R.string.notification_channel_id);
            CharSequence notificationChannelName = getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel((String) notificationChannelId, (String) notificationChannelName, importance);

            // Configure the channel
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setDescription("Fendelia Partner");

            // Create the channel
            notificationManager.createNotificationChannel(mChannel);
        }
        return notificationManager;
    }

    /**
     * Data-only messages have no notification payload, and some titles are blank. Both fall back
     * to the app name.
     */
    private String getTitle(RemoteMessage message) {
        if (message.getNotification() != null && !TextUtils.isEmpty(message.getNotification().getTitle())) {
            return message.getNotification().getTitle();
        }
        return getResources().getString(R.string.app_name);
    }

    /**
     * Returns false only for the pickup-started and pickup-completed types. Any other type gets
     * the custom sound, including a null or empty one. For example, a type of "DEVICE_LOGOUT"
     * returns true.
     */
    private Boolean isNotificationBuzzRequired(String type) {
        if (!TextUtils.isEmpty(type) && (TextUtils.equals(type, ApplicationConstants.NotificationType.TRIP_PICKUP_COMPLETED_NOTIFICATION_TYPE.getNotificationType())
                || TextUtils.equals(type, ApplicationConstants.NotificationType.TRIP_PICKUP_STARTED_NOTIFICATION_TYPE.getNotificationType()))) {
            return false;
        }

        return true;
    }

    private void sendNotification(final String messageBody, RemoteMessage message) {

        final Map<String, String> data = message.getData();
        String key = "configuration";

        // parseBoolean gives true only for "true", in any letter case. A missing "configuration"
        // key gives false, so that message takes the notification branch.
        Boolean tripUpdatesRequired = Boolean.parseBoolean(data.get(key));

        if (tripUpdatesRequired != null && tripUpdatesRequired.booleanValue()) {
            String enterpriseSettingKey = "enterpriseSetting";
            String enterpriseSettingJson = data.get(enterpriseSettingKey);
            // A configuration push shows no notification and opens no screen.
            updateConfigurations(enterpriseSettingJson);

        } else {

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_IMMUTABLE only exists from API 23, so earlier releases use FLAG_ONE_SHOT
            // instead.
            int flags = PendingIntent.FLAG_ONE_SHOT;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                flags = PendingIntent.FLAG_ONE_SHOT;
            else
                flags = PendingIntent.FLAG_IMMUTABLE;

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    flags);

            String notificationTitle = getTitle(message);

            if (TextUtils.isEmpty(notificationTitle)) {
                notificationTitle = getResources().getString(R.string.app_name);
            }

            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // A custom sound is only used when Do Not Disturb is off
            Uri notificationBuzzSound = null;

            // Any exception in this block is caught and logged. The notification is then still
            // posted, with notificationBuzzSound left null and so no custom sound.
            AudioManager audio = ((AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE));
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    Integer zenSetting = Settings.Global.getInt(getContentResolver(),
                            "zen_mode");

                    // The custom sound is chosen only when zen_mode equals
                    // ApplicationConstants.DND_OFF. Before choosing it, the device ringer is
                    // forced to normal and the ring stream to its maximum volume, which changes
                    // audio for the whole device.
                    if (zenSetting != null && zenSetting.equals(ApplicationConstants.DND_OFF)) {
                        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        audio.setStreamVolume(AudioManager.STREAM_RING, audio.
                                getStreamMaxVolume(AudioManager.STREAM_RING), 0);

                        notificationBuzzSound = Uri.parse("android.resource://" + getPackageName() + "/" +
                                R.raw.sound);
                    }
                }
            } catch (Exception exception) {
                Timber.e(exception.getMessage(), exception);
            }


            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            int icon = R.mipmap.ic_notification_icon;
            notificationBuilder.setSmallIcon(icon); // if notification does not have icon then notification will not work.


            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
            notificationBuilder
                    .setContentTitle(notificationTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            Boolean isUserContextAvailable = AppUtils.isUserContextAvailable(dataManager);
            String type = data.get("type");

            // All three conditions must hold for the sound to be set. On API 26 and later Android
            // plays the channel's sound and ignores the builder's, so this call only has effect on
            // older releases.
            if (notificationBuzzSound != null
                    && isUserContextAvailable.booleanValue()
                    && isNotificationBuzzRequired(type))
                notificationBuilder.setSound(notificationBuzzSound);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                icon = R.mipmap.ic_notification_icon;
                notificationBuilder.setSmallIcon(icon);
                notificationBuilder.setChannelId(getResources().getString(R.string.notification_channel_id));
            }

            NotificationManager notificationManager = getNotificationManager();
            // Every notification from this service uses id 0, so a newer push replaces the one
            // already shown.
            notificationManager.notify(0, notificationBuilder.build());

            //Once the logout notification gets pushed and received logout from the app
            if (!TextUtils.isEmpty(type) &&
                    ApplicationConstants.NotificationType.DEVICE_LOGOUT_NOTIFICATION_TYPE.getNotificationType().equals(type)) {

                // For the logout type, trip and preference data are cleared and the dashboard is
                // opened. This runs whatever the offline-data state is.
                AppUtils.clearTripAndPreferenceData(this,dataManager);
                TripUtils.openDashBoardActivity(this,type);
            } else if (isUserContextAvailable && !TripOfflineUtil.isOfflineDataAvailable(dataManager)) {
                // The payload is forwarded only when a user context exists and no offline trip
                // data is pending. If a DashBoardActivity is current, it receives the intent
                // through displayTripNotification and no new activity is started.
                Intent dashBoardActivityIntent = new Intent(this, DashBoardActivity.class);
                AppUtils.addNotificationDataToIntent(dashBoardActivityIntent, data, type);

                if (FendeliaContext.getActivity() != null && FendeliaContext.getActivity() instanceof DashBoardActivity) {
                    ((DashBoardActivity) FendeliaContext.getActivity()).displayTripNotification(dashBoardActivityIntent);
                } else {
                    // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK
                    // drops the existing back stack, so the dashboard becomes the only screen.
                    dashBoardActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(dashBoardActivityIntent);
                }
            }
        }
    }

    /**
     * Passes the trip currently held by FendeliaContext together with the JSON to AppUtils. The
     * JSON is null when the push has no "enterpriseSetting" key.
     */
    private void updateConfigurations(String enterpriseSettingJson) {

        Trip trip = FendeliaContext.getTrip();
        AppUtils.updateEnterpriseSettings(dataManager, enterpriseSettingJson, trip);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.i("From: " + remoteMessage.getFrom());

        // This must run before anything else, because the user-context check below and
        // sendNotification both use the field.
        dataManager = AppUtils.getDataManager(getApplication());

        // With no user context every message is dropped, including configuration and logout
        // pushes.
        if (AppUtils.isUserContextAvailable(dataManager)) {
            String messageBody = "";
            // Check if message contains a notification payload, otherwise fall back to the data payload.
            if (remoteMessage.getNotification() != null) {
                messageBody = remoteMessage.getNotification().getBody();
            } else if (remoteMessage.getData() != null) {
                messageBody = remoteMessage.getData().get("message");
            }
            // Both branches call sendNotification. So whenever getData() is non-null, a message
            // reaches it even when the body is empty or null, such as a configuration push with no
            // "message" key.
            if (!TextUtils.isEmpty(messageBody)) {
                sendNotification(messageBody, remoteMessage);
            } else if (remoteMessage.getData() != null) {
                sendNotification(messageBody, remoteMessage);
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        dataManager = AppUtils.getDataManager(getApplication());
        // The callback reads the token back from FirebaseMessaging rather than using the argument
        // passed to onNewToken.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (task.isSuccessful()) {
                            String fcmRegToken = task.getResult();
                            Timber.i("FCM Token received");
                            // Stored under "fcm_reg_token". On failure only a log line is written,
                            // so any previously stored token stays in place.
                            dataManager.getPreferencesHelper().put("fcm_reg_token", fcmRegToken);
                            FirebaseMessaging.getInstance().subscribeToTopic("partner.topic");
                        } else {
                            Timber.i("Failed to get the Fcm");
                        }
                    }
                });
    }
}
