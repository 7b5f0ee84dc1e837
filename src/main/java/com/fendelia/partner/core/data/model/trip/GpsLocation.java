/*
 * Serializable latitude/longitude pair used by AddressInfo; both are boxed Doubles, null until
 * set, with no getters.
 */
package com.fendelia.partner.core.data.model.trip;

import java.io.Serializable;

public class GpsLocation implements Serializable {
    public Double latitude;
    public Double longitude;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
