/*
 * Finds a still image on a webcam page, fetched with the ?type=image marker removed from the URL.
 * It tries three patterns in turn: a poster value, the src of the img-off element, and an nkey
 * value joined to a fixed host path with a leading underscore. The first hit wins, and if all
 * three miss it returns the placeholder.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

public class ChangeUriSkylineImage extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(String url, HttpClientWrapper client, String cookies) throws Throwable {
        // Example: ".../cam.html?type=image" is fetched as ".../cam.html"; the marker is only used
        // to choose this changer.
        final String htmlData = getHtmlDataUtf(url.replace("?type=image", ""), client, cookies);
        String result = getImageFromPattern(htmlData, "(poster:')([^']*)(')");
        if (isNotFoundImage(result)) {
            result = getImageFromPattern(htmlData, "(id=\"img-off\"\\s*src=\")([^\"]*)(\")");
            if (isNotFoundImage(result)) {
                final String newResult = getImageFromPattern(htmlData, "(nkey:')([^']*)(')");
                if (isNotFoundImage(newResult)) {
                    return "http://www.placeholder-images.example/visionimages/noimagefound.png";
                } else {
                    // Example: an nkey of 'x/live.jpg' gives the host followed by "/_x/live.jpg".
                    result = "https://cdn.skylinewebcams.com/_" + newResult;
                }
            }
        }
        return result;
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.startsWith("https://www.skylinewebcams.com") && url.contains("type=image");
    }

}
