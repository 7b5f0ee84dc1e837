/*
 * Fills the ten view fields of an expense row holder from a root view and clears them again. The
 * constructor looks up each id under the source view, casting where the field type is narrower
 * than View. unbind nulls the same fields so the holder no longer keeps the row's views alive, and
 * it may run only once per binding.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendelia.partner.core.R;

public class ExpenseInstructionHolder_ViewBinding implements Unbinder {
    public ExpenseInstructionHolder target;

    /**
     * findRequiredView and findRequiredViewAsType throw, with the quoted field name in the
     * message, if an id is absent or the view found has another type, so a layout mismatch
     * surfaces here at bind time.
     */
    public ExpenseInstructionHolder_ViewBinding(ExpenseInstructionHolder target, View source) {
        this.target = target;

        target.expenseSpinner = Utils.findRequiredViewAsType(source, R.id.expenseSpinner, "field 'expenseSpinner'", Spinner.class);
        target.expenseActualData = Utils.findRequiredViewAsType(source, R.id.expenseActualData, "field 'expenseActualData'", EditText.class);
        target.deleteExpense = Utils.findRequiredViewAsType(source, R.id.deleteExpense, "field 'deleteExpense'", ImageView.class);
        target.errorView = Utils.findRequiredView(source, R.id.errorView, "field 'errorView'");
        target.expenseView = Utils.findRequiredView(source, R.id.expenseView, "field 'expenseView'");
        target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
        target.expenseSpinnerText = Utils.findRequiredViewAsType(source, R.id.expenseSpinnerText, "field 'expenseSpinnerText'", TextView.class);
        target.paymentMode = Utils.findRequiredViewAsType(source, R.id.paymentMode, "field 'paymentMode'", ImageView.class);
        target.paymentModeView = Utils.findRequiredViewAsType(source, R.id.paymentModeView, "field 'paymentModeView'", LinearLayout.class);
        target.expensesMainView = Utils.findRequiredViewAsType(source, R.id.expensesMainView, "field 'expensesMainView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExpenseInstructionHolder target = this.target;
        // target doubles as the bound flag: it is cleared before the fields, so a second unbind
        // call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expenseSpinner = null;
        target.expenseActualData = null;
        target.deleteExpense = null;
        target.errorView = null;
        target.expenseView = null;
        target.currency = null;
        target.expenseSpinnerText = null;
        target.paymentMode = null;
        target.paymentModeView = null;
        target.expensesMainView = null;
    }
}
