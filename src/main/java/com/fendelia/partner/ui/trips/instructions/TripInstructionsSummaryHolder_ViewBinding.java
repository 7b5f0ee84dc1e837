/*
 * Assigns the row holder's five view fields by looking up ids in a source view, and nulls them
 * again on unbind. It is the Unbinder paired with TripInstructionsSummaryHolder.
 */
package com.fendelia.partner.ui.trips.instructions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.R;

public class TripInstructionsSummaryHolder_ViewBinding implements Unbinder {
  public TripInstructionsSummaryHolder target;

  /**
   * Each lookup searches source by id and casts the result to the field's type, while separator
   * stays a plain View. The quoted field name labels the error raised when an id is absent.
   */
  public TripInstructionsSummaryHolder_ViewBinding(TripInstructionsSummaryHolder target,
      View source) {
    this.target = target;

    target.instructionName = Utils.findRequiredViewAsType(source, R.id.instructionName, "field 'instructionName'", TextView.class);
    target.totalActivities = Utils.findRequiredViewAsType(source, R.id.totalActivities, "field 'totalActivities'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.instructionSummaryView = Utils.findRequiredViewAsType(source, R.id.instructionSummaryView, "field 'instructionSummaryView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are, so a second unbind finds it null and throws instead
    // of clearing again.
    TripInstructionsSummaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instructionName = null;
    target.totalActivities = null;
    target.totalCount = null;
    target.separator = null;
    target.instructionSummaryView = null;
  }
}
