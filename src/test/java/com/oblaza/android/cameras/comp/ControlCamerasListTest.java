package com.oblaza.android.cameras.comp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oblaza.android.cameras.ControlCamerasAllData;
import com.oblaza.android.cameras.WebStandIn;
import com.oblaza.android.cameras.core.CameraDescription;
import com.oblaza.android.cameras.core.CameraDescriptionNameAndGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ControlCamerasListTest {

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        ControlCamerasStart.init(RuntimeEnvironment.getApplication());
    }

    /** Rows of "name|city|country|url|stream|onlyFromCountry". */
    private static ControlCamerasList load(boolean isUseNetworkCountry, String... rows) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < rows.length; i++) {
            // The -1 limit keeps trailing empty fields, so "p1|P|P||s|" still splits into six
            // parts with the last one empty; without it f[5] would be out of range.
            String[] f = rows[i].split("\\|", -1);
            // Values go into the JSON unescaped, so a field must not hold a quote or a backslash.
            json.append(i == 0 ? "" : ",").append(String.format("{\"cameraId\":%d,\"name\":\"%s\",\"city\":\"%s\",\"country\":\"%s\",\"url\":\"%s\",\"stream\":\"%s\",\"onlyFromCountry\":\"%s\"}", i, f[0], f[1], f[2], f[3], f[4], f[5]));
        }
        ControlCamerasAllData.loadCameras(new StringReader(json + "]"));
        // Built after loadCameras, so it reads the rows just loaded.
        return new ControlCamerasList("com.vision.cameras.conneticut", isUseNetworkCountry);
    }

    private static List<String> names(List<CameraDescriptionNameAndGroup> list) {
        return list.stream().map(CameraDescriptionNameAndGroup::getName).collect(Collectors.toList());
    }

    @Test
    public void catalogueIndexesTheShippedCameras() {
        ControlCamerasList list = new ControlCamerasList("com.vision.cameras.conneticut", false);
        // Ordered by camera count, with the network's country (the stand-in says Canada) first.
        assertEquals(asList("Canada", "United States", "Mexico"), list.getListCountries());
        // The cities of one country come in the same order they have in getListCities.
        assertEquals(asList("Hartford", "New Haven", "Mystic"), list.getListCitiesForCountry("United States"));
        assertEquals(asList("Hartford", "New Haven", "Mystic", "Niagara Falls", "Toronto", "Tijuana"), list.getListCities());
        // Hartford I-84, the only stream, also has a still url, so dropping stream-only cameras
        // removes no city here.
        assertEquals(list.getListCities(), list.getListCitiesWithoutStreams());
        assertEquals(asList("Hartford Downtown", "Hartford I-84"), list.getListCamerasForDialogForGroup("Hartford"));
        assertEquals(asList("Hartford Downtown", "Hartford I-84"), list.getListCamerasForDialogForGroupWithoutStreams("Hartford"));
        assertEquals(asList("Niagara Falls", "Toronto Harbour"), list.getListCamerasForDialogForCountry("Canada"));
        // The four cameras are Hartford Downtown, Hartford I-84, New Haven Harbor and Mystic
        // River; a country with no cameras counts 0.
        assertEquals(4, list.getNoOfCamerasForCountry("United States"));
        assertEquals(1, list.getNoOfCamerasForGroup("New Haven"));
        assertEquals(0, list.getNoOfCamerasForCountry("Peru"));
        assertEquals("1 (1)", list.getNoOfCamerasForCountryMessage("Mexico"));
        assertEquals(5, list.getCameraForName("Mystic River").getCameraId());
        // An unknown name or id gives null.
        assertNull(list.getCameraForName("New Haven Green"));
        assertEquals("Toronto Harbour", list.getCameraForId(7).getName());
        assertNull(list.getCameraForId(4));
        assertFalse(list.isEmpty());
        // Loading no rows leaves the catalogue empty.
        assertTrue(load(false).isEmpty());
    }

    @Test
    public void defaultCameraFollowsThePreferenceOrder() {
        // P has a stream only, a Skyline image page and a plain jpg; Q has a stream only and a
        // Skyline image page; R has a jpg limited to country R and a stream only; S has only a jpg
        // limited to S.
        ControlCamerasList list = load(false,
                "p1|P|P||s|", "p2|P|P|https://www.skylinewebcams.com/p?type=image||", "p3|P|P|http://c.example/p3.jpg||",
                "q1|Q|Q||s|", "q2|Q|Q|https://www.skylinewebcams.com/q?type=image||",
                "r1|R|R|http://c.example/r1.jpg||R", "r2|R|R||s|",
                "s1|S|S|http://c.example/s1.jpg||S");
        // Here each country has a single city with the same letter, so both lookups give p3, q2,
        // r2 and s1: a plain jpg is preferred to a Skyline image page, which is preferred to a
        // stream; R's limited jpg loses to its stream, while S's is used because it is alone; Z is
        // unknown and gives an empty string.
        for (String[] expected : new String[][]{{"P", "p3"}, {"Q", "q2"}, {"R", "r2"}, {"S", "s1"}, {"Z", ""}}) {
            assertEquals(expected[1], list.getFirstCameraForCountry(expected[0]));
            assertEquals(expected[1], list.getFirstCameraForGroup(expected[0]));
        }
        // A stream with no still url is left out of the static-only lists.
        assertEquals(asList("q2"), list.getListCamerasForDialogForGroupWithoutStreams("Q"));
        // Each city keeps at least one camera with a still url, so all four stay.
        assertEquals(asList("P", "Q", "R", "S"), list.getListCitiesWithoutStreams());
        // A camera limited to one country still counts as a static camera.
        assertEquals(asList("s1"), list.getListCamerasForDialogForGroupWithoutStreams("S"));
    }

    @Test
    public void dialogListsOfStreamsAndTimeLapses() {
        ControlCamerasList list = new ControlCamerasList("com.vision.cameras.conneticut", false);
        assertEquals(7, list.getListCamerasAllForDialog().size());
        assertEquals("Hartford", list.getListCamerasAllForDialog().get(0).getGroup());
        // Hartford I-84 is the only stream and is in the United States, so Canada's stream list is
        // empty while Toronto Harbour gives it a time-lapse.
        assertEquals(asList("Hartford I-84"), names(list.getListStreamsCamerasAllForDialog()));
        assertEquals(asList("Hartford I-84"), names(list.getListStreamsCamerasAllForDialogForCountry("United States")));
        assertTrue(list.getListStreamsCamerasAllForDialogForCountry("Canada").isEmpty());
        assertEquals(asList("New Haven Harbor", "Toronto Harbour"), names(list.getListTimelapseCamerasAllForDialog()));
        assertEquals(asList("Toronto Harbour"), names(list.getListTimelapseCamerasAllForDialogForCountry("Canada")));
        assertEquals(asList("New Haven Harbor"), list.getListTimelapseCamerasForCity("New Haven"));
        assertEquals(asList("New Haven Harbor"), list.getListTimelapseCamerasForCountry("United States"));
        assertTrue(list.getListTimelapseCamerasForCity("Hartford").isEmpty());
    }

    @Test
    public void networkCountryGroupsCitiesAndCamerasByCountry() {
        // Row i goes to countries[(i % 5 + i % 3) % 5]: row 0 to B, row 1 to D, row 2 to E, row 3
        // to A and row 6 to Canada.
        String[] countries = {"B", "Canada", "D", "A", "E"};
        String[] rows = new String[40];
        for (int i = 0; i < rows.length; i++) {
            // Each row gets its own city, K0 to K39, and a plain jpg with no stream, so every city
            // stays in the without-streams list.
            rows[i] = "cam" + i + "|K" + i + "|" + countries[(i % 5 + i % 3) % 5] + "|http://c.example/" + i + ".jpg||";
        }
        // With true, city names come back prefixed with their country, as the expected cities list
        // below shows.
        ControlCamerasList list = load(true, rows);
        List<String> cities = new ArrayList<>();
        List<String> cameras = new ArrayList<>();
        // Ordered by camera count (B 9, then A, D and E 8 by name), with the network's country first.
        List<String> order = asList("Canada", "B", "A", "D", "E");
        // The expected lists follow the country order, then the row index within each country,
        // with each city written as country, " - ", city.
        for (String country : order) {
            for (int i = 0; i < rows.length; i++) {
                if (countries[(i % 5 + i % 3) % 5].equals(country)) {
                    cities.add(country + " - K" + i);
                    cameras.add("cam" + i);
                }
            }
        }
        assertEquals(order, list.getListCountries());
        assertEquals(cities, list.getListCities());
        assertEquals(cities, list.getListCitiesWithoutStreams());
        // values() returns the cameras in the same country-then-row order.
        assertEquals(cameras, list.values().stream().map(CameraDescription::getName).collect(Collectors.toList()));
    }
}
