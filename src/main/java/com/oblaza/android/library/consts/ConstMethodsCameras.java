/*
 * Null and empty count alike; text of only spaces counts as not empty.
 */
package com.oblaza.android.library.consts;

public final class ConstMethodsCameras {

    private ConstMethodsCameras() {

    }

    public static boolean isEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }
}
