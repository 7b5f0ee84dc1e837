/*
 * Connects ActivityDriverDocuments's view fields to the views in its layout by id and later
 * releases them. Each constructor looks up every required view with Utils.findRequiredViewAsType,
 * which checks that the view exists and has the expected type, and assigns it to the matching
 * public field on the target. The one-argument form searches the activity's decor view.
 */
package com.fendelia.partner.ui.documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.customwidgets.CustomViewPager;

public class ActivityDriverDocuments_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a repeat call.
   */
  public ActivityDriverDocuments target;

  public ActivityDriverDocuments_ViewBinding(ActivityDriverDocuments target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDriverDocuments_ViewBinding(ActivityDriverDocuments target, View source) {
    this.target = target;

    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
    target.downloadIcon = Utils.findRequiredViewAsType(source, R.id.downloadIcon, "field 'downloadIcon'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.viewPagerCountDots = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'viewPagerCountDots'", LinearLayout.class);
    target.documentViewPager = Utils.findRequiredViewAsType(source, R.id.documentViewPager, "field 'documentViewPager'", CustomViewPager.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.vehicleId = Utils.findRequiredViewAsType(source, R.id.vehicleId, "field 'vehicleId'", TextView.class);
    target.downloadDocument = Utils.findRequiredViewAsType(source, R.id.downloadDocument, "field 'downloadDocument'", LinearLayout.class);
    target.noDocumentsAvailable = Utils.findRequiredViewAsType(source, R.id.noDocumentsAvailable, "field 'noDocumentsAvailable'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind throws
    // IllegalStateException instead of clearing the fields again.
    ActivityDriverDocuments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.downloadIcon = null;
    target.progressView = null;
    target.titleView = null;
    target.viewPagerCountDots = null;
    target.documentViewPager = null;
    target.driverName = null;
    target.vehicleId = null;
    target.downloadDocument = null;
    target.noDocumentsAvailable = null;
  }
}
