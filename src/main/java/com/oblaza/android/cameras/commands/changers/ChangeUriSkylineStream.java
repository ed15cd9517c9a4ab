/*
 * Resolves a webcam page to a stream URL by trying four patterns in order. A double-quoted source
 * value is returned as is, and a single-quoted source value gets an auth host prefixed.
 * Double-quoted and then single-quoted contentUrl values are returned as is. If none match, it
 * returns the placeholder.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

public class ChangeUriSkylineStream extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(String url, HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataUtf(url, client, cookies);
        String result = getImageFromPattern(htmlData, "(source:\")([^\"]*)(\")");
        if (isNotFoundImage(result)) {
            // Only this single-quoted form is treated as host-relative; it gets the host prefixed
            // in the else branch, while every other match is returned unchanged.
            final String singleQuotedSource = getImageFromPattern(htmlData, "(source:')([^']*)(')");
            if (isNotFoundImage(singleQuotedSource)) {
                result = getImageFromPattern(htmlData, "(contentUrl:\")([^\"]*)(\")");
                if (isNotFoundImage(result)) {
                    result = getImageFromPattern(htmlData, "(contentUrl:')([^']*)(')");
                    if (isNotFoundImage(result)) {
                        return "http://www.placeholder-images.example/visionimages/noimagefound.png";
                    }
                }
            } else {
                // Example: 'live/cam.m3u8' becomes the auth host followed by "live/cam.m3u8".
                result = "https://hd-auth.skylinewebcams.com/" + singleQuotedSource;
            }
        }
        return result;
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.startsWith("https://www.skylinewebcams.com") && url.contains("type=stream");
    }

    @Override
    public boolean isForStream() {
        return true;
    }
}
