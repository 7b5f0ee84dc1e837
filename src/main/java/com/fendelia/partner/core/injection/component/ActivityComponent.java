/*
 * Injection contract for the two trip activities. DaggerActivityComponent implements it without
 * bindings of its own, copying services from an ApplicationComponent into each activity's fields
 * on every inject call.
 */
package com.fendelia.partner.core.injection.component;

import com.fendelia.partner.core.injection.PerActivity;
import com.fendelia.partner.core.ui.tripnavigation.ShipmentDetailsActivity;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.TripShipmentsActivity;

/**
 * This component injects dependencies into activities
 */
@SuppressWarnings("WeakerAccess")
@PerActivity
public interface ActivityComponent {
    //Activity injection
    void inject(ShipmentDetailsActivity shipmentDetailsActivity);
    void inject(TripShipmentsActivity tripShipmentsActivity);
}
