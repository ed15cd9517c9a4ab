/*
 * Tests the URL changers, each of which fetches a camera's page and pulls the real image or stream
 * address out of it. Every request goes through WebStandIn's client, so a page is answered only
 * once page() has registered a body for its URL; resolve() does that and runs a changer in one
 * step. setUp installs the change-URI list and referer map built from a fresh configuration. The
 * tests cover the found address, the placeholder when a part is missing, cookies, a repeated URL,
 * the Referer header and which URLs need a change.
 */
package com.oblaza.android.cameras.commands.changers;

import static com.oblaza.android.cameras.WebStandIn.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblaza.android.cameras.WebStandIn;
import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.cameras.config.ControlCamerasAllDataCore;
import com.oblaza.android.cameras.config.ControlCamerasConfiguration;
import com.vs.common.util.BugHandler;

import org.junit.Before;
import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class ChangeUriTest {

    /**
     * The image a changer returns when the page loads but lacks the part it looks for; a page that
     * fails to load gives the configuration's own no-image URL instead, as the last check of
     * missingPartsGivePlaceholders shows.
     */
    private static final String PLACEHOLDER = "http://www.placeholder-images.example/visionimages/noimagefound.png";
    private HttpClientWrapper client;

    @Before
    public void setUp() throws Exception {
        // Every request from this wrapper is sent to the mock server with its real URL kept in
        // X-Url, and any URL not in PAGES gets a 404.
        client = new HttpClientWrapper(WebStandIn.client());
        ControlCamerasConfiguration configuration = new ControlCamerasConfiguration(new BugHandler());
        // These setters are static, so the list and the map stay in place for every later test in
        // the same JVM.
        ControlCamerasAllDataCore.setListChangeUri(ControlCamerasAllDataCore.createListChangeUri("", configuration));
        ControlCamerasAllDataCore.setMapChangeReferer(ControlCamerasAllDataCore.createMapChangeReferer("", configuration));
    }

    /**
     * Registers page as the body served for url, then runs the changer on that same url.
     */
    private String resolve(ChangeUri changer, String url, String page) {
        page(url, page);
        return changer.changeCameraUri(url, client, null);
    }

    @Test
    public void eachChangerResolvesAPageOfItsSite() {
        assertEquals("https://aipchile.dgac.gob.cl/img/1.jpg", resolve(new ChangeUriChileAirport(), "https://aipchile.dgac.gob.cl/c1", "<img id=\"cam_imagen_actual\" src=\"/img/1.jpg\">"));
        // Feratel takes two fetches: the webcam page gives an iframe src with design=600p and an
        // escaped &amp;, and the changer then asks for the design=v3 player page registered here,
        // whose video source is the result.
        page("https://webtv.feratel.com/webtv/?design=v3&cam=5", "<video><source src=\"https://s.example/5.m3u8\"></video>");
        assertEquals("https://s.example/5.m3u8", resolve(new ChangeUriFeratelStream(), "https://www.feratel.com/webcams/a", "<iframe src=\"//webtv.feratel.com/webtv/?design=600p&amp;cam=5\">"));
        // Finland: a JSON array holding the suffix _7 gives cameras?imageId= plus the camera id
        // C01 plus _7; an empty array, on the next line, falls back to a jpg named after the
        // camera on another host.
        assertEquals("http://137.116.198.92/tilannekuva-ws/cameras?imageId=C01_7", resolve(new ChangeUriFinlandLiikennetilanne(), "http://137.116.198.92/cameras/C01", "[\"_7\"]"));
        assertEquals("http://tiekamerat.tassa.fi/C02.jpg", resolve(new ChangeUriFinlandLiikennetilanne(), "http://137.116.198.92/cameras/C02", "[]"));
        // ViewSurf: a protocol-relative video source gets https: in front; with no video, the next
        // line shows that the data-source of the second of the two scroller items is taken.
        assertEquals("https://v.example/v.mp4", resolve(new ChangeUriFranceViewSurf(), "https://www.viewsurf.com/v", "<video><source src=\"//v.example/v.mp4\"></video>"));
        assertEquals("b.jpg", resolve(new ChangeUriFranceViewSurf(), "https://www.viewsurf.com/s", "<div id=\"scroller\"><ul><li><a><div data-source=\"a.jpg\"></div></a></li><li><a><div data-source=\"b.jpg\"></div></a></li></ul></div>"));
        // Meteocam: the src of the source tag typed application/x-mpegurl is returned as it
        // stands.
        assertEquals("https://m.example/l.m3u8", resolve(new ChangeUriGreeceMeteocam(), "https://www.meteocam.gr/a", "<source type=\"application/x-mpegurl\" src=\"https://m.example/l.m3u8\">"));
        // One page serves both IpCamLive changers: address, then streams/, then streamid, then
        // snapshot.jpg for the image changer or stream.m3u8 for the stream changer.
        String ipCamLive = "var address = 'https://s.example/'; var streamid = 'abc';";
        assertEquals("https://s.example/streams/abc/snapshot.jpg", resolve(new ChangeUriIpCamLiveImage(), "https://ipcamlive.com/player/player.php?image=true", ipCamLive));
        assertEquals("https://s.example/streams/abc/stream.m3u8", resolve(new ChangeUriIpCamLiveStream(), "https://ipcamlive.com/player/player.php?stream=true", ipCamLive));
        // Autostrada: the index in the src of the image named foto is set to 4, so index=1 becomes
        // index=4, and the path is joined to the host.
        assertEquals("https://www2.autostrade.it/img?index=4", resolve(new ChangeUriItalyAutostrada(), "https://www2.autostrade.it/BSK/sky/1", "<img name=\"foto\" src=\"/img?index=1\">"));
        // Ozolio: the first fetch gives session id s1 and output id o1, which go into the ses.api
        // open command registered here; its output.source is the stream.
        page("https://relay.ozolio.com/ses.api?cmd=open&oid=s1&output=o1&format=M3U8", "{\"output\":{\"source\":\"https://o.example/s.m3u8\"}}");
        assertEquals("https://o.example/s.m3u8", resolve(new ChangeUriOzolioStream(), "https://relay.ozolio.com/c?stream=true", "{\"session\":{\"id\":\"s1\"},\"outputs\":[{\"id\":\"o1\"}]}"));
        // Reunion ViewSurf: the result b.jpg comes from b_tncrop.jpg with _tncrop removed, not
        // from a_tn.jpg.
        assertEquals("b.jpg", resolve(new ChangeUriReunionViewSurf(), "https://www.viewsurf.com/r", "source=\"a_tn.jpg\" source=\"b_tncrop.jpg\""));
        // The changer is given i.html?type=image while the page is registered under i.html, so it
        // fetches the url without that query; it puts nkey's value k.jpg on the cdn host with an
        // underscore in front.
        page("https://www.skylinewebcams.com/i.html", "nkey:'k.jpg'");
        assertEquals("https://cdn.skylinewebcams.com/_k.jpg", new ChangeUriSkylineImage().changeCameraUri("https://www.skylinewebcams.com/i.html?type=image", client, null));
        // Skyline stream: a source value is put on the hd-auth host; with no source, the next line
        // shows a contentUrl value returned as it stands.
        assertEquals("https://hd-auth.skylinewebcams.com/l.m3u8", resolve(new ChangeUriSkylineStream(), "https://www.skylinewebcams.com/s.html", "source:'l.m3u8'"));
        assertEquals("c.mp4", resolve(new ChangeUriSkylineStream(), "https://www.skylinewebcams.com/c.html", "contentUrl:'c.mp4'"));
        // Holiday: the second of the two background-image urls is used, xs becomes xl and the path
        // is joined to the host, so /b-xs.jpg gives /b-xl.jpg.
        assertEquals("https://www.holidayinfo.sk/b-xl.jpg", resolve(new ChangeUriSlovakiaHoliday(), "https://www.holidayinfo.sk/en/kamery/1", "background-image:url(/a-xs.jpg) background-image:url(/b-xs.jpg)"));
        // Alaska: the page is registered without id=123, so the changer drops that parameter from
        // the request and picks the camera whose imageurl contains Vid-123.
        page("http://deprecated---511.alaska.gov/cams?r=1", "[{\"camera\":[{\"imageurl\":\"http://a.example/Vid-122-a.jpg\"},{\"imageurl\":\"http://a.example/Vid-123-b.jpg\"}]}]");
        assertEquals("http://a.example/Vid-123-b.jpg", new ChangeUriUsAlaskaTrafficDot().changeCameraUri("http://deprecated---511.alaska.gov/cams?r=1&id=123", client, null));
        page("http://www.ecovias.com.br/Xml/Cameras.xml?v=35", "<cameras><camera id=\"6\" img=\"i.example/6.jpg\"/><camera id=\"7\" img=\"i.example/7.jpg\"/></cameras>");
        assertEquals("http://i.example/7.jpg", new ChangeUriUsBrasilSaoPaolo().changeCameraUri("http://www.ecovias.com.br/c?id=7&x=1", client, null));
    }

    /**
     * Each changer here finds its page but not the part it needs; Finland's unregistered C404 page
     * is answered with a 404 and yields a placeholder on a different host.
     */
    @Test
    public void missingPartsGivePlaceholders() {
        assertEquals(PLACEHOLDER, resolve(new ChangeUriChileAirport(), "https://aipchile.dgac.gob.cl/c2", "<img id=\"other\">"));
        assertEquals(PLACEHOLDER, resolve(new ChangeUriFeratelStream(), "https://www.feratel.com/webcams/b", "<p>"));
        assertEquals("http://www.legacy-images.example/visionimages/noimagefound.png", new ChangeUriFinlandLiikennetilanne().changeCameraUri("http://137.116.198.92/cameras/C404", client, null));
        // {} is not an array, unlike the [] of C02, so this gives the placeholder instead of the
        // fallback jpg.
        assertEquals(PLACEHOLDER, resolve(new ChangeUriFinlandLiikennetilanne(), "http://137.116.198.92/cameras/C03", "{}"));
        // The address is present but streamid is not, so no snapshot url can be built.
        assertEquals(PLACEHOLDER, resolve(new ChangeUriIpCamLiveImage(), "https://ipcamlive.com/player/player.php?image=true&b", "var address = 'https://s.example/';"));
        assertEquals(PLACEHOLDER, resolve(new ChangeUriSkylineImage(), "https://www.skylinewebcams.com/n.html", "<p>"));
        // The camera list is empty, and the url has no id parameter to match anyway.
        assertEquals(PLACEHOLDER, resolve(new ChangeUriUsAlaskaTrafficDot(), "http://deprecated---511.alaska.gov/none", "[{\"camera\":[]}]"));
        assertEquals(PLACEHOLDER, new ChangeUriUsBrasilSaoPaolo().changeCameraUri("http://www.ecovias.com.br/c?id=7", client, null));
        // A page that is not there fails the changer, which the base class turns into its own image.
        assertEquals(ControlCamerasConfiguration.URL_FULL_NO_IMAGE_FOUND, new ChangeUriGreeceMeteocam().changeCameraUri("https://www.meteocam.gr/404", client, null));
    }

    /**
     * Covers the motorway changer's cookies, a repeated URL on one Chile changer, the Referer sent
     * to Feratel's player, and which URLs the installed rules mark for a change.
     */
    @Test
    public void cookiesCacheRefererAndRules() throws Exception {
        // The page sets the cookie sid=1 and links its image by a root-relative path.
        WebStandIn.PAGES.put("https://www.motorwaycameras.co.uk/m1", new MockResponse().addHeader("Set-Cookie", "sid=1; path=/")
                .setBody("<img src=\"/imagehandler?id=3\">"));
        // The changer appends the cookies the page set to this buffer.
        StringBuffer cookie = new StringBuffer();
        assertEquals("https://www.motorwaycameras.co.uk/imagehandler?id=3", new ChangeUriUkIrelandMotorway().changeCameraUriAndCookie("https://www.motorwaycameras.co.uk/m1", cookie, client, "a=b"));
        // The cookie comes back as a space, sid=1 and a semicolon, with its path attribute
        // dropped.
        assertEquals(" sid=1;", cookie.toString());
        RecordedRequest last = WebStandIn.REQUESTS.get(WebStandIn.REQUESTS.size() - 1);
        // The last recorded request is the page fetch, and it carried the cookie passed in as the
        // fourth argument.
        assertEquals("a=b", last.getHeader("Cookie"));

        ChangeUriChileAirport chile = new ChangeUriChileAirport();
        resolve(chile, "https://aipchile.dgac.gob.cl/c3", "<img id=\"imagen_actual\" src=\"https://x.example/1.jpg\">");
        // The second page points at 2.jpg, yet the same changer instance still answers 1.jpg for a
        // URL it has already resolved.
        assertEquals("https://x.example/1.jpg", resolve(chile, "https://aipchile.dgac.gob.cl/c3", "<img id=\"imagen_actual\" src=\"https://x.example/2.jpg\">"));

        page("https://webtv.feratel.com/webtv/?design=v3&cam=9", "<source src=\"https://s.example/9.m3u8\">");
        resolve(new ChangeUriFeratelStream(), "https://www.feratel.com/webcams/c", "src=\"//webtv.feratel.com/webtv/?design=600p&amp;cam=9\"");
        // REQUESTS is static and holds requests from earlier tests too, so every request ever sent
        // to webtv.feratel.com must carry the feratel.com Referer.
        for (RecordedRequest request : WebStandIn.REQUESTS) {
            if (WebStandIn.url(request).startsWith("https://webtv.feratel.com/")) {
                assertEquals("https://www.feratel.com/", request.getHeader("Referer"));
            }
        }

        // URLs that match a rule in the installed list need a change; a plain jpg on another host
        // does not.
        assertTrue(ControlCamerasAllDataCore.isChangeSrcNeeded("https://www.motorwaycameras.co.uk/m1"));
        assertTrue(ControlCamerasAllDataCore.isChangeSrcNeeded("https://www.skylinewebcams.com/a.html?type=image"));
        assertFalse(ControlCamerasAllDataCore.isChangeSrcNeeded("http://cams.example/a.jpg"));
    }
}
