/*
 * Static helpers that build, shift, compare, format and parse threetenbp ZonedDateTime values.
 * Most formatting methods return an empty string for null input. The string parsers return the
 * current time for an empty string instead of failing. The zone falls back to the device default
 * whenever no zone ID is given.
 */
package com.fendelia.partner.core.util;

import android.text.TextUtils;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.user.User;

import java.util.Calendar;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class DateUtils{


    public static String format(ZonedDateTime param) {
        String date = "";
        if(param != null) {
            date = param.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        }
        return date;
    }

    public static String format(ZonedDateTime param, String format) {
        String date = "";
        if(param != null) {
            date = param.format(DateTimeFormatter.ofPattern(format));
        }
        return date;
    }

	public static String formatTime (ZonedDateTime param, String format) {
        String date = "";
        if(param != null) {
            // Some locales render the am/pm field as "a.m." or "p.m."; the replacement gives "AM"
            // or "PM" either way. For example, with pattern "h:mm a", "9:05 a.m." becomes "9:05
            // AM".
            date =  param.format(DateTimeFormatter.ofPattern(format)).replace("a.m.", "AM").replace("p.m.", "PM");
        }
        return date;
    }

    public static Calendar getCalendar (String timezone) {
        // A null or empty ID uses the device zone. TimeZone.getTimeZone turns an unknown ID into
        // GMT rather than failing.
        TimeZone timeZone = !TextUtils.isEmpty(timezone) ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);

        return calendar;
    }

    /**
     * Takes the year, month and day as seen in the calendar's own zone and fixes the time at
     * 23:59:00.000 in that same zone.
     */
    public static ZonedDateTime getDateWithEndTime (Calendar calendar) {
        // Calendar months are zero-based, ZonedDateTime months start at 1
        ZonedDateTime zonedDateTime = ZonedDateTime.of(calendar.get(YEAR), calendar.get(MONTH) + 1, calendar.get(DAY_OF_MONTH), 23, 59, 0, 0, ZoneId.of(calendar.getTimeZone().getID()));
        return zonedDateTime;
    }

    public static ZonedDateTime getDateWithEndTime (ZonedDateTime zonedDateTime) {
        // Only the hour, minute and second change; the date, zone and nano-of-second of the input
        // are kept.
        zonedDateTime = zonedDateTime.withHour(23).withMinute(59).withSecond(0);
        return zonedDateTime;
    }

    public static ZonedDateTime getDateWithStartTime (Calendar calendar) {
        // Calendar months are zero-based, ZonedDateTime months start at 1
        ZonedDateTime zonedDateTime = ZonedDateTime.of(calendar.get(YEAR), calendar.get(MONTH) + 1, calendar.get(DAY_OF_MONTH), 0, 0, 0, 0, ZoneId.of(calendar.getTimeZone().getID()));
        return zonedDateTime;
    }

    public static ZonedDateTime getDateWithStartTime (ZonedDateTime zonedDateTime) {
        // As in the end-time overload, nanoseconds are kept, so an input at 10:15:30.5 gives
        // 00:00:00.5.
        zonedDateTime = zonedDateTime.withHour(0).withMinute(0).withSecond(0);
        return zonedDateTime;
    }

    public static String getFormattedUTCTime() {
        // ZoneOffset.UTC.toString() is "Z", which ZoneId.of accepts. The output has millisecond
        // precision and no zone suffix.
        ZonedDateTime zonedDateTime = ZonedDateTime.now(ZoneId.of(ZoneOffset.UTC.toString()));
        return zonedDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"));
    }

    public static Long getTimeDifferenceInMinutes(Long endTime, Long startTime) {
        // Computes endTime minus startTime, truncated toward zero: 150000 ms gives 2, and -150000
        // gives -2. Both must be non-null.
        return (endTime - startTime) / (60 * 1000);
    }

    public static Long getTimeDifferenceInMinutes(ZonedDateTime startTime, ZonedDateTime endTime) {
        Long timeInMinutes = 0L;

        if(startTime != null && endTime != null) {
            // This overload computes endTime minus startTime, the reverse of the Long overload. 90
            // seconds later gives 1.
            Long timeInMilli = endTime.toInstant().toEpochMilli() - startTime.toInstant().toEpochMilli();
            // Both divisions truncate toward zero, so 119 seconds gives 1 and -90 seconds gives
            // -1. A null argument gives 0.
            Long timeInSeconds = timeInMilli / 1000;
            timeInMinutes = timeInSeconds / 60;
        }

        return timeInMinutes;
    }

    public static Long getTimeDifferenceInSeconds(ZonedDateTime startTime, ZonedDateTime endTime) {
        Long timeInSeconds = 0L;

        if(startTime != null && endTime != null) {
            Long timeInMilli = endTime.toInstant().toEpochMilli() - startTime.toInstant().toEpochMilli();
            // Sub-second remainders are dropped, so 1999 ms gives 1. A null argument gives 0.
            timeInSeconds = timeInMilli / 1000;
        }

        return timeInSeconds;
    }

    public static ZonedDateTime getZonedDateTime(Long epochMillis) {
		ZonedDateTime zonedDateTime = null;
        if (epochMillis !=null) {
            // A null input gives null, unlike toZonedDateTime(Long), which needs a non-null value.
            zonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault());
        }
        return zonedDateTime;
    }

    public static boolean isAfter(ZonedDateTime date, ZonedDateTime other) {
        // A null date is treated as later than any non-null one: isAfter(null, x) is true and
        // isAfter(x, null) is false. Two nulls give false.
        if(date == null && other != null){
            return true;
        }else if(date!= null && other == null) {
            return false;
        }else if(date== null && other == null) {
            return false;
        }

        return date.isAfter(other);
    }

    public static boolean isBefore(ZonedDateTime date, ZonedDateTime other) {
        // Unlike isAfter, this has no null handling, so both arguments must be non-null.
        return date.isBefore(other);
    }

    public static boolean isDateBetween(ZonedDateTime currentDate, ZonedDateTime startDate, ZonedDateTime endDate) {
        // Both ends are exclusive: a currentDate equal to startDate or endDate gives false.
        return currentDate.isAfter(startDate) && currentDate.isBefore(endDate);
    }

    public static ZonedDateTime now() {
        return ZonedDateTime.now(ZoneId.systemDefault());
    }

    public static ZonedDateTime now(DataManager dataManager) {
        ZonedDateTime date = null;

        // Returns the current time in the device zone when the signed-in user has a non-empty
        // hierarchy, and null otherwise, so callers must handle null.
        User user = dataManager.getPreferencesHelper().getSignedInContext().getUser();

	    if(user != null && user.getHierarchy() != null && user.getHierarchy().size() > 0) {
		    String userTimezone = null;
		    ZoneId zone = !TextUtils.isEmpty(userTimezone) ? ZoneId.of(userTimezone) : ZoneId.systemDefault();

		    date = ZonedDateTime.now(zone);
	    }
        return date;
    }

    public static ZonedDateTime now(String timezone) {
        // An empty ID means the device zone; an unknown one makes ZoneId.of throw.
        ZoneId zone = !TextUtils.isEmpty(timezone) ? ZoneId.of(timezone) : ZoneId.systemDefault();
        return ZonedDateTime.now(zone);
    }

    public static ZonedDateTime plusMinutes(ZonedDateTime param, long minutesToAdd) {
        return param.plusMinutes(minutesToAdd);
    }

    public static String toString(ZonedDateTime param) {
        String date = "";
        if(param != null) {
	        // VV prints the zone ID, such as "Europe/Paris" or "Z", so toZonedDateTime(String) can
	        // parse the text back.
	        date = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSVV").format(param);
        }
        return date;
    }

    public static ZonedDateTime toZonedDateTime(Long epochTime) {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochTime), ZoneId.systemDefault());
    }

    public static ZonedDateTime toZonedDateTime(String param) {
        if(!TextUtils.isEmpty(param)) {
            return ZonedDateTime.parse(param, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSVV"));
        }

        // An empty string yields the current time in the device zone rather than an error.
        // Malformed text still makes parse throw.
        return ZonedDateTime.now();
    }

    public static ZonedDateTime toZonedDateTime(String param, String format) {

        // An empty format falls back to the same pattern that toString uses.
        if(TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd'T'HH:mm:ss.SSSVV";
        }
        if(!TextUtils.isEmpty(param)) {
            return ZonedDateTime.parse(param, DateTimeFormatter.ofPattern(format));
        }

        return ZonedDateTime.now();
    }

    public static String toZonedDateTimeString(ZonedDateTime param, String format) {
        if(TextUtils.isEmpty(format)) {
	        format = "yyyy-MM-dd'T'HH:mm:ss.SSSVV";
        }
		String date = "";
        if(param != null) {
            date = param.format(DateTimeFormatter.ofPattern(format));
        }

        return date;
    }
}
