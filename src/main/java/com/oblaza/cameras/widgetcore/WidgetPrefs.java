/*
 * Stores one camera name per home-screen widget in the app's private SharedPreferences file, under
 * the key "camera_" followed by the widget id, so each widget keeps its own choice.
 */
package com.oblaza.cameras.widgetcore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The camera name shown by each home-screen widget, kept per widget id.
 */
public class WidgetPrefs {

    private static final String PREFS_NAME = "widget_prefs";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getCameraName(Context context, int appWidgetId) {
        // Gives null when nothing was stored for this id; for example, widget 5 reads the key
        // camera_5 and gets null until setCameraName has run for widget 5.
        return getPrefs(context).getString("camera_" + appWidgetId, null);
    }

    public void setCameraName(Context context, int appWidgetId, String cameraName) {
        getPrefs(context).edit().putString("camera_" + appWidgetId, cameraName).apply();
    }
}
