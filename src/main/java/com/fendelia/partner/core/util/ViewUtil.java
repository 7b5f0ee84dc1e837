/*
 * Builds dialogs and offers small view helpers. The AlertDialogs carry one OK button with no
 * listener, and the plain dialogs cannot be cancelled. The remaining helpers convert between dp
 * and pixels, show or clear error text, hide the keyboard, read the device id and read the screen
 * size.
 */
package com.fendelia.partner.core.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;

/**
 * Utility class for View and Dialog utilities
 */

public final class ViewUtil {

    /**
     * Method to create custom dialog form given resource style
     *
     * @param pContext
     * @param pTitle
     * @return
     */
    public static AlertDialog createCustomDialog(Context pContext, String pTitle) {
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(pContext, R.style.AlertDialogView);
        lBuilder.setTitle(pTitle);

        // A null listener still closes the dialog when OK is pressed, because AlertDialog
        // dismisses on button clicks.
        lBuilder.setPositiveButton(pContext.getResources().getString(R.string.dialog_action_ok),
                null);

        AlertDialog lDialog = lBuilder.create();
        return lDialog;
    }

    public static Dialog createCustomDialog(Context pContext, int pLayout) {
        Dialog lDialog = new Dialog(pContext);
        // requestWindowFeature must run before setContentView, or Android throws.
        lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close this dialog, so the chosen layout needs its own
        // control that dismisses it.
        lDialog.setCancelable(false);
        lDialog.setCanceledOnTouchOutside(false);
        lDialog.setContentView(pLayout);
        return lDialog;
    }

    public static Dialog createDialog(Context pContext, String pTitle, String pMessage) {
        final Dialog lDialog = new Dialog(pContext, R.style.DialogTheme);
        lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lDialog.setCanceledOnTouchOutside(false);
        lDialog.setCancelable(false);


        WindowManager.LayoutParams lp = lDialog.getWindow().getAttributes();
        // The window is stretched to fill the parent in both directions before the content is set.
        lDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        lDialog.getWindow().setAttributes(lp);
        lDialog.setContentView(R.layout.common_dialog_view);

        // These lookups only work after setContentView. Before it, they would find nothing.
        TextView lTitle = lDialog.findViewById(R.id.title);
        TextView lMessage = lDialog.findViewById(R.id.message);
        ImageView lClose = lDialog.findViewById(R.id.closeDialog);

        TextView lOk = lDialog.findViewById(R.id.dialogOk);

        lTitle.setText(pTitle);
        lMessage.setText(pMessage);

        // OK and the close icon both only dismiss and report nothing back. Because the dialog
        // cannot be cancelled, they are the only ways out.
        lOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lDialog.dismiss();
            }
        });

        lClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lDialog.dismiss();
            }
        });


        return lDialog;
    }

    /**
     * To create a simple dialog with multiline message and ok button. Cancel button will not
     * be available.
     *
     * @param pContext
     * @param pTitle
     * @param pMessage
     * @return
     */
    public static AlertDialog createSimpleOkErrorDialog(Context pContext, String pTitle, String pMessage) {
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(pContext, R.style.AlertDialogView);
        lBuilder.setTitle(pTitle);
        lBuilder.setMessage(pMessage);

        lBuilder.setPositiveButton(pContext.getResources().getString(R.string.dialog_action_ok),
                null);

        AlertDialog lDialog = lBuilder.create();
        return lDialog;
    }


    /**
     * Convert a DP to PX
     *
     * @param pContext
     * @param pValueInDp
     * @return
     */
    public static Integer convertDpToPx(Context pContext, Integer pValueInDp) {
        Resources lres = pContext.getResources();
        // applyDimension multiplies by the display density and the cast truncates. For example, 16
        // dp at density 2.0 gives 32.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pValueInDp,
                lres.getDisplayMetrics());
    }

    public static Integer getValueInDp(Context pContext, Integer pValueInPx) {
        Resources lres = pContext.getResources();

        // This applies the same dp-to-pixel scaling as convertDpToPx, so an input of 100 at
        // density 3.0 gives 300.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pValueInPx, lres.getDisplayMetrics());
    }

    /**
     * This method changes the height or width of a layout
     *
     * @param pContext
     * @param pNewHeight
     * @param pLayout
     * @param pIsHeight
     */
    public static void changeRelativeLayoutHeightOrWidth(Context pContext, Integer pNewHeight,
                                                         RelativeLayout pLayout, Boolean pIsHeight) {

        // The new size is passed through getValueInDp first. requestLayout makes the change take
        // effect on the next layout pass.
        if (pIsHeight)
            pLayout.getLayoutParams().height = getValueInDp(pContext, pNewHeight);
        else
            pLayout.getLayoutParams().width = getValueInDp(pContext, pNewHeight);

        pLayout.requestLayout();
    }


    public static void showErrorMessage(TextView pTextView, String pMessage) {
        pTextView.setVisibility(View.VISIBLE);
        pTextView.setText(pMessage);
    }

    public static void clearErrorMessage(TextView pTextView) {
        pTextView.setText("");
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        pTextView.setVisibility(View.GONE);
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Use the decor view's window token to hide the keyboard
        View view = activity.getWindow().getDecorView();
        // Flags of 0 hide the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getDeviceId(Context pContext) {
        String lDeviceId = Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Empty ids become null, so callers only need to check for null.
        if (!TextUtils.isEmpty(lDeviceId)) {
            return lDeviceId;
        } else {
            return null;
        }
    }

    public static int getScreenDimensions(Activity activity, Boolean isWidth) {
        // Falls back to the activity held by FendeliaContext. If neither exists, the result is 0.
        if (activity == null) {
            activity = FendeliaContext.getActivity();
        }
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // The size is given in pixels.
            display.getSize(size);
            if (BooleanUtil.isTrue(isWidth))
                return size.x;
            else
                return size.y;
        }
        return 0;
    }

    public static int dpToPx(int dp) {
        // This uses the system's density rather than an activity's, and it rounds. For example, 10
        // dp at density 2.625 gives 26.25, which rounds to 26.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float pxToDp(float px) {
        // densityDpi divided by 160 is the density scale. For example, at 420 dpi, 52.5 px gives
        // 20 dp.
        return px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F);
    }

}
