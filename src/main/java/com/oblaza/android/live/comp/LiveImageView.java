package com.oblaza.android.live.comp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.loopj.android.image.ControlSmartImageView;
import com.loopj.android.image.SmartImageView;
import com.oblaza.android.cameras.core.CameraDescription;

/**
 * The live image of one camera.
 */
public class LiveImageView extends SmartImageView {

    private final CameraDescription camera;

    public LiveImageView(Context context, CameraDescription camera) {
        super(context);
        this.camera = camera;
    }

    /**
     * Loads the camera's current image on the calling thread and keeps it as this view's image;
     * null when it can't be had.
     */
    public BitmapDrawable loadBitmapForWidget() {
        Bitmap bitmap = ControlSmartImageView.loadBitmap(camera.getUrl(), getWidth(), getHeight());
        if (bitmap == null) {
            return null;
        }
        setImageBitmap(bitmap);
        return new BitmapDrawable(getResources(), bitmap);
    }
}
