/*
 * Assigns the OTP input and its error label in OtpPasswordActivity from a view hierarchy, using
 * the window decor view when none is given, and clears both on unbind.
 */
package com.fendelia.partner.ui.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class OtpPasswordActivity_ViewBinding implements Unbinder {
  public OtpPasswordActivity target;

  public OtpPasswordActivity_ViewBinding(OtpPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtpPasswordActivity_ViewBinding(OtpPasswordActivity target, View source) {
    this.target = target;

    target.otpText = Utils.findRequiredViewAsType(source, R.id.otpNumber, "field 'otpText'", EditText.class);
    target.otpError = Utils.findRequiredViewAsType(source, R.id.otpNumberError, "field 'otpError'", TextView.class);
  }

  @Override
  public void unbind() {
    OtpPasswordActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpText = null;
    target.otpError = null;
  }
}
