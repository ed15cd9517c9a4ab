/*
 * Server snapshots count as disabled exactly when the configuration flag for showing them is off.
 */
package com.oblaza.android.cameras.core;

import com.oblaza.android.cameras.config.ControlCamerasConfiguration;

public final class ControlGroupCamerasCore {

    private ControlGroupCamerasCore() {

    }

    public static boolean isDisableServerCameras() {
        return !ControlCamerasConfiguration.DISPLAY_SERVER_SNAPSHOTS;
    }
}
