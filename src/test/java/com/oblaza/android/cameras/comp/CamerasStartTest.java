package com.oblaza.android.cameras.comp;

import static com.oblaza.android.cameras.WebStandIn.asked;
import static com.oblaza.android.cameras.WebStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.loopj.android.image.SmartImageView;
import com.oblaza.android.cameras.WebStandIn;
import com.oblaza.android.cameras.core.CameraDescription;
import com.oblaza.android.cameras.dialogs.ControlLoadPreviewImage;
import com.squareup.picasso.PicassoProvider;
import com.vision.cameras.conneticut.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the Activity and the widget as the Android host does, with the stand-in as the web.
 */
@RunWith(RobolectricTestRunner.class)
public class CamerasStartTest {

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        // Registers Picasso's content provider, which gives Picasso its context when no explicit
        // one is passed.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Both addresses are given the same PNG from the app's drawables, so a request for either
        // succeeds.
        WebStandIn.image("http://snapshots.cameras-site.example/webcams/7.jpg");
        WebStandIn.image("http://cams.toronto.example/harbour.jpg");
    }

    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Null when the view holds no drawable, or holds one that is not a bitmap.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static Bitmap resource(int id) {
        return ((BitmapDrawable) ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), id)).getBitmap();
    }

    private static SmartImageView startActivity() throws InterruptedException {
        CamerasActivity activity = Robolectric.buildActivity(CamerasActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.TVCameraName);
        SmartImageView preview = activity.findViewById(R.id.IVCameraPreview);
        // Done only once a name is set and the preview holds a bitmap other than the progress
        // image; waitFor returns after about ten seconds even if this never holds, so the
        // assertion below is what fails.
        waitFor(() -> name.getText().length() > 0 && shown(preview) != null && shown(preview) != resource(R.drawable.progress_animation));
        System.out.println("Activity shows camera: " + name.getText() + ", preview " + shown(preview).getWidth() + "x" + shown(preview).getHeight());
        assertEquals("Toronto Harbour", name.getText().toString());
        return preview;
    }

    @Test
    public void activityShowsTheDefaultCameraAndItsSnapshot() throws Exception {
        startActivity();
        assertTrue(asked("http://snapshots.cameras-site.example/webcams/7.jpg"));
    }

    @Test
    public void widgetGetsTitleAndFrame() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Creates a widget for the provider with the live layout, and the provider's update then
        // fills in the views polled below.
        int id = shadowOf(manager).createWidget(CamerasWidgetProvider.class, R.layout.widget_live);
        View widget = shadowOf(manager).getViewFor(id);
        TextView title = widget.findViewById(R.id.TVCameraTitleWidget);
        ImageView frame = widget.findViewById(R.id.IVCameraIdeWidget);
        waitFor(() -> title.getText().length() > 0);
        System.out.println("Widget title: " + title.getText() + ", frame: " + (shown(frame) == null ? "none" : shown(frame).getWidth() + "x" + shown(frame).getHeight()));
        assertEquals("Toronto Harbour", title.getText().toString());
        // The frame only has to hold some bitmap; its size is printed above but not checked.
        assertNotNull(shown(frame));
    }

    @Test
    public void failedSnapshotGoesOnToTheRealPreview() throws Exception {
        SmartImageView preview = startActivity();
        CameraDescription mystic = new ControlCamerasList("com.vision.cameras.conneticut", false).getCameraForName("Mystic River");
        // The camera's own url serves an IpCamLive page, so resolving it leads to the snapshot
        // registered on the next line.
        WebStandIn.page(mystic.getUrl(), "var address = 'http://g0.ipcamlive.example/'; var streamid = 'mystic';");
        WebStandIn.image("http://g0.ipcamlive.example/streams/mystic/snapshot.jpg");
        ControlLoadPreviewImage.loadImage(mystic, preview, mystic.getUrl());
        waitFor(() -> asked("http://g0.ipcamlive.example/streams/mystic/snapshot.jpg") && shown(preview) != resource(R.drawable.no_preview_image_found));
        // The cameras-site snapshot for camera id 5 was requested and got a 404, since only 7.jpg
        // is registered there.
        assertTrue(asked("http://snapshots.cameras-site.example/webcams/5.jpg"));
        assertNotSame(resource(R.drawable.no_preview_image_found), shown(preview));

        CameraDescription tijuana = new ControlCamerasList("com.vision.cameras.conneticut", false).getCameraForName("Tijuana Border");
        ControlLoadPreviewImage.loadImage(tijuana, preview, tijuana.getUrl());
        waitFor(() -> asked(tijuana.getUrl()));
        // Whatever the preview shows once Tijuana's page has been asked for is taken as the
        // failed-snapshot image; the test then waits for it to be replaced and expects the
        // no-preview image.
        Drawable snapshotError = preview.getDrawable();
        waitFor(() -> preview.getDrawable() != snapshotError);
        assertNotSame(snapshotError, preview.getDrawable());
        assertSame(resource(R.drawable.no_preview_image_found), shown(preview));
    }
}
