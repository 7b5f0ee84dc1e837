/*
 * Stand-in for the SimpleCropView library (com.isseiaoki.simplecropview), which can't be had here;
 * written from its callers (CustomCameraActivity): only the members they use.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.InputStream;

/**
 * ImageView showing a bitmap with a crop frame over it. The frame starts centred at
 * initialFrameScale of the image; in FREE mode any corner can be dragged. crop(uri).execute(cb)
 * cuts the frame out of the image at uri (full resolution, the frame scaled to it), or out of the
 * shown bitmap when uri can't be read, and hands the result to cb.
 */
public class CropImageView extends ImageView {

    /**
     * Only FREE exists here, whereas the library's CropMode also has fixed ratios, square and
     * circle modes.
     */
    public enum CropMode { FREE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int overlayColor, frameColor, handleColor, guideColor;
    private float frameScale = 1f, frameStroke = density, guideStroke = density;
    private int compressQuality = 100;
    private CropMode cropMode = CropMode.FREE;
    /** Frame in bitmap pixels; null until a bitmap is set. */
    private RectF frame;
    private int dragCorner = -1;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlayColor(int color) { overlayColor = color; invalidate(); }

    public void setFrameColor(int color) { frameColor = color; invalidate(); }

    public void setHandleColor(int color) { handleColor = color; invalidate(); }

    public void setGuideColor(int color) { guideColor = color; invalidate(); }

    public void setFrameStrokeWeightInDp(int dp) { frameStroke = dp * density; invalidate(); }

    public void setGuideStrokeWeightInDp(int dp) { guideStroke = dp * density; invalidate(); }

    /**
     * The quality is stored but nothing here compresses with it; in the library it sets the
     * compression used when saving.
     */
    public void setCompressQuality(int quality) { compressQuality = quality; }

    public void setCropMode(CropMode mode) { cropMode = mode; resetFrame(); }

    public void setInitialFrameScale(float scale) { frameScale = Math.max(0.01f, Math.min(1f, scale)); resetFrame(); }

    @Override
    public void setImageBitmap(Bitmap bm) {
        setScaleType(ScaleType.MATRIX);
        super.setImageBitmap(bm);
        resetFrame();
    }

    private Bitmap getBitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private void resetFrame() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) { frame = null; return; }
        float w = bitmap.getWidth() * frameScale, h = bitmap.getHeight() * frameScale;
        float l = (bitmap.getWidth() - w) / 2, t = (bitmap.getHeight() - h) / 2;
        frame = new RectF(l, t, l + w, t + h);
        fitImage();
        invalidate();
    }

    /** Scale of bitmap pixels to view pixels (the image is fitted and centred). */
    private float scale() {
        Bitmap b = getBitmap();
        if (b == null || getWidth() == 0 || getHeight() == 0) return 1f;
        return Math.min((float) getWidth() / b.getWidth(), (float) getHeight() / b.getHeight());
    }

    private float offsetX() { Bitmap b = getBitmap(); return b == null ? 0 : (getWidth() - b.getWidth() * scale()) / 2; }

    private float offsetY() { Bitmap b = getBitmap(); return b == null ? 0 : (getHeight() - b.getHeight() * scale()) / 2; }

    private void fitImage() {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(scale(), scale());
        matrix.postTranslate(offsetX(), offsetY());
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null) return;
        float s = scale(), l = offsetX() + frame.left * s, t = offsetY() + frame.top * s,
                r = offsetX() + frame.right * s, b = offsetY() + frame.bottom * s;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(overlayColor);
        canvas.drawRect(0, 0, getWidth(), t, paint);
        canvas.drawRect(0, b, getWidth(), getHeight(), paint);
        canvas.drawRect(0, t, l, b, paint);
        canvas.drawRect(r, t, getWidth(), b, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(guideColor);
        paint.setStrokeWidth(guideStroke);
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(l + (r - l) * i / 3, t, l + (r - l) * i / 3, b, paint);
            canvas.drawLine(l, t + (b - t) * i / 3, r, t + (b - t) * i / 3, paint);
        }
        paint.setColor(frameColor);
        paint.setStrokeWidth(frameStroke);
        canvas.drawRect(l, t, r, b, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(handleColor);
        float radius = 7 * density;
        canvas.drawCircle(l, t, radius, paint);
        canvas.drawCircle(r, t, radius, paint);
        canvas.drawCircle(l, b, radius, paint);
        canvas.drawCircle(r, b, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bitmap = getBitmap();
        if (frame == null || bitmap == null) return super.onTouchEvent(event);
        // Touch point in bitmap pixels, kept inside the bitmap.
        float x = Math.max(0, Math.min(bitmap.getWidth(), (event.getX() - offsetX()) / scale()));
        float y = Math.max(0, Math.min(bitmap.getHeight(), (event.getY() - offsetY()) / scale()));
        float min = 24 * density / scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearest corner within reach is dragged; 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                dragCorner = -1;
                float best = 3 * min;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(corners[i][0] - x, corners[i][1] - y);
                    if (d < best) { best = d; dragCorner = i; }
                }
                if (dragCorner >= 0) getParent().requestDisallowInterceptTouchEvent(true);
                return dragCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner < 0) return false;
                if (dragCorner % 2 == 0) frame.left = Math.min(x, frame.right - min); else frame.right = Math.max(x, frame.left + min);
                if (dragCorner < 2) frame.top = Math.min(y, frame.bottom - min); else frame.bottom = Math.max(y, frame.top + min);
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    /**
     * The crop of the current frame; sourceUri may be null to cut from the shown bitmap.
     */
    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(sourceUri);
    }

    public class CropRequest {
        private final Uri sourceUri;

        CropRequest(Uri sourceUri) {
            this.sourceUri = sourceUri;
        }

        /**
         * Runs the crop and answers on the calling thread.
         */
        public void execute(CropCallback callback) {
            // In the library this work runs on a background thread and the callback is posted to
            // the main thread.
            try {
                Bitmap shown = getBitmap();
                if (shown == null || frame == null) throw new IllegalStateException("No image to crop");
                Bitmap source = null;
                if (sourceUri != null) {
                    try (InputStream in = getContext().getContentResolver().openInputStream(sourceUri)) {
                        source = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        source = null;
                    }
                }
                if (source == null) source = shown;
                float ratio = (float) source.getWidth() / shown.getWidth();
                int left = Math.round(frame.left * ratio), top = Math.round(frame.top * ratio);
                int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(frame.width() * ratio)));
                int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(frame.height() * ratio)));
                callback.onSuccess(Bitmap.createBitmap(source, left, top, width, height));
            } catch (Exception e) {
                callback.onError(e);
            }
        }
    }
}
