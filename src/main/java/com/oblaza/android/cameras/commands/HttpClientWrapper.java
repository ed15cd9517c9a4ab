/*
 * Sends every request through one shared OkHttpClient. getAppClient builds that instance on first
 * use from ControlTrustManagerCameras.clientCertificates; those must be set up first, or the null
 * certificates throw a NullPointerException. Being synchronized, concurrent first callers share
 * one instance. execute builds a GET request and adds a Referer taken from the referer map by the
 * URL's host. It adds a Cookie header when cookies is non-empty, then runs the call synchronously
 * on the calling thread.
 */
package com.oblaza.android.cameras.commands;

import com.oblaza.android.cameras.config.ControlCamerasAllDataCore;
import com.oblaza.android.library.consts.ConstMethodsCameras;
import com.oblaza.library.net.ControlTrustManagerCameras;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.tls.HandshakeCertificates;

/**
 * Sends the app's requests through one OkHttpClient, with the referer listed for the host and the
 * camera's cookies.
 */
public final class HttpClientWrapper {

    private static HttpClientWrapper appClient;

    final OkHttpClient client;

    public HttpClientWrapper(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The app-wide client, built once on the app's trust (after
     * ControlTrustManagerCameras.initTrustManagers()).
     */
    public static synchronized HttpClientWrapper getAppClient() {
        // Null only before the first call; later calls reuse the built client, so trust set up
        // afterwards is not picked up.
        if (appClient == null) {
            HandshakeCertificates certificates = ControlTrustManagerCameras.clientCertificates;
            appClient = new HttpClientWrapper(new OkHttpClient.Builder()
                    .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager())
                    .build());
        }
        return appClient;
    }

    /**
     * The caller closes the response.
     */
    public Response execute(String url, String cookies) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        Map<String, String> mapReferer = ControlCamerasAllDataCore.getMapChangeReferer();
        // Lookup is by exact host, so every path and port on a listed host gets the same referer;
        // a null map, before the rules are set, sends none.
        String referer = mapReferer == null ? null : mapReferer.get(HttpUrl.get(url).host());
        if (referer != null) {
            builder.header("Referer", referer);
        }
        // An empty string, as loadBitmap gets after trimming an empty cookie buffer, sends no
        // Cookie header.
        if (!ConstMethodsCameras.isEmptyOrNull(cookies)) {
            builder.header("Cookie", cookies);
        }
        // Blocks until the reply arrives, so callers run this off the main thread.
        return client.newCall(builder.build()).execute();
    }
}
