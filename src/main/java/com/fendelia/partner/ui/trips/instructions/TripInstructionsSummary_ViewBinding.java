/*
 * Fills the activity's nine view fields by id from a source view and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view has to be set
 * before binding runs. onCreate ensures this by calling setContentView before ButterKnife.bind.
 */
package com.fendelia.partner.ui.trips.instructions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TripInstructionsSummary_ViewBinding implements Unbinder {
  public TripInstructionsSummary target;

  public TripInstructionsSummary_ViewBinding(TripInstructionsSummary target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The totalActivities field is bound to the totalActivitiesCount id, while each other field uses
   * an id that matches its name.
   */
  public TripInstructionsSummary_ViewBinding(TripInstructionsSummary target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.tripId = Utils.findRequiredViewAsType(source, R.id.tripId, "field 'tripId'", TextView.class);
    target.totalActivities = Utils.findRequiredViewAsType(source, R.id.totalActivitiesCount, "field 'totalActivities'", TextView.class);
    target.deliveredCount = Utils.findRequiredViewAsType(source, R.id.deliveredCount, "field 'deliveredCount'", TextView.class);
    target.notDeliveredCount = Utils.findRequiredViewAsType(source, R.id.notDeliveredCount, "field 'notDeliveredCount'", TextView.class);
    target.instructionsSummaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.instructionsSummaryRecyclerView, "field 'instructionsSummaryRecyclerView'", RecyclerView.class);
    target.instructionsSummaryTitle = Utils.findRequiredViewAsType(source, R.id.instructionsSummaryTitle, "field 'instructionsSummaryTitle'", LinearLayout.class);
    target.noInstructionsView = Utils.findRequiredViewAsType(source, R.id.noInstructionsView, "field 'noInstructionsView'", LinearLayout.class);
    target.backArrow = Utils.findRequiredViewAsType(source, R.id.backArrow, "field 'backArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException, because target is set to null before the fields
    // are cleared.
    TripInstructionsSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tripId = null;
    target.totalActivities = null;
    target.deliveredCount = null;
    target.notDeliveredCount = null;
    target.instructionsSummaryRecyclerView = null;
    target.instructionsSummaryTitle = null;
    target.noInstructionsView = null;
    target.backArrow = null;
  }
}
