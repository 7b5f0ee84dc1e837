/*
 * Masks displayed text. getTransformation wraps the source in a sequence that keeps the source's
 * length and sub-ranges but reads 'X' at every position, so the mask always has as many characters
 * as the typed text.
 */
package com.fendelia.partner.core.data.customwidgets;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordTransformation extends PasswordTransformationMethod {
    public CharSequence getTransformation(CharSequence sequence, View view) {
        return new PasswordCharSequence(sequence);
    }


    public class PasswordCharSequence implements CharSequence {
        public CharSequence mSource;
        public PasswordCharSequence(CharSequence source) {
            mSource = source; // Store char sequence
        }

        /**
         * The index is never checked against the source, so every position, including one past the
         * end, yields 'X' and no source character is shown.
         */
        public char charAt(int index) {
            return 'X';
        }

        public int length() {
            return mSource.length(); // Return default
        }

        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(mSource.subSequence(start, end)); // Masked like the whole
        }
    }
}
