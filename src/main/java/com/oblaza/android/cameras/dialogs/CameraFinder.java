package com.oblaza.android.cameras.dialogs;

import com.oblaza.android.cameras.core.CameraDescription;

import java.util.List;

/**
 * The camera lookups that the app's screens make.
 */
public interface CameraFinder {

    List<String> getListCountries();

    String getFirstCameraForCountry(String requestedCountry);

    CameraDescription getCameraForName(String cameraName);
}
