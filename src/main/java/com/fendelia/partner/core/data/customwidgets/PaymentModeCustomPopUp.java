/*
 * Builds and shows a popup for choosing one string from a spinner. The layout comes from the
 * resource id passed to the constructor and holds a label, a spinner and a save button. The
 * constructor inflates that layout into tipWindow, may realign the triangle pointer, and wires the
 * spinner through setViewComponents. show then places tipWindow on screen. Each selection writes
 * its position into one ShipmentInstructionListInfo, and save dismisses the window and hands that
 * holder to the DialogListener. When isTripExpense is set and the anchor lies in the lower 30% of
 * the screen, the content is rotated 180 degrees and moved up so it opens above the anchor.
 */
package com.fendelia.partner.core.data.customwidgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.ViewUtil;

import java.util.List;

/**
 * Class used to create a popup view for selecting the payment mode from a spinner.
 */
public class PaymentModeCustomPopUp extends PopupWindow {
    public Context context;
    public LayoutInflater inflater;
    public View contentView;
    /**
     * The window that show displays and save dismisses; the PopupWindow this class extends is not
     * the one put on screen.
     */
    public PopupWindow tipWindow;
    public RelativeLayout mainView;
    /**
     * Null disables both the upward flip in show and the centring in getXPosition; true or false
     * only changes the x offset, 10 dp against 20 dp.
     */
    public Boolean isTripExpense;
    public RelativeLayout paymentModeMainView;
    public RelativeLayout paymentModeSubView;
    /**
     * Compared with ApplicationConstants.SHIPMENT_INSTRUCTION in getYPosition to drop a downward
     * popup 30 px lower.
     */
    public Integer viewType;

