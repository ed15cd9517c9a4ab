/*
 * Shows a camera preview by first loading the server snapshot for the camera's id into a
 * SmartImageView through Picasso, with a progress placeholder and a no-preview drawable on error.
 * The camera, view, camera URL and stream flag go to a callback object that Picasso calls when the
 * load ends. loadRealPreviewUnlessRemote decodes a sampled preview straight from the camera URL
 * instead, and does nothing when camera data comes from remote JSON.
 */
package com.oblaza.android.cameras.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.loopj.android.image.ControlSmartImageView;
import com.loopj.android.image.SmartImageView;
import com.squareup.picasso.Picasso;
import com.vision.cameras.conneticut.R;
import com.oblaza.android.cameras.config.ControlCamerasConfiguration;
import com.oblaza.android.cameras.core.CameraDescription;
import com.oblaza.android.cameras.impl.ControlCamerasUtil;

public final class ControlLoadPreviewImage {

	/**
	 * Loads without stream preview; both public overloads pass fit as true.
	 */
	public static void loadImage(CameraDescription camera, SmartImageView smartImageView, String url) {
		loadImage(camera, smartImageView, url, false, true);
	}

	public static void loadImage(CameraDescription camera, SmartImageView smartImageView, String url, boolean load_preview_from_stream) {
		loadImage(camera, smartImageView, url, load_preview_from_stream, true);
	}

	private static void loadImage(CameraDescription camera, SmartImageView smartImageView, String url, boolean load_preview_from_stream, boolean fit) {
		String snapurl = ControlCamerasConfiguration.getCameraSnapshotUrl(camera);
		// Cancel any pending request for this view
		Picasso.get().cancelRequest(smartImageView);
        // fit() resizes the download to the view's measured size, so Picasso defers the load until
        // the view has been laid out.
        if (fit) {
            Picasso.get().load(snapurl).placeholder(R.drawable.progress_animation).error(R.drawable.no_preview_image_found).fit().into(smartImageView, new CallbackLoadPreviewFit(camera, smartImageView, url, load_preview_from_stream));
        } else {
            Picasso.get().load(snapurl).placeholder(R.drawable.progress_animation).error(R.drawable.no_preview_image_found).into(smartImageView, new CallbackLoadPreview(camera, smartImageView, url, load_preview_from_stream));
        }

	}

	static void loadRealPreviewUnlessRemote(CameraDescription camera, SmartImageView smartImageView, String url, boolean isRemoteJsonCameras) {
		if (isRemoteJsonCameras) {
			return;
		}
		loadRealPreview(camera, smartImageView, url);
	}

	private static final void loadRealPreview(CameraDescription camera, SmartImageView smartImageView, String url) {
		ControlSmartImageView.loadImageFromStreamAndSample2(smartImageView, url, new BitmapLoaderPreview(camera));
	}

    /**
     * Turns the no-preview drawable into a Bitmap through ControlCamerasUtil, for callers that
     * need a bitmap rather than a drawable.
     */
    static Bitmap getBitmapDrawableDefaultNoImage(Context context) {
        Drawable noPreviewImage = ContextCompat.getDrawable(context, R.drawable.no_preview_image_found);
        return ControlCamerasUtil.drawableToBitmap(noPreviewImage);
    }

}
