package com.fendelia.partner.core.ui.tripnavigation.digitalsignature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;

import timber.log.Timber;

/**
 * Pad for a hand-drawn signature: touch strokes are drawn as a path. The clear button is shown
 * once something is drawn; save renders the pad into a PNG file and returns the bitmap.
 */
public class DigitalSignature extends View {
    public Paint paint;
    public Path path;
    public LinearLayout signatureView;
    public TextView clearSignature;
    public Boolean isSignatureCaptured = false;

    public DigitalSignature(Context context, LinearLayout signatureView, AttributeSet attrs, TextView clearSignature) {
        super(context, attrs);
        this.signatureView = signatureView;
        this.clearSignature = clearSignature;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f * context.getResources().getDisplayMetrics().density);
    }

    public Boolean getIsSignatureCaptured() {
        return isSignatureCaptured;
    }

    /**
     * Draws drawingView on white into a bitmap the size of container (or of drawingView when
     * container is not laid out), writes it as PNG to storedPath and returns it.
     */
    public Bitmap save(View drawingView, String storedPath, LinearLayout container) {
        View sizeView = container != null && container.getWidth() > 0 ? container : drawingView;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, sizeView.getWidth()), Math.max(1, sizeView.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawingView.draw(canvas);
        try (FileOutputStream outputStream = new FileOutputStream(storedPath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return bitmap;
    }

    public void clear() {
        path.reset();
        isSignatureCaptured = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pager and scroll view around the pad must not take the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                // A dot for a single tap.
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
        isSignatureCaptured = true;
        if (clearSignature != null) {
            clearSignature.setVisibility(View.VISIBLE);
        }
        invalidate();
        return true;
    }
}
