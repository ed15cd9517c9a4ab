package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

/**
 * A rule that turns a camera site's page URL into the URL of its current image or stream.
 */
public interface ChangeUri {

    boolean isActiveForUrl(String url);

    boolean isActiveForUrlAndCookie(String url);

    boolean isForStream();

    String changeCameraUri(String cameraUri, HttpClientWrapper client, String cookies);

    /**
     * Also appends the site's session cookies to cookie.
     */
    String changeCameraUriAndCookie(String cameraUri, StringBuffer cookie, HttpClientWrapper client, String cookies);
}
