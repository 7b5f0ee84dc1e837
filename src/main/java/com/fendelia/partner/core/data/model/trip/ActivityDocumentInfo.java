/*
 * Holds the capture time, capture location, numeric type and URL of one activity document as a
 * serializable bean. Its public fields can be read or written directly or through the matching
 * getters and setters.
 */
package com.fendelia.partner.core.data.model.trip;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public class ActivityDocumentInfo implements Serializable {

        /**
         * ZonedDateTime from threetenbp is immutable and carries its own zone, so code holding the
         * reference returned by the getter cannot change this value.
         */
        public ZonedDateTime capturedDate;
        public String capturedLocation;
        public Integer type;
        public String url;

        public ZonedDateTime getCapturedDate() {
            return capturedDate;
        }

        public String getCapturedLocation() {
            return capturedLocation;
        }

        public Integer getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Each setter stores its argument as given, null included, with no checks.
         */
        public void setCapturedDate(ZonedDateTime capturedDate) {
            this.capturedDate = capturedDate;
        }

        public void setCapturedLocation(String capturedLocation) {
            this.capturedLocation = capturedLocation;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
