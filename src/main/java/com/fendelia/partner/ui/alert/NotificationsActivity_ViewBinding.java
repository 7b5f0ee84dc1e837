/*
 * Assigns the views of NotificationsActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the activity's window decor view; the two-argument one looks
 * each id up under source. Each lookup requires the view to exist and to have the expected type.
 * unbind nulls every field and may be called only once.
 */
package com.fendelia.partner.ui.alert;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
  public NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ExpandedGridView; the quoted field name is
    // used in that error.
    target.notificationGridView = Utils.findRequiredViewAsType(source, R.id.notificationGridView, "field 'notificationGridView'", ExpandedGridView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.alertScroll = Utils.findRequiredViewAsType(source, R.id.alertScroll, "field 'alertScroll'", ScrollView.class);
    target.toolbarCustom = Utils.findRequiredViewAsType(source, R.id.toolbarCustom, "field 'toolbarCustom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationGridView = null;
    target.titleView = null;
    target.backArrow = null;
    target.alertScroll = null;
    target.toolbarCustom = null;
  }
}
