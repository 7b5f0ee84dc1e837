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

    // True when typing more digits after the value could still bring it into the range
    private boolean canReachRange(int bound1, int bound2, int value) {
        long lo = Math.min(bound1, bound2), hi = Math.max(bound1, bound2);
        long v = value, span = 1;
        while (v != 0 && Math.abs(v) <= Math.max(Math.abs(lo), Math.abs(hi))) {
            v *= 10;
            span *= 10;
            long a = v >= 0 ? v : v - span + 1;
            long b = v >= 0 ? v + span - 1 : v;
            if (a <= hi && b >= lo)
                return true;
        }
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would read after the edit. Returning null keeps the edit;
            // returning "" replaces the inserted text with nothing.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input) || canReachRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        // Unparseable text, such as a lone "-" or an int overflow, is rejected. With a range of 10
        // to 99, a first digit "5" is kept, since further digits can still bring it into range.
        return "";
    }
}
