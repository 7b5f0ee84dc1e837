package com.fendelia.partner.core.data.customwidgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Watches one box of a PIN typed one digit per box. A digit moves the focus to the next box, a
 * deletion moves it back to the previous one, and any edit clears the error label. previous is
 * null for the first box and next for the last.
 */
public class PasswordTextWatcher implements TextWatcher {
    public EditText previous;
    public EditText current;
    public EditText next;
    public TextView error;

    public PasswordTextWatcher(EditText previous, EditText current, EditText next, TextView error) {
        this.previous = previous;
        this.current = current;
        this.next = next;
        this.error = error;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        error.setText("");
        error.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0 && next != null) {
            next.requestFocus();
        } else if (editable.length() == 0 && previous != null) {
            previous.requestFocus();
        }
    }
}
