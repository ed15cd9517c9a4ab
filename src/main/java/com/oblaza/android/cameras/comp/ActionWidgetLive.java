/*
 * Loads one frame from a live camera view and shows it, with the camera's name, on a home-screen
 * app widget. It is an Action with two phases that must run in order: executeSlow fetches the
 * bitmap and keeps it in bitmapReference, and updateAfterSlow reads it back to fill the
 * RemoteViews and push them to AppWidgetManager. init does nothing. Every collaborator is given to
 * the constructor, so each instance serves exactly one widget id.
 */
package com.oblaza.android.cameras.comp;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.vision.cameras.conneticut.R;
import com.vs.cameras.core.controls.ControlExceptions;
import com.oblaza.android.core.Action;
import com.oblaza.android.live.comp.LiveImageView;
import com.oblaza.cameras.widgetcore.WidgetPrefs;

import java.util.concurrent.atomic.AtomicReference;

public class ActionWidgetLive implements Action {
        private final LiveImageView liveImageView;
        private final Context context;
        private final AppWidgetManager appWidgetManager;
        private final WidgetPrefs widgetPrefs;
        private final RemoteViews remoteViews;
        private final int appWidgetId;
        /**
         * Carries the frame from executeSlow to updateAfterSlow; it is set to null at the start of
         * each executeSlow and is replaced only after a bitmap has been loaded.
         */
        private AtomicReference<Bitmap> bitmapReference;

        public ActionWidgetLive(LiveImageView liveImageView, Context context,
                                AppWidgetManager appWidgetManager, int appWidgetId,
                                WidgetPrefs widgetPrefs,
                                RemoteViews remoteViews) {
            this.liveImageView = liveImageView;
            this.context = context;
            this.appWidgetManager = appWidgetManager;
            this.widgetPrefs = widgetPrefs;
            this.remoteViews = remoteViews;
            this.appWidgetId = appWidgetId;
        }

        /**
         * A null bitmap leaves the image view as it already is in remoteViews, but the title is
         * still set again from widgetPrefs and the views are still pushed for appWidgetId.
         */
        private static void updateWithBitmap(Context context, AppWidgetManager appWidgetManager,
                                             int appWidgetId, WidgetPrefs widgetPrefs,
                                             RemoteViews remoteViews, Bitmap bitmap) {
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(
                        R.id.IVCameraIdeWidget,
                        bitmap);
            }

            remoteViews.setTextViewText(
                    R.id.TVCameraTitleWidget,
                    widgetPrefs.getCameraName(context, appWidgetId));

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        @Override
        public void init() {
        }

        @Override
        public void executeSlow() {
            try
            {
                // Cleared first, so a frame from an earlier run is not shown again when there is
                // no view or loading fails.
                bitmapReference = null;

                if(liveImageView != null)
                {
                    Bitmap bitmap = liveImageView.loadBitmapForWidget().getBitmap();

                    // Held strongly, so the frame is still there when updateAfterSlow runs.
                    bitmapReference = new AtomicReference<Bitmap>(bitmap);
                }
            }
            catch (Throwable e)
            {
                // Failures are reported through ControlExceptions and not rethrown; the assignment
                // above is the last step, so bitmapReference stays null.
                ControlExceptions.showThrowable(e);
            }
        }

        @Override
        public void updateAfterSlow() {
            try {
                Bitmap bitmap = bitmapReference.get();

                updateWithBitmap(context, appWidgetManager,
                        appWidgetId, widgetPrefs,
                        remoteViews, bitmap);
            }
            catch (Throwable e)
            {
                // Errors in this phase are only printed to standard output; the widget keeps
                // whatever it showed before.
                System.out.println("ActionWidgetLive.updateAfterSlow()exception  " + e.getMessage());
                System.out.println("ActionWidgetLive.updateAfterSlow()exception  " + e.getClass().getName());
            }
        }
}
