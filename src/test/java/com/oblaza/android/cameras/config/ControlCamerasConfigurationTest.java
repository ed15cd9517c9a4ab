/*
 * Checks the configuration's static URL rules: which hosts use a custom loader, a URL connection,
 * or a URL connection without the proxy, how the worldwide list is recognised by its file name,
 * and how the remote JSON and privacy page addresses are built from a flavour name.
 */
package com.oblaza.android.cameras.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlCamerasConfigurationTest {

    @Test
    public void urlRules() {
        assertTrue(ControlCamerasConfiguration.useCustomLoad("https://its.txdot.com/cam"));
        assertFalse(ControlCamerasConfiguration.useCustomLoad("https://oktraffic.org/cam"));
        assertTrue(ControlCamerasConfiguration.useUrlConnection("https://oktraffic.org/cam"));
        assertFalse(ControlCamerasConfiguration.useUrlConnection("https://its.txdot.com/cam"));
        assertTrue(ControlCamerasConfiguration.useUrlConnectionWithoutProxy("https://www.skylinewebcams.com/a"));
        assertTrue(ControlCamerasConfiguration.useUrlConnectionWithoutProxy("https://nenzing-gurtis.at/a"));
        assertFalse(ControlCamerasConfiguration.useUrlConnectionWithoutProxy("https://www.feratel.com/a"));
        assertTrue(ControlCamerasConfiguration.isWorldwide("http://x.example/worldwide.json"));
        assertFalse(ControlCamerasConfiguration.isWorldwide("http://x.example/texas.json"));
        // The flavour name texas becomes json/texas.json on the cameras site, and us becomes
        // privacy-us.html.
        assertEquals("http://www.cameras-site.example/json/texas.json", ControlCamerasConfiguration.getUrlRemoteJsonCameras("texas"));
        assertEquals("http://www.cameras-site.example/camerasprivacy/privacy-us.html", ControlCamerasConfiguration.getPrivacyUrl("us"));
    }
}
