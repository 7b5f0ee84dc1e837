/*
 * Builds the app's dialogs and returns them unshown; callers show and dismiss them. The custom
 * dialogs use a plain Dialog with a layout, no title, and no cancelling by back press or outside
 * touch. The alert-style dialogs use the AlertDialogView theme. The custom progress dialog asks
 * setProgressDialogImage for a branded logo and falls back to a rotating image.
 */
package com.fendelia.partner.core.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.masterdata.EnterpriseBrandingResources;

import java.util.List;

public final class DialogFactory {

    public static Dialog createCustomProgressDialog(Context context) {

        // It cannot be cancelled by back press or outside touch, so it stays until code dismisses
        // it, as DocumentViewFragment does when a page finishes.
        Dialog dialog = new Dialog(context, R.style.progressDialogTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.progress_custom_dialog);
        ImageView toolbarImage = dialog.findViewById(R.id.logo);

        setProgressDialogImage(context, toolbarImage);

        return dialog;
    }

    /**
     * The message argument becomes the positive button's label, not the body; the body is always
     * data_error_message. With a null listener the button only dismisses the dialog, unless the
     * caller replaces the listener after show.
     */
    public static AlertDialog createErrorDialog(Context context, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogView);
        alertDialog.setTitle(context.getResources().getString(R.string.generic_error_title));
        alertDialog.setMessage(context.getResources().getString(R.string.data_error_message));
        alertDialog.setPositiveButton(message, null);

        return alertDialog.create();
    }

	/**
	 * Resource overload: resolves the id and delegates to the String version.
	 */
	public static Dialog createGenericErrorDialog(Context context, int stringResId) {
		return createGenericErrorDialog(context, context.getString(stringResId));
	}

	public static Dialog createGenericErrorDialog(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogView);
		builder.setTitle(context.getString(R.string.dialog_error_title));
		builder.setMessage(message);
		builder.setPositiveButton(R.string.dialog_action_ok, null);

		return builder.create();
	}

	/**
	 * It cannot be cancelled, so the OK button is the only way out.
	 */
	public static AlertDialog createLocationErrorDialog(final Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogView);
        alertDialog.setTitle(context.getResources().getString(R.string.generic_error_title));
        alertDialog.setMessage(context.getResources().getString(R.string.location_error_message));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(context.getResources().getText(R.string.dialog_action_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // In the base app, the app's own launch intent is restarted with CLEAR_TOP and
                // NEW_TASK; NEW_TASK is needed when the context is not an activity. Otherwise the
                // error is reported through TripUtils with the LOCATION_NOT_FOUND code and
                // message.
                if (TripUtils.isFendeliaBaseApp()) {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                } else {
                    TripUtils.sendErrorCallBack(ApplicationConstants.ErrorData.LOCATION_NOT_FOUND.getCode().toString(), ApplicationConstants.ErrorData.LOCATION_NOT_FOUND.getMessage());
                }
            }
        });
        return alertDialog.create();
    }

    public static Dialog createLogOutDialog(final Context context) {

        Dialog dialog = new Dialog(context, R.style.AlertDialogTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.logout_view);
        TextView okButton = dialog.findViewById(R.id.dialogOk);
        okButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is an implicit intent with this action. NEW_TASK together with
                        // CLEAR_TASK removes the existing back stack, so the user cannot go back
                        // into the previous screens.
                        Intent intent = new Intent();
                        intent.setAction("com.fendelia.partner.AuthenticationActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                }
        );

        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context, int stringResId) {
        return createProgressDialog(context, context.getString(stringResId));
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        // Uses the platform ProgressDialog in its default style. Only the message is set, so the
        // dialog stays cancelable by back press.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    public static Dialog createSimpleOkErrorDialog(Context context, int titleResId, int messageResId) {
        return createSimpleOkErrorDialog(context, context.getString(titleResId), context.getString(messageResId));
    }

    public static Dialog createSimpleOkErrorDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogView);
        builder.setTitle(title);
        builder.setMessage(message);
        // OK sits on the negative button and only dismisses the dialog.
        builder.setNegativeButton(R.string.dialog_action_ok, null);

        return builder.create();
    }

    public static Dialog createSyncProgressDialog(Context context) {

        // Uses the context's default dialog theme, unlike the custom progress dialog, and shows no
        // logo.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.progress_normal_dialog);

        return dialog;
    }

    public static void dismissDialog(Dialog dialog) {
        // Accepts null and skips dialogs that are already hidden, so it can be called repeatedly.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }


    public static void setProgressDialogImage(final Context context, final ImageView toolbarImage) {
        DataManager dataManager = AppUtils.getDataManager(context);
        ImageLoader imageLoader = AppUtils.getImageLoader(context);
        // The branded logo is shown only when a user context exists and the enterprise resources
        // list is non-empty. In that case the first entry's small-logo path is appended to the
        // resources host. Returning early keeps the rotation animation off the logo.
        if(AppUtils.isUserContextAvailable(dataManager)) {

            List<EnterpriseBrandingResources> enterpriseResources = dataManager.getPreferencesHelper().getEnterpriseResources();
            if(CollectionUtils.isNotEmpty(enterpriseResources)) {
                imageLoader.displayImage("https://resources.partner.example" + enterpriseResources.get(0).getLogoSmallUrl(), toolbarImage);
                return;
            }
        }
        // No branded logo available: show the rotating default image instead
        Animation animZoomIn = AnimationUtils.loadAnimation(context, R.anim.image_rotation);
        toolbarImage.startAnimation(animZoomIn);
    }
}
