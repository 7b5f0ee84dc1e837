package com.fendelia.partner.core.data.customwidgets;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

import timber.log.Timber;

/**
 * Live preview of an android.hardware.Camera on a SurfaceView. The activity that owns the camera
 * takes the picture and stops/starts the preview; this view binds the camera to its surface in
 * portrait (rotated 90 degrees, as the activity rotates the shot), with continuous focus and the
 * flash light when the device has them.
 */
public class CustomCamera extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public SurfaceHolder surfaceHolder;
    /**
     * Starts on, as CustomCameraActivity's flash button does.
     */
    public Boolean isFlashOn = true;

    public CustomCamera(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // The preview was not running yet.
        }
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The activity stops and releases the camera in onPause/onStop.
    }

    /**
     * Switches the flash light on or off; ignored when the camera has no torch mode.
     */
    public void handleFlashMode(Boolean flashOn) {
        this.isFlashOn = flashOn;
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (setFlash(parameters)) {
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
    }

    private boolean setFlash(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = Boolean.TRUE.equals(isFlashOn) ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            return true;
        }
        return false;
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            setFlash(parameters);
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
    }
}
