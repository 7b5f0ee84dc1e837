/*
 * Base activity for the app's screens. onCreate fetches the shared DataManager and API service,
 * and both onCreate and onResume register the activity with FendeliaContext, so the screen created
 * or resumed last is the one it holds. A Dagger activity component is built on first request and
 * then reused. The permission helpers find which of the given permissions are still missing and
 * ask only for those. Activity results are routed to a fragment chosen by the result code.
 */
package com.fendelia.partner.core.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.injection.component.ActivityComponent;
import com.fendelia.partner.core.injection.component.DaggerActivityComponent;
import com.fendelia.partner.core.injection.module.ActivityModule;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CrashHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class BaseActivity extends AppCompatActivity {
    public ActivityComponent mActivityComponent;
    public long mActivityId;
    public DataManager mDataManager;
    public FendeliaAPIService apiService;

    /**
     * Builds the component on the first call from an ActivityModule over this activity and the
     * application's component, then returns that same instance on every later call. The
     * application component is read only at that first call.
     */
    public ActivityComponent activityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(FendeliaContext.getPartnerApplication().getComponent())
                    .build();
        }
        return mActivityComponent;
    }

    public static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    public static final AtomicLong NEXT_ID = new AtomicLong(0);
    /**
     * Starts true, so code that reads it before the first onResume sees the activity as visible.
     * onPause sets it false and onResume sets it true again.
     */
    public Boolean isActivityVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CrashHandler.deploy(this);
        mDataManager = AppUtils.getDataManager(this);
        apiService = AppUtils.getFendeliaApiService(this);
        // Set here and again in onResume, so after returning to this activity FendeliaContext points
        // at it rather than at whichever activity set it last.
        FendeliaContext.setActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityVisible = true;
        FendeliaContext.setActivity(this);
    }

    /**
     * Returns true only when at least one permission was missing and a request was sent; the
     * answer then arrives through the activity's permission result callback with requestCode.
     * Returns false, and shows nothing, when the array is null or empty or every permission is
     * already granted.
     */
    public Boolean requestAppPermissions(String[] mPermissions, Integer requestCode) {
        Boolean isRequested = true;
        List<String> required = getRequiredPermissions(mPermissions);
        if (required != null && required.size() > 0) {
            String[] toArray = new String[required.size()];
            toArray = required.toArray(toArray);
            ActivityCompat.requestPermissions(this, toArray, requestCode);
        } else {
            isRequested = false;
        }

        return isRequested;
    }

    /**
     * Keeps input order and returns null, not an empty list, when nothing is missing. For example,
     * with CAMERA granted and ACCESS_FINE_LOCATION denied, the input {CAMERA,
     * ACCESS_FINE_LOCATION} yields [ACCESS_FINE_LOCATION].
     */
    public List<String> getRequiredPermissions(String[] mPermissions) {
        List<String> required = null;
        if (mPermissions != null && mPermissions.length > 0) {
            for (String permission : mPermissions) {
                int permCheck = ContextCompat.checkSelfPermission(this, permission);
                if (permCheck != PackageManager.PERMISSION_GRANTED) {
                    if (required == null) {
                        required = new ArrayList<String>();
                    }

                    required.add(permission);
                }
            }
        }

        return required;
    }

    /**
     * The fragment is chosen by resultCode, not requestCode. Each of the four ApplicationConstants
     * codes maps to one fragment tag, and any other result code reaches no fragment here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ApplicationConstants.TRIP_DETAILS_DATA_REQUESTED_CODE.intValue()) {
            forwardResultToFragment("Trip Details", requestCode, resultCode, data);
        } else if (resultCode == ApplicationConstants.TRIP_COMPLETE_DETAILS_REQUESTED_CODE.intValue()) {
            forwardResultToFragment("tripCompleteTag", requestCode, resultCode, data);
        } else if (resultCode == ApplicationConstants.SHIPMENT_ACTION_REQUESTED_CODE.intValue()) {
            forwardResultToFragment("shipmentAction", requestCode, resultCode, data);
        } else if (resultCode == ApplicationConstants.SHIPMENT_INFO_REQUESTED_CODE.intValue()) {
            forwardResultToFragment("shipmentPackageView", requestCode, resultCode, data);
        }
    }

    /**
     * A tag with no fragment currently added is skipped without error; a found fragment receives
     * the original request code, result code and data.
     */
    private void forwardResultToFragment(String tag, int requestCode, int resultCode, Intent data) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
