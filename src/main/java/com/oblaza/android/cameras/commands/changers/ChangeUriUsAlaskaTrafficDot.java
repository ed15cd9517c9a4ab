/*
 * The camera URL carries the wanted camera id after "&id="; the part before it is fetched as JSON.
 * The camera array under the first element's camera key is then scanned for an entry whose
 * imageurl holds that id after "Vid-". The first matching imageurl is returned, or the placeholder
 * when none match.
 */
package com.oblaza.android.cameras.commands.changers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblaza.android.cameras.commands.HttpClientWrapper;

public final class ChangeUriUsAlaskaTrafficDot extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(final String cameraUri, final HttpClientWrapper client, final String cookies) throws Throwable {
        // Example: ".../cams?x=1&id=42" gives the id "42" and the fetch URL ".../cams?x=1";
        // without "&id=", both strings keep the whole URL.
        final String id = cameraUri.replaceAll(".*&id=", "");
        final String url = cameraUri.replaceAll("&id=.*", "");
        final String htmlData = getHtmlDataUtf(url, client, cookies);
        if (htmlData == null) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        final JsonElement jsonElement = parseJson(htmlData);
        // Assumes a top-level array whose first object has a camera array; any other shape makes
        // these Gson calls throw.
        final JsonElement cameraElement = jsonElement.getAsJsonArray().get(0).getAsJsonObject().get("camera");
        final JsonArray array = cameraElement.getAsJsonArray();
        for (JsonElement element : array) {
            final JsonObject object = element.getAsJsonObject();
            final String result = getImageUrlIfExists(object);

            // the camera id is the part of the image url after "Vid-" up to the next dash
            final String resultId = result.replaceFirst(".*Vid-", "").replaceAll("-.*", "");
            // Example: ".../Vid-42-7.jpg" gives resultId "42"; an entry without an imageurl gives
            // "", which matches only an empty id.
            if (id.equals(resultId)) {
                return result;
            }
        }
        return "http://www.placeholder-images.example/visionimages/noimagefound.png";
    }

    /**
     * Returns "" for a missing or non-primitive imageurl, so the id extraction above always works
     * on a string.
     */
    private String getImageUrlIfExists(JsonObject jsonObject) {
        JsonElement element = jsonObject.get("imageurl");
        if (element != null && element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return "";
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.contains("deprecated---511.alaska.gov");
    }

}
