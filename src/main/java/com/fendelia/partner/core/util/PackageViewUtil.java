/*
 * Static helpers that tie one package row's views to a PackageInfo: planned quantity against
 * actual or undelivered quantity, the short or excess delivery reason picked in a spinner, and a
 * unit picker. setPackageQuantity fills the fields and calls handleSkuLevelCapturingDetails, which
 * shows or hides the reason section through enableOrDisableShortDeliveryView. The shortDelivery
 * click listener loads the reason list with captureSkuLevelDetails and opens the spinner.
 * updateQuantity writes edited text back and updateReasonView restores the labels from stored
 * values. All state lives in the passed PackageInfo and views.
 */
package com.fendelia.partner.core.util;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputEditText;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.customwidgets.PackageUnitView;
import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.trip.PackageInfo;

import java.util.List;

public class PackageViewUtil {

    /**
     * Loads SHORT-type reasons unless isExcessPackage is true, in which case it loads EXCESS-type
     * reasons. It then fills the spinner with a "select reason" placeholder followed by each
     * reason description. Choosing an entry writes its description and id into packageInfo and
     * into the shortDelivery label; choosing the placeholder clears both reason fields.
     */
    public static void captureSkuLevelDetails(final Context context, final DataManager dataManager,
                                              final PackageInfo packageInfo, Boolean isExcessPackage,
                                              AppCompatSpinner reasonsSpinner, final TextView shortDelivery) {
        List<MasterData> packageMasterData = TripUtils.getPackageMasterDataBasedOnType(dataManager,
                ApplicationConstants.PackageReasons.SHORT.getType());
        if (BooleanUtil.isTrue(isExcessPackage)) {
            packageMasterData = TripUtils.getPackageMasterDataBasedOnType(dataManager,
                    ApplicationConstants.PackageReasons.EXCESS.getType());
        }
        final List<MasterData> finalMasterData = packageMasterData;
        List<String> deliverList = AppUtils.getMasterDataList(finalMasterData);
        String defaultValue = context.getResources().getString(R.string.select) + " " +
                context.getResources().getString(R.string.reason);
        // Putting the placeholder at index 0 shifts every reason down by one, which is why the
        // listener reads position - 1.
        deliverList.add(0, defaultValue);
        ArrayAdapter<String> deliverStatusDataAdapter;
        deliverStatusDataAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, deliverList);
        deliverStatusDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasonsSpinner.setAdapter(deliverStatusDataAdapter);
        reasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Position 0 is the placeholder, so the reason label is reset and the stored
                // reason and code are nulled.
                if (position == 0) {
                    shortDelivery.setText(context.getResources().getString(R.string.reason));
                    packageInfo.setReason(null);
                    packageInfo.setReasonCode(null);
                } else {
                    // Maps a spinner position back to its master entry, e.g. position 3 gives
                    // index 2.
                    MasterData masterData = finalMasterData.get(position - 1);
                    if (masterData != null) {
                        shortDelivery.setText(masterData.getDescription());
                        packageInfo.setReason(masterData.getDescription());
                        packageInfo.setReasonCode(masterData.getId());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * When enabled, the title is the excess title if the actual quantity is greater than the
     * total, otherwise the short title; equal quantities also give the short title. The reason
     * label is reset only when the title changes, so a reason already chosen survives repeated
     * calls in the same direction. When disabled, the section is hidden and clicks are off, but
     * the reason stored in PackageInfo is not cleared.
     */
    public static void enableOrDisableShortDeliveryView(Context context, Boolean isEnable,
                                                        TextView shortDelivery,
                                                        LinearLayout reasonLayout, Integer totalQuantity,
                                                        Integer actualQuantity, TextView reasonView) {
        if (BooleanUtil.isTrue(isEnable)) {
            shortDelivery.setClickable(true);
            reasonLayout.setVisibility(View.VISIBLE);
            // The old title is read before it is overwritten so the comparison below can detect a
            // switch between short and excess.
            String shortDeliveryText = shortDelivery.getText().toString();
            String deliveryType = actualQuantity > totalQuantity ?
                    context.getResources().getString(R.string.excess_delivery_title) :
                    context.getResources().getString(R.string.short_delivery_title);
            shortDelivery.setText(deliveryType);
            // Example: the title was short, then actual 12 against total 10 makes it excess, so
            // the previously chosen short reason label is reset.
            if (!TextUtils.equals(shortDeliveryText, deliveryType)) {
                reasonView.setText(context.getResources().getString(R.string.reason));
            }
        } else {
            shortDelivery.setClickable(false);
            reasonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clicks do nothing when info, its planned quantity or the entered text is missing. The text
     * must parse as an integer, since Integer.valueOf throws otherwise. In undelivered mode any
     * positive count opens the SHORT reasons. Otherwise, with a planned quantity of 10, an entry
     * of 7 opens the SHORT list, 13 opens the EXCESS list and 10 only shows a toast.
     */
    public static void handleClickEvent(Context context, DataManager dataManager, TextView shortDelivery,
                                        PackageInfo info, EditText actualQuantity, DialogFragmentListener dialogFragmentListener,
                                        Boolean isUndelivered, AppCompatSpinner reasons) {
        shortDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null || info.getQuantity() == null ||
                        TextUtils.isEmpty(actualQuantity.getText().toString())) {
                    return;
                }
                Integer undeliveredQuantity = Integer.valueOf(actualQuantity.getText().toString());
                if (BooleanUtil.isTrue(isUndelivered)) {
                    if (undeliveredQuantity <= 0) {
                        Toast.makeText(context, "Entered value is not greater than 0", Toast.LENGTH_SHORT).show();
                    } else {
                        captureSkuLevelDetails(context, dataManager, info, false, reasons, shortDelivery);
                        // The adapter and listener are replaced first, then performClick opens the
                        // spinner's dropdown straight away.
                        reasons.performClick();
                    }
                } else if (undeliveredQuantity < info.getQuantity()) {
                    captureSkuLevelDetails(context, dataManager, info, false, reasons, shortDelivery);
                    reasons.performClick();
                } else if (undeliveredQuantity > info.getQuantity()) {
                    captureSkuLevelDetails(context, dataManager, info, true, reasons, shortDelivery);
                    reasons.performClick();
                } else {
                    Toast.makeText(context, "Both Actual and planned quantity is same", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a PackageUnitView popup anchored on anchorView. On dismiss, the returned object must
     * be a PackageInfo. Its unit is used as a position in masterData, while info keeps the chosen
     * entry's id, so the popup's unit value and the stored unit mean different things. A null unit
     * resets the label to "select" and clears info's unit.
     */
    public static void handleClickEvent(View anchorView, Context context, List<MasterData> masterData,
                                        PackageInfo info, TextView unit, ImageLoader imageLoader) {
        PackageUnitView packageUnitView = new PackageUnitView(context,
                masterData, unit, info.getUnit(), new DialogListener() {
            @Override
            public void onDialogDismiss(Object objects, Boolean showProgress) {
                PackageInfo packageInfo = (PackageInfo) objects;
                if (packageInfo.getUnit() != null) {
                    MasterData data = masterData.get(packageInfo.getUnit());
                    if (data != null) {
                        info.setUnit(data.getId());
                        unit.setText(data.getDescription());
                    }
                } else {
                    unit.setText(context.getResources().getString(R.string.select));
                    info.setUnit(null);
                }
            }
        }, imageLoader);
        packageUnitView.show(anchorView);
    }

    /**
     * Opens the spinner and sets the input type to TYPE_NULL, so the text field no longer takes
     * keyboard input.
     */
    public static void handleEditTextClickEvent(Spinner sp, TextInputEditText productEditText) {
        sp.performClick();
        productEditText.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Does nothing unless info, its planned quantity and the text are all present. In undelivered
     * mode the reason section shows for any count above 0 and hides for 0 or less. Otherwise it
     * shows whenever actual differs from planned, e.g. planned 10 with actual 8 shows the short
     * title and 10 hides the section. These branches mirror handleClickEvent, so the two must
     * change together.
     */
    public static void handleSkuLevelCapturingDetails(Context context, TextView shortDelivery, String actualQuantity, PackageInfo info,
                                                      LinearLayout reasonLayout, Boolean isUndeliveredQTY, TextView reasonView) {
        if (info != null && info.getQuantity() != null && !TextUtils.isEmpty(actualQuantity)) {
            Integer actualQuantityInteger;
            if (BooleanUtil.isTrue(isUndeliveredQTY)) {
                actualQuantityInteger = Integer.valueOf(actualQuantity);
                if (actualQuantityInteger <= 0) {
                    enableOrDisableShortDeliveryView(context, false, shortDelivery,
                            reasonLayout, info.getQuantity(), actualQuantityInteger, reasonView);
                } else {
                    enableOrDisableShortDeliveryView(context, true, shortDelivery,
                            reasonLayout, info.getQuantity(), actualQuantityInteger, reasonView);
                }
            } else {
                actualQuantityInteger = Integer.valueOf(actualQuantity);
                // The pair of comparisons means "not equal"; the Integer values are unboxed, so
                // they are compared by value.
                if (actualQuantityInteger < info.getQuantity() || actualQuantityInteger > info.getQuantity()) {
                    enableOrDisableShortDeliveryView(context, true, shortDelivery,
                            reasonLayout, info.getQuantity(), actualQuantityInteger, reasonView);
                } else {
                    enableOrDisableShortDeliveryView(context, false, shortDelivery,
                            reasonLayout, info.getQuantity(), actualQuantityInteger, reasonView);
                }
            }
        }
    }

    /**
     * Fills the planned and actual fields in one of three cases. If an actual quantity exists, or
     * undelivered mode has an undelivered quantity, the field gets the actual value, falling back
     * to the undelivered value, and the reason section is updated. Undelivered mode with no
     * undelivered value gets the planned quantity when isShowPlannedQty is true and is left empty
     * otherwise. Any other case gets the planned quantity. The reason section is touched only in
     * the first case.
     */
    public static void setPackageQuantity(Context context, TextView planedQuantity,
                                          EditText actualQuantity, PackageInfo info,
                                          TextView shortDelivery, LinearLayout reasonLayout,
                                          Boolean isUndelivered, Boolean isShowPlannedQty, TextView reasonView) {
        if (info.getQuantity() != null) {
            planedQuantity.setText(String.valueOf(info.getQuantity()));
        }
        // Here undelivered mode takes this branch even when no actual quantity is stored.
        if (info.getActualQuantity() != null || BooleanUtil.isTrue(isUndelivered)) {
            String quantity = "";
            // Outside undelivered mode this is always true, because reaching here means an actual
            // quantity exists.
            if (info.getUndeliveredQuantity() != null || !BooleanUtil.isTrue(isUndelivered)) {
                if (info.getActualQuantity() != null) {
                    quantity = String.valueOf(info.getActualQuantity());
                } else if (info.getUndeliveredQuantity() != null) {
                    quantity = String.valueOf(info.getUndeliveredQuantity());
                }
                handleSkuLevelCapturingDetails(context, shortDelivery,
                        quantity, info, reasonLayout, isUndelivered, reasonView);
                actualQuantity.setText(quantity);
            } else {
                if (BooleanUtil.isTrue(isShowPlannedQty) && info.getQuantity() != null) {
                    actualQuantity.setText(String.valueOf(info.getQuantity()));
                } else {
                    actualQuantity.setText(quantity);
                }
            }
        } else if (info.getQuantity() != null) {
            actualQuantity.setText(String.valueOf(info.getQuantity()));
        }
    }

    /**
     * Appends the package code only when both codes are non-empty and differ, e.g. title "Rice",
     * package "P1" and SKU "S1" give "Rice - P1".
     */
    public static void setPackageTitle(TextView productsName, PackageInfo info) {
        String productName = info.getTitle();
        if (!TextUtils.isEmpty(info.getPackageCode())
                && !TextUtils.isEmpty(info.getSkuCode())
                && !TextUtils.equals(info.getPackageCode(), info.getSkuCode())) {
            productName = productName + " - " + info.getPackageCode();
        }
        productsName.setText(productName);
    }

    /**
     * Unit options come from the preferences master list keyed "SKU_QUANTITY_UNIT". The selector
     * is shown only when units are not hidden and the list is non-empty. Otherwise it is hidden
     * and the row is re-weighted through updateWeightOfView. Tapping the label opens the unit
     * popup.
     */
    public static void showPackageUnitView(Context context, DataManager dataManager, ImageLoader imageLoader,
                                           Boolean shouldHideUnit, TextView packageUnitSelect,
                                           PackageInfo info, LinearLayout layout,
                                           LinearLayout editLayout, LinearLayout imageLayout) {
        List<MasterData> masterData = dataManager.getPreferencesHelper()
                .getMasterDataList("SKU_QUANTITY_UNIT");
        if (!BooleanUtil.isTrue(shouldHideUnit) && CollectionUtils.isNotEmpty(masterData)) {
            packageUnitSelect.setVisibility(View.VISIBLE);
            // Looks up info's current unit in the list; a null result falls back to the "select"
            // text.
            MasterData selectedValue = TripUtils.getSelectedMasterData(masterData, info.getUnit());
            packageUnitSelect.setText(selectedValue != null ?
                    selectedValue.getDescription() :
                    context.getResources().getString(R.string.select));
        } else {
            packageUnitSelect.setVisibility(View.GONE);
            PackageViewUtil.updateWeightOfView(layout, editLayout, imageLayout);
        }
        packageUnitSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageViewUtil.handleClickEvent(packageUnitSelect, context, masterData, info, packageUnitSelect, imageLoader);
            }
        });
        packageUnitSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageViewUtil.handleClickEvent(packageUnitSelect, context, masterData, info, packageUnitSelect, imageLoader);
            }
        });
    }

    /**
     * Outside undelivered mode the parsed text goes to actualQuantity and the method returns. In
     * undelivered mode it goes to undeliveredQuantity. Empty text clears actualQuantity and then
     * also falls through to set undeliveredQuantity to null, in either mode. value must not be
     * null, and non-numeric text throws.
     */
    public static void updateQuantity(PackageInfo packageInfo, CharSequence value, Boolean isUndelivered) {
        Integer quantity = null;

        if (!TextUtils.isEmpty(value.toString())) {
            if (!BooleanUtil.isTrue(isUndelivered)) {
                quantity = Integer.valueOf(value.toString());
                packageInfo.setActualQuantity(quantity);
                return;
            } else {
                quantity = Integer.valueOf(value.toString());
            }
        } else {
            packageInfo.setActualQuantity(null);
        }

        packageInfo.setUndeliveredQuantity(quantity);
    }

    /**
     * The reason label is overwritten only when the stored code resolves to an entry with a
     * non-empty description. The title is set from the two quantities, with equal values giving
     * the short title. A stored undelivered quantity overrides that title, because this check runs
     * last.
     */
    public static void updateReasonView(Context context, TextView shortDelivery,
                                        TextView reason, PackageInfo info, DataManager dataManager) {

        if (info.getReasonCode() != null) {
            MasterData data = dataManager.getPreferencesHelper().
                    getPackageQuantityReason(info.getReasonCode());
            if (data != null && !TextUtils.isEmpty(data.getDescription())) {
                reason.setText(data.getDescription());
            }
        }

        if (info.getQuantity() != null && info.getActualQuantity() != null) {
            String qty = context.getResources().getString(R.string.short_delivery_title);
            qty = info.getActualQuantity() > info.getQuantity() ?
                    context.getResources().getString(R.string.excess_delivery_title) : qty;
            shortDelivery.setText(qty);
        }

        if (info.getUndeliveredQuantity() != null) {
            shortDelivery.setText(context.getResources().getString(R.string.un_delivered));
        }
    }

    /**
     * imageLayout gets a weight sum of 5, layout weight 4 and editLayout weight 1. With zero
     * widths, these weights split the horizontal space 4:1. Any existing layout params on layout
     * and editLayout are replaced.
     */
    public static void updateWeightOfView(LinearLayout layout,
                                          LinearLayout editLayout, LinearLayout imageLayout) {
        imageLayout.setWeightSum(5);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam.weight = 4;
        layout.setLayoutParams(layoutParam);

        LinearLayout.LayoutParams editParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        editParam.weight = 1;
        editLayout.setLayoutParams(editParam);
    }
}
