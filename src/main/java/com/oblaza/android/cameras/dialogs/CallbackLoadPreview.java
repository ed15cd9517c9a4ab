/*
 * As a Picasso callback, it decides from the snapshot's outcome whether the real preview follows.
 * Both paths call ControlLoadPreviewImage.loadRealPreviewUnlessRemote with the camera, view and
 * URL given at construction and the configuration's remote-only flag.
 */
package com.oblaza.android.cameras.dialogs;

import com.loopj.android.image.SmartImageView;
import com.oblaza.android.cameras.config.ControlCamerasConfiguration;
import com.oblaza.android.cameras.core.CameraDescription;
import com.squareup.picasso.Callback;

/**
 * After the server snapshot: goes on to the real preview when it is asked for, and always after a
 * failed snapshot.
 */
public class CallbackLoadPreview implements Callback {

    private final CameraDescription camera;
    private final SmartImageView smartImageView;
    private final String url;
    private final boolean load_preview_from_stream;

    public CallbackLoadPreview(CameraDescription camera, SmartImageView smartImageView, String url, boolean load_preview_from_stream) {
        this.camera = camera;
        this.smartImageView = smartImageView;
        this.url = url;
        this.load_preview_from_stream = load_preview_from_stream;
    }

    @Override
    public void onSuccess() {
        // When the flag is false, the snapshot just shown stays as the preview.
        if (load_preview_from_stream) {
            loadRealPreview();
        }
    }

    @Override
    public void onError(Exception e) {
        // The exception is not examined; every failure leads to the same fallback.
        loadRealPreview();
    }

    private void loadRealPreview() {
        ControlLoadPreviewImage.loadRealPreviewUnlessRemote(camera, smartImageView, url, ControlCamerasConfiguration.IS_JSON_DATA_REMOTE_ONLY);
    }
}
