/*
 * Fills the five view fields of a TrainingVideosActivity and clears them again. The one-argument
 * constructor looks the views up under the activity's window decor view. The two-argument
 * constructor does the typed, required lookups. unbind nulls the fields and throws
 * IllegalStateException if called a second time.
 */
package com.fendelia.partner.ui.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TrainingVideosActivity_ViewBinding implements Unbinder {
  public TrainingVideosActivity target;

  public TrainingVideosActivity_ViewBinding(TrainingVideosActivity target) {
    // The decor view is the root of the window, so the lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingVideosActivity_ViewBinding(TrainingVideosActivity target, View source) {
    this.target = target;

    target.trainingVideosView = Utils.findRequiredViewAsType(source, R.id.trainingVideosView, "field 'trainingVideosView'", RecyclerView.class);
    target.toolbarCustom = Utils.findRequiredViewAsType(source, R.id.toolbarCustom, "field 'toolbarCustom'", RelativeLayout.class);
    target.noVideosLayout = Utils.findRequiredViewAsType(source, R.id.noVideosLayout, "field 'noVideosLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainingVideosActivity target = this.target;
    // The target is nulled before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingVideosView = null;
    target.toolbarCustom = null;
    target.noVideosLayout = null;
    target.titleView = null;
    target.backArrow = null;
  }
}
