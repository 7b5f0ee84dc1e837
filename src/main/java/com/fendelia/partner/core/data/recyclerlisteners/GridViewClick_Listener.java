/*
 * Declares the callback a grid adapter uses to report an item click with its view and position,
 * and a selection change with the selected position.
 */
package com.fendelia.partner.core.data.recyclerlisteners;

import android.view.View;

public interface GridViewClick_Listener {
    interface OnClickListener {
        void OnItemClick(View v, int position);
        /**
         * The selected position is a boxed Integer, so it can be null, while the position is
         * always an int.
         */
        void OnItemSelection(Integer selectedPosition, int position);
    }
}
