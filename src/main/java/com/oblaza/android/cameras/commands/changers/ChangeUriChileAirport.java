/*
 * Resolves a camera page URL to the URL of its current still image, and keeps the answer in a
 * cache keyed by the page URL. On a cache miss the page is fetched as UTF-8 and parsed, and the
 * first img whose id contains imagen_actual supplies its src. A missing element or an empty src
 * returns the placeholder image, which is not cached. A site-relative path gets the host prefixed
 * before it is cached and returned.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.library.consts.ConstMethodsCameras;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class ChangeUriChileAirport extends AbstractChangeUri {

    /**
     * Static, so every instance of this changer shares the same entries, keyed by the camera page
     * URL.
     */
    private static final CrunchifyInMemoryCache<String, String> cache = new CrunchifyInMemoryCache<>(50, 10, 300);

    @Override
    protected String changeCameraUriReal(String cameraUri, HttpClientWrapper client, final String cookies) throws Throwable {
        final String imageCache = cache.get(cameraUri);
        // An empty cached string counts as a miss, just like null, so the page is scraped again.
        if (ConstMethodsCameras.isEmptyOrNull(imageCache)) {
            final String htmlData = getHtmlDataUtf(cameraUri, client, cookies);
            final Document document = loadHtmlDocument(htmlData);
            final Elements elements = document.select("img[id*=imagen_actual]");
            if (elements.isEmpty()) {
                return "http://www.placeholder-images.example/visionimages/noimagefound.png";
            }
            final Element image = elements.get(0);
            final String url = image.attr("src");
            // Must run before the charAt(0) check below, which would throw on an empty string.
            if (url.isEmpty()) {
                return "http://www.placeholder-images.example/visionimages/noimagefound.png";
            }
            final String link;
            // relative image paths are resolved against the site host
            if ('/' == url.charAt(0)) {
                // Example: a src of "/img/cam.jpg" becomes the host followed by "/img/cam.jpg".
                link = "https://aipchile.dgac.gob.cl" + url;
            } else {
                link = url;
            }
            cache.put(cameraUri, link);
            return link;
        } else {
            return imageCache;
        }
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.contains("aipchile.dgac.gob.cl");
    }
}
