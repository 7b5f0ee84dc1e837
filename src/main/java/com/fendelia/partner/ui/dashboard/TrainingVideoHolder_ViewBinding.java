/*
 * Fills the four row views of a TrainingVideoHolder from a given root view and clears them again
 * on unbind. Each lookup requires the view to exist and to be of its declared class, or binding
 * stops with an error naming the field. Unbinding nulls the target first, so it can happen only
 * once.
 */
package com.fendelia.partner.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TrainingVideoHolder_ViewBinding implements Unbinder {
  public TrainingVideoHolder target;

  public TrainingVideoHolder_ViewBinding(TrainingVideoHolder target, View source) {
    this.target = target;

    target.trainIngVideoImageView1 = Utils.findRequiredViewAsType(source, R.id.trainIngVideoImageView1, "field 'trainIngVideoImageView1'", ImageView.class);
    target.trainIngVideoImageView2 = Utils.findRequiredViewAsType(source, R.id.trainIngVideoImageView2, "field 'trainIngVideoImageView2'", ImageView.class);
    target.trainIngVideoMainView1 = Utils.findRequiredViewAsType(source, R.id.trainIngVideoMainView1, "field 'trainIngVideoMainView1'", LinearLayout.class);
    target.trainIngVideoMainView2 = Utils.findRequiredViewAsType(source, R.id.trainIngVideoMainView2, "field 'trainIngVideoMainView2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrainingVideoHolder target = this.target;
    // Called a second time, unbind reaches this check with a null target and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to its row views.
    target.trainIngVideoImageView1 = null;
    target.trainIngVideoImageView2 = null;
    target.trainIngVideoMainView1 = null;
    target.trainIngVideoMainView2 = null;
  }
}
