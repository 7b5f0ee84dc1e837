package com.fendelia.partner.ui.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * A GridView extension that you can set to entirely expand i.e show all cells with no scrolling. Useful
 * when used inside ScrollViews.
 * <p>
 * Just set its expanded property to true to use. Otherwise it functions like any other GridView.
 */
public class ExpandedGridView extends GridView
{
    public ExpandedGridView(Context context) {
        super(context);
    }
    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ExpandedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Boolean expanded = false;

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int ws, int hs) {
        if (isExpanded()) {

            // The top two bits of a MeasureSpec hold the mode, so the size must fit in the low 30
            // bits. Integer.MAX_VALUE >> 2 = 536870911 fits, and AT_MOST with that bound lets the
            // grid measure every row instead of clipping to the parent.
            hs = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(ws, hs);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the full measured height lets a parent such as a ScrollView lay out the
            // whole grid.
            params.height = getMeasuredHeight();

        } else {
            super.onMeasure(ws, hs);
        }
    }

    /**
     * This only takes effect on the next measure pass, because this setter does not request a
     * layout itself.
     */
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }
}
