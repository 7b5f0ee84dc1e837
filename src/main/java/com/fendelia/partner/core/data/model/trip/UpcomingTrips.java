/*
 * Groups a list of Trip objects with an enterprise id, type, source and page count. Trips are
 * appended one at a time through addTrip or replaced as a whole through setTrips.
 */
package com.fendelia.partner.core.data.model.trip;

import java.util.ArrayList;
import java.util.List;

public class UpcomingTrips {
    public Long enterpriseId;
    public Integer type;
    public List<Trip> trips;
    public Integer source;
    public Integer pageCount;

    /**
     * The list is created on the first call, so getTrips returns null until a trip is added or a
     * list is set. A list given to setTrips is appended to directly.
     */
    public void addTrip(Trip trip){
        if(trips == null){
            trips = new ArrayList<>();
        }
        trips.add(trip);
    }


    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }
}
