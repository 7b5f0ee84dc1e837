/*
 * Gives Conductor controllers the same permission helpers as BaseActivity. Missing permissions are
 * collected and requested through the hosting activity, so the outcome is delivered to that
 * activity's permission callback rather than to the controller.
 */
package com.fendelia.partner.core.ui.base;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.conductor.Controller;

import java.util.ArrayList;
import java.util.List;
import androidx.core.app.ActivityCompat;

public abstract class BaseFragment extends Controller {

    /**
     * Returns true only when a request was sent, and false when the array is null or empty or all
     * permissions are granted. The controller must be attached, since getActivity() supplies the
     * activity for both the check and the request.
     */
    public Boolean requestAppPermissions(String[] mPermissions, Integer requestCode) {
        Boolean isRequested = true;
        List<String> required = getRequiredPermissions(mPermissions);
        if (required != null && required.size() > 0) {
            String[] toArray = new String[required.size()];
            toArray = required.toArray(toArray);
            ActivityCompat.requestPermissions(getActivity(), toArray, requestCode);
        } else {
            isRequested = false;
        }

        return isRequested;
    }

    /**
     * Returns null when nothing is missing, so callers check for null before reading the size.
     */
    public List<String> getRequiredPermissions(String[] mPermissions) {
        List<String> required = null;
        if (mPermissions != null && mPermissions.length > 0) {
            for (String permission : mPermissions) {
                int permCheck = ContextCompat.checkSelfPermission(getActivity(), permission);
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

}
