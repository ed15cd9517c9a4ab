/*
 * Subclasses supply changeCameraUriReal, and override changeCameraUriAndCookieReal when a site
 * needs session cookies. The final public methods wrap both, so any Throwable is logged and turned
 * into URL_FULL_NO_IMAGE_FOUND and callers never see an exception. The protected helpers fetch a
 * page through the client and decode it as UTF-8 or ISO-8859-1. They parse it as HTML with jsoup
 * or JSON with gson and pull values out with regular expressions. The defaults describe a plain
 * changer, not cookie-based and not for a stream.
 */
package com.oblaza.android.cameras.commands.changers;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.cameras.config.ControlCamerasConfiguration;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

/**
 * Base of the changers: the public calls run the changer's own resolution and give
 * URL_FULL_NO_IMAGE_FOUND on any failure.
 */
public abstract class AbstractChangeUri implements ChangeUri {

    /**
     * May throw anything; the public wrappers catch Throwable, which matches this throws clause.
     */
    protected abstract String changeCameraUriReal(String cameraUri, HttpClientWrapper client, String cookies) throws Throwable;

    /**
     * By default the cookie buffer is left untouched, so loadBitmap trims it to an empty string
     * and sends no cookie.
     */
    protected String changeCameraUriAndCookieReal(String cameraUri, StringBuffer cookie, HttpClientWrapper client, String cookies) throws Throwable {
        return changeCameraUriReal(cameraUri, client, cookies);
    }

    @Override
    public final String changeCameraUri(String cameraUri, HttpClientWrapper client, String cookies) {
        try {
            return changeCameraUriReal(cameraUri, client, cookies);
        } catch (Throwable e) {
            System.out.println("AbstractChangeUri.changeCameraUri() " + cameraUri + " " + e);
            // The placeholder goes back as a URL, and loadBitmap then fetches it like any other
            // image URL.
            return ControlCamerasConfiguration.URL_FULL_NO_IMAGE_FOUND;
        }
    }

    @Override
    public final String changeCameraUriAndCookie(String cameraUri, StringBuffer cookie, HttpClientWrapper client, String cookies) {
        try {
            return changeCameraUriAndCookieReal(cameraUri, cookie, client, cookies);
        } catch (Throwable e) {
            System.out.println("AbstractChangeUri.changeCameraUriAndCookie() " + cameraUri + " " + e);
            return ControlCamerasConfiguration.URL_FULL_NO_IMAGE_FOUND;
        }
    }

    @Override
    public boolean isActiveForUrlAndCookie(String url) {
        // No cookie rule by default, so loadBitmap's loop goes on to test isActiveForUrl for this
        // changer.
        return false;
    }

    @Override
    public boolean isForStream() {
        return false;
    }

    /**
     * The caller closes the response.
     */
    protected Response getResponse(String url, HttpClientWrapper client, String cookies) throws IOException {
        // Goes through execute, so the referer map and cookies apply to the pages a changer
        // fetches as well.
        return client.execute(url, cookies);
    }

    protected String getHtmlDataUtf(String url, HttpClientWrapper client, String cookies) throws IOException {
        return getHtmlData(url, client, cookies, StandardCharsets.UTF_8);
    }

    protected String getHtmlDataIso(String url, HttpClientWrapper client, String cookies) throws IOException {
        return getHtmlData(url, client, cookies, StandardCharsets.ISO_8859_1);
    }

    /**
     * The body as text in the given charset; null when the reply is not successful.
     */
    private String getHtmlData(String url, HttpClientWrapper client, String cookies, Charset charset) throws IOException {
        // try-with-resources closes the response, which getResponse leaves to its caller.
        try (Response response = getResponse(url, client, cookies)) {
            if (!response.isSuccessful()) {
                return null;
            }
            // The whole body is read into memory and decoded in the charset given here, whatever
            // charset the server declares.
            return new String(response.body().bytes(), charset);
        }
    }

    protected Document loadHtmlDocument(String htmlData) {
        return Jsoup.parse(htmlData);
    }

    protected JsonElement parseJson(String data) {
        return JsonParser.parseString(data);
    }

    /**
     * Group 2 of the first match; null when there is none.
     */
    protected String getImageFromPattern(String text, String regex) {
        // Compiled on each call; regex needs at least two groups, or group(2) throws. For example,
        // ("src=\")([^\"]+) on src="a.jpg" gives a.jpg.
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(2) : null;
    }

    protected String getDataFromPattern(String text, String regex) {
        // Same search as getImageFromPattern: group 2 of the first match.
        return getImageFromPattern(text, regex);
    }

    /**
     * Group 2 of the last match; null when there is none.
     */
    protected String getLastImageFromPattern(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        String result = null;
        // Each match overwrites the previous one; with src="a.jpg" then src="b.jpg" the result is
        // b.jpg.
        while (matcher.find()) {
            result = matcher.group(2);
        }
        return result;
    }

    protected boolean isNotFoundImage(String image) {
        // An empty group 2 counts as not found, the same as no match.
        return image == null || image.isEmpty();
    }
}
