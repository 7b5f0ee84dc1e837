/*
 * Binds the three views of a rating row and clears them on unbind; the view holder's bind call
 * relies on it, and unbind succeeds only once.
 */
package com.fendelia.partner.ui.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TripRatingViewHolder_ViewBinding implements Unbinder {
  public TripRatingViewHolder target;

  @UiThread
  public TripRatingViewHolder_ViewBinding(TripRatingViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconDetail = Utils.findRequiredViewAsType(source, R.id.iconDetail, "field 'iconDetail'", TextView.class);
    // lineView is a plain View field, so it is looked up without a type check, unlike the
    // ImageView and TextView above.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripRatingViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iconDetail = null;
    target.lineView = null;
  }
}
