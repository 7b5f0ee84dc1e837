/*
 * Connects a TripExpensesFragment to the views of its layout with Butter Knife. The constructor
 * looks up six views in the given root by id and stores them in the fragment's fields, and unbind
 * later drops those references. The fields are usable only between construction and unbind, and
 * unbind may run once per binding.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class TripExpensesFragment_ViewBinding implements Unbinder {
  public TripExpensesFragment target;

  public TripExpensesFragment_ViewBinding(TripExpensesFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the requested class, so a layout change that drops or retypes one of these views fails at
    // bind time instead of leaving a null field.
    target.saveTripExpenses = Utils.findRequiredViewAsType(source, R.id.saveTripExpenses, "field 'saveTripExpenses'", TextView.class);
    target.tripExpenseRecyclerView = Utils.findRequiredViewAsType(source, R.id.tripExpenseRecyclerView, "field 'tripExpenseRecyclerView'", RecyclerView.class);
    target.addExpense = Utils.findRequiredViewAsType(source, R.id.addExpense, "field 'addExpense'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.totalLayoutView = Utils.findRequiredViewAsType(source, R.id.totalLayoutView, "field 'totalLayoutView'", LinearLayout.class);
    target.closeDialog = Utils.findRequiredViewAsType(source, R.id.closeDialog, "field 'closeDialog'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripExpensesFragment target = this.target;
    // Because target is cleared first, a second unbind throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveTripExpenses = null;
    target.tripExpenseRecyclerView = null;
    target.addExpense = null;
    target.total = null;
    target.totalLayoutView = null;
    target.closeDialog = null;
  }
}
