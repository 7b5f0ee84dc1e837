/*
 * Draws a text view's text turned a quarter turn. Measuring swaps width and height, and drawing
 * rotates the canvas clockwise for top-down text or counter-clockwise for bottom-up text. The
 * direction comes from the gravity at construction.
 */
package com.fendelia.partner.core.util;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Class for a vertical textview which can be used instead
 * of regular TextView.
 */

public class VerticalTextView extends AppCompatTextView {
    public final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int gravity = getGravity();
        // Bottom vertical gravity selects bottom-up reading. The gravity is then rewritten to top
        // and centred horizontally, with the horizontal bits kept.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            topDown = false;
        } else
            topDown = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with swapped specs lays the text out as if horizontal, and the next line swaps
        // the result back to the rotated size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        if (topDown) {
            // Moving the origin to the right edge before a 90 degree turn keeps the text inside
            // the view.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        // Padding is applied after the rotation, so it acts in the text's own layout coordinates.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        getLayout().draw(canvas);
        // Paired with save, so the rotation does not leak into later drawing.
        canvas.restore();
    }

}
