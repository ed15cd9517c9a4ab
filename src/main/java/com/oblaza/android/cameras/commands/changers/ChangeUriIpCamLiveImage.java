/*
 * Builds a snapshot image URL for a player page. It reads the address and streamid assignments
 * using the patterns shared from ChangeUriIpCamLiveStream and joins them. If either value is
 * missing or empty, it returns the placeholder.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.library.consts.ConstMethodsCameras;

public final class ChangeUriIpCamLiveImage extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(final String url, final HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataUtf(url, client, cookies);
        final String address = getImageFromPattern(htmlData, ChangeUriIpCamLiveStream.ADDRESS);
        final String streamId = getImageFromPattern(htmlData, ChangeUriIpCamLiveStream.STREAMID);
        if (ConstMethodsCameras.isEmptyOrNull(address)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }

        if (ConstMethodsCameras.isEmptyOrNull(streamId)) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        return address + "streams/" + streamId + "/snapshot.jpg";
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        // Only URLs carrying image=true match; player URLs with stream=true are left to
        // ChangeUriIpCamLiveStream.
        return url.contains("ipcamlive.com/player/player.php") && url.contains("image=true");
    }

}
