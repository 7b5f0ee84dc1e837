/*
 * Dismissal callback that carries a result object and an update flag.
 */
package com.fendelia.partner.core.data.dialoglistener;

public interface DialogListener {
    void onDialogDismiss(Object object, Boolean isUpdated);
}
