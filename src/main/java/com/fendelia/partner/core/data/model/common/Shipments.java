/*
 * Wrapper around a TripShipment list; getShipments returns that list itself, null if unset.
 */
package com.fendelia.partner.core.data.model.common;

import com.fendelia.partner.core.data.model.trip.TripShipment;

import java.util.List;

public class Shipments {
    public List<TripShipment> shipments;

    public List<TripShipment> getShipments() {
        return shipments;
    }
}
