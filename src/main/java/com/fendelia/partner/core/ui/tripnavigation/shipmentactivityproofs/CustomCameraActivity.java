/*
 * Runs an in-app camera screen that takes a photo, lets the user crop it and returns the cropped
 * file, or hands off to the system camera app and returns that capture instead. onCreate reads the
 * output File and trip id from the launching Intent, opens the camera and attaches the preview.
 * captureImage fires the shutter, mPicture writes a rotated JPEG to the output File and shows it
 * in the cropper, and validateImageQuality grades it. completeCapturing crops, overwrites that
 * same file and returns it with RESULT_OK. The camera is released in onStop and reopened in
 * onRestart, so mCamera and mPreview are null between those two calls.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentactivityproofs;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.R2;
import com.fendelia.partner.core.data.customwidgets.CustomCamera;
import com.fendelia.partner.core.data.model.doc.ImageInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class CustomCameraActivity extends AppCompatActivity {
    /**
     * Camera preview view wrapping mCamera; it is null after onStop until onRestart rebuilds it,
     * which is why the flash toggle checks it first.
     */
    public CustomCamera mPreview;
    public Camera mCamera;
    @BindView(R2.id.cameraView) public FrameLayout cameraView;
    @BindView(R2.id.captureImageView) public CropImageView captureImageView;
    @BindView(R2.id.completeCapturingButtonLayout) public RelativeLayout completeCapturingButtonLayout;
    @BindView(R2.id.doneCapturing) public ImageView doneCapturing;
    @BindView(R2.id.cancelCapturing) public ImageView cancelCapturing;
    @BindView(R2.id.flashLightImageView) public ImageView flashLightImageView;
    @BindView(R2.id.capturingImageButtons) public RelativeLayout capturingImageButtons;
    @BindView(R2.id.captureImageButton) public RelativeLayout captureImageButton;
    @BindView(R2.id.progressView) public RelativeLayout progressView;
    @BindView(R2.id.logo) public ImageView progressLogoView;
    /**
     * Request code used both to start the system camera and to recognise its result in
     * onActivityResult.
     */
    public Integer imageRequestCode = 1;
    /**
     * Output File taken from the launching Intent's EXTRA_OUTPUT; the raw JPEG is written here and
     * later overwritten by the cropped PNG.
     */
    public File capturedUri;
    /**
     * Starts true with the on icon; every change goes through mPreview.handleFlashMode and swaps
     * the icon to match.
     */
    public Boolean flashModeOn = true;
    /**
     * Sent back with the cropped file; validateImageQuality resets it to HIGH or LOW after each
     * capture.
     */
    public Integer imageQuality = ApplicationConstants.ImageQuality.HIGH.getQuality();
    public String tripId;
    public ImageInfo fileInfo;
    /**
     * Rotated capture kept for the cropper and the blur check, and recycled in onDestroy.
     */
    public Bitmap capturedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_camera_activity);
        ButterKnife.bind(this);
        // The cropper style is set before any image is loaded into it.
        setImageCropperProperties();
        // The extras must be present and EXTRA_OUTPUT must hold a File, or this lookup or cast
        // throws.
        capturedUri = (File) getIntent().getExtras().get(MediaStore.EXTRA_OUTPUT);
        tripId = getIntent().getExtras().getString("tripId");
        DialogFactory.setProgressDialogImage(this, progressLogoView);
        // May finish the activity when no camera can be opened.
        setCameraView();
        // Hides the flash toggle on devices without a flash.
        if (!AppUtils.isFlashAvailable(this)) {
            flashLightImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the camera and adds a new preview to cameraView; when opening fails the screen closes,
     * since every capture path needs mCamera.
     */
    private void setCameraView() {
        mCamera = getCameraInstance();
        if (mCamera != null) {
            mPreview = new CustomCamera(this, mCamera);
            cameraView.addView(mPreview);
        } else {
            finish();
        }
    }

    /**
     * Flips flashModeOn and applies it; does nothing while no preview exists, so taps between
     * onStop and onRestart are ignored.
     */
    public void turnOnOrTurnOffFlash(View view) {
        if (mPreview != null) {
            if (flashModeOn) {
                flashModeOn = false;
                mPreview.handleFlashMode(flashModeOn);
                flashLightImageView.setImageResource(R.drawable.ic_flash_off);
            } else {
                flashModeOn = true;
                mPreview.handleFlashMode(flashModeOn);
                flashLightImageView.setImageResource(R.drawable.ic_flash_on);
            }
        }
    }

    /**
     * Returns the camera from Camera.open(), or null when opening throws, for example if another
     * app holds it; the error is only logged.
     */
    public static Camera getCameraInstance() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            Timber.e(e.getMessage(), e);
        }
        return camera;
    }

    public void captureImage(View view) {
        // Disabled until the picture callback succeeds, so a second tap cannot start another
        // takePicture while one is running.
        captureImageButton.setEnabled(false);
        // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
        mCamera.takePicture(null, null, mPicture);
    }

    /**
     * Undoes the review layout: shows the live preview and capture buttons, restarts the preview
     * and hides the cropper. Also called from the blur dialog with a throwaway View.
     */
    public void cancelCapturing(View view) {
        cameraView.setVisibility(View.VISIBLE);
        capturingImageButtons.setVisibility(View.VISIBLE);
        mCamera.startPreview();
        captureImageView.setVisibility(View.GONE);
        completeCapturingButtonLayout.setVisibility(View.GONE);
    }

    public void completeCapturing(View view) {
        // Same path as capturedUri, so the cropped image replaces the captured one on disk.
        final File croppedOutput = new File(capturedUri.getPath());
        captureImageView.setCompressQuality(100);
        captureImageView.crop(Uri.fromFile(capturedUri))
                        .execute(new CropCallback() {
                            @Override
                            public void onSuccess(Bitmap cropped) {
                                try {
                                    // Progress is shown only on success; onError leaves it hidden.
                                    progressView.setVisibility(View.VISIBLE);
                                    LogUtil.saveLog("Send cropped image to the controller");
                                    getCapturedFileFromBitmap(cropped, croppedOutput);
                                    // Runs only if the write succeeded; a write failure lands in
                                    // the catch and the activity stays open.
                                    sendCapturedIntent(croppedOutput);
                                } catch (Exception e) {
                                    Timber.e(e.getMessage(), e);
                                    progressView.setVisibility(View.GONE);
                                    Toast.makeText(CustomCameraActivity.this, getResources().getString(R.string.image_captured_failed), Toast.LENGTH_SHORT)
                                         .show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e.getMessage(), e);
                                Toast.makeText(CustomCameraActivity.this, getResources().getString(R.string.image_captured_failed), Toast.LENGTH_SHORT)
                                     .show();
                            }
                        });
    }

    /**
     * Encodes the bitmap as PNG in memory and writes the bytes to croppedOutput, replacing any
     * previous content; PNG is lossless, so the quality argument of 0 has no effect. The stream is
     * closed even when the write throws, and IOExceptions go to the caller.
     */
    private void getCapturedFileFromBitmap(Bitmap bitmap, File croppedOutput) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        byte[] byteArray = stream.toByteArray();
        FileOutputStream outputStream = new FileOutputStream(croppedOutput);
        try {
            outputStream.write(byteArray);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
    }


    /**
     * Runs once the camera returns JPEG bytes: turns a lit flash off for the next shot, freezes
     * the preview and switches to the review layout, then decodes, rotates by 90 degrees and saves
     * at JPEG quality 100.
     */
    public Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (flashModeOn) {
                flashModeOn = false;
                mPreview.handleFlashMode(flashModeOn);
                flashLightImageView.setImageResource(R.drawable.ic_flash_off);
            }
            mCamera.stopPreview();
            cameraView.setVisibility(View.GONE);
            capturingImageButtons.setVisibility(View.GONE);
            captureImageView.setVisibility(View.VISIBLE);
            completeCapturingButtonLayout.setVisibility(View.VISIBLE);

            // Without an output file there is nowhere to save, so the screen closes with no result
            // set.
            if (capturedUri == null) {
                finish();
                return;
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(capturedUri);
                capturedBitmap = BitmapFactory.decodeByteArray(data,0,data.length);
                capturedBitmap = rotate(capturedBitmap, 90);
                capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // Closed here so the file is complete before the media scan; the finally block
                // closes again only as a fallback when an earlier step throws.
                fos.close();
                // The scan is started after the file is written.
                MediaScannerConnection.scanFile(CustomCameraActivity.this, new String[] { capturedUri.toString() }, null,
                                                new MediaScannerConnection.OnScanCompletedListener() {
                                                    public void onScanCompleted(String path, Uri uri) {
                                                    }
                                                });
                // The cropper shows the rotated bitmap held in memory, not the file just written.
                captureImageView.setImageBitmap(capturedBitmap);
                captureImageButton.setEnabled(true);
                // Runs last so the dialog, if any, appears over the image already shown.
                validateImageQuality();
            } catch (Exception e) {
                Timber.e(e.getMessage(), e);
                Toast.makeText(CustomCameraActivity.this, getResources().getString(R.string.image_captured_failed), Toast.LENGTH_SHORT)
                     .show();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Timber.e(e.getMessage(), e);
                    }
                }
            }
        }
    };

    /**
     * Returns a new bitmap rotated by angle, with createBitmap sizing the result to the rotated
     * bounds and filtering on; a 90-degree turn of a 4000x3000 source gives 3000x4000.
     */
    public static Bitmap rotate(Bitmap source, int angle) {
        int w = source.getWidth();
        int h = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
    }

    /**
     * Returns the cropped file with its source tag and the quality grade, then closes the screen.
     */
    private void sendCapturedIntent(final File croppedOutput) {
        Intent data = new Intent();
        data.putExtra("capturedPlace", ApplicationConstants.CUSTOM_CAMERA);
        data.putExtra("file", croppedOutput);
        data.putExtra("quality", imageQuality);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview while paused; the camera stays open until onStop.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the preview only in capture mode; while the cropper shows a taken picture the
        // preview stays stopped.
        if (mCamera != null && captureImageView.getVisibility() == View.GONE) {
            mCamera.startPreview();
        }
    }


    /**
     * Starts the system camera app flow instead of the in-app preview.
     */
    public void openBuiltInCamera() {
        createImageCaptureIntent();
    }

    private void setImageCropperProperties() {
        captureImageView.setOverlayColor(getResources().getColor(R.color.transparent));
        captureImageView.setFrameColor(getResources().getColor(R.color.button_orange));
        captureImageView.setHandleColor(getResources().getColor(R.color.button_orange));
        captureImageView.setGuideColor(getResources().getColor(R.color.transparent));
        // The crop frame starts at 85% of the image, with a free aspect ratio.
        captureImageView.setInitialFrameScale(0.85f);
        captureImageView.setCropMode(CropImageView.CropMode.FREE);
        captureImageView.setFrameStrokeWeightInDp(4);
        captureImageView.setGuideStrokeWeightInDp(4);
    }

    /**
     * Asks AppUtils for a new file entry for tripId; if the entry, its Uri or its path is missing
     * an error dialog is shown and nothing is launched, otherwise the system camera starts with
     * that Uri as EXTRA_OUTPUT. Any exception is only logged.
     */
    private void createImageCaptureIntent() {
        try {
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fileInfo = AppUtils.createImageCaptureFileInfo(this, tripId);
            if (fileInfo == null || fileInfo.getCapturedUri() == null
                || TextUtils.isEmpty(fileInfo.getImagePath())) {
                DialogFactory.createSimpleOkErrorDialog(this, getResources().getString(R.string.generic_error_title),
                                                        getResources().getString(R.string.generic_error_message))
                             .show();
            } else {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileInfo.getCapturedUri());
                startActivityForResult(imageCaptureIntent, imageRequestCode);
            }
        } catch (Exception e) {
            Timber.e(e.getMessage(), e);
        }
    }

    /**
     * Deletes the file at capturedUri if it exists and clears the field, so later calls do
     * nothing.
     */
    private void deleteFileInfo() {
        if (capturedUri != null && capturedUri.exists()) {
            AppUtils.deleteFile(capturedUri.getAbsolutePath());
            capturedUri = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            // With no file entry the capture cannot be located, so the user is told and the system
            // camera is launched again.
            if (fileInfo == null) {
                Toast.makeText(this, getResources().getString(R.string.image_captured_failed), Toast.LENGTH_SHORT)
                     .show();
                openBuiltInCamera();
                return;
            }
            LogUtil.saveLog("Get ths result from default camera and FileInfo is" + (fileInfo == null));
            // The in-app output file is dropped because the built-in camera wrote to fileInfo's
            // Uri instead.
            deleteFileInfo();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("capturedPlace", ApplicationConstants.BUILT_IN_CAMERA);
            resultIntent.putExtra("capturedUri", fileInfo.getCapturedUri());
            resultIntent.putExtra("capturedPath", fileInfo.getImagePath());
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (requestCode == imageRequestCode && resultCode == RESULT_CANCELED) {
            deleteFileInfo();
            fileInfo = null;
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        setCameraView();
    }

    @Override
    public void onBackPressed() {
        if (capturedUri != null) {
            AppUtils.deleteFile(capturedUri.getPath());
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the preview and releases the camera so other apps can use it while this screen
        // is hidden.
        cameraView.removeView(mPreview);
        if (mCamera != null) {
            mCamera.release();
        }
        mPreview = null;
        mCamera = null;
    }

    /**
     * Grades capturedBitmap: a blurry image sets LOW quality and shows a dialog whose re-capture
     * button returns to the live preview, while the no button keeps the image at LOW quality;
     * otherwise quality is HIGH.
     */
    private void validateImageQuality() {
        if (AppUtils.isImageBlurry(capturedBitmap)) {
            imageQuality = ApplicationConstants.ImageQuality.LOW.getQuality();
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogView);
            builder.setTitle(getResources().getString(R.string.warning));
            builder.setMessage(getResources().getString(R.string.re_capture_message));
            builder.setPositiveButton(R.string.re_capture, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    cancelCapturing(new View(CustomCameraActivity.this));
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create();
            builder.show();
        } else {
            imageQuality = ApplicationConstants.ImageQuality.HIGH.getQuality();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the pixel memory of the last capture; the bitmap must not be used after this.
        if (capturedBitmap != null) {
            capturedBitmap.recycle();
        }
    }
}
