package com.oblaza.android.cameras;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblaza.android.cameras.core.CameraDescription;

import java.io.Reader;
import java.util.List;

/**
 * The app's cameras, read with gson from the cameras data file (res/raw/cameras.json) at start.
 */
public final class ControlCamerasAllData {

    private static List<CameraDescription> listCameras;

    private ControlCamerasAllData() {

    }

    public static void loadCameras(Reader reader) {
        listCameras = new Gson().fromJson(reader, new TypeToken<List<CameraDescription>>() {}.getType());
    }

    public static List<CameraDescription> getListCameras() {
        return listCameras;
    }
}
