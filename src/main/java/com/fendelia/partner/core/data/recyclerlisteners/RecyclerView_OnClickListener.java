/*
 * Declares a single-method callback that reports an item click with its view and position.
 */
package com.fendelia.partner.core.data.recyclerlisteners;

import android.view.View;

public interface RecyclerView_OnClickListener {
    interface OnClickListener {
        void OnItemClick(View v, int pos);
    }
}
