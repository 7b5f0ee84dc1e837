package com.fendelia.partner.core.cache;

import android.content.Context;
import android.os.Build;
import android.webkit.URLUtil;

import java.io.File;

import timber.log.Timber;

public class FileCache {

    public File cacheDir;
    public Context context;

    public FileCache(Context context) {
        this.context = context;
        Timber.i("Creating FileCache instance");
        //Find the dir to save cached images
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(
                    android.os.Environment.getExternalStorageDirectory(),
                    "fendelia_partner");
        } else {
            cacheDir = context.getCacheDir();
        }
        // From Android Q on, the app-specific external cache dir replaces either earlier choice,
        // whatever the storage state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cacheDir = context.getExternalCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File getFile(String url) {
        // The directory is checked again because it may have been removed after construction.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The file name guessed from the URL is prefixed with a hash of the whole URL, so two
        // URLs ending in the same name get separate cache files.
        String filename = Integer.toHexString(url.hashCode()) + "_" + URLUtil.guessFileName(url, null, null);
        return new File(cacheDir, filename);
    }

    //method to clear cache
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }

}
