package com.fendelia.partner.core.data.customwidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab bar of the shipment screens. Tabs carry a custom view and a string tag (see
 * BaseShipmentAction and TripShipmentsFragment); everything else is TabLayout's own behaviour.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
