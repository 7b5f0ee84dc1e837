/*
 * Builds log records and stores them locally through DataManager, keeping the number of stored
 * rows bounded. The level helpers e, i, w and both saveLog overloads all go through
 * formatAndSaveLog, which reads device identifiers and builds a LogData with createLogDataInfo.
 * saveDataLog then stamps the user id, trims older rows once the count passes the max_logs
 * resource, and inserts the record. When FendeliaContext has no current activity nothing is stored
 * and only a Logcat line is written.
 */
package com.fendelia.partner.core.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.store.entity.LogData;

public class LogUtil {

    public enum LogType {
        INFO,
        WARN,
        ERROR,
        DEBUG;
    }

    /**
     * Fills every field except the user one, which saveDataLog sets later: UTC time from
     * DateUtils, device as "id-model", version fixed at "1", the level name and the message.
     */
    public static LogData createLogDataInfo(String message, String logType,
                                            String deviceId, String deviceModel) {
        LogData logData = new LogData();
        logData.setT(DateUtils.getFormattedUTCTime());
        logData.setD(deviceId + "-" + deviceModel);
        logData.setV(String.valueOf(1));
        logData.setL(logType);
        logData.setM(message);
        return logData;
    }

    public static void formatAndSaveLog(String message, String logType) {
        // The current activity is the Context used for storage, so logs written while no activity
        // is registered are lost.
        if (FendeliaContext.getActivity() != null) {
            String deviceId = Build.DEVICE;
            // Spaces become underscores so the "id-model" string has none, e.g. "Pixel 7" becomes
            // "Pixel_7"; null or empty values pass through unchanged.
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = deviceId.replace(" ", "_");
            }
            String deviceModel = Build.MODEL;
            if (!TextUtils.isEmpty(deviceModel)) {
                deviceModel = deviceModel.replace(" ", "_");
            }
            LogData logData = createLogDataInfo(message, logType, deviceId, deviceModel);
            saveDataLog(FendeliaContext.getActivity(), logData);
        } else {
            Log.i("LogUtil", "Activity context not found hence logs are not saved");
        }
    }

    public static void e(String message) {
        formatAndSaveLog(message, LogType.ERROR.name());
    }

    /**
     * A throwable with a null or empty message is dropped completely, and only the message text is
     * stored, never the stack trace.
     */
    public static void e(Throwable t) {
        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
            formatAndSaveLog(t.getMessage(), LogType.ERROR.name());
        }
    }

    /**
     * Returns the literal "No_Device_Id" when there is no signed-in context or that context has no
     * user.
     */
    public static String getUserAuthId(DataManager dataManager) {
        FendeliaUserContext userContext = dataManager.getPreferencesHelper().getSignedInContext();
        if (userContext != null && userContext.getUser() != null) {
            return AppUtils.extractAuthId(userContext.getUser().getAuthId());
        } else {
            return "No_Device_Id";
        }
    }

    public static void i(String message) {
        formatAndSaveLog(message, LogType.INFO.name());
    }

    public static void saveDataLog(Context context, LogData logData) {
        if (context != null) {
            DataManager dataManager = AppUtils.getDataManager(context);
            logData.setU(getUserAuthId(dataManager));
            // Trimming runs before the insert and only when the count exceeds max_logs. The
            // boundary passed to deletePreviousData is getMaxCount() minus max_logs, e.g. 1200 -
            // 500 = 700.
            if (dataManager.getFendeliaStore().logDataDAO().getLogsCount()
                    > context.getResources().getInteger(R.integer.max_logs)) {
                Integer lastIndex = dataManager.getFendeliaStore().logDataDAO().getMaxCount().intValue() - context.getResources().getInteger(R.integer.max_logs);
                dataManager.getFendeliaStore().logDataDAO().deletePreviousData(lastIndex);
            }
            dataManager.getFendeliaStore().logDataDAO().insertLogData(logData);
        } else {
            Log.i("LogUtil", "Context is not available. Hence not to save the Log information");
        }
    }

    public static void saveLog(String message) {
        i(message);
    }

    /**
     * The trip code is prepended with no separator, e.g. "T1" and "started" become "T1started".
     */
    public static void saveLog(String message, String tripCode) {
        i(tripCode + message);
    }

    public static void w(String message) {
        formatAndSaveLog(message, LogType.WARN.name());
    }

}
