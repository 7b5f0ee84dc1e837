package com.fendelia.partner.core.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EditTextFilter implements InputFilter {
    public int min, max;

    public EditTextFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    // The two bounds may be given in either order
    private boolean isInRange(int bound1, int bound2, int value) {
        // With min 99 and max 10, the value 50 is still accepted.
        return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would read after the edit. Returning null keeps the edit;
            // returning "" replaces the inserted text with nothing.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        // Unparseable text, such as a lone "-" or an int overflow, is rejected. With a range of 10
        // to 99, a first digit "5" parses as 5 and is rejected too.
        return "";
    }
}
