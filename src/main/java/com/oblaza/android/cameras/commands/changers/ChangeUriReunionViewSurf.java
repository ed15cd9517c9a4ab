/*
 * Takes the last source="..." value on the page and turns the thumbnail name into the full-size
 * image name by removing its thumbnail suffixes; returns the placeholder when nothing matches.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

public final class ChangeUriReunionViewSurf extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(final String url, final HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataUtf(url, client, cookies);
        final String result = getLastImageFromPattern(htmlData, "(source=\")([^\"]*)(\")");
        if (isNotFoundImage(result)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        // Example: "a/cam_tn.jpg" becomes "a/cam.jpg", and "a/cam_tncrop.jpg" also becomes
        // "a/cam.jpg" through the first replace.
        return result.replace("_tncrop", "").replace("_tn.jpg", ".jpg");
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        // Matches exactly the same URLs as ChangeUriFranceViewSurf.
        return url.contains("viewsurf.com") && !url.contains("filmsgieat") && !url.contains("ilmsgieat.viewsurf.com");
    }

}
