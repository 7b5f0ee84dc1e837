/*
 * Fills the activity's ten view fields from its layout by id and clears them again on unbind; the
 * bind call in onCreate relies on it, and unbind succeeds only once.
 */
package com.fendelia.partner.ui.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  public ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so a layout mismatch shows up at bind time rather than later.
    target.passwordLetter1 = Utils.findRequiredViewAsType(source, R.id.passwordLetter1, "field 'passwordLetter1'", EditText.class);
    target.passwordLetter2 = Utils.findRequiredViewAsType(source, R.id.passwordLetter2, "field 'passwordLetter2'", EditText.class);
    target.passwordLetter3 = Utils.findRequiredViewAsType(source, R.id.passwordLetter3, "field 'passwordLetter3'", EditText.class);
    target.passwordLetter4 = Utils.findRequiredViewAsType(source, R.id.passwordLetter4, "field 'passwordLetter4'", EditText.class);
    target.rePasswordLetter1 = Utils.findRequiredViewAsType(source, R.id.rePasswordLetter1, "field 'rePasswordLetter1'", EditText.class);
    target.rePasswordLetter2 = Utils.findRequiredViewAsType(source, R.id.rePasswordLetter2, "field 'rePasswordLetter2'", EditText.class);
    target.rePasswordLetter3 = Utils.findRequiredViewAsType(source, R.id.rePasswordLetter3, "field 'rePasswordLetter3'", EditText.class);
    target.rePasswordLetter4 = Utils.findRequiredViewAsType(source, R.id.rePasswordLetter4, "field 'rePasswordLetter4'", EditText.class);
    target.passwordTextError = Utils.findRequiredViewAsType(source, R.id.passwordTextError, "field 'passwordTextError'", TextView.class);
    target.rePasswordTextError = Utils.findRequiredViewAsType(source, R.id.rePasswordTextError, "field 'rePasswordTextError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the activity object outlive its views without holding them.
    target.passwordLetter1 = null;
    target.passwordLetter2 = null;
    target.passwordLetter3 = null;
    target.passwordLetter4 = null;
    target.rePasswordLetter1 = null;
    target.rePasswordLetter2 = null;
    target.rePasswordLetter3 = null;
    target.rePasswordLetter4 = null;
    target.passwordTextError = null;
    target.rePasswordTextError = null;
  }
}
