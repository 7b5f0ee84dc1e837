/*
 * Connects the six view fields of ReturnPackageController to the views of an inflated layout, and
 * later clears them again.
 */
package com.fendelia.partner.core.ui.activities.packages;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ReturnPackageController_ViewBinding implements Unbinder {
  public ReturnPackageController target;

  public ReturnPackageController_ViewBinding(ReturnPackageController target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the field's type; a missing or wrongly
    // typed view fails with the named field in the message.
    target.returnPackageListPlanned = Utils.findRequiredViewAsType(source, R.id.returnPackageListPlanned, "field 'returnPackageListPlanned'", RecyclerView.class);
    target.plannedData = Utils.findRequiredViewAsType(source, R.id.plannedData, "field 'plannedData'", TextView.class);
    target.returnPackageListActual = Utils.findRequiredViewAsType(source, R.id.returnPackageListActual, "field 'returnPackageListActual'", RecyclerView.class);
    target.searchData = Utils.findRequiredViewAsType(source, R.id.searchData, "field 'searchData'", AutoCompleteTextView.class);
    target.returnPackageView = Utils.findRequiredViewAsType(source, R.id.returnPackageView, "field 'returnPackageView'", RelativeLayout.class);
    target.scanner = Utils.findRequiredViewAsType(source, R.id.scanner, "field 'scanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReturnPackageController target = this.target;
    // Unbinding works only once: target is cleared right away, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPackageListPlanned = null;
    target.plannedData = null;
    target.returnPackageListActual = null;
    target.searchData = null;
    target.returnPackageView = null;
    target.scanner = null;
  }
}
