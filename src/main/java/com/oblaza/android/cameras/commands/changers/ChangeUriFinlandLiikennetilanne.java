/*
 * Maps a camera URL on a fixed host to an image URL, using a JSON array fetched from that same
 * URL. The camera id is the camera URL with its cameras-path prefix removed. An empty array points
 * to a static jpg named after the id on another host. A non-empty array appends the string of its
 * first element to an imageId query on the original host. Any exception is printed and becomes the
 * placeholder.
 */
package com.oblaza.android.cameras.commands.changers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.oblaza.android.cameras.commands.HttpClientWrapper;

public final class ChangeUriFinlandLiikennetilanne extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(final String cameraUri, final HttpClientWrapper client, final String cookies) {
        try {
            final String htmlData = getHtmlDataUtf(cameraUri, client, cookies);
            if (htmlData == null) {
                return "http://www.legacy-images.example/visionimages/noimagefound.png";
            }

            // If the parsed value is not a JSON array, Gson throws, and the catch below returns
            // the placeholder.
            final JsonArray array = parseJson(htmlData).getAsJsonArray();
            if (array == null) {
                return "http://www.placeholder-images.example/visionimages/noimagefound.png";
            }

            if (array.size() == 0) {
                // Example: a camera URL ending in "/cameras/C0150" gives the id "C0150" and an
                // image name of "C0150.jpg"; a URL without that exact prefix keeps its whole text.
                final String imageId = cameraUri.replace("http://137.116.198.92/cameras/", "");
                return "http://tiekamerat.tassa.fi/" + imageId + ".jpg";
            }

            if (array.size() > 0) {
                final JsonElement object = array.get(0);
                final String imageId = cameraUri.replace("http://137.116.198.92/cameras/", "");
                // Example: the id "C0150" with a first element of "_1" gives
                // "...cameras?imageId=C0150_1".
                return "http://137.116.198.92/tilannekuva-ws/cameras?imageId=" + imageId + object.getAsString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "http://www.placeholder-images.example/visionimages/noimagefound.png";
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.startsWith("http://137.116.198.92");
    }
}
