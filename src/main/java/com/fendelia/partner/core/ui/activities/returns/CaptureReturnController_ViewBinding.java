/*
 * Binds the nine views of CaptureReturnController to their ids in the view that initView passes to
 * ButterKnife.bind, and clears them again on unbind.
 */
package com.fendelia.partner.core.ui.activities.returns;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

/**
 * Keeps only the target, from construction until unbind clears it.
 */
public class CaptureReturnController_ViewBinding implements Unbinder {
  public CaptureReturnController target;

  @UiThread
  public CaptureReturnController_ViewBinding(CaptureReturnController target, View source) {
    this.target = target;

    target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
    target.packageWeight = Utils.findRequiredViewAsType(source, R.id.packageWeight, "field 'packageWeight'", EditText.class);
    target.packageWeightUnit = Utils.findRequiredViewAsType(source, R.id.packageWeightUnit, "field 'packageWeightUnit'", EditText.class);
    target.packageQuantity = Utils.findRequiredViewAsType(source, R.id.packageQuantity, "field 'packageQuantity'", EditText.class);
    target.returnViewPager = Utils.findRequiredViewAsType(source, R.id.returnViewPager, "field 'returnViewPager'", ViewPager.class);
    target.viewPagerCountDots = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'viewPagerCountDots'", LinearLayout.class);
    target.reasonsView = Utils.findRequiredViewAsType(source, R.id.reasonsView, "field 'reasonsView'", AppCompatSpinner.class);
    target.saveReturnPackageInfo = Utils.findRequiredViewAsType(source, R.id.saveReturnPackageInfo, "field 'saveReturnPackageInfo'", TextView.class);
    target.closeDialog = Utils.findRequiredViewAsType(source, R.id.closeDialog, "field 'closeDialog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureReturnController target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the controller's view fields are null, so any later use of them throws a
    // NullPointerException.
    target.packageName = null;
    target.packageWeight = null;
    target.packageWeightUnit = null;
    target.packageQuantity = null;
    target.returnViewPager = null;
    target.viewPagerCountDots = null;
    target.reasonsView = null;
    target.saveReturnPackageInfo = null;
    target.closeDialog = null;
  }
}
