/*
 * Resolves camera pages that need cookies. The plain entry point returns the URL unchanged and
 * never matches. The cookie variant first fetches the page to copy its Set-Cookie values into the
 * caller's buffer. It then fetches the page again for its HTML and builds the image URL from the
 * first img whose src contains imagehandler.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;

import okhttp3.Response;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.List;

public final class ChangeUriUkIrelandMotorway extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(String cameraUri, HttpClientWrapper client, String cookies) {
        return cameraUri;
    }

    @Override
    protected String changeCameraUriAndCookieReal(String cameraUri, StringBuffer cookie, HttpClientWrapper client, String cookies) throws Throwable {
        // try-with-resources closes the response and releases its connection, even though only the
        // headers are read.
        try (final Response response = getResponse(cameraUri, client, cookies)) {
            final List<String> cookieList = response.headers("Set-Cookie");
            // collect the session cookies without their attributes
            for (String item : cookieList) {
                // Example: "sid=abc; path=/ ; HttpOnly" loses "path=/" and then " ; HttpOnly", and
                // trims to "sid=abc;"; only these exact spellings of the attributes are removed.
                item = item.replace("path=/", "");
                item = item.replace("domain=motorwaycameras.co.uk;", "");
                item = item.replace(" ; HttpOnly", "");
                item = item.trim();
                // Each cookie is prefixed with a space, so the buffer builds up like " a=1; b=2;"
                // with a leading space.
                cookie.append(" ");
                cookie.append(item);
            }
        }

        // The second request sends the cookies string that was passed in, not the buffer just
        // filled.
        final String htmlData = getHtmlDataIso(cameraUri, client, cookies);
        final Document document = loadHtmlDocument(htmlData);
        final Elements elements = document.select("img[src*=imagehandler]");
        if (elements.isEmpty()) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        final Element element = elements.get(0);
        return "https://www.motorwaycameras.co.uk" + element.attr("src");
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        // Always false, so matching for this changer happens only in isActiveForUrlAndCookie.
        return false;
    }

    @Override
    public boolean isActiveForUrlAndCookie(final String url) {
        return url.contains("motorwaycameras.co.uk");
    }
}
