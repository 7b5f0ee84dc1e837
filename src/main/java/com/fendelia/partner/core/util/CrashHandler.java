/*
 * Replaces the default uncaught-exception handler through deploy. On a crash, when a context is
 * held, it tries to show a simple error dialog and writes a failure log if the SD card is
 * available. It then starts a new thread with its own looper that shows a non-cancelable error
 * dialog, whose button opens the dashboard and kills the process. The exception is then logged
 * with Timber.
 */
package com.fendelia.partner.core.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fendelia.partner.core.R;

import timber.log.Timber;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    private void createHandler(final Context context) {
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();  // a dialog can only be shown from a thread with a looper
                AlertDialog alertDialog = DialogFactory.createErrorDialog(context, context.getResources().getString(R.string.go_back));
                alertDialog.setCancelable(false);
                alertDialog.show();

                // The listener is set after show because AlertDialog creates its buttons only
                // then. Replacing it also stops the button from dismissing the dialog, so a click
                // always leads to the dashboard and the process kill.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(context);
                            }
                        });
                Looper.loop();
            }
        }.start();
    }

    private void createLogFile(Throwable e) {
        if(AppUtils.isSdAvailable()) {
            TripUtils.saveFailureLog("Normal", e);
        }
    }

    public static void deploy(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));
    }

    private void startActivity(Context context) {
        TripUtils.openDashBoardActivity(context);
        // Ends the crashed process once the dashboard launch has been requested.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (context != null) {
            try {
                Dialog dialog = DialogFactory.createSimpleOkErrorDialog(context, context.getResources().getString(R.string.generic_error_title), context.getResources().getString(R.string.generic_error_message));
                dialog.show();
            } catch (RuntimeException dialogError) {
                // A thread without a looper cannot build a dialog; the dialog from createHandler still appears.
                Timber.w(dialogError, "Error dialog could not be shown on this thread");
            }
            createLogFile(e);
            createHandler(context);
        }

        Timber.d(e, e.getMessage());
    }
}
