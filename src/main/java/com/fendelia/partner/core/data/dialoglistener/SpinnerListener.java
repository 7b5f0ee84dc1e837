/*
 * Spinner selection callback with the chosen object, its view and position.
 */
package com.fendelia.partner.core.data.dialoglistener;

import android.view.View;

public interface SpinnerListener {
    void onItemSelected(Object object, View view, int position);
}
