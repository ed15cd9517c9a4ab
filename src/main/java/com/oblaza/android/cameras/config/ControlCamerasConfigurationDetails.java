/*
 * Holds the app's two URL rule sets. One is an ordered list of changers, searched for the first
 * one active for a URL. The other maps a host name to the Referer value sent with requests to that
 * host. Both methods fill a collection the caller passes in instead of returning one.
 */
package com.oblaza.android.cameras.config;

import com.oblaza.android.cameras.commands.changers.ChangeUri;
import com.oblaza.android.cameras.commands.changers.ChangeUriChileAirport;
import com.oblaza.android.cameras.commands.changers.ChangeUriFeratelStream;
import com.oblaza.android.cameras.commands.changers.ChangeUriFinlandLiikennetilanne;
import com.oblaza.android.cameras.commands.changers.ChangeUriFranceViewSurf;
import com.oblaza.android.cameras.commands.changers.ChangeUriGreeceMeteocam;
import com.oblaza.android.cameras.commands.changers.ChangeUriIpCamLiveImage;
import com.oblaza.android.cameras.commands.changers.ChangeUriIpCamLiveStream;
import com.oblaza.android.cameras.commands.changers.ChangeUriItalyAutostrada;
import com.oblaza.android.cameras.commands.changers.ChangeUriOzolioStream;
import com.oblaza.android.cameras.commands.changers.ChangeUriReunionViewSurf;
import com.oblaza.android.cameras.commands.changers.ChangeUriSkylineImage;
import com.oblaza.android.cameras.commands.changers.ChangeUriSkylineStream;
import com.oblaza.android.cameras.commands.changers.ChangeUriSlovakiaHoliday;
import com.oblaza.android.cameras.commands.changers.ChangeUriUkIrelandMotorway;
import com.oblaza.android.cameras.commands.changers.ChangeUriUsAlaskaTrafficDot;
import com.oblaza.android.cameras.commands.changers.ChangeUriUsBrasilSaoPaolo;
import com.vs.common.util.BugHandler;

import java.util.List;
import java.util.Map;

/**
 * The URL rules of the app: the changers and the referers some camera hosts ask for.
 */
public class ControlCamerasConfigurationDetails {

    private final BugHandler handler;

    public ControlCamerasConfigurationDetails(BugHandler handler) {
        this.handler = handler;
    }

    /**
     * Adds one of each changer; the first one active for a URL is the one used.
     */
    public void initChangeUri(String basicpath, List<ChangeUri> list) {
        // Order matters, since the search stops at the first active changer; one placed earlier
        // wins over a later one that also matches. Calling this twice on one list adds every
        // changer twice.
        list.add(new ChangeUriChileAirport());
        list.add(new ChangeUriFeratelStream());
        list.add(new ChangeUriFinlandLiikennetilanne());
        list.add(new ChangeUriFranceViewSurf());
        list.add(new ChangeUriGreeceMeteocam());
        list.add(new ChangeUriIpCamLiveImage());
        list.add(new ChangeUriIpCamLiveStream());
        list.add(new ChangeUriItalyAutostrada());
        list.add(new ChangeUriOzolioStream());
        list.add(new ChangeUriReunionViewSurf());
        list.add(new ChangeUriSkylineImage());
        list.add(new ChangeUriSkylineStream());
        list.add(new ChangeUriSlovakiaHoliday());
        list.add(new ChangeUriUkIrelandMotorway());
        list.add(new ChangeUriUsAlaskaTrafficDot());
        list.add(new ChangeUriUsBrasilSaoPaolo());
    }

    /**
     * Hosts that the changers' results are fetched from, each with its site's home page as referer.
     */
    public void initChangeReferer(String basicpath, Map<String, String> map) {
        // Keys are exact host names compared with the request URL's host, so an unlisted subdomain
        // gets no referer; put replaces any value already stored for a host.
        map.put("webtv.feratel.com", "https://www.feratel.com/");
        map.put("hd-auth.skylinewebcams.com", "https://www.skylinewebcams.com/");
        // Both hosts share one referer, yet each needs its own key because lookup is by exact
        // host.
        map.put("cdn.skylinewebcams.com", "https://www.skylinewebcams.com/");
    }
}
