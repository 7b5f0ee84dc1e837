/*
 * Holds the views of one expense row for a RecyclerView: the constructor hands the inflated row to
 * ButterKnife, which fills each public field from the view id in its annotation, so the adapter
 * can read and wire the fields directly once the holder exists.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R2;

public class ExpenseInstructionHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.expenseSpinner)
    public Spinner expenseSpinner;

    @BindView(R2.id.expenseSpinnerText)
    public TextView expenseSpinnerText;

    @BindView(R2.id.expenseActualData)
    public EditText expenseActualData;

    @BindView(R2.id.deleteExpense)
    public ImageView deleteExpense;

    @BindView(R2.id.errorView)
    public View errorView;

    @BindView(R2.id.expenseView)
    public View expenseView;

    @BindView(R2.id.currency)
    public TextView currency;

    @BindView(R2.id.paymentModeView)
    public LinearLayout paymentModeView;

    @BindView(R2.id.paymentMode)
    public ImageView paymentMode;

    @BindView(R2.id.expensesMainView)
    public RelativeLayout expensesMainView;

    /**
     * The row layout must contain every bound id, since ButterKnife treats these bindings as
     * required and fails otherwise.
     */
    public ExpenseInstructionHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
