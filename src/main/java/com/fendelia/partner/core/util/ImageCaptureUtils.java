/*
 * Turns the result of an image capture into an ImageInfo holding the image's Uri and file path.
 * The data comes from saved state, the built-in camera's extras, or a captured File.
 */
package com.fendelia.partner.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.fendelia.partner.core.data.model.doc.ImageInfo;

import java.io.File;

public class ImageCaptureUtils {

    public static ImageInfo getCapturedInfo(Intent data, Activity context, final Boolean orientationChanged, ImageInfo capturedImageInfo) {

        // orientationChanged is unboxed, so it must be non-null. When it is true but there is no
        // saved info, data is read instead and must be non-null.
        if (orientationChanged && capturedImageInfo != null) {
            return createFileInfo(capturedImageInfo.getCapturedUri(), capturedImageInfo.getImagePath());
        } else {
            Integer capturedPlace = data.getIntExtra("capturedPlace", 0);
            Integer imageQuality = data.getIntExtra("quality", ApplicationConstants.ImageQuality.HIGH.getQuality());

            // Built-in camera results get no quality; only the File path below records it.
            if (ApplicationConstants.BUILT_IN_CAMERA.equals(capturedPlace)) {
                return createFileInfo((Uri) data.getParcelableExtra("capturedUri"), data.getStringExtra("capturedPath"));
            } else {
                File capturedFile = (File) data.getSerializableExtra("file");
                Uri uri = null;
                if (capturedFile == null) {
                    return null;
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(capturedFile);
                } else {
                    uri = FileProvider.getUriForFile(context,
                            "com.fendelia.partner.core.provider", capturedFile);
                }
                if (capturedFile != null && uri != null) {
                    ImageInfo fileInfo = createFileInfo(uri, capturedFile.getPath());
                    fileInfo.setQuality(imageQuality);
                    return fileInfo;
                }
            }
        }
        return null;
    }

    public static ImageInfo createFileInfo(Uri uri, String filePath) {
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setCapturedUri(uri);
        imageInfo.setImagePath(filePath);
        return imageInfo;
    }
}
