/*
 * Scrapes a player page for its address and streamid values and returns an m3u8 playlist URL,
 * reporting itself as a stream changer. Its two patterns are public and are reused by
 * ChangeUriIpCamLiveImage.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.library.consts.ConstMethodsCameras;

public final class ChangeUriIpCamLiveStream extends AbstractChangeUri {

    /**
     * Group 2 captures the single-quoted address value; the leading \s+ requires whitespace right
     * before the word, so "streamaddress = '...'" does not match.
     */
    public static final String ADDRESS = "(\\s+address\\s*=\\s*')([^']*)(')";
    /**
     * Group 2 captures the single-quoted value, so "streamid = 'ab12'" yields ab12; no leading
     * whitespace is required.
     */
    public static final String STREAMID = "(streamid\\s*=\\s*')([^']*)(')";

    @Override
    protected String changeCameraUriReal(final String url, final HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataUtf(url, client, cookies);
        final String address = getImageFromPattern(htmlData, ADDRESS);
        final String streamId = getImageFromPattern(htmlData, STREAMID);
        if (ConstMethodsCameras.isEmptyOrNull(address)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }

        if (ConstMethodsCameras.isEmptyOrNull(streamId)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        return getUrlStream(address, streamId);
    }

    public static String getUrlStream(final String address, final String streamId) {
        return address + "streams/" + streamId + "/stream.m3u8";
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.contains("ipcamlive.com/player/player.php") && url.contains("stream=true");
    }

    @Override
    public boolean isForStream() {
        return true;
    }
}
