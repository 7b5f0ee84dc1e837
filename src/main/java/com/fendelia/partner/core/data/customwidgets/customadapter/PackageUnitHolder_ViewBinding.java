/*
 * Assigns the holder's three view fields by looking each one up by id in the source view and
 * casting it to its declared type. unbind sets them back to null and detaches the target.
 */
package com.fendelia.partner.core.data.customwidgets.customadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class PackageUnitHolder_ViewBinding implements Unbinder {
  public PackageUnitHolder target;

  public PackageUnitHolder_ViewBinding(PackageUnitHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.unitImage = Utils.findRequiredViewAsType(source, R.id.unitImage, "field 'unitImage'", ImageView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unitText, "field 'unitText'", TextView.class);
    target.packageUnitMainView = Utils.findRequiredViewAsType(source, R.id.packageUnitMainView, "field 'packageUnitMainView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PackageUnitHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitImage = null;
    target.unitText = null;
    target.packageUnitMainView = null;
  }
}
