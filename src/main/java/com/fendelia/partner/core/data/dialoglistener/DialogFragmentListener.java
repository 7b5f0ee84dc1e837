/*
 * Callback for a dismissed dialog, reporting whether anything was updated.
 */
package com.fendelia.partner.core.data.dialoglistener;

public interface DialogFragmentListener {
    void onDialogDismiss(Boolean is_Updated);
}
