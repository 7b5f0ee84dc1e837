/*
 * Holds Gson adapters for date values. There is a ZonedDateTime serializer and deserializer that
 * share one text pattern, with milliseconds followed directly by the zone id, and a deserializer
 * that reads date-only text into java.util.Date.
 */
package com.fendelia.partner.core.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonHelper {

    public static JsonSerializer<ZonedDateTime> zonedDateTimeJsonSerializer = new JsonSerializer<ZonedDateTime>() {

        @Override
        public JsonElement serialize(ZonedDateTime source, Type typeOfSrc, JsonSerializationContext context) {

            // A null value is rejected with an exception instead of being written as JSON null,
            // and formatting errors are also rethrown as JsonParseException.
            if (source == null) throw new JsonParseException("Unable to parse Date");
            try {
                // VV writes the zone id, so a value in a region zone keeps its region name rather
                // than a bare offset.
                String dateStr = source.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSVV"));
                return new JsonPrimitive(dateStr);
            } catch (Exception exception) {
                throw new JsonParseException("", exception);
            }
        }
    };


    /**
     * Reads only the same pattern the serializer writes. When primitive.isString() is false or parsing
     * fails, it throws.
     */
    public static final JsonDeserializer<ZonedDateTime> zonedDateTimeJsonDeserializer = new JsonDeserializer<ZonedDateTime>() {

        @Override
        public ZonedDateTime deserialize(final JsonElement json,
                                         final Type typeOfT,
                                         final JsonDeserializationContext context) {
            // This call sits outside the try block, so a JSON object or array makes Gson throw
            // IllegalStateException rather than JsonParseException.
            final JsonPrimitive primitive = json.getAsJsonPrimitive();

            try {
                if (primitive.isString())
                    return ZonedDateTime.parse(primitive.getAsString(),
                            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSVV"));

            } catch (RuntimeException e) {
                throw new JsonParseException("Unable to parse ZonedDateTime", e);
            }

            // Reached when the primitive is a number or a boolean.
            throw new JsonParseException("Unable to parse ZonedDateTime");
        }
    };


    /**
     * Reads date-only "yyyy-MM-dd" text in the device's default time zone; when primitive.isString() is
     * false or parsing fails, it throws.
     */
    public static final JsonDeserializer<Date> DATE_JSON_DESERIALIZER = new JsonDeserializer<Date>() {

        @Override
        public Date deserialize(final JsonElement json,
                                final Type typeOfT,
                                final JsonDeserializationContext context) {
            final JsonPrimitive primitive = json.getAsJsonPrimitive();

            try {
                // A new SimpleDateFormat is built on each call, so no formatter instance is shared
                // between threads; the parsed Date has midnight as its time.
                if (primitive.isString())
                    return new SimpleDateFormat("yyyy-MM-dd").parse(primitive.getAsString());
            } catch (Exception e) {
                throw new JsonParseException("Unable to parse ZonedDateTime", e);
            }

            throw new JsonParseException("Unable to parse ZonedDateTime");
        }
    };
}
