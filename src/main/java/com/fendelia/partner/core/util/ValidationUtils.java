/*
 * Checks a phone number with libphonenumber against the region that belongs to a numeric country
 * calling code. It returns false when the number cannot be parsed.
 */
package com.fendelia.partner.core.util;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber;

public class ValidationUtils {

    public static Boolean validatePhoneNumber(Context context, String countryCode, String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(context);
        // countryCode must hold digits only, such as "44". A non-numeric value throws
        // NumberFormatException rather than returning false.
        String isoCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode));
        PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(phone, isoCode);
        } catch (NumberParseException e) {
            return false;
        }
        return phoneUtil.isValidNumber(phoneNumber);
    }
}
