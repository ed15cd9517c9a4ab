/*
 * Reads the last CSS background-image url(...) on the page, swaps the -xs size marker for -xl and
 * prefixes the site host; returns the placeholder when the pattern finds nothing.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

public final class ChangeUriSlovakiaHoliday extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(final String url, final HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataIso(url, client, cookies);
        // The lazy group stops at the first closing parenthesis, so "url(/img/a-xs.jpg)" captures
        // "/img/a-xs.jpg", which becomes "/img/a-xl.jpg" below.
        String result = getLastImageFromPattern(htmlData, "(background-image:url\\()([^)]*?)(\\))");
        if (isNotFoundImage(result)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        final String fullUrl = result.replace("-xs", "-xl");
        return "https://www.holidayinfo.sk" + fullUrl;
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.startsWith("https://www.holidayinfo.sk/en/kamery/");
    }

}
