/*
 * Fills and clears the three view fields of a TrainingVideosHolder. The constructor does required,
 * typed lookups under the row view. unbind nulls the fields and the stored target, and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.fendelia.partner.ui.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TrainingVideosHolder_ViewBinding implements Unbinder {
  public TrainingVideosHolder target;

  public TrainingVideosHolder_ViewBinding(TrainingVideosHolder target, View source) {
    this.target = target;

    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.videoDescription = Utils.findRequiredViewAsType(source, R.id.videoDescription, "field 'videoDescription'", TextView.class);
    target.videoPlayImage = Utils.findRequiredViewAsType(source, R.id.videoPlayImage, "field 'videoPlayImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainingVideosHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later call to unbind fail at the guard above.
    this.target = null;

    target.videoTitle = null;
    target.videoDescription = null;
    target.videoPlayImage = null;
  }
}
