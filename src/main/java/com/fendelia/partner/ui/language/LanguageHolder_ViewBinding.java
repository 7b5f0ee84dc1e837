/*
 * Fills and clears the four view fields of LanguageHolder by searching the row view passed to
 * ButterKnife.bind(this, view). lineView is fetched as a plain View without a type check. The
 * other three must match their declared types, and any missing id makes the lookup throw.
 */
package com.fendelia.partner.ui.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class LanguageHolder_ViewBinding implements Unbinder {
  public LanguageHolder target;

  public LanguageHolder_ViewBinding(LanguageHolder target, View source) {
    this.target = target;

    target.selectedLanguage = Utils.findRequiredViewAsType(source, R.id.selectedLanguage, "field 'selectedLanguage'", ImageView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    target.languageSelection = Utils.findRequiredViewAsType(source, R.id.languageSelection, "field 'languageSelection'", RelativeLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  public void unbind() {
    LanguageHolder target = this.target;
    // target is already null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedLanguage = null;
    target.language = null;
    target.languageSelection = null;
    target.lineView = null;
  }
}
