/*
 * Runtime permission helpers: listing denied permissions, checking one permission, checking
 * background location by platform level, and reading the arrays from a permission request result.
 * Every check uses PermissionChecker.checkSelfPermission against the given context.
 */
package com.fendelia.partner.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Returns the ungranted permissions in input order, keeping duplicates. A null or empty array
     * gives an empty list.
     */
    public static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> missingPermissions = new ArrayList<String>();
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (PermissionChecker.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
        }
        return missingPermissions;
    }

    /**
     * A null or empty permission gives false without any system query.
     */
    public static Boolean hasPermission(Context context, String permission) {
        Boolean hasPermission = false;
        if (!TextUtils.isEmpty(permission)) {
            if (PackageManager.PERMISSION_GRANTED == PermissionChecker.checkSelfPermission(context, permission)) {
                hasPermission = true;
            }
        }
        return hasPermission;
    }

    /**
     * Before Android Q there is no separate background location permission, so true is returned
     * without checking anything.
     */
    public static Boolean isBackGroundLocationPermissionAvailable(Context context) {
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result = hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return result;
    }


    /**
     * Only an explicit PERMISSION_DENIED fails the check, so an empty array gives true.
     */
    public static Boolean isPermissionsGranted(int[] grantResults) {
        Boolean isGranted = true;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                isGranted = false;
                break;
            }
        }

        return isGranted;
    }

    /**
     * True when some permission was denied and the system no longer shows its dialog for it.
     */
    public static boolean isPermanentlyDenied(Activity activity, String[] permissions, int[] grantResults) {
        // Compares by index only as far as the shorter array reaches and returns at the first
        // match. The rationale flag is also false for a permission never requested, so call this
        // only with results from a request just made.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return true;
            }
        }
        return false;
    }

}
