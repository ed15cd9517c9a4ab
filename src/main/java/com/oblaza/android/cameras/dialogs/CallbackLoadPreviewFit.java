package com.oblaza.android.cameras.dialogs;

import com.loopj.android.image.SmartImageView;
import com.oblaza.android.cameras.core.CameraDescription;

/**
 * The callback of the fitted snapshot; it goes on as CallbackLoadPreview does.
 */
public class CallbackLoadPreviewFit extends CallbackLoadPreview {

    public CallbackLoadPreviewFit(CameraDescription camera, SmartImageView smartImageView, String url, boolean load_preview_from_stream) {
        super(camera, smartImageView, url, load_preview_from_stream);
    }
}
