package com.oblaza.android.cameras.commands.changers;

import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.library.consts.ConstMethodsCameras;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public final class ChangeUriUsBrasilSaoPaolo extends AbstractChangeUri {

    private static final CrunchifyInMemoryCache<String, String> cache = new CrunchifyInMemoryCache<>(50, 10, 300);


    @Override
    protected String changeCameraUriReal(final String cameraUri, final HttpClientWrapper client, final String cookies) throws Throwable {
        // The lazy group needs a following "&", so "...?id=7&x=1" gives "7", while a URL ending in
        // "id=7" has nothing to match.
        final String idCam = getDataFromPattern(cameraUri, "(id=)(.*?)(\\&)");
        if (idCam == null) {
            return "http://www.placeholder-images.example/visionimages/noimagefound.png";
        }
        final String url = "http://www.ecovias.com.br/Xml/Cameras.xml?v=35";
        // the full camera list is cached once and shared by all cameras
        final String cacheValue = cache.get("data");
        final String xmlData;
        // A null or empty cached value counts as a miss and triggers a new fetch.
        if (ConstMethodsCameras.isEmptyOrNull(cacheValue)) {
            xmlData = getHtmlDataUtf(url, client, cookies);
            cache.put("data", xmlData);
        } else {
            xmlData = cacheValue;
        }
        // The XML parser keeps the document's own element structure instead of applying HTML
        // rules.
        final Document doc = Jsoup.parse(xmlData, "", Parser.xmlParser());
        final Elements elements = doc.select("camera");
        for (Element element : elements) {
            final String id = element.attr("id");
            if (id.equals(idCam)) {
                return "http://" + element.attr("img");
            }
        }
        return "http://www.placeholder-images.example/visionimages/noimagefound.png";
    }

    @Override
    public boolean isActiveForUrl(final String url) {
        return url.contains("ecovias.com.br") && url.contains("id=");
    }
}
