/*
 * Gets the load result on the main thread, so it sets the view directly. A null bitmap is logged
 * under the camera's name and replaced by the default no-image bitmap, so the view never stays
 * without an image.
 */
package com.oblaza.android.cameras.dialogs;

import android.graphics.Bitmap;

import com.loopj.android.image.BitmapLoader;
import com.loopj.android.image.SmartImageView;
import com.oblaza.android.cameras.core.CameraDescription;

/**
 * Shows a camera's real preview, or the no-preview image when it could not be loaded.
 */
public final class BitmapLoaderPreview implements BitmapLoader {

    /**
     * Used here only to name the camera in the log.
     */
    private final CameraDescription camera;

    public BitmapLoaderPreview(CameraDescription camera) {
        this.camera = camera;
    }

    @Override
    public void onBitmapLoaded(SmartImageView view, Bitmap bitmap) {
        if (bitmap == null) {
            System.out.println("BitmapLoaderPreview: no preview for " + camera.getName());
            bitmap = ControlLoadPreviewImage.getBitmapDrawableDefaultNoImage(view.getContext());
        }
        view.setImageBitmap(bitmap);
    }
}
