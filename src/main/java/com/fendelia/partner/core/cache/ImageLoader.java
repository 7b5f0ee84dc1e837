/*
 * Loads images by URL into views, using a file cache first and downloading on a miss. displayImage
 * decodes the cached file on the caller's thread and, if that gives nothing, queues a PhotoToLoad
 * on a five-thread pool. A PhotosLoader checks the cache again, then subscribes to the image
 * service download, writes the response body into the cache file, decodes it and posts a
 * BitmapDisplayer to the view's activity. Every decode is downsampled by a power of two through
 * decodeFile.
 */
package com.fendelia.partner.core.cache;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.remote.FendeliaImageAPIService;
import com.fendelia.partner.core.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageLoader {

    public FileCache fileCache;
    public ExecutorService executorService;
    public FendeliaImageAPIService imageAPIService;
    /**
     * Drawable that BitmapDisplayer shows whenever the decoded bitmap is null.
     */
    public final int stub_id = R.drawable.ic_launcher;

    public ImageLoader(Context context, FileCache fileCache, FendeliaImageAPIService imageAPIService) {
        this.fileCache = fileCache;
        this.imageAPIService = imageAPIService;
        // One pool shared by all calls on this instance: at most five loaders run at once and the
        // rest wait in its queue.
        executorService = Executors.newFixedThreadPool(5);
    }

    /**
     * The view may be null, as from checkAndloadImage; the download and cache write still happen,
     * and displayImage then skips the view.
     */
    private void queuePhoto(String url, ImageView imageView) {
        PhotoToLoad p = new PhotoToLoad(url, imageView);
        executorService.submit(new PhotosLoader(p));
    }

    //Task for the queue
    public class PhotoToLoad {
        public String url;
        public ImageView imageView;

        public PhotoToLoad(String u, ImageView i) {
            url = u;
            imageView = i;
        }
    }

    public class PhotosLoader implements Runnable {
        public PhotoToLoad photoToLoad;

        public PhotosLoader(PhotoToLoad photoToLoad) {
            this.photoToLoad = photoToLoad;
        }

        @Override
        public void run() {
            getAndDisplayBitmap(photoToLoad);
        }

        /**
         * A cached bitmap, if present, is shown at once, but the download still runs and its
         * result is shown over it.
         */
        private void getAndDisplayBitmap(final PhotoToLoad photoToLoad) {

            try {
                //Check if image already downloaded
                final File f = fileCache.getFile(photoToLoad.url);
                //from SD cache
                Bitmap b = decodeFile(f);
                if (b != null)
                    displayImage(b);
                // The file is empty until the download writes it, and decodeFile treats a
                // zero-length file as a miss, so an unfinished download never decodes as a broken
                // image.
                f.createNewFile();
                // subscribeOn puts the request on the IO scheduler and observeOn delivers onNext
                // on the main thread, so the copy and decode below run on the main thread.
                imageAPIService.downloadImageByUrl(photoToLoad.url).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<ResponseBody>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download is only logged; the view keeps whatever it already
                        // shows.
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        //from web
                        InputStream is = null;
                        OutputStream os = null;
                        try {
                            is = response.body().byteStream();
                            // FileOutputStream truncates the cache file, so the new body replaces
                            // any older content.
                            os = new FileOutputStream(f);
                            AppUtils.CopyStream(is, os);
                            // Closed before decoding so every byte is in the file when decodeFile
                            // reads it; the second close in finally does no harm.
                            os.close();
                            Bitmap bitmap = decodeFile(f);
                            // If the body cannot be decoded the bitmap is null, and
                            // BitmapDisplayer then shows stub_id.
                            displayImage(bitmap);

                        } catch (Exception ex) {
                            Timber.d(ex, ex.getMessage());
                        } finally {
                            if (is != null) {
                                closeQuietly(is);
                            }
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (Exception exx) {
                                    Timber.d(exx, exx.getMessage());
                                }
                            }
                        }
                    }
                });

            } catch (Throwable e) {
                Timber.d(e, e.getMessage());
            }
        }

        /**
         * Gets the activity from the view's context, either directly or as the base context of a
         * ContextWrapper, and posts the update to its UI thread. With a null view nothing is
         * shown.
         */
        public void displayImage(Bitmap bitmap) {
            if (photoToLoad.imageView != null) {
                Activity a;

                BitmapDisplayer ibd = new BitmapDisplayer(bitmap, photoToLoad);
                Context context = this.photoToLoad.imageView.getContext();
                if (context instanceof Activity)
                    a = (Activity) this.photoToLoad.imageView.getContext();
                else
                    a = (Activity) ((ContextWrapper) context).getBaseContext();
                a.runOnUiThread(ibd);
            }
        }
    }

    //Used to display bitmap in the UI thread
    public class BitmapDisplayer implements Runnable {
        public Bitmap bitmap;
        public PhotoToLoad photoToLoad;

        public BitmapDisplayer(Bitmap b, PhotoToLoad p) {
            bitmap = b;
            photoToLoad = p;
        }

        /**
         * Runs on the UI thread through runOnUiThread, where changes to the view are allowed.
         */
        public void run() {
            if (bitmap != null)
                photoToLoad.imageView.setImageBitmap(bitmap);
            else
                photoToLoad.imageView.setImageResource(stub_id);
        }
    }

    //decodes image and scales it to reduce memory consumption
    private Bitmap decodeFile(File f) {
        try {
            // A missing or empty file gives null, which every caller reads as not cached.
            if (f == null || f.length() == 0) {
                return null;
            }
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
            // read, so finding the size costs little memory.
            o.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(f);
            try {
                BitmapFactory.decodeStream(boundsStream, null, o);
            } finally {
                closeQuietly(boundsStream);
            }

            //Find the correct scale value. It should be the power of 2.
            final int REQUIRED_SIZE = 70;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Halves while both halves stay at least 70. For 1000x600: 500x300 gives scale 2,
            // 250x150 gives 4, 125x75 gives 8, and 62 is below 70, so scale is 8. An image under
            // 140 on either side keeps scale 1.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE)
                    break;
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            //decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // inSampleSize 8 keeps one pixel in eight along each side, so the bitmap is about 1/64
            // of full size.
            o2.inSampleSize = scale;
            FileInputStream imageStream = new FileInputStream(f);
            try {
                return BitmapFactory.decodeStream(imageStream, null, o2);
            } finally {
                closeQuietly(imageStream);
            }
        } catch (FileNotFoundException e) {
            Timber.d(e, e.getMessage());
        }
        return null;
    }

    /**
     * A failed close is logged and not rethrown, so cleanup in a finally block can't hide the
     * decode result or an earlier exception.
     */
    private static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (Exception e) {
            Timber.d(e, e.getMessage());
        }
    }

    /**
     * Prefetches into the file cache only: on a miss it queues a load with no view, so nothing is
     * displayed.
     */
    public void checkAndloadImage(String url) {
        try {
            Bitmap bitmap = decodeFile(fileCache.getFile(url));
            if (bitmap == null) {
                queuePhoto(url, null);
            }
        } catch (Exception ex) {
            Timber.d(ex, ex.getMessage());
        }

    }

    /**
     * Reads only from the cache: on a miss the button is left as it is and nothing is downloaded.
     */
    public void displayFloatingImage(String url, FloatingActionButton imageView) {

        try {
            final Bitmap bitmap = decodeFile(fileCache.getFile(url));
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }

        } catch (Exception ex) {
            Timber.d(ex, ex.getMessage());
        }


    }

    /**
     * A hit is set at once on the caller's thread; a miss is loaded in the background and set
     * later on the UI thread.
     */
    public void displayImage(String url, ImageView imageView) {
        try {
            final Bitmap bitmap = decodeFile(fileCache.getFile(url));
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                queuePhoto(url, imageView);
            }

        } catch (Exception ex) {
            Timber.d(ex, ex.getMessage());
        }


    }
}
