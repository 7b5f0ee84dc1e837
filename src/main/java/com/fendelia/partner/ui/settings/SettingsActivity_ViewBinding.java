/*
 * Connects SettingsActivity's annotated fields to the views in its layout and later releases them.
 * Each constructor looks up every field by resource id and requires the view to exist with the
 * expected type, and unbind sets the same fields back to null.
 */
package com.fendelia.partner.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  public SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // The description string is used only in the error that ButterKnife raises when the id is
    // missing or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.toolbarCustom = Utils.findRequiredViewAsType(source, R.id.toolbarCustom, "field 'toolbarCustom'", RelativeLayout.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.locationPermission = Utils.findRequiredViewAsType(source, R.id.locationPermission, "field 'locationPermission'", SwitchCompat.class);
    target.fileAccessPermission = Utils.findRequiredViewAsType(source, R.id.fileAccessPermission, "field 'fileAccessPermission'", SwitchCompat.class);
    target.networkPermission = Utils.findRequiredViewAsType(source, R.id.networkPermission, "field 'networkPermission'", SwitchCompat.class);
    target.cameraPermission = Utils.findRequiredViewAsType(source, R.id.cameraPermission, "field 'cameraPermission'", SwitchCompat.class);
    target.locationModePermission = Utils.findRequiredViewAsType(source, R.id.locationModePermission, "field 'locationModePermission'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Bindings can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind fails the check
    // above.
    this.target = null;

    target.titleView = null;
    target.toolbarCustom = null;
    target.backArrow = null;
    target.locationPermission = null;
    target.fileAccessPermission = null;
    target.networkPermission = null;
    target.cameraPermission = null;
    target.locationModePermission = null;
  }
}
