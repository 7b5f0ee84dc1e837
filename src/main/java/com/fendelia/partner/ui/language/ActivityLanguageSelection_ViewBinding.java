/*
 * Fills and clears the four view fields of ActivityLanguageSelection. ButterKnife.bind(activity)
 * finds this class by name and calls the one-argument constructor, which searches the window's
 * decor view. Each lookup throws when the id is missing or the view has another type, so removing
 * one of these ids from the layout fails at bind time.
 */
package com.fendelia.partner.ui.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class ActivityLanguageSelection_ViewBinding implements Unbinder {
  public ActivityLanguageSelection target;

  public ActivityLanguageSelection_ViewBinding(ActivityLanguageSelection target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLanguageSelection_ViewBinding(ActivityLanguageSelection target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.toolbarCustom = Utils.findRequiredViewAsType(source, R.id.toolbarCustom, "field 'toolbarCustom'", RelativeLayout.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.languageRecyclerView, "field 'languageRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityLanguageSelection target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.toolbarCustom = null;
    target.backArrow = null;
    target.languageRecyclerView = null;
  }
}
