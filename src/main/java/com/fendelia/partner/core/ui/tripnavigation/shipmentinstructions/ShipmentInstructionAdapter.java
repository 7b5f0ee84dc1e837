/*
 * Binds one row per shipment instruction entry, showing either a drop-down of accepted values or a
 * free text field. What the user picks or types is written back into the shared
 * specialInstructions list, which getSpecialInstructions returns to the caller. Each row looks up
 * its instruction definition by id through the data manager. Definitions with accepted values get
 * a single or multi selection spinner; the others get a text field whose input type follows the
 * data type, plus optional currency, planned value and payment mode. In viewing mode the stored
 * value is shown read-only and the mandatory marker is hidden.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.customwidgets.MultiSelectionSpinner;
import com.fendelia.partner.core.data.customwidgets.SingleSelectionSpinner;
import com.fendelia.partner.core.data.customwidgets.TooltipWindow;
import com.fendelia.partner.core.data.dialoglistener.SpinnerListener;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ShipmentInstructionAdapter extends RecyclerView.Adapter<ShipmentInstructionHolder> {
    @Inject
    public DataManager dataManager;
    @Inject
    public ImageLoader imageLoader;
    public Context context;
    public List<ShipmentInstructionListInfo> specialInstructions;
    public Boolean isViewingInfo;
    public String currency;
    public List<Integer> inValidEditablePositions;

    /**
     * When isViewingInfo is true, entries are shown read-only. The list is kept as given, so
     * values entered in rows land in the caller's own list objects.
     */
    public ShipmentInstructionAdapter(Context context, List<ShipmentInstructionListInfo> specialInstructions, Boolean isViewingInfo) {
        this.context = context;
        this.isViewingInfo = isViewingInfo;
        // Injection runs here in the constructor, so dataManager and imageLoader are set before
        // any row is bound.
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        this.specialInstructions = specialInstructions;
        // The currency is read once, so a later change of the user's currency shows only in a new
        // adapter.
        this.currency = AppUtils.getUserCurrency(context);
    }

    private void displayShipmentDropDownInstruction(final ShipmentInstructionHolder holder, ShipmentInstructionListInfo shipmentInstructionListInfo,
                                                    ShipmentInstruction shipmentInstructions, final int position) {
        if (BooleanUtil.isTrue(shipmentInstructions.getAllowMultiSelection())) {
           showMultiSelectionDropDownView(holder, shipmentInstructionListInfo, shipmentInstructions, position);
        } else {
            showSingleSelectionDropDown(holder, shipmentInstructions, position);
        }
        // Runs after the spinner setup so that a stored value replaces the "Select ..." label
        // written there.
        if (!TextUtils.isEmpty(specialInstructions.get(position).getValue())) {
            holder.instructionsHintView.setText(specialInstructions.get(position).getValue());
        }
        if (!TextUtils.isEmpty(shipmentInstructionListInfo.getPlannedValue())) {
            holder.instructionPlannedValue.setVisibility(View.VISIBLE);
            holder.instructionPlannedValue.setText(shipmentInstructionListInfo.getPlannedValue());
        }
    }

    /**
     * method to display special instruction.
     */
    private void displayShipmentInstruction(final ShipmentInstructionHolder holder, final int position, final ShipmentInstructionListInfo specialInstruction, ShipmentInstruction specialInstruction1, Boolean isViewingInfo) {
        // In viewing mode, a non-empty value is shown in a disabled field without the separator;
        // an empty value leaves the field as inflated.
        if (isViewingInfo) {
            if (!TextUtils.isEmpty(specialInstruction.getValue())) {
                holder.instructionsEditView.setText(specialInstruction.getValue());
                holder.instructionsEditView.setEnabled(false);
                holder.lineSeparatorNormal.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(specialInstruction.getPlannedValue())) {
                // The planned value and the currency apply only while editing.
                setPlannedValue(holder, specialInstruction.getPlannedValue(), specialInstruction1);
            }
            // With a currency, the field is padded at the start so the typed amount clears the
            // currency label (see getPadding).
            if (BooleanUtil.isTrue(specialInstruction1.getIsCurrency())) {
                holder.currency.setVisibility(View.VISIBLE);
                holder.currency.setText(currency);
                holder.instructionsEditView.setPaddingRelative(getPadding(), 0, 0, 0);
            } else {
                holder.currency.setVisibility(View.GONE);
            }
            // A null actionable flag is treated like false, which hides the text row entirely.
            if (specialInstruction1.getActionable() != null && specialInstruction1.getActionable()) {
                if (!TextUtils.isEmpty(specialInstruction.getValue())) {
                    holder.instructionsEditView.setText(specialInstruction.getValue());
                } else {
                    // The field is cleared explicitly for an empty value rather than left with
                    // whatever text it held.
                    holder.instructionsEditView.setText("");
                }
                // NUMBER and INTEGER allow digits only, DOUBLE also allows a decimal point, and
                // any other data type takes plain text.
                if (ApplicationConstants.ShipmentInstructionsDataType.NUMBER.getDataType().equals(specialInstruction1.getDataType())
                        || ApplicationConstants.ShipmentInstructionsDataType.INTEGER.getDataType().equals(specialInstruction1.getDataType())) {
                    holder.instructionsEditView.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (ApplicationConstants.ShipmentInstructionsDataType.DOUBLE.getDataType().equals(specialInstruction1.getDataType())) {
                    holder.instructionsEditView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    holder.instructionsEditView.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                handleEditView(holder, position);
            } else {
                holder.instructionNormalView.setVisibility(View.GONE);
            }
        }
        // The payment mode row depends only on the instruction's mode type, so it appears in both
        // viewing and editing mode.
        if (!TextUtils.isEmpty(specialInstruction1.getModeType())) {
            holder.paymentModeView.setVisibility(View.VISIBLE);
            InstructionExpenseViewUtil.handlePaymentMode(context, holder.paymentModeView, specialInstruction, specialInstruction1,
                    dataManager, imageLoader, holder.paymentMode, holder.instructionNormalView, true, holder.lineSeparatorNormal);
        } else {
            holder.paymentModeView.setVisibility(View.GONE);
        }
    }

    private Integer getPadding() {
        // Pads 15 dp per currency character, with a minimum of one. "USD" gives 45 dp, which at
        // density 2.0 is 45 * 2.0 + 0.5 = 90.5, cast to 90 px. Adding 0.5 before the cast rounds
        // to the nearest pixel.
        int textLength = TextUtils.isEmpty(currency) ? 1 : currency.length();
        int padding = textLength * 15;
        return (int) (padding * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Position 0 is the "Select ..." label. The position must lie inside the list, and an empty or
     * null list gives "".
     */
    private String getSelectedValue(Integer position, List<String> acceptedValues) {
        if (CollectionUtils.isNotEmpty(acceptedValues)) {
            return acceptedValues.get(position);
        }
        return "";
    }

    /**
     * method to return list based upon condition.
     */
    private List<ShipmentInstructionListInfo> getShipmentInstructions(List<ShipmentInstructionListInfo> shipmentInstructions) {
        // Returns a new list holding the same entry objects, each given isDefault from its stored
        // definition, or false when the definition or its flag is missing. A null or empty input
        // gives an empty list.
        List<ShipmentInstructionListInfo> shipmentInstructionList = new ArrayList<>();
        if (shipmentInstructions != null && shipmentInstructions.size() > 0) {
            for (ShipmentInstructionListInfo shipmentInstruction : shipmentInstructions) {
                ShipmentInstruction instruction = dataManager.getPreferencesHelper().getSpecialInstruction(shipmentInstruction.getId());
                shipmentInstruction.setIsDefault(instruction != null && instruction.getIsDefault() != null ? instruction.getIsDefault() : false);
                shipmentInstructionList.add(shipmentInstruction);
            }
        }
        return shipmentInstructionList;
    }

    /**
     * method to handle edit text.
     */
    private void handleEditView(ShipmentInstructionHolder holder, final int position) {
        // Every keystroke writes the field's whole current text into the entry at this row's
        // position, so the list holds what is on screen.
        holder.instructionsEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // not implemented
            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                specialInstructions.get(position).setValue("");
                specialInstructions.get(position).setValue(text.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // not implemented
            }
        });
    }

    private void handleShipmentInstructionsView(ShipmentInstructionHolder holder, final int position, ShipmentInstructionListInfo specialInstructionListInfo,
                                                ShipmentInstruction specialInstruction) {
        // An instruction with at least one accepted value becomes a drop-down; a null or empty
        // array gets the free text field.
        if (specialInstruction.getAcceptedValues() != null && specialInstruction.getAcceptedValues().length > 0) {
            holder.instructionDropDownView.setVisibility(View.VISIBLE);
            holder.instructionNormalView.setVisibility(View.GONE);
            displayShipmentDropDownInstruction(holder, specialInstructionListInfo, specialInstruction, position);
        } else {
            holder.instructionDropDownView.setVisibility(View.GONE);
            holder.instructionNormalView.setVisibility(View.VISIBLE);
            displayShipmentInstruction(holder, position, specialInstructionListInfo, specialInstruction, isViewingInfo);
        }
    }

    private void openMultiSelectionView(ShipmentInstruction specialInstruction, ShipmentInstructionListInfo shipmentInstructionListInfo, final int selectedPosition, final ShipmentInstructionHolder holder) {
        // Taps on the hint text and on the arrow are both passed on to the spinner, so either one
        // opens its list.
        holder.instructionsHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.instructionsList.performClick();
            }
        });
        holder.instructionDropDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.instructionsList.performClick();
            }
        });
        final String defaultValue = context.getResources().getString(R.string.select) + " " + specialInstruction.getDescription();
        holder.instructionsHintView.setText(defaultValue);
        // Index 0 holds the "Select ..." label and the accepted values follow, as in the single
        // selection list.
        List<String> acceptedValues = new ArrayList<>();
        acceptedValues.add(defaultValue);
        acceptedValues.addAll(Arrays.asList(specialInstruction.getAcceptedValues()));
        SpinnerListener spinnerListener = new SpinnerListener() {
            @Override
            public void onItemSelected(Object data, View view1, int position) {
                MultiSelectionSpinner adapter = (MultiSelectionSpinner) data;
                // The spinner reports its whole current selection as one string. An empty
                // selection stores "" and brings back the label.
                String selectedValues = adapter.getSelectedValue();
                if (!TextUtils.isEmpty(selectedValues)) {
                    holder.instructionsHintView.setText(selectedValues);
                    specialInstructions.get(selectedPosition).setValue(selectedValues);
                } else {
                    holder.instructionsHintView.setText(defaultValue);
                    specialInstructions.get(selectedPosition).setValue("");
                }
            }
        };
        // The entry's stored value is handed to the spinner as its starting selection.
        MultiSelectionSpinner adapter = new MultiSelectionSpinner(context, R.layout.custom_spinner_view, acceptedValues, shipmentInstructionListInfo.getValue(), spinnerListener);
        holder.instructionsList.setAdapter(adapter);

    }

    private void setPlannedValue(final ShipmentInstructionHolder holder, final String plannedValue, ShipmentInstruction specialInstruction1) {
        if (!TextUtils.isEmpty(plannedValue)) {
            String amount = "";
            // Currency "USD" with planned value "120" shows "USD 120"; without the currency flag
            // only "120" is shown.
            if (BooleanUtil.isTrue(specialInstruction1.getIsCurrency())) {
                amount = currency;
            }
            holder.instructionPlannedValue.setVisibility(View.VISIBLE);
            String value = amount + plannedValue;
            if (!TextUtils.isEmpty(amount)) {
                value = amount + " " + plannedValue;
            }
            holder.instructionPlannedValue.setText(value);
            holder.instructionPlannedValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tooltip shows the planned value without the currency.
                    TooltipWindow tooltip = new TooltipWindow(context, plannedValue);
                    if (!tooltip.isTooltipShown()) {
                        tooltip.showToolTip(view);
                    }
                }
            });
        } else {
            holder.instructionPlannedValue.setVisibility(View.GONE);
        }
    }

    private void showMultiSelectionDropDownView(ShipmentInstructionHolder holder, ShipmentInstructionListInfo shipmentInstructionListInfo, ShipmentInstruction shipmentInstructions, final int position) {
        openMultiSelectionView(shipmentInstructions, shipmentInstructionListInfo, position, holder);
    }

    private void showSingleSelectionDropDown(ShipmentInstructionHolder holder, ShipmentInstruction shipmentInstructions,
                                             final int position) {
        holder.instructionsHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.instructionsList.performClick();
            }
        });
        holder.instructionDropDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.instructionsList.performClick();
            }
        });
        // Row 0 of the spinner is the "Select ..." label, so pos 0 clears the stored value. Any
        // other pos stores the accepted value at pos - 1 of the instruction's array.
        final List<String> acceptedValues = new ArrayList<>();
        acceptedValues.add(context.getResources().getString(R.string.select) + " " + shipmentInstructions.getDescription());
        acceptedValues.addAll(Arrays.asList(shipmentInstructions.getAcceptedValues()));
        final SingleSelectionSpinner adapter = new SingleSelectionSpinner(context, android.R.layout.simple_spinner_dropdown_item, acceptedValues, "");
        holder.instructionsList.setAdapter(adapter);
        final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                String value = getSelectedValue(pos, acceptedValues);
                holder.instructionsHintView.setText(value);
                List<ShipmentInstructionListInfo> specialInstruction = specialInstructions;
                if (pos != 0) {
                    specialInstruction.get(position).setValue(value);
                } else {
                    specialInstruction.get(position).setValue("");
                }
                // updateData receives the picked text, which for pos 0 is the label itself.
                adapter.updateData(value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // not implemented
            }
        };
        holder.instructionsList.setOnItemSelectedListener(itemSelectedListener);
        // A stored value is restored by selecting the first spinner position that matches it. The
        // hint shows the value only when a match is found.
        String instructionValue = specialInstructions.get(position).getValue();
        if (!TextUtils.isEmpty(instructionValue)) {
            List<Integer> selectedPositions = adapter.getSelectedPositions(specialInstructions.get(position).getValue());
            if (CollectionUtils.isNotEmpty(selectedPositions)) {
                holder.instructionsList.setSelection(selectedPositions.get(0));
                adapter.updateData(instructionValue);
                holder.instructionsHintView.setText(instructionValue);
            }
        }
    }

    @Override
    public int getItemCount() {
        return specialInstructions.size();
    }

    public List<ShipmentInstructionListInfo> getSpecialInstructions() {
        return specialInstructions;
    }

    @Override
    public void onBindViewHolder(ShipmentInstructionHolder holder, int pos) {
        // Rows are kept out of recycling, here and at creation, so the listeners and text watchers
        // added during binding stay on the row whose position they captured.
        holder.setIsRecyclable(false);
        ShipmentInstructionListInfo specialInstructionListInfo = specialInstructions.get(pos);
        // A missing definition leaves the row as inflated, with no description or inputs bound.
        ShipmentInstruction specialInstruction = dataManager.getPreferencesHelper().getSpecialInstruction(specialInstructionListInfo.getId());
        if (specialInstruction != null) {
            holder.instructionDescription.setText(AppUtils.intoCamelCase(specialInstruction.getDescription()));
            handleShipmentInstructionsView(holder, pos, specialInstructionListInfo, specialInstruction);
            // The mandatory marker shows only while editing.
            if (BooleanUtil.isTrue(specialInstructionListInfo.getIsMandatory()) && !BooleanUtil.isTrue(isViewingInfo)) {
                holder.mandatoryNormal.setVisibility(View.VISIBLE);
            } else {
                holder.mandatoryNormal.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ShipmentInstructionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemLayoutView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.special_instructions_custom_view, parent, false);
        ShipmentInstructionHolder shipmentInstructionHolder = new ShipmentInstructionHolder(itemLayoutView);
        shipmentInstructionHolder.setIsRecyclable(false);
        return shipmentInstructionHolder;
    }

    /**
     * Stores the positions and rebinds every row.
     */
    public void setInValidPositions(List<Integer> inValidPositions) {
        this.inValidEditablePositions = inValidPositions;
        notifyDataSetChanged();
    }

    /**
     * Switching between viewing and editing rebinds every row, so all fields turn read-only or
     * editable at once.
     */
    public void updateView(Boolean isViewingInfo) {
        this.isViewingInfo = isViewingInfo;
        notifyDataSetChanged();
    }
}
