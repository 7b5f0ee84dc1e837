/*
 * Binds the single text view of a SimpleInstructionHolder from its row view and clears it on
 * unbind. Binding fails immediately if the id is missing or the view is not a TextView.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class SimpleInstructionHolder_ViewBinding implements Unbinder {
  public SimpleInstructionHolder target;

  @UiThread
  public SimpleInstructionHolder_ViewBinding(SimpleInstructionHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleInstructionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes a second unbind call throw.
    this.target = null;

    target.textView = null;
  }
}
