/*
 * Picks a media URL from a camera page. Unless server cameras are disabled globally, the src of
 * the page's source element goes through the server-links helper. Otherwise, or when the page has
 * no source element, the data-source of the last div in the scroller list is used, and the
 * placeholder is returned when there is none.
 */
package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.cameras.core.ControlCamerasServerLinks;
import com.oblaza.android.cameras.core.ControlGroupCamerasCore;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class ChangeUriFranceViewSurf extends AbstractChangeUri {

    @Override
    protected String changeCameraUriReal(final String url, final HttpClientWrapper client, final String cookies) throws Throwable {
        final String htmlData = getHtmlDataUtf(url, client, cookies);
        final Document document = loadHtmlDocument(htmlData);
        if (!ControlGroupCamerasCore.isDisableServerCameras()) {
            final Elements source = document.select("source");
            if (!source.isEmpty()) {
                // Jsoup's Elements.attr returns the value from the first matched element that has
                // the attribute.
                return ControlCamerasServerLinks.getUrlVideo(source.attr("src"));
            }
        }

        final Elements elements = document.select("#scroller li a div");
        final int size = elements.size();
        if (size > 0) {
            // Takes the last match; for example, with three matched divs the one at index 2 is
            // used.
            final Element lastElement = elements.get(size - 1);
            return lastElement.attr("data-source");
        }
        return "http://www.placeholder-images.example/visionimages/noimagefound.png";
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        // Uses the same rule as ChangeUriReunionViewSurf, so URL matching alone cannot tell the
        // two apart.
        return url.contains("viewsurf.com") && !url.contains("filmsgieat") && !url.contains("ilmsgieat.viewsurf.com");
    }

}
