package com.loopj.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.cameras.commands.changers.ChangeUri;
import com.oblaza.android.cameras.config.ControlCamerasAllDataCore;
import com.oblaza.android.cameras.config.ControlCamerasConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

/**
 * Loads a camera's current image: the url resolved through the first changer active for it, the
 * image fetched and decoded sampled down to the size asked for.
 */
public final class ControlSmartImageView {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(ControlCamerasConfiguration.NUMBER_OF_IMAGE_LOADING_THREADS);

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ControlSmartImageView() {

    }

    /**
     * Loads off the main thread and hands the bitmap, null on failure, to the loader on the main
     * thread.
     */
    public static void loadImageFromStreamAndSample2(SmartImageView view, String url, BitmapLoader loader) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = loadBitmap(url, width, height);
            MAIN_HANDLER.post(() -> loader.onBitmapLoaded(view, bitmap));
        });
    }

    /**
     * Runs on the calling thread; a width or height of 0 loads the image at full size. Null on
     * failure.
     */
    public static Bitmap loadBitmap(String url, int width, int height) {
        try {
            HttpClientWrapper client = HttpClientWrapper.getAppClient();
            String imageUrl = url;
            String cookies = null;
            // The cookie rule is checked before the plain one, as in isChangeSrcNeeded.
            for (ChangeUri changeUri : ControlCamerasAllDataCore.getListChangeUri()) {
                if (changeUri.isActiveForUrlAndCookie(url)) {
                    StringBuffer cookie = new StringBuffer();
                    imageUrl = changeUri.changeCameraUriAndCookie(url, cookie, client, null);
                    cookies = cookie.toString().trim();
                    break;
                }
                if (changeUri.isActiveForUrl(url)) {
                    imageUrl = changeUri.changeCameraUri(url, client, null);
                    break;
                }
            }
            final byte[] data;
            try (Response response = client.execute(imageUrl, cookies)) {
                if (!response.isSuccessful()) {
                    return null;
                }
                data = response.body().bytes();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = 1;
            while (width > 0 && height > 0
                    && options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            System.out.println("ControlSmartImageView.loadBitmap() " + url + " " + e);
            return null;
        }
    }
}
