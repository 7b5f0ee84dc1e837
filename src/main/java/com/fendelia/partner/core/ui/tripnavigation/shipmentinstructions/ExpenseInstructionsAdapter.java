/*
 * Backs a list of expense rows in which the user picks a cost type from a spinner, types a value
 * and can pick a payment mode from a popup. The constructor indexes the available instructions by
 * description and by id, builds the spinner labels with a hint at index 0, and computes the
 * running total. Each bind restores a row from its ShipmentInstructionListInfo and attaches
 * listeners that write back into that same object, so the list passed in, also returned by
 * getExpenses, holds what was entered. Picking a type that another row already uses removes the
 * current row and highlights the other one, and typing updates the total when the list is a trip
 * expense list.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.customwidgets.PaymentModeCustomPopUp;
import com.fendelia.partner.core.data.customwidgets.SingleSelectionSpinner;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ExpenseInstructionsAdapter extends RecyclerView.Adapter<ExpenseInstructionHolder> {
    public Context context;
    /**
     * Rows being edited; this is the caller's own list, so adds and removes here change it for the
     * caller too.
     */
    public List<ShipmentInstructionListInfo> instructionListInfos;
    /**
     * Maps spinner label to instruction. Built as a LinkedHashMap, so label order follows the
     * input list, and when two instructions share a description the later one wins.
     */
    public Map<String, ShipmentInstruction> expenseData;
    /**
     * Spinner labels: the keys of expenseData in order, preceded by the select-cost-type hint at
     * index 0, so spinner position i above 0 maps to expenseData.get(expenses.get(i)).
     */
    public List<String> expenses;
    public String currency;
    public Map<Integer, ShipmentInstruction> instructionsBaseOnId;
    /**
     * Row positions to paint red on the next bind; null or empty means no error tint is applied at
     * all, not even the grey reset.
     */
    public List<Integer> inValidEditablePositions;
    /**
     * Only when this is true does updatedTotalValue compute and show a total.
     */
    public Boolean isTripExpense;
    /**
     * totalView and totalLayoutView may be null; each use checks for that first.
     */
    public TextView totalView;
    public LinearLayout totalLayoutView;

    @Inject
    public DataManager dataManager;

    @Inject
    public ImageLoader imageLoader;

    public ExpenseInstructionsAdapter(Context context, List<ShipmentInstructionListInfo> instructionListInfos,
                                      List<ShipmentInstruction> expenseInstructionList, Boolean isTripExpense, TextView totalView, LinearLayout layoutView) {
        this.context = context;
        this.instructionListInfos = instructionListInfos;
        this.expenseData = getExpenseMapBasedOnName(expenseInstructionList);
        this.instructionsBaseOnId = getExpenseMapBasedOnId(expenseInstructionList);
        // expenseData is never null here because both builders return a new map, so an empty input
        // list leaves only the hint once it is added below.
        this.expenses = (this.expenseData == null || this.expenseData.isEmpty()) ? null : new ArrayList<>(this.expenseData.keySet());
        if (this.expenses == null) {
            this.expenses = new ArrayList<>();
        }
        this.expenses.add(0, context.getResources().getString(R.string.select_cost_type));
        this.currency = AppUtils.getUserCurrency(context);
        this.isTripExpense = isTripExpense;
        this.totalView = totalView;
        this.totalLayoutView = layoutView;
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        // Shows the total for values already present in the supplied rows before anything is
        // bound.
        updatedTotalValue();
    }

    @Override
    public ExpenseInstructionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.shipment_expense_custom_view, parent, false);
        ExpenseInstructionHolder expenseInstructionHolder = new ExpenseInstructionHolder(view);
        // Holders are kept out of the recycle pool, so their views are not handed to other
        // positions after scrolling out.
        expenseInstructionHolder.setIsRecyclable(false);
        return expenseInstructionHolder;
    }

    @Override
    public void onBindViewHolder(final ExpenseInstructionHolder holder, final int position) {
        final ShipmentInstructionListInfo instructionListInfo = instructionListInfos.get(position);
        // The text is restored before this bind attaches its TextWatcher, so the new watcher does
        // not see the restore.
        if (instructionListInfo.getValue() != null) {
            holder.expenseActualData.setText(String.valueOf(instructionListInfo.getValue()));
        }
        handleExpense(holder.expenseSpinner, instructionListInfo, position, holder);
        setEditableWatchListener(holder, instructionListInfo);
        // Error tinting runs only after setInValidPositions supplied a non-empty list: listed
        // positions get a red tint, all others are reset to grey.
        if (CollectionUtils.isNotEmpty(inValidEditablePositions)) {
            if (inValidEditablePositions.contains(position)) {
                holder.errorView.getBackground().mutate().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            } else {
                holder.errorView.getBackground().mutate().setColorFilter(context.getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
            }
        }
        // alreadySelectedPosition is a one-shot marker set by the duplicate check in
        // handleExpense. It is cleared when the matching position is bound, so later binds do not
        // apply the orange tint again.
        if (instructionListInfo.getAlreadySelectedPosition() != null && instructionListInfo.getAlreadySelectedPosition().equals(position)) {
            instructionListInfo.setAlreadySelectedPosition(null);
            holder.expenseView.getBackground().mutate().setColorFilter(context.getResources().getColor(R.color.button_orange), PorterDuff.Mode.SRC_ATOP);
        }
        holder.deleteExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time; notifyDataSetChanged rebinds the
                // rows, so the next delete uses fresh positions.
                instructionListInfos.remove(position);
                updatedTotalValue();
                notifyDataSetChanged();
                // updatedTotalValue does nothing on an empty list, so the last deletion clears and
                // hides the total here instead.
                if (CollectionUtils.isEmpty(instructionListInfos)) {
                    if (totalView != null && totalLayoutView != null) {
                        totalView.setText("");
                        totalLayoutView.setVisibility(View.GONE);
                    }
                }
            }
        });
        handlePaymentMode(holder, instructionListInfo);
    }

    @Override
    public int getItemCount() {
        return instructionListInfos.size();
    }

    /**
     * Appends a row with nothing set and drops the earlier error positions, so the following binds
     * skip error tinting until setInValidPositions is called again.
     */
    public void createNew() {
        instructionListInfos.add(new ShipmentInstructionListInfo());
        notifyDataSetChanged();
        if (totalLayoutView != null && totalLayoutView.getVisibility() == View.GONE) {
            totalLayoutView.setVisibility(View.VISIBLE);
        }
        this.inValidEditablePositions = null;
    }

    /**
     * Returns the index of another row with the same id, or null when at most one row has it.
     * handleExpense sets the current row's id before calling, so the current row is among the
     * matches and a second match means a duplicate. Example: ids [5, 7, 5] with currentPosition 2
     * give positions [0, 2], and 0 is returned as the first index not equal to 2.
     */
    private Integer getAvailablePosition(Integer id, Integer currentPosition) {
        List<Integer> positions = new ArrayList<>();
        if (id != null && CollectionUtils.isNotEmpty(instructionListInfos)) {
            for (int i = 0; i < instructionListInfos.size(); i++) {
                ShipmentInstructionListInfo shipmentInstructionListInfo = instructionListInfos.get(i);
                if (shipmentInstructionListInfo.getId() != null && shipmentInstructionListInfo.getId().equals(id)) {
                    positions.add(i);
                }
            }
        }
        if (positions.size() > 1) {
            for (Integer integer : positions) {
                if (!integer.equals(currentPosition)) {
                    return integer;
                }
            }
            return positions.get(0);
        } else {
            return null;
        }
    }

    /**
     * Wires one row's spinner. A click on the text label opens the spinner. A choice copies the
     * instruction's id, mandatory flag and data type into the row and sets the currency label and
     * input type. The hint at index 0 clears the id. A new SingleSelectionSpinner adapter is built
     * on every bind over the shared expenses list.
     */
    public void handleExpense(final Spinner expenseSpinner, final ShipmentInstructionListInfo info, final Integer currentIndex, final ExpenseInstructionHolder holder) {
        holder.expenseSpinnerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expenseSpinner.performClick();
            }
        });
        final SingleSelectionSpinner dataAdapter = new SingleSelectionSpinner(context,
                R.layout.spinner_single_selection_view, expenses, null);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expenseSpinner.setAdapter(dataAdapter);
        expenseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Index 0 is the hint; any other index maps through expenses to an instruction by
                // its description.
                if (position != 0) {
                    ShipmentInstruction data = expenseData.get(expenses.get(position));
                    if (data != null) {
                        holder.expenseSpinnerText.setText(data.getDescription());
                        dataAdapter.updateData(data.getDescription());
                        info.setId(data.getId());
                        info.setIsMandatory(data.getIsMandatory());
                        info.setDataType(data.getDataType());
                        setCurrencyDetails(data, holder);
                        setInputTypeForEditText(holder, data);
                    }
                    // If another row already has this type, the current row is removed and the
                    // other row is marked for the orange tint. The marker is adjusted for that
                    // removal: with the other row at 3 and the current one at 1, removing 1 shifts
                    // it to 2, so 2 is stored, while a row at 0 keeps 0.
                    Integer alreadyExitsPosition = getAvailablePosition(data.getId(), currentIndex);
                    if (alreadyExitsPosition != null) {
                        instructionListInfos.get(alreadyExitsPosition).setAlreadySelectedPosition(alreadyExitsPosition > currentIndex ? alreadyExitsPosition - 1 : alreadyExitsPosition);
                        updateView(currentIndex);
                    }
                } else {
                    info.setId(null);
                    dataAdapter.updateData("");
                    holder.expenseSpinnerText.setText(expenses.get(0));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Restores a saved choice by selecting its label. The spinner reports the new selection
        // through the listener above, which repeats the copy into the row. getPosition falls back
        // to 0, the hint, when the label is not found.
        if (info.getId() != null) {
            ShipmentInstruction data = instructionsBaseOnId.get(info.getId());
            if (data != null && !TextUtils.isEmpty(data.getDescription())) {
                holder.expenseSpinnerText.setText(data.getDescription());
                dataAdapter.updateData(data.getDescription());
                expenseSpinner.setSelection(getPosition(data.getDescription()));
            }
        }
    }

    /**
     * intValue is needed because List.remove(Integer) would resolve to remove(Object) and look for
     * an equal element instead of removing by index.
     */
    private void updateView(Integer position) {
        instructionListInfos.remove(position.intValue());
        notifyDataSetChanged();
    }

    /**
     * Index of the label in expenses, or 0 (the hint) when it is absent.
     */
    private Integer getPosition(String data) {
        if (CollectionUtils.isNotEmpty(expenses)) {
            for (int i = 0; i < expenses.size(); i++) {
                String template = expenses.get(i);
                if (template.equals(data)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * A later entry with the same description replaces the earlier value but keeps the earlier
     * one's place in the LinkedHashMap order.
     */
    private Map<String, ShipmentInstruction> getExpenseMapBasedOnName(List<ShipmentInstruction> data) {
        Map<String, ShipmentInstruction> tripTemplateMap = new LinkedHashMap<>();
        for (ShipmentInstruction template : data) {
            tripTemplateMap.put(template.getDescription(), template);
        }
        return tripTemplateMap;
    }

    private Map<Integer, ShipmentInstruction> getExpenseMapBasedOnId(List<ShipmentInstruction> data) {
        Map<Integer, ShipmentInstruction> tripTemplateMap = new LinkedHashMap<>();
        for (ShipmentInstruction template : data) {
            tripTemplateMap.put(template.getId(), template);
        }
        return tripTemplateMap;
    }

    /**
     * Applies the row's saved type to the currency label and input type, then mirrors every text
     * change into the row: an empty field stores null, otherwise the raw text. Each change
     * recomputes the total and resets the error tint to grey, so a row flagged invalid loses its
     * red as soon as it is edited.
     */
    private void setEditableWatchListener(final ExpenseInstructionHolder holder, final ShipmentInstructionListInfo instructionListInfo) {
        if (instructionListInfo.getId() != null) {
            ShipmentInstruction instruction = instructionsBaseOnId.get(instructionListInfo.getId());
            setCurrencyDetails(instruction, holder);
            setInputTypeForEditText(holder, instruction);
        }
        holder.expenseActualData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    instructionListInfo.setValue(charSequence.toString());
                } else {
                    instructionListInfo.setValue(null);
                }
                updatedTotalValue();
                holder.errorView.getBackground().mutate().setColorFilter(context.getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Falls back to the STRING type when the instruction or its data type is missing. NUMBER and
     * INTEGER get a plain number keyboard, DOUBLE also allows a decimal point, and anything else
     * gets text input.
     */
    private void setInputTypeForEditText(ExpenseInstructionHolder holder, ShipmentInstruction shipmentInstruction) {
        Integer dataType = ApplicationConstants.ShipmentInstructionsDataType.STRING.getDataType();
        if (shipmentInstruction != null && shipmentInstruction.getDataType() != null) {
            dataType = shipmentInstruction.getDataType();
        }
        if (ApplicationConstants.ShipmentInstructionsDataType.NUMBER.getDataType().equals(dataType)
                || ApplicationConstants.ShipmentInstructionsDataType.INTEGER.getDataType().equals(dataType)) {
            holder.expenseActualData.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (ApplicationConstants.ShipmentInstructionsDataType.DOUBLE.getDataType().equals(dataType)) {
            holder.expenseActualData.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            holder.expenseActualData.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Called with the positions that failed validation; the rebind paints them red and the rest
     * grey.
     */
    public void setInValidPositions(List<Integer> inValidEditablePositions) {
        this.inValidEditablePositions = inValidEditablePositions;
        notifyDataSetChanged();
    }

    /**
     * Shows the user's currency beside the value only for instructions flagged as currency;
     * instruction must be non-null.
     */
    private void setCurrencyDetails(ShipmentInstruction instruction, ExpenseInstructionHolder holder) {
        if (BooleanUtil.isTrue(instruction.getIsCurrency())) {
            holder.currency.setVisibility(View.VISIBLE);
            holder.currency.setText(currency);
        } else {
            holder.currency.setVisibility(View.GONE);
        }
    }

    /**
     * Sums row values whose own dataType, set when a cost type is picked, is NUMBER, INTEGER or
     * DOUBLE, parsing each with Double.valueOf; other types and null values are skipped. Example:
     * "12.5" typed DOUBLE, "3" typed INTEGER and "abc" typed STRING give 15.5, shown as the
     * currency followed by " 15.5"; a lone "10" shows as "10.0" because a Double is printed.
     */
    private void updatedTotalValue() {
        if (BooleanUtil.isTrue(isTripExpense) && CollectionUtils.isNotEmpty(instructionListInfos)) {
            Double total = 0.0;
            for (ShipmentInstructionListInfo instructionListInfo : instructionListInfos) {
                // condition to check input type.
                Integer dataType = instructionListInfo.getDataType();
                if (instructionListInfo.getValue() != null && (ApplicationConstants.ShipmentInstructionsDataType.NUMBER.getDataType().equals(dataType)
                        || ApplicationConstants.ShipmentInstructionsDataType.INTEGER.getDataType().equals(dataType)
                        || ApplicationConstants.ShipmentInstructionsDataType.DOUBLE.getDataType().equals(dataType))) {
                    try {
                        Double value = Double.valueOf(instructionListInfo.getValue());
                        total = total + value;
                    } catch (NumberFormatException e) {
                        // incomplete input such as "." is left out of the total
                    }
                }
            }
            // The layout is shown whenever a total is computed, even when the text below ends up
            // empty.
            if (totalLayoutView != null && totalLayoutView.getVisibility() == View.GONE) {
                totalLayoutView.setVisibility(View.VISIBLE);
            }
            // Text shows the sum when it is above zero and is emptied otherwise.
            if (totalView != null) {
                totalView.setText(total > 0.0 ? currency + " " + total : "");
            }
        }
    }


    /**
     * Shows the saved mode's icon first. A click opens the mode popup only if the row has a cost
     * type whose instruction names a mode type with stored master data; otherwise a toast asks for
     * a cost type or reports that the expense settings are missing.
     */
    private void handlePaymentMode(final ExpenseInstructionHolder holder, final ShipmentInstructionListInfo expense) {
        // Passing null makes updatePaymentModeView load the master data list itself.
        updatePaymentModeView(holder, expense, null);
        holder.paymentModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expense.getId() != null) {
                    ShipmentInstruction instruction = instructionsBaseOnId.get(expense.getId());
                    if (instruction != null && !TextUtils.isEmpty(instruction.getModeType())) {
                        List<MasterData> masterData = dataManager.getPreferencesHelper().getMasterDataList(instruction.getModeType());
                        if (CollectionUtils.isNotEmpty(masterData)) {
                            showPaymentModePopup(view, masterData, holder, expense, selectedData(masterData, expense.getMode()));
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.expenses_settings_not_configured), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.expenses_settings_not_configured), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.select_cost_type), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Description of the master entry whose id equals the row's mode, passed to the popup as its
     * preselected value; null when there is no mode or no match.
     */
    private String selectedData(List<MasterData> data, Integer model) {
        if (CollectionUtils.isNotEmpty(data) && model != null) {
            for (MasterData masterData : data) {
                if (masterData.getId().equals(model)) {
                    return masterData.getDescription();
                }
            }
        }
        return null;
    }

    /**
     * The popup lists the master descriptions behind a select hint at index 0 and reports the
     * chosen popup index back in the mode field of a ShipmentInstructionListInfo.
     */
    private void showPaymentModePopup(View view, final List<MasterData> masterData, final ExpenseInstructionHolder holder, final ShipmentInstructionListInfo shipmentInstructionListInfo, String value) {
        List<String> data = AppUtils.getMasterDataList(masterData);
        data.add(0, context.getResources().getString(R.string.select) + " " + context.getResources().getString(R.string.mode_of_payment));
        PaymentModeCustomPopUp customPopUp = new PaymentModeCustomPopUp(context, data,
                holder.expensesMainView, value, isTripExpense, new DialogListener() {
            @Override
            public void onDialogDismiss(Object selectedValue, Boolean operationStatus) {
                ShipmentInstructionListInfo info = (ShipmentInstructionListInfo) selectedValue;
                // Example: popup index 2 stores the id of masterData.get(1), and index 0 or no
                // choice clears the mode. This relies on the description list following
                // masterData's order.
                if (info.getMode() != null && info.getMode() > 0) {
                    // popup index 0 is the "select" hint, so shift back by one
                    Integer selectedIndex = info.getMode() - 1;
                    shipmentInstructionListInfo.setMode(masterData.get(selectedIndex).getId());
                } else {
                    shipmentInstructionListInfo.setMode(null);
                }
                updatePaymentModeView(holder, shipmentInstructionListInfo, masterData);
            }
        }, R.layout.instructions_payment_mode_custom_view, null, ApplicationConstants.TRIP_EXPENSE);
        customPopUp.show(view);
    }

    /**
     * Acts only when the row has a mode. It uses the given master list or, when that is null or
     * empty, loads the list for the row's instruction mode type, then shows the icon of the entry
     * whose id equals the mode. With no match, or no mode, the icon is left as it was.
     */
    private void updatePaymentModeView(final ExpenseInstructionHolder holder, ShipmentInstructionListInfo shipmentInstructionListInfo, List<MasterData> masterModeList) {
        if (shipmentInstructionListInfo.getMode() != null) {
            if (shipmentInstructionListInfo.getId() != null && CollectionUtils.isEmpty(masterModeList)) {
                ShipmentInstruction instruction = instructionsBaseOnId.get(shipmentInstructionListInfo.getId());
                if (instruction != null && !TextUtils.isEmpty(instruction.getModeType())) {
                    masterModeList = dataManager.getPreferencesHelper().getMasterDataList(instruction.getModeType());
                }
            }
            MasterData modeData = null;
            if (CollectionUtils.isNotEmpty(masterModeList)) {
                for (MasterData data : masterModeList) {
                    if (data.getId().equals(shipmentInstructionListInfo.getMode())) {
                        modeData = data;
                        break;
                    }
                }
            }
            if (modeData != null) {
                imageLoader.displayImage("https://resources.partner.example" + modeData.getUrl(), holder.paymentMode);
            }
        }
    }

    /**
     * Returns the live list behind the adapter, including rows added by createNew and values held
     * as the raw typed text.
     */
    public List<ShipmentInstructionListInfo> getExpenses() {
        return instructionListInfos;
    }

}
