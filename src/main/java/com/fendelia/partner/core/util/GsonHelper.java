package com.fendelia.partner.core.util;

import e.c.d.j_2;
import e.c.d.k_2;
import e.c.d.l_2;
import e.c.d.p_2;
import e.c.d.r;
import e.c.d.s;
import e.c.d.t;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonHelper {

    /**
     * The pattern puts milliseconds directly before the zone id with no separator. A null value
     * throws instead of writing JSON null.
     */
    public static t<ZonedDateTime> zonedDateTimeJsonSerializer = new t<ZonedDateTime>() {

        @Override
        public l_2 serialize(ZonedDateTime source, Type typeOfSrc, s context) {

            if (source == null) throw new p_2("Unable to parse Date");
            try {
                String dateStr = source.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSVV"));
                return new r(dateStr);
            } catch (Exception exception) {
                throw new p_2("", exception);
            }
        }
    };


    /**
     * Reads only the same pattern the serializer writes. When primitive.B() is false or parsing
     * fails, it throws.
     */
    public static final k_2<ZonedDateTime> zonedDateTimeJsonDeserializer = new k_2<ZonedDateTime>() {

        @Override
        public ZonedDateTime deserialize(final l_2 json,
                                         final Type typeOfT,
                                         final j_2 context) {
            final r primitive = json.i();

            try {
                if (primitive.B())
                    return ZonedDateTime.parse(primitive.j(),
                            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSVV"));

            } catch (RuntimeException e) {
                throw new p_2("Unable to parse ZonedDateTime", e);
            }

            throw new p_2("Unable to parse ZonedDateTime");
        }
    };


    /**
     * Reads date-only "yyyy-MM-dd" text in the device's default time zone; when primitive.B() is
     * false or parsing fails, it throws.
     */
    public static final k_2<Date> DATE_JSON_DESERIALIZER = new k_2<Date>() {

        @Override
        public Date deserialize(final l_2 json,
                                final Type typeOfT,
                                final j_2 context) {
            final r primitive = json.i();

            try {
                if (primitive.B())
                    return new SimpleDateFormat("yyyy-MM-dd").parse(primitive.j());
            } catch (Exception e) {
                throw new p_2("Unable to parse ZonedDateTime", e);
            }

            throw new p_2("Unable to parse ZonedDateTime");
        }
    };
}
