/*
 * Fills and clears the three views LauncherActivity uses: the version text, the logo image and the
 * branding banner. The one-argument constructor searches the window's decor view. Each lookup
 * throws when the id is missing or the view type differs, so the splash layout must keep all three
 * ids.
 */
package com.fendelia.partner.ui.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.versionId = Utils.findRequiredViewAsType(source, R.id.versionId, "field 'versionId'", TextView.class);
    target.launcherImageView = Utils.findRequiredViewAsType(source, R.id.launcherImageView, "field 'launcherImageView'", ImageView.class);
    target.brandingBanner = Utils.findRequiredViewAsType(source, R.id.brandingBanner, "field 'brandingBanner'", TextView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionId = null;
    target.launcherImageView = null;
    target.brandingBanner = null;
  }
}
