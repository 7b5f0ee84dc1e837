/*
 * Connects the trip-completed dialog's five views to the fragment's public fields and releases
 * them again. The constructor finds each id inside the given root view, checks its class and
 * stores it on the fragment, which is how ButterKnife.bind in the fragment fills its fields.
 * unbind drops the target and nulls the same five fields.
 */
package com.fendelia.partner.core.ui.tripnavigation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class FragmentTripCompletedDetails_ViewBinding implements Unbinder {
  public FragmentTripCompletedDetails target;

  public FragmentTripCompletedDetails_ViewBinding(FragmentTripCompletedDetails target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the root view or the view has another class; the quoted
    // field name goes into that error.
    target.tripCompleted = Utils.findRequiredViewAsType(source, R.id.tripCompleted, "field 'tripCompleted'", LinearLayout.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.totalDistance = Utils.findRequiredViewAsType(source, R.id.totalDistance, "field 'totalDistance'", TextView.class);
    target.totalServiceTime = Utils.findRequiredViewAsType(source, R.id.totalServiceTime, "field 'totalServiceTime'", TextView.class);
    target.submitOk = Utils.findRequiredViewAsType(source, R.id.submitOk, "field 'submitOk'", Button.class);
  }

  @Override
  public void unbind() {
    FragmentTripCompletedDetails target = this.target;
    // A binding can be released once only; a second unbind throws because the target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripCompleted = null;
    target.totalTime = null;
    target.totalDistance = null;
    target.totalServiceTime = null;
    target.submitOk = null;
  }
}
