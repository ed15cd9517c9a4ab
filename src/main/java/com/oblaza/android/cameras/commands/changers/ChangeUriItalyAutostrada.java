/*
 * Finds the first img named foto on a camera page and returns its src as an absolute URL on the
 * site host, with index=1 rewritten to index=4; returns the placeholder when the page has no such
 * image.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class ChangeUriItalyAutostrada extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(final String cameraUri, final HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataIso(cameraUri, client, cookies);
        final Document document = loadHtmlDocument(htmlData);
        final Element find = find(document);
        if (find != null) {
            // The host is prefixed unconditionally, so only a site-relative src yields a usable
            // URL.
            return "https://www2.autostrade.it" + find.attr("src").replace("index=1", "index=4");
        }
        return "http://www.placeholder-images.example/visionimages/noimagefound.png";
    }

    /**
     * Returns null instead of throwing when nothing matches; the caller checks for null.
     */
    private Element find(final Document document) {
        final Elements elements = document.select("img[name=\"foto\"]");
        return elements.isEmpty() ? null : elements.get(0);
    }


    @Override
    public boolean isActiveForUrl(final String url) {
        return url.contains("https://www2.autostrade.it/BSK/sky/");
    }

}
