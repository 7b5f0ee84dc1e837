/*
 * Wires the sign-in screen's views into the fields of an AuthenticationActivity, and later clears
 * them. The constructor looks up each view by its resource id under a source view and stores it,
 * typed, in the matching activity field. unbind nulls the same fields and drops the reference to
 * the activity, so it can succeed only once per binding. The one-argument constructor uses the
 * activity's window decor view as the source, so the activity's content must already be set when
 * it is called.
 */
package com.fendelia.partner.ui.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;
import com.rilixtech.CountryCodePicker;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different class, makes
    // findRequiredViewAsType throw with the quoted field name in its message.
    target.partnerNumber = Utils.findRequiredViewAsType(source, R.id.partnerNumber, "field 'partnerNumber'", EditText.class);
    target.partnerNumberError = Utils.findRequiredViewAsType(source, R.id.partnerNumberError, "field 'partnerNumberError'", TextView.class);
    target.passwordLetter1 = Utils.findRequiredViewAsType(source, R.id.passwordLetter1, "field 'passwordLetter1'", EditText.class);
    target.passwordLetter2 = Utils.findRequiredViewAsType(source, R.id.passwordLetter2, "field 'passwordLetter2'", EditText.class);
    target.passwordLetter3 = Utils.findRequiredViewAsType(source, R.id.passwordLetter3, "field 'passwordLetter3'", EditText.class);
    target.passwordLetter4 = Utils.findRequiredViewAsType(source, R.id.passwordLetter4, "field 'passwordLetter4'", EditText.class);
    target.partnerPinError = Utils.findRequiredViewAsType(source, R.id.partnerPinError, "field 'partnerPinError'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.selectedLanguage = Utils.findRequiredViewAsType(source, R.id.selectedLanguage, "field 'selectedLanguage'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", LinearLayout.class);
    target.countryCodeSelector = Utils.findRequiredViewAsType(source, R.id.countryCodeSelector, "field 'countryCodeSelector'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second call to unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object is still
    // referenced.
    target.partnerNumber = null;
    target.partnerNumberError = null;
    target.passwordLetter1 = null;
    target.passwordLetter2 = null;
    target.passwordLetter3 = null;
    target.passwordLetter4 = null;
    target.partnerPinError = null;
    target.countryCodePicker = null;
    target.selectedLanguage = null;
    target.language = null;
    target.countryCodeSelector = null;
  }
}
