package com.fendelia.partner.core.data.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view whose scrolling can be switched off, so a child that takes drags (the signature pad)
 * gets every touch while scrolling is disabled.
 */
public class CustomScrollView extends NestedScrollView {
    public boolean isScrollingEnabled = true;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScrolling(boolean enabled) {
        this.isScrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled the drag is never taken from the child.
        return isScrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollingEnabled && super.onTouchEvent(ev);
    }
}
