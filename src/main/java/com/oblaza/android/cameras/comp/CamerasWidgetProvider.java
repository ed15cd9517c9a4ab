/*
 * On each update, runs the shared set-up and then works on the background thread. It builds the
 * camera list, and for each widget id it reads the saved camera name, saving the default first
 * when none is stored. Each widget then gets an ActionWidgetLive, posted to the main thread and
 * started through ControlCamerasStart.run, so its slow step runs on the same single background
 * thread.
 */
package com.oblaza.android.cameras.comp;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.oblaza.android.cameras.config.ControlCamerasConfiguration;
import com.oblaza.android.cameras.core.CameraDescription;
import com.oblaza.android.cameras.dialogs.CameraFinder;
import com.oblaza.android.live.comp.LiveImageView;
import com.oblaza.cameras.widgetcore.WidgetPrefs;
import com.vision.cameras.conneticut.R;

/**
 * The live home-screen widget: each widget shows its camera's title and current frame.
 */
public class CamerasWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ControlCamerasStart.init(context);
        // The widgets' slow steps queue behind this task on the single-thread executor, so they
        // start only after every lookup here ends.
        ControlCamerasStart.EXECUTOR.execute(() -> {
            CameraFinder finder = new ControlCamerasList(context.getPackageName(), ControlCamerasConfiguration.IS_FOR_MULTIPLE_COUNTRIES);
            WidgetPrefs widgetPrefs = new WidgetPrefs();
            for (int appWidgetId : appWidgetIds) {
                String cameraName = widgetPrefs.getCameraName(context, appWidgetId);
                if (cameraName == null) {
                    cameraName = ControlCamerasStart.getDefaultCamera(finder);
                    // Saved at once, so later updates keep this camera for the widget.
                    widgetPrefs.setCameraName(context, appWidgetId, cameraName);
                }
                CameraDescription camera = finder.getCameraForName(cameraName);
                // Each posted action gets its own view, RemoteViews, widget id and camera.
                ControlCamerasStart.MAIN_HANDLER.post(() -> ControlCamerasStart.run(new ActionWidgetLive(
                        new LiveImageView(context, camera), context, appWidgetManager, appWidgetId, widgetPrefs,
                        new RemoteViews(context.getPackageName(), R.layout.widget_live))));
            }
        });
    }
}
