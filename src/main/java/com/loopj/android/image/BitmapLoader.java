package com.loopj.android.image;

import android.graphics.Bitmap;

/**
 * Takes the bitmap that ControlSmartImageView loaded for a view, on the main thread; null when the
 * load failed.
 */
public interface BitmapLoader {

    void onBitmapLoaded(SmartImageView view, Bitmap bitmap);
}
