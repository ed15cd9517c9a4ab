package com.oblaza.android.cameras.core;

public final class ControlCamerasServerLinks {

    private ControlCamerasServerLinks() {

    }

    /**
     * A protocol-relative source ("//host/v.mp4") gets "https:"; any other is returned as it is.
     */
    public static String getUrlVideo(String src) {
        if (src.startsWith("//")) {
            return "https:" + src;
        }
        return src;
    }
}
