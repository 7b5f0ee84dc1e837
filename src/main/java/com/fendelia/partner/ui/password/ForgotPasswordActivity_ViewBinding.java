/*
 * Assigns the four views of ForgotPasswordActivity from a view hierarchy and nulls them on unbind;
 * the one-argument constructor uses the activity window's decor view as the search root.
 */
package com.fendelia.partner.ui.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;
import com.rilixtech.CountryCodePicker;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or its view has another type,
    // so a layout change surfaces here rather than later as a null field.
    target.partnerNumber = Utils.findRequiredViewAsType(source, R.id.partnerNumber, "field 'partnerNumber'", EditText.class);
    target.partnerNumberError = Utils.findRequiredViewAsType(source, R.id.partnerNumberError, "field 'partnerNumberError'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.countryCodeSelector = Utils.findRequiredViewAsType(source, R.id.countryCodeSelector, "field 'countryCodeSelector'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerNumber = null;
    target.partnerNumberError = null;
    target.countryCodePicker = null;
    target.countryCodeSelector = null;
  }
}
