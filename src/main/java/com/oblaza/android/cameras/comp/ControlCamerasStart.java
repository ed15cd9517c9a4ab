package com.oblaza.android.cameras.comp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oblaza.android.cameras.ControlCamerasAllData;
import com.oblaza.android.cameras.config.ControlCamerasAllDataCore;
import com.oblaza.android.cameras.config.ControlCamerasConfiguration;
import com.oblaza.android.cameras.dialogs.CameraFinder;
import com.oblaza.android.core.Action;
import com.oblaza.library.net.ControlTrustManagerCameras;
import com.vision.cameras.conneticut.R;
import com.vs.common.util.BugHandler;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The set-up that the Activity and the widget provider share, and the running of an Action.
 */
final class ControlCamerasStart {

    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ControlCamerasStart() {

    }

    /**
     * The app's trust (once), the URL rules and the cameras.
     */
    static synchronized void init(Context context) {
        if (ControlTrustManagerCameras.clientCertificates == null) {
            ControlTrustManagerCameras.initTrustManagers();
        }
        String basicpath = context.getFilesDir().getPath();
        ControlCamerasConfiguration configuration = new ControlCamerasConfiguration(new BugHandler());
        ControlCamerasAllDataCore.setListChangeUri(ControlCamerasAllDataCore.createListChangeUri(basicpath, configuration));
        ControlCamerasAllDataCore.setMapChangeReferer(ControlCamerasAllDataCore.createMapChangeReferer(basicpath, configuration));
        ControlCamerasAllData.loadCameras(new InputStreamReader(context.getResources().openRawResource(R.raw.cameras), StandardCharsets.UTF_8));
    }

    /**
     * The default camera: the first camera of the first country.
     */
    static String getDefaultCamera(CameraFinder finder) {
        return finder.getFirstCameraForCountry(finder.getListCountries().get(0));
    }

    /**
     * init() on the calling thread, executeSlow() off the main thread, updateAfterSlow() back on it.
     */
    static void run(Action action) {
        action.init();
        EXECUTOR.execute(() -> {
            action.executeSlow();
            MAIN_HANDLER.post(action::updateAfterSlow);
        });
    }
}
