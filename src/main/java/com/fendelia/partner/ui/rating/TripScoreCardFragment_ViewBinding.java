/*
 * Fills the score card's ten view fields from the fragment's root view by id and clears them on
 * unbind; initView's bind call relies on it, and unbind succeeds only once.
 */
package com.fendelia.partner.ui.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TripScoreCardFragment_ViewBinding implements Unbinder {
  public TripScoreCardFragment target;

  @UiThread
  public TripScoreCardFragment_ViewBinding(TripScoreCardFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // another type, so mismatches surface as soon as initView binds.
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.driverRatingWeightage = Utils.findRequiredViewAsType(source, R.id.driverRatingWeightage, "field 'driverRatingWeightage'", TextView.class);
    target.driverRating = Utils.findRequiredViewAsType(source, R.id.driverRating, "field 'driverRating'", RatingBar.class);
    target.ratingImage = Utils.findRequiredViewAsType(source, R.id.ratingImage, "field 'ratingImage'", ImageView.class);
    target.excellentJobView = Utils.findRequiredViewAsType(source, R.id.excellentJobView, "field 'excellentJobView'", RelativeLayout.class);
    target.improveJobView = Utils.findRequiredViewAsType(source, R.id.improveJobView, "field 'improveJobView'", RelativeLayout.class);
    target.thumbsUpDetailsView = Utils.findRequiredViewAsType(source, R.id.thumbsUpDetailsView, "field 'thumbsUpDetailsView'", RecyclerView.class);
    target.thumbsDownDetailsView = Utils.findRequiredViewAsType(source, R.id.thumbsDownDetailsView, "field 'thumbsDownDetailsView'", RecyclerView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", TextView.class);
    target.tripSummary = Utils.findRequiredViewAsType(source, R.id.tripSummary, "field 'tripSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripScoreCardFragment target = this.target;
    // Clearing target first means a repeated unbind finds null and throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references lets the fragment outlive its view without keeping the old views
    // alive.
    target.driverName = null;
    target.driverRatingWeightage = null;
    target.driverRating = null;
    target.ratingImage = null;
    target.excellentJobView = null;
    target.improveJobView = null;
    target.thumbsUpDetailsView = null;
    target.thumbsDownDetailsView = null;
    target.done = null;
    target.tripSummary = null;
  }
}
