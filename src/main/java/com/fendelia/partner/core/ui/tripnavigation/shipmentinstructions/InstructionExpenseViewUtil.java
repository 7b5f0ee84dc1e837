/*
 * Shows and edits the payment mode of a shipment instruction's expense row. handlePaymentMode
 * draws the current mode's icon through updatePaymentModeView and makes the row clickable. A click
 * loads the mode options from stored master data, finds the current mode's label with selectedData
 * and opens a popup through showPaymentModePopup. The popup's callback writes the picked option id
 * into the expense's mode and redraws the icon. The expense object is shared by all these steps
 * and is changed in place.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.customwidgets.PaymentModeCustomPopUp;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;

import java.util.List;

public class InstructionExpenseViewUtil {

    public static void handlePaymentMode(final Context context, LinearLayout costTypeView, final ShipmentInstructionListInfo expense, final ShipmentInstruction instruction, final DataManager dataManager,
                                         final ImageLoader imageLoader, final ImageView costTypeImage, final RelativeLayout mainView, final Boolean isTripExpense, final View lineSeparator) {
        // Passing null master data makes updatePaymentModeView load the options itself from
        // preferences when it needs them.
        updatePaymentModeView(costTypeImage, expense, null, dataManager, imageLoader, instruction);
        costTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View filterBtn) {
                // The popup opens only when the expense has an id and the instruction names a mode
                // type with options configured. A missing id gets its own "select cost type"
                // message; every other gap gets the "not configured" one.
                if (expense.getId() != null && instruction != null && !TextUtils.isEmpty(instruction.getModeType())) {
                    List<MasterData> masterData = dataManager.getPreferencesHelper().getMasterDataList(instruction.getModeType());
                    if (CollectionUtils.isNotEmpty(masterData)) {
                        String selectedValue = selectedData(masterData, expense.getMode());
                        showPaymentModePopup(context, filterBtn, masterData, mainView, expense, selectedValue, costTypeImage, dataManager, imageLoader, instruction, isTripExpense, lineSeparator);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.expenses_settings_not_configured), Toast.LENGTH_SHORT).show();
                    }
                } else if (expense.getId() == null) {
                    Toast.makeText(context, context.getResources().getString(R.string.select_cost_type), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.expenses_settings_not_configured), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns the description of the option whose id equals optionId, or null when the list is
     * null or empty, optionId is null, or no id matches. For example, options with ids 1 and 2 and
     * optionId 2 give the second option's description. Each option id must be non-null, since
     * equals is called on it.
     */
    public static String selectedData(List<MasterData> masterData, Integer optionId) {
        if (CollectionUtils.isNotEmpty(masterData) && optionId != null) {
            for (MasterData option : masterData) {
                if (option.getId().equals(optionId)) {
                    return option.getDescription();
                }
            }
        }
        return null;
    }

    public static void showPaymentModePopup(Context context, View view, final List<MasterData> masterData, RelativeLayout dialogContainer, final ShipmentInstructionListInfo emergencyContact, String selectedValue,
                                             final ImageView costTypeImage, DataManager dataManager, ImageLoader imageLoader, ShipmentInstruction instruction, Boolean isTripExpense, View lineSeparator) {
        List<String> expenseCostTypeList = AppUtils.getMasterDataList(masterData);
        // The first row is a "Select ... mode of payment" label, so the popup's row indexes are
        // shifted by one against masterData.
        expenseCostTypeList.add(0, context.getResources().getString(R.string.select) + " " + context.getResources().getString(R.string.mode_of_payment));
        DialogListener emergencyDialogListener = (clickedItem, isCancelled) -> {
            ShipmentInstructionListInfo expense = (ShipmentInstructionListInfo) clickedItem;
            // The chosen row comes back as the item's mode, counted with the label at 0. Picking
            // row 3 gives mode 3 and stores the id of masterData.get(2). The label row (mode 0) or
            // no mode clears the selection.
            if (expense.getMode() != null && expense.getMode() > 0) {
                Integer selectedPosition = expense.getMode() - 1;
                emergencyContact.setMode(masterData.get(selectedPosition).getId());
            } else {
                emergencyContact.setMode(null);
            }
            updatePaymentModeView(costTypeImage, emergencyContact, masterData, dataManager, imageLoader, instruction);
        };
        PaymentModeCustomPopUp attrPopup = new PaymentModeCustomPopUp(context, expenseCostTypeList, dialogContainer, selectedValue, isTripExpense, emergencyDialogListener, R.layout.instructions_payment_mode_custom_view, 5, ApplicationConstants.SHIPMENT_INSTRUCTION);
        attrPopup.show(lineSeparator);
    }

    public static void updatePaymentModeView(ImageView expenseCostTypeImage, ShipmentInstructionListInfo emergencyContact, List<MasterData> masterData, DataManager dataManager, ImageLoader imageLoader, ShipmentInstruction instruction) {
        // Nothing is drawn while no mode is set, so an earlier icon stays in the view.
        if (emergencyContact.getMode() != null) {
            MasterData selectedOption = null;
            // When no options were passed in, they are loaded by the instruction's mode type, but
            // only for an expense that has an id.
            if (emergencyContact.getId() != null && CollectionUtils.isEmpty(masterData) && instruction != null && !TextUtils.isEmpty(instruction.getModeType())) {
                masterData = dataManager.getPreferencesHelper().getMasterDataList(instruction.getModeType());
            }
            if (CollectionUtils.isNotEmpty(masterData)) {
                for (MasterData option : masterData) {
                    if (option.getId().equals(emergencyContact.getMode())) {
                        selectedOption = option;
                        break;
                    }
                }
            }
            // no matching payment mode means there is no image to show
            if (selectedOption != null) {
                // The option's url is appended to a fixed base address to form the image location.
                imageLoader.displayImage("https://resources.fleetapp.example" + selectedOption.getUrl(), expenseCostTypeImage);
            }
        }
    }
}
