/*
 * Fetches a camera page through getHtmlDataIso and returns the src of its first source element
 * typed as an HLS playlist (application/x-mpegurl), or the placeholder when there is none; the
 * class reports its results as streams.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class ChangeUriGreeceMeteocam extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(final String cameraUri, final HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataIso(cameraUri, client, cookies);
        final Document document = loadHtmlDocument(htmlData);
        final Element select = document.selectFirst("source[type=application/x-mpegurl]");
        if (select != null) {
            return select.attr("src");
        }
        return "http://www.placeholder-images.example/visionimages/noimagefound.png";
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.contains("https://www.meteocam.gr/");
    }

    @Override
    public boolean isForStream() {
        return true;
    }

}
