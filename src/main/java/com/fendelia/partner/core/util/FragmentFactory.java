/*
 * Maps a view id to a new fragment: "customShipmentsView" gives the shipment list, "customMapView"
 * gives the shipment map, and any other id, including null, gives null.
 */
package com.fendelia.partner.core.util;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentsMapFragment;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsFragment;

public class FragmentFactory {

    public static Fragment getFragmentInstance(String fragmentId) {
        if (TextUtils.equals(fragmentId, "customShipmentsView")) {
            return new TripShipmentsFragment();
        } else if (TextUtils.equals(fragmentId, "customMapView")) {
            return new ShipmentsMapFragment();
        }
        return null;
    }
}
