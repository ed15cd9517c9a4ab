/*
 * Gathers fixed build settings for image loading, paging, streams, time lapse, remote camera data
 * and ads, plus static helpers that build server URLs and choose how a given image URL is fetched.
 * The constructor only passes the BugHandler up to ControlCamerasConfigurationDetails. Every URL
 * test is a plain case-sensitive substring match, so a host name counts wherever it appears in the
 * URL, including its path or query.
 */
package com.oblaza.android.cameras.config;

import com.vs.common.util.BugHandler;
import com.oblaza.android.cameras.core.CameraDescription;

public final class ControlCamerasConfiguration extends ControlCamerasConfigurationDetails {

    public ControlCamerasConfiguration(BugHandler handler) {
        super(handler);
    }

    public static final boolean IS_FOR_MULTIPLE_COUNTRIES = false;

    public static final int NUMBER_OF_IMAGE_LOADING_THREADS = 4;

    public static final int OFFSCREEN_PAGE_LIMIT = 2;

    public static final boolean CANCEL_IMAGES_WHILE_LIST_FLING = true;

    public static final boolean SORT_BY_NAME_TOO = false;

    public static final boolean STREAM_PREVIEW_BY_IMAGE = false;

    public static final boolean ERROR_IMAGES_FROM_DRAWABLE = true;

    public static final String HTTP_IP_API_COM_JSON = "http://ip-api.com/json";

    public static final String URL_FULL_NO_IMAGE_FOUND = "http://www.cameras-site.example/visionimages/noimagefound.png";

    public static final String URL_FULL_NO_PREVIEW_IMAGE_FOUND = "http://www.cameras-site.example/visionimages/nopreviewimagefound.png";

    public static final boolean DEBUG_TEST_STRICT_MODE = false;

    public static final boolean SHOW_LOCAL_EXCEPTIONS = false;

    public static final boolean SHOW_LOCAL_EXCEPTIONS_FOR_IGNORE = false;

    public static final boolean ENABLE_STREAMS = true;

    /**
     * Given in seconds as doubles, set just above 3 and 10.
     */
    public static final double SECONDS_FOR_FAST_TIME_LAPSE = 3.1;

    public static final double SECONDS_FOR_MEDIUM_TIME_LAPSE = 10.1;

    public static final boolean DISPLAY_SERVER_SNAPSHOTS = true;

    public static final boolean IS_JSON_DATA_REMOTE = true;

    public static final boolean IS_JSON_DATA_REMOTE_ONLY = false;

    public static final boolean APPODEAL_ADS = true;

    public static final boolean APPODEAL_TEST_ADS = false;

    public static final boolean APP_BRAIN_INTERSTITIAL_ADS = false;

    public static final boolean DISABLE_ADS = false;

    public static final boolean DISABLE_BANNER_ADS_ONLY = true;

    public static final boolean DISABLE_INTERSTITIAL_ADS = false;

    public static final boolean INTERSTITIAL_ADS_ALWAYS_FOR_TESTING_ONLY = false;

    public static final boolean INTERSTITIAL_ADS_NEVER_FOR_TESTING_ONLY = false;

    public static final boolean NATIVE_AD_ON_CAMERA_VIEW = false;

    public static final boolean NATIVE_APPODEAL = false;

    /**
     * Units follow the names: hours here and minutes in the next two, so 590 minutes is 9 hours 50
     * minutes.
     */
    public static final int NUMBER_OF_HOURS_WITHOUT_ADS = 10;

    public static final boolean REWARDED_VIDEO_APPODEAL = true;

    public static final int SHOW_AD_IN_MINUTES = 5;

    public static final int SHOW_REWARDED_AD_CALL_IN_MINUTES = 590;

    public static final boolean SMAATO_INTERSTITIAL_ADS = false;

    public static final boolean USE_MEDIUM_BUT_SMALLER_AD_FOR_NATIVE = true;

    public static final boolean USE_SMALL_AD_FOR_NATIVE = true;

    /**
     * Builds the address from the camera id alone, e.g. id 1234 gives .../webcams/1234.jpg; a null
     * camera throws NullPointerException.
     */
    public static String getCameraSnapshotUrl(CameraDescription camera) {
        return "http://snapshots.cameras-site.example/webcams/" + camera.getCameraId() + ".jpg";
    }

    /**
     * True when txdot.com appears anywhere in the URL; a null url throws NullPointerException, as
     * in the other URL tests.
     */
    public static boolean useCustomLoad(String url) {
        if (url.contains("txdot.com"))
            return true;
        return false;
    }

    /**
     * Same substring test, for oktraffic.org.
     */
    public static boolean useUrlConnection(String url) {
        if (url.contains("oktraffic.org"))
            return true;
        return false;
    }

    /**
     * Checks nine hosts in turn and returns true at the first one found; every branch only returns
     * true, so their order never changes the result.
     */
    public static boolean useUrlConnectionWithoutProxy(String url) {
        if (url.contains("skylinewebcams.com"))
            return true;
        if (url.contains("kenyawebcam.com"))
            return true;
        if (url.contains("cooperisland-bvi.com"))
            return true;
        if (url.contains("grabbersatsunset.com"))
            return true;
        if (url.contains("seestueble-seewaldsee.at"))
            return true;
        if (url.contains("bergbahnen-gargellen.at"))
            return true;
        if (url.contains("www.alphotel.at"))
            return true;
        if (url.contains("kristbergbahn.at"))
            return true;
        if (url.contains("nenzing-gurtis.at"))
            return true;
        return false;
    }

    /**
     * The prefix becomes the file name unescaped, e.g. "texas" gives .../json/texas.json.
     */
    public static String getUrlRemoteJsonCameras(String prefix) {
        return "http://www.cameras-site.example/json/" + prefix + ".json";
    }

    /**
     * Case-sensitive, so a URL holding only "Worldwide" returns false.
     */
    public static boolean isWorldwide(String customUrl) {
        if (customUrl.contains("worldwide")) {
            return true;
        }
        return false;
    }

    /**
     * The country string goes into the file name, e.g. "fr" gives
     * .../camerasprivacy/privacy-fr.html.
     */
    public static String getPrivacyUrl(String country) {
        String filename = "privacy-" + country + ".html";
        return "http://www.cameras-site.example/camerasprivacy/" + filename;

    }

}
