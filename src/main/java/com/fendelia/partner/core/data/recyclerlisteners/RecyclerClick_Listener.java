/*
 * Declares the click and long-click callbacks that RecyclerTouchListener calls with the touched
 * child view and its adapter position.
 */
package com.fendelia.partner.core.data.recyclerlisteners;

import android.view.View;

public interface RecyclerClick_Listener
{
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
