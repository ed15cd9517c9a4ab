/*
 * Opens a stream session through a relay using two JSON requests. The camera URL returns a
 * document whose session id and first output id go into an open-command URL, with the format taken
 * from getType. The output.source of the open response is the playable URL. A null body from
 * either request, or an id or source that isNotFoundImage rejects, gives the placeholder. The
 * class is not final, so a subclass can override getType to request another format.
 */
package com.oblaza.android.cameras.commands.changers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblaza.android.cameras.commands.HttpClientWrapper;

public class ChangeUriOzolioStream extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(String cameraUri, HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataUtf(cameraUri, client, cookies);
        if (htmlData == null) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        // Gson throws if the body is not a JSON object, and the exception reaches the caller
        // because this method declares Throwable.
        final JsonObject jsonElement = JsonParser.parseString(htmlData).getAsJsonObject();
        final String idSession = getIdSession(jsonElement);
        if (isNotFoundImage(idSession)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        final String idOutput = getIdOutput(jsonElement);
        if (isNotFoundImage(idOutput)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        // Example: the session id "s1" and output id "o2" give
        // "...ses.api?cmd=open&oid=s1&output=o2&format=M3U8"; the values are appended without URL
        // encoding.
        final String openAction = "https://relay.ozolio.com/ses.api?cmd=open&oid=" + idSession + "&output=" + idOutput + "&format=" + getType();
        final String openActionData = getHtmlDataUtf(openAction, client, cookies);
        if (openActionData == null) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        final String source = getSource(openActionData);
        if (isNotFoundImage(source)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        return source;
    }

    /**
     * Expects a body like {"output":{"source":"..."}}; without an output key, Gson's get returns
     * null and the chained call throws a NullPointerException.
     */
    public static String getSource(final String openAction) {
        final JsonObject asJsonObject = JsonParser.parseString(openAction).getAsJsonObject();
        final JsonObject asJsonOutput = asJsonObject.get("output").getAsJsonObject();
        final JsonElement source = asJsonOutput.get("source");
        return source.getAsString();
    }

    /**
     * Reads session.id, so {"session":{"id":"s1"}} gives "s1"; a missing session key makes the
     * chained call throw.
     */
    private String getIdSession(final JsonObject jsonElement) {
        final JsonObject asJsonSession = jsonElement.get("session").getAsJsonObject();
        final JsonElement id = asJsonSession.get("id");
        return id.getAsString();
    }

    /**
     * Only the first entry of outputs is used; an empty array makes get(0) throw.
     */
    private String getIdOutput(final JsonObject jsonElement) {
        final JsonArray asJsonOutput = jsonElement.get("outputs").getAsJsonArray();
        final JsonObject element = asJsonOutput.get(0).getAsJsonObject();
        final JsonElement id = element.get("id");
        return id.getAsString();
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.contains("relay.ozolio.com") && url.contains("stream=true");
    }

    /**
     * The format name placed in the open command; it is protected so a subclass can return a
     * different value.
     */
    protected String getType() {
        return "M3U8";
    }

    @Override
    public boolean isForStream() {
        return true;
    }
}
