/*
 * Stand-in for the SimpleCropView library (com.isseiaoki.simplecropview), which can't be had here;
 * written from its callers (CustomCameraActivity).
 */
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Result of CropImageView.crop(...).execute(callback).
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
