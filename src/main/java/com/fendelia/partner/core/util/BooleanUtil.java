/*
 * Treats null as false, so isTrue(null) returns false.
 */
package com.fendelia.partner.core.util;

public class BooleanUtil {

    public BooleanUtil() {
    }

    public static Boolean isTrue(Boolean param) {
        return param != null && param;
    }
}
