/*
 * Copies an image from a content Uri into a PNG file in the app's private files directory, stamps
 * a watermark onto it, and records the file's path on the ImageInfo.
 */
package com.fendelia.partner.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.doc.ImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import timber.log.Timber;

public class FileUtils {

    public static void addWaterMarkAndUpdatedFilePath(Context context, Uri uri, String imagePath, ImageInfo imageInfo) {
        try {
            // The file name is a random number with a .png suffix. The same file is written twice:
            // first with the raw bytes, then with the watermarked bitmap.
            File file = new File(context.getFilesDir(), "/" + AppUtils.getRandomNumber() + ".png");
            try (InputStream imageStream = context.getContentResolver().openInputStream(uri);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = imageStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            imageStream.close();
            fileOutputStream.close();
            }
            DataManager dataManager = AppUtils.getDataManager(context);
            String waterMark = AppUtils.getWaterMarkMessage(dataManager, imagePath);
            Bitmap bitmap = AppUtils.addWaterToBitMap(context, AppUtils.getBitMap(file), waterMark);
            try (FileOutputStream fileOutputStream1 = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream1);
            }
            imageInfo.setImagePath(file.getAbsolutePath());
        } catch (Exception ex) {
            Timber.e(ex.getMessage(), ex);
        }
    }


}
