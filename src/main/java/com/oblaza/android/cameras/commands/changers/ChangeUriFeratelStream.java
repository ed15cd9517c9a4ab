/*
 * Turns a webcam page URL into a playable stream URL in two fetches, and caches the final URL per
 * page URL. The page's protocol-relative player src becomes an absolute https player URL, with its
 * design parameter switched and its HTML-escaped ampersands decoded. That player page is then
 * fetched, and its first source src is the stream. If either step fails to match, the placeholder
 * is returned and nothing is cached.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

public class ChangeUriFeratelStream extends AbstractChangeUri {

    private static final CrunchifyInMemoryCache<String, String> cache = new CrunchifyInMemoryCache<>(50, 10, 300);

    @Override
    protected String changeCameraUriReal(String cameraUri, HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataUtf(cameraUri, client, cookies);
        final String cachedUrl = cache.get(cameraUri);
        if (cachedUrl != null) {
            return cachedUrl;
        }
        final String part0 = getImageFromPattern(htmlData, "(src\\s*=\\s*\"//webtv.feratel.com)([^\"]*)(\")");
        if (isNotFoundImage(part0)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        // Example: a captured part "/x?design=600p&amp;cam=5" gives the player host followed by
        // "/x?design=v3&cam=5".
        final String streamUrl = "https://webtv.feratel.com" + part0.replace("design=600p", "design=v3").replace("&amp;", "&");
        final String streamData = getHtmlDataUtf(streamUrl, client, cookies);
        final String part1 = getImageFromPattern(streamData, "(source\\s*src=\")([^\"]*)(\")");
        if (isNotFoundImage(part1)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        // Only a successfully resolved stream URL is stored, so a placeholder result is retried on
        // the next call.
        cache.put(cameraUri, part1);
        return part1;
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.startsWith("https://www.feratel.com/webcams");
    }

    @Override
    public boolean isForStream() {
        return true;
    }
}
