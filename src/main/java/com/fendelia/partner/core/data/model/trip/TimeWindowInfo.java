/*
 * Holds the start and end of a time window as zoned date-times, so each bound carries its own
 * zone. Nothing here checks that start precedes end or that either bound is non-null.
 */
package com.fendelia.partner.core.data.model.trip;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public class TimeWindowInfo implements Serializable {

    public ZonedDateTime endTimeWithTimezone;
    public ZonedDateTime startTimeWithTimezone;

    public ZonedDateTime getEndTimeWithTimezone() {
        return endTimeWithTimezone;
    }

    public ZonedDateTime getStartTimeWithTimezone() {
        return startTimeWithTimezone;
    }

    public void setEndTimeWithTimezone(ZonedDateTime endTimeWithTimezone) {
        this.endTimeWithTimezone = endTimeWithTimezone;
    }

    public void setStartTimeWithTimezone(ZonedDateTime startTimeWithTimezone) {
        this.startTimeWithTimezone = startTimeWithTimezone;
    }

}
