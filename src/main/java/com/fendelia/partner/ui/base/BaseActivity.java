/*
 * Base class for the app's activities. On create it installs the crash handler, fetches the
 * DataManager and registers the activity with FendeliaContext, and it registers it again on each
 * resume. isActivityVisible is false from onPause until the next onResume. Activity results are
 * forwarded to one fragment, found by tag according to resultCode. requestAppPermissions asks only
 * for permissions that are not yet granted and reports whether it raised a request.
 */
package com.fendelia.partner.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CrashHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * Provides helper methods to be used by concrete activities
 */
public class BaseActivity extends AppCompatActivity
{
    public static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    public static final AtomicLong NEXT_ID = new AtomicLong(0L);

    public DataManager mDataManager;

    public long mActivityId;

    // indicates if activity is currently in foreground and visible to user
    public Boolean isActivityVisible = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing depends on resultCode, not requestCode; each of the four known codes maps to one
        // fragment tag, and any other code goes only to super.
        if(resultCode == ApplicationConstants.TRIP_DETAILS_DATA_REQUESTED_CODE){
            forwardResultToFragment("Trip Details", requestCode, resultCode, data);
        }else if(resultCode == ApplicationConstants.TRIP_COMPLETE_DETAILS_REQUESTED_CODE){
            forwardResultToFragment("tripCompleteTag", requestCode, resultCode, data);
        }else if(resultCode == ApplicationConstants.SHIPMENT_ACTION_REQUESTED_CODE){
            forwardResultToFragment("shipmentAction", requestCode, resultCode, data);
        }
        else if(resultCode == ApplicationConstants.SHIPMENT_INFO_REQUESTED_CODE){
            forwardResultToFragment("shipmentPackageView", requestCode, resultCode, data);
        }
    }

    private void forwardResultToFragment(String tag, int requestCode, int resultCode, Intent data) {
        // If no fragment with this tag is attached, the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            // requestCode, resultCode and data are passed to the fragment unchanged.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any subclass code that follows its call to super.onCreate.
        CrashHandler.deploy(this);

        mDataManager = AppUtils.getDataManager(this);

        // Set again in onResume, so FendeliaContext follows the most recently created or resumed
        // activity.
        FendeliaContext.setActivity(this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Starts as true before the first resume, so it is true during onCreate.
        isActivityVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityVisible = true;
        FendeliaContext.setActivity(this);
    }

    /**
     * Returns true only if at least one permission was still missing and a request was raised; the
     * answer comes back through the activity's permission-result callback with this requestCode.
     */
    public Boolean requestAppPermissions(String[] requestedPermissions, Integer requestCode)
    {
        Boolean isRequestRaised = false;
        // Null when the input is null, empty or fully granted, which is why both the null and the
        // size checks are needed.
        List<String> requiredPermissions = getRequiredPermissions(requestedPermissions);
        if (requiredPermissions != null && requiredPermissions.size() > 0)
        {
            isRequestRaised  = true;
            ActivityCompat.requestPermissions(this,
                    requiredPermissions.toArray(new String[requiredPermissions.size()]),
                    requestCode);
        }

        return isRequestRaised;
    }

    public List<String> getRequiredPermissions(String[] requestedPermissions) {
        // Null rather than an empty list when nothing is missing, so callers must check for null.
        // Example: with CAMERA granted and ACCESS_FINE_LOCATION not granted, input [CAMERA,
        // ACCESS_FINE_LOCATION] returns [ACCESS_FINE_LOCATION].
        List<String> requiredPermissions = null;
        if (requestedPermissions != null && requestedPermissions.length > 0)
        {
            for (String permission: requestedPermissions)
            {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED)
                {
                    // The list is created only when the first missing permission is found, and
                    // input order is kept.
                    if (requiredPermissions == null)
                    {
                        requiredPermissions = new ArrayList<>();
                    }

                    requiredPermissions.add(permission);
                }
            }
        }

        return requiredPermissions;
    }
}