    public PaymentModeCustomPopUp(Context context, List<String> values, RelativeLayout mainView,
                                  String selectedValue, Boolean isTripExpense,
                                  final DialogListener listener, Integer resourceId, Integer gravity,
                                  Integer viewType) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(resourceId, null);
        // Full-width, content-height window; the last argument makes it focusable so it takes
        // input while shown.
        tipWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With null gravity the triangle keeps its layout defaults; otherwise it is aligned by
        // that gravity with a 20 dp right margin. Its parent must be a LinearLayout, or the cast
        // of its layout params fails.
        if(gravity != null) {
            ImageView paymentModeTriangle = (ImageView) contentView.findViewById(R.id.paymentModeTriangle);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) paymentModeTriangle.getLayoutParams();
            layoutParams.gravity = gravity;
            layoutParams.rightMargin = ViewUtil.dpToPx(20);
            paymentModeTriangle.setLayoutParams(layoutParams);

        }
        this.mainView = mainView;
        this.isTripExpense = isTripExpense;
        setViewComponents(values, selectedValue, listener);
        // Assigned after setViewComponents, which is fine because viewType is only read when show
        // calls getYPosition.
        this.viewType = viewType;
    }

    /**
     * Used to get x point of popup.
     * @return
     */
    private int getXPosition() {
        // Without the trip-expense flag or a main view, the popup starts 40 dp in from the far
        // edge of the dimension ViewUtil returns for true. Otherwise it is centred against
        // mainView. For example, with that dimension at 1080 px, a mainView 800 px wide, trip
        // expense true and dpToPx(10) giving 20 px, x = 540 - 400 + 20 = 160.
        if (isTripExpense == null || mainView == null) {
            return (ViewUtil.getScreenDimensions(FendeliaContext.getActivity(), true) -
                    ViewUtil.dpToPx(40));
        } else {
            return (ViewUtil.getScreenDimensions(FendeliaContext.getActivity(), true) / 2) -
                    (mainView.getWidth() / 2) + ViewUtil.dpToPx(BooleanUtil.isTrue(isTripExpense) ? 10 : 20);
        }
    }

    /**
     * Used to get y point of popup.
     * @param location
     * @return
     */
    private int getYPosition(int[] location, Boolean arrowUp) {
        // Opening upward, the top is set 180 dp above the anchor's top so the flipped body sits
        // above the anchor. Opening downward, it starts at the anchor's top.
        if (BooleanUtil.isTrue(arrowUp)) {
            return location[1] - (ViewUtil.convertDpToPx(context, 180));
        } else {
            if(ApplicationConstants.SHIPMENT_INSTRUCTION.equals(viewType)) {
                return location[1] + 30;
            } else {
                return location[1];
            }
        }
    }

    /**
     * Used to set components of spinner view.
     * @param values
     * @param selectedValue
     * @param listener
     */
    private void setViewComponents(final List<String> values, String selectedValue, final DialogListener listener) {
        // One holder is captured by both listeners below: each selection overwrites its mode, and
        // save passes this same object, so the listener receives the latest position chosen.
        final ShipmentInstructionListInfo selectedInfo = new ShipmentInstructionListInfo();
        final Spinner paymentModeSpinner = (Spinner) contentView.findViewById(R.id.paymentModeSpinner);
        final TextView paymentModeSpinnerText = (TextView) contentView.findViewById(R.id.paymentModeSpinnerText);
        TextView saveView = (TextView) contentView.findViewById(R.id.savePaymentMode);
        paymentModeMainView = (RelativeLayout) contentView.findViewById(R.id.paymentModeMainView);
        paymentModeSubView = (RelativeLayout) contentView.findViewById(R.id.paymentModeSubView);

        // The label is the visible face of the spinner, and tapping it opens the spinner's choice
        // list.
        paymentModeSpinnerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentModeSpinner.performClick();
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is closed before the listener runs; the second callback argument is
                // always null here.
                tipWindow.dismiss();
                listener.onDialogDismiss(selectedInfo, null);
            }
        });

        // A null selected value starts the adapter with nothing highlighted until updateData is
        // called.
        final SingleSelectionSpinner dataAdapter = new SingleSelectionSpinner(context,
                R.layout.spinner_single_selection_view, values, null);
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        paymentModeSpinner.setAdapter(dataAdapter);
        paymentModeSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedInfo.setMode(position);
                        // Position 0 acts as a placeholder: an empty string clears every
                        // highlight, and the label falls back to the first value. The mode is
                        // still set to 0 above.
                        if (position != 0) {
                            String selectedChoice = values.get(position);
                            paymentModeSpinnerText.setText(selectedChoice);
                            dataAdapter.updateData(selectedChoice);
                        } else {
                            dataAdapter.updateData("");
                            paymentModeSpinnerText.setText(values.get(0));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }

                });


        // A preselected value sets the label and highlight directly. It then moves the spinner,
        // whose selection change can run onItemSelected and repeat the same updates for the
        // matching position.
        if (!TextUtils.isEmpty(selectedValue)) {
            paymentModeSpinnerText.setText(selectedValue);
            dataAdapter.updateData(selectedValue);
            paymentModeSpinner.setSelection(AppUtils.getSelectedPosition(selectedValue, values));
        }
    }

    /**
     * Used to show popup window.
     * @param anchorView
     */
    public void show(View anchorView) {
        // The background drawable, together with outside touch, lets a tap outside the popup close
        // it.
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        Boolean arrowUp = false;
        // Integer division: a 1920 px height gives 19 per percent and a split of 1330, so an
        // anchor whose top is at y 1330 or lower flips the popup upward.
        int pageSplitPercent = ViewUtil.getScreenDimensions(FendeliaContext.getActivity(), false) /100;
        int pageSplitValue = pageSplitPercent * 70;
        if (isTripExpense != null && location[1] >= pageSplitValue) {
            arrowUp = true;
            // The rotation and background are never reset, so a later show on the same object
            // keeps the flipped look even for a higher anchor.
            paymentModeMainView.setRotation(180);
            paymentModeSubView.setRotation(180);
            paymentModeSubView.setBackgroundResource(R.drawable.shadow_layer_removed_bottom);

        }
        final int xPos = getXPosition();
        final int yPos = getYPosition(location, arrowUp);
        contentView.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos);
    }
}
