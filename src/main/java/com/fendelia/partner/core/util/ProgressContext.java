/*
 * Process-wide static slots for a sync dialog and a progress dialog, so any screen can reach the
 * same instance. The setters only replace the reference and never dismiss the previous dialog.
 */
package com.fendelia.partner.core.util;

import android.app.Dialog;

public class ProgressContext {

    public static Dialog syncDialog;

    public static Dialog progressDialog;

    public static Dialog getProgressDialog() {
        return progressDialog;
    }

    public static Dialog getSyncDialog() {
        return syncDialog;
    }

    public static void setProgressDialog(Dialog pDialog) {
        progressDialog = pDialog;
    }

    public static void setSyncDialog(Dialog diallogSync) {
        syncDialog = diallogSync;
    }

}
