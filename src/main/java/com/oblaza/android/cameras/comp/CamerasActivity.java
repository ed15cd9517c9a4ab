/*
 * Runs the shared set-up on the main thread, then builds the camera list and picks the default
 * camera on ControlCamerasStart's single background thread. Back on the UI thread it shows the
 * camera's name and starts loading its preview.
 */
package com.oblaza.android.cameras.comp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.oblaza.android.cameras.config.ControlCamerasConfiguration;
import com.oblaza.android.cameras.core.CameraDescription;
import com.oblaza.android.cameras.dialogs.CameraFinder;
import com.oblaza.android.cameras.dialogs.ControlLoadPreviewImage;
import com.vision.cameras.conneticut.R;

/**
 * The launcher: shows the default camera's name and its preview.
 */
public class CamerasActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cameras);
        // Done before the background task is queued, so the URL rules and cameras exist when the
        // list is built.
        ControlCamerasStart.init(this);
        // The list asks the network for its country, so it is built off the main thread.
        ControlCamerasStart.EXECUTOR.execute(() -> {
            CameraFinder finder = new ControlCamerasList(getPackageName(), ControlCamerasConfiguration.IS_FOR_MULTIPLE_COUNTRIES);
            // getDefaultCamera takes index 0 of the country list, so an empty list throws here on
            // the executor thread and nothing is shown.
            CameraDescription camera = finder.getCameraForName(ControlCamerasStart.getDefaultCamera(finder));
            // Views may be touched only on the UI thread, so the name and preview are set here.
            runOnUiThread(() -> {
                ((TextView) findViewById(R.id.TVCameraName)).setText(camera.getName());
                ControlLoadPreviewImage.loadImage(camera, (SmartImageView) findViewById(R.id.IVCameraPreview), camera.getUrl());
            });
        });
    }
}
