/*
 * Runnable that fetches a bitmap with AppUtils.getBitmap on whatever thread runs it, then posts a
 * BitmapDisplayer to the UI thread through the ImageView's Activity. Loading uses the stored
 * context, while posting uses the view's own context.
 */
package com.fendelia.partner.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class PhotoLoader implements Runnable {
    public String imageUrl;

    public ImageView imageView;

    public Context context;

    public PhotoLoader(ImageView imageView, String url, Context context) {
        this.imageView = imageView;
        this.imageUrl = url;
        this.context = context;
    }

    public void displayImage(Bitmap image) {
        if (imageView != null) {
            BitmapDisplayer bd = new BitmapDisplayer(image, imageView);
            ((Activity) imageView.getContext()).runOnUiThread(bd);
        }
    }

    @Override
    public void run() {
        Bitmap bitmap = AppUtils.getBitmap(imageUrl, this.context);
        displayImage(bitmap);
    }

    // Used to display bitmap in the UI thread
    public class BitmapDisplayer implements Runnable {
        public Bitmap bitmap;

        public ImageView imageView;

        public BitmapDisplayer(Bitmap bitmap, ImageView imageView) {
            this.bitmap = bitmap;
            this.imageView = imageView;
        }

        @Override
        public void run() {
            // A null bitmap, for example after a failed fetch, leaves the current image unchanged.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
