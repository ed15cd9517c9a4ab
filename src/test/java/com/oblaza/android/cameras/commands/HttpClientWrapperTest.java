/*
 * Checks that the app-wide OkHttp client from HttpClientWrapper uses the very same X509 trust
 * manager object as the app's client certificate set, once the trust managers have been set up.
 */
package com.oblaza.android.cameras.commands;

import static org.junit.Assert.assertSame;

import com.oblaza.library.net.ControlTrustManagerCameras;

import org.junit.Test;

public class HttpClientWrapperTest {

    @Test
    public void appClientTrustsTheAppsCertificates() {
        ControlTrustManagerCameras.initTrustManagers();
        assertSame(ControlTrustManagerCameras.clientCertificates.trustManager(), HttpClientWrapper.getAppClient().client.x509TrustManager());
    }
}
