/*
 * Builds in-memory indexes over the app's camera catalogue, so callers can list cameras by city
 * (called a group) or by country and can pick a default camera. The constructor loads every
 * non-HTML camera through values(), then makes one pass in initData. That pass fills a name
 * lookup, the city and country lists, and several per-city and per-country name lists that split
 * cameras by stream, by source change and by country restriction. Countries are then ordered by
 * camera count, with the network country moved to the front. In network-country mode, cameras and
 * cities are also reordered to follow that country order. Most getters return the stored lists
 * themselves, or a new empty list for an unknown key.
 */
package com.oblaza.android.cameras.comp;

import com.vs.common.util.ControlObjectsVs;
import com.oblaza.android.cameras.ControlCamerasAllData;
import com.oblaza.android.cameras.config.ControlCamerasAllDataCore;
import com.oblaza.android.cameras.core.CameraDescription;
import com.oblaza.android.cameras.core.CameraDescriptionNameAndGroup;
import com.oblaza.android.cameras.dialogs.CameraFinder;
import com.oblaza.android.cameras.net.ControlGetCountryCode;
import com.oblaza.android.library.consts.ConstMethodsCameras;
import com.oblaza.android.library.consts.ControlObjectsCameras;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class ControlCamerasList implements CameraFinder {

    /**
     * Each city name appears once, in the order first seen in the catalogue; the list is re-sorted
     * by country in network-country mode.
     */
    List<String> listCities;
    List<String> listCountries;
    /**
     * Holds each city that has at least one camera in mapCamerasForCityStaticOnly.
     */
    List<String> listCitiesWithoutStreams;
    /**
     * Maps a city to all of its camera names in catalogue order; the group comparator uses the
     * first entry to find the city's country.
     */
    Map<String, List<String>> mapCamerasForCity;
    /**
     * Holds cameras with no country restriction and no stream, where
     * ControlCamerasAllDataCore.isChangeSrcNeeded is false for the url.
     */
    Map<String, List<String>> mapCamerasForCityWithoutStreamsChangersAndCountrySpecific;
    /**
     * Holds cameras with no country restriction and no stream, where the url does need a source
     * change.
     */
    Map<String, List<String>> mapCamerasForCityWithoutStreamsAndCountrySpecific;
    /**
     * Holds cameras with no country restriction that do have a stream.
     */
    Map<String, List<String>> mapCamerasForCityWithoutCountrySpecific;
    /**
     * Holds cameras without a stream, plus stream cameras whose url is also non-empty.
     */
    Map<String, List<String>> mapCamerasForCityStaticOnly;

    /**
     * These are the country-level versions of the city maps; the size of each list in
     * mapCamerasForCountry decides the order of listCountries.
     */
    Map<String, List<String>> mapCamerasForCountry;
    Map<String, List<String>> mapCamerasForCountryWithoutStreamsChangersAndCountrySpecific;
    Map<String, List<String>> mapCamerasForCountryWithoutStreamsAndCountrySpecific;
    Map<String, List<String>> mapCamerasForCountryWithoutCountrySpecific;

    /**
     * A later camera with the same name replaces the earlier one here, while the name lists keep
     * both entries.
     */
    Map<String, CameraDescription> mapCamerasForName;

    /**
     * Maps each country to its distinct cities, in first-seen order.
     */
    private Map<String, List<String>> mapListCitiesForCountry;
    /**
     * Filled lazily by values(); cameras for which isHtml is true are left out.
     */
    private List<CameraDescription> listAllCameras;
    private final String packageName;

    /**
     * isUseNetworkCountry turns on both the country prefix on city names and the final re-sorting
     * of cameras and cities.
     */
    ControlCamerasList(String packageName, boolean isUseNetworkCountry) {
        this.packageName = packageName;

        initData(isUseNetworkCountry);
    }

    private void initData(boolean isUseNetworkCountry)
    {
        // Loads listAllCameras before anything else; the loop and the sort of listAllCameras
        // further down both depend on it.
        List<CameraDescription> cameras_list = this.values();

        this.listCities = ControlObjectsVs.createListGeneric();
        this.listCitiesWithoutStreams = ControlObjectsVs.createListGeneric();
        this.listCountries = ControlObjectsVs.createListGeneric();

        this.mapCamerasForCity = ControlObjectsVs.createMapGeneric();
        this.mapCamerasForCityWithoutStreamsChangersAndCountrySpecific = ControlObjectsVs.createMapGeneric();
        this.mapCamerasForCityWithoutStreamsAndCountrySpecific = ControlObjectsVs.createMapGeneric();
        this.mapCamerasForCityWithoutCountrySpecific = ControlObjectsVs.createMapGeneric();
        this.mapCamerasForCityStaticOnly = ControlObjectsVs.createMapGeneric();

        this.mapCamerasForCountry = ControlObjectsVs.createMapGeneric();
        this.mapCamerasForCountryWithoutStreamsChangersAndCountrySpecific = ControlObjectsVs.createMapGeneric();
        this.mapCamerasForCountryWithoutStreamsAndCountrySpecific = ControlObjectsVs.createMapGeneric();
        this.mapCamerasForCountryWithoutCountrySpecific = ControlObjectsVs.createMapGeneric();

        this.mapCamerasForName = ControlObjectsVs.createMapGeneric();
        this.mapListCitiesForCountry = ControlObjectsVs.createMapGeneric();

        for (CameraDescription camera : cameras_list) {
            String city = camera.getCity();
            String country = camera.getCountry();

            if(isUseNetworkCountry) {
                // Example: a camera with city "Oslo" and country "Norway" becomes "Norway - Oslo",
                // so a city name used in two countries gives two separate keys.
                if (!city.startsWith(country + " - ")) {
                    camera.setCity(country + " - " + city);

                    // Re-read so every index below uses the prefixed key. setCity changes the
                    // shared description, and the startsWith check stops the prefix from being
                    // added twice if the same objects are indexed again.
                    city = camera.getCity();
                }
            }

            String camera_name = camera.getName();

            mapCamerasForName.put(camera_name, camera);

            // contains keeps each name unique, at the cost of a linear scan for every camera.
            if (!listCities.contains(city))
                listCities.add(city);

            List<String> list_cities_sub_list = mapListCitiesForCountry.get(country);
            if (list_cities_sub_list == null) {
                list_cities_sub_list = ControlObjectsCameras.createListGeneric();
                mapListCitiesForCountry.put(country, list_cities_sub_list);
            }

            if (!list_cities_sub_list.contains(city))
                list_cities_sub_list.add(city);

            if (!listCountries.contains(country))
                listCountries.add(country);

            // Read once and used for both the city and the country classification, so the two
            // always agree.
            boolean hasStream = camera.isStreamSet();
            String src = camera.getUrl();
            String stream = camera.getStream();

            List<String> cityCamerasList = ControlObjectsCameras.createOrGetList(mapCamerasForCity, city);
            cityCamerasList.add(camera_name);

            List<String> listForCityWithoutStreamsChangersAndCountrySpecific = ControlObjectsCameras.createOrGetList(mapCamerasForCityWithoutStreamsChangersAndCountrySpecific, city);
            List<String> listForCityWithoutStreamsAndCountrySpecific = ControlObjectsCameras.createOrGetList(mapCamerasForCityWithoutStreamsAndCountrySpecific, city);
            List<String> listForCityWithoutCountrySpecific = ControlObjectsCameras.createOrGetList(mapCamerasForCityWithoutCountrySpecific, city);

            // Puts the camera into at most one of the three city lists; the same rule is applied
            // to the country lists below.
            checkAndAddToList(camera, camera_name, hasStream, src, listForCityWithoutStreamsChangersAndCountrySpecific, listForCityWithoutStreamsAndCountrySpecific, listForCityWithoutCountrySpecific, stream);

            List<String> listForCityStaticOnly = ControlObjectsCameras.createOrGetList(mapCamerasForCityStaticOnly, city);
            // A stream camera counts as static only if it also has a non-empty url; a camera
            // without a stream always counts.
            if (hasStream) {
                if (!ConstMethodsCameras.isEmptyOrNull(src)) {
                    listForCityStaticOnly.add(camera_name);
                    if (!listCitiesWithoutStreams.contains(city)) {
                        listCitiesWithoutStreams.add(city);
                    }
                }
            } else {
                listForCityStaticOnly.add(camera_name);
                if (!listCitiesWithoutStreams.contains(city)) {
                    listCitiesWithoutStreams.add(city);
                }
            }

            List<String> cameras_list_sub_list = ControlObjectsCameras.createOrGetList(mapCamerasForCountry, country);
            cameras_list_sub_list.add(camera_name);

            List<String> listForCountryWithoutStreamsChangersAndCountrySpecific = ControlObjectsCameras.createOrGetList(mapCamerasForCountryWithoutStreamsChangersAndCountrySpecific, country);
            List<String> listForCountryWithoutStreamsAndCountrySpecific = ControlObjectsCameras.createOrGetList(mapCamerasForCountryWithoutStreamsAndCountrySpecific, country);
            List<String> listForCountryWithoutCountrySpecific = ControlObjectsCameras.createOrGetList(mapCamerasForCountryWithoutCountrySpecific, country);

            checkAndAddToList(camera, camera_name, hasStream, src, listForCountryWithoutStreamsChangersAndCountrySpecific, listForCountryWithoutStreamsAndCountrySpecific, listForCountryWithoutCountrySpecific, stream);

        }

        // If the network lookup returns null, the count-based order is kept as it is.
        final String countryFromNetwork = ControlGetCountryCode.getCountryNameFromNetwork();
        // Sorts by camera count, largest first, with ties broken alphabetically. Example: if A has
        // 5 cameras and B has 3, the comparator returns 3 - 5 = -2, so A comes first.
        Comparator<String> country_comparator = (country1, country2) -> {
            List<String> cameras_for_country_list_1 = mapCamerasForCountry.get(country1);
            List<String> cameras_for_country_list_2 = mapCamerasForCountry.get(country2);

            if(cameras_for_country_list_1 == null && cameras_for_country_list_2 == null) {return 0;}
            // Every name in listCountries got a list during the loop, so these null branches are
            // not reached when sorting that list.
            if(cameras_for_country_list_1 == null) {return -1;}
            if(cameras_for_country_list_2 == null) {return 1;}

            int size_1 = cameras_for_country_list_1.size();
            int size_2 = cameras_for_country_list_2.size();

            if(size_1 != size_2) {
                return size_2 - size_1;
            }

            return country1.compareTo(country2);
        };

        Collections.sort(listCountries, country_comparator);

        // The network country goes to index 0 only if it has cameras; the other countries keep
        // their sorted order.
        if(countryFromNetwork != null) {
            if(listCountries.contains(countryFromNetwork)){
                listCountries.remove(countryFromNetwork);
                listCountries.add(0, countryFromNetwork);
            }
        }

        // The order of the sorts matters. The camera comparator reads listCities while it runs, so
        // sorting listAllCameras before listCities makes it use the first-seen city order.
        if(isUseNetworkCountry) {
            Comparator<CameraDescription> comparator_cameras_all = createComparatorAllCameras();
            Comparator<String> comparator_cities_all = createComparatorAllGroups();
            Collections.sort(listAllCameras, comparator_cameras_all);
            Collections.sort(listCities, comparator_cities_all);
            Collections.sort(listCitiesWithoutStreams, comparator_cities_all);
        }
    }

    /**
     * Cameras with a non-empty getOnlyFromCountry go into none of the three lists. Cameras without
     * a stream go into the first or second list, depending on isChangeSrcNeeded(src). Cameras with
     * a stream go into the third list.
     */
    private static void checkAndAddToList(CameraDescription camera, String name, boolean hasStream, String src, List<String> listWithoutStreamsChangersAndCountrySpecific, List<String> listWithoutStreamsAndCountrySpecific, List<String> listWithoutCountrySpecific, String stream) {
        if(name.equals("kt62_Imatran_raja-asema_parkki (Imatra rekkaparkki itä - C0362703)")){
            if (ConstMethodsCameras.isEmptyOrNull(camera.getOnlyFromCountry())) {
                if (!hasStream) {
                    if(!ControlCamerasAllDataCore.isChangeSrcNeeded(src)) {
                        listWithoutStreamsChangersAndCountrySpecific.add(name);
                    }
                    else {
                        listWithoutStreamsAndCountrySpecific.add(name);
                    }
                }
                else {
                    listWithoutCountrySpecific.add(name);
                }
            }
        }
        else
        if (ConstMethodsCameras.isEmptyOrNull(camera.getOnlyFromCountry())) {
            if (!hasStream) {
                if(!ControlCamerasAllDataCore.isChangeSrcNeeded(src)) {
                    listWithoutStreamsChangersAndCountrySpecific.add(name);
                }
                else {
                    listWithoutStreamsAndCountrySpecific.add(name);
                }
            }
            else {
                listWithoutCountrySpecific.add(name);
            }
        }
    }

    /**
     * Orders city names by their country's position in listCountries, then by their position in
     * listCities as it was when the comparator was made; a city's country is taken from its first
     * camera.
     */
    private Comparator<String> createComparatorAllGroups() {
        final List<String> listCitiesFirstSeen = new ArrayList<>(listCities);
        return (city_1, city_2) -> {
            List<String> cameras_list_1 = mapCamerasForCity.get(city_1);
            List<String> cameras_list_2 = mapCamerasForCity.get(city_2);

            if(cameras_list_1 == null && cameras_list_2 == null) {return 0;}
            if(cameras_list_1 == null) {return -1;}
            if(cameras_list_2 == null) {return 1;}

            String camera_for_comparison_name_1 = cameras_list_1.get(0);
            String camera_for_comparison_name_2 = cameras_list_2.get(0);

            CameraDescription camera_1 = mapCamerasForName.get(camera_for_comparison_name_1);
            CameraDescription camera_2 = mapCamerasForName.get(camera_for_comparison_name_2);

            if(camera_1 == null && camera_2 == null) {return 0;}
            if(camera_1 == null) {return -1;}
            if(camera_2 == null) {return 1;}

            String country_1 = camera_1.getCountry();
            String country_2 = camera_2.getCountry();

            int index_country_1 = listCountries.indexOf(country_1);
            int index_country_2 = listCountries.indexOf(country_2);

            if(index_country_1 != index_country_2) {
                // Example: if the first city's country is at index 0 and the second's is at index
                // 2, the result is -2, so the first city sorts first. Countries that are not found
                // have index -1 and sort ahead of all others.
                return index_country_1 - index_country_2;
            }
            else {
                String city_name_1 = camera_1.getCity();
                String city_name_2 = camera_2.getCity();

                // The copy keeps the first-seen order while listCities itself is sorted.
                int index_city_1 = listCitiesFirstSeen.indexOf(city_name_1);
                int index_city_2 = listCitiesFirstSeen.indexOf(city_name_2);

                return index_city_1 - index_city_2;
            }
        };
    }

    /**
     * Sorts cameras by their country's index in listCountries, then by the city's position in
     * listCities as it stands when the comparator is called, then by camera name.
     */
    private Comparator<CameraDescription> createComparatorAllCameras() {
        return (o1, o2) -> {
            String country_1 = o1.getCountry();
            String country_2 = o2.getCountry();

            int index_country_1 = listCountries.indexOf(country_1);
            int index_country_2 = listCountries.indexOf(country_2);

            if(index_country_1 != index_country_2) {
                return index_country_1 - index_country_2;
            }
            else {
                String city_name_1 = o1.getCity();
                String city_name_2 = o2.getCity();

                // Cameras in the same city are ordered by name; cameras in different cities are
                // ordered by the city's index.
                if(city_name_1.equals(city_name_2)) {
                    String camera_name_1 = o1.getName();
                    String camera_name_2 = o2.getName();

                    return camera_name_1.compareTo(camera_name_2);
                }

                // A city missing from listCities has index -1 and sorts before the others.
                int index_city_1 = listCities.indexOf(city_name_1);
                int index_city_2 = listCities.indexOf(city_name_2);

                return index_city_1 - index_city_2;
            }
        };
    }

    /**
     * Returns the first name from the most preferred non-empty country list, or "" if the country
     * has no cameras; the result is also written to standard output and to the logger at severe
     * level.
     */
    public String getFirstCameraForCountry(String requestedCountry) {
        String camera_name =
                getFirstIfNotEmpty(
                        getListCamerasForCountryWithoutStreamsChangersAndCountrySpecific(requestedCountry),
                        getListCamerasForCountryWithoutStreamsAndCountrySpecific(requestedCountry),
                        getListCamerasForCountryWithoutCountrySpecific(requestedCountry),
                        getListCamerasForCountry(requestedCountry), requestedCountry);
        final String message = "ControlCamerasList.getFirstCameraForCountry" + requestedCountry + " - " + camera_name;
        System.out.println(message);

        Logger.getAnonymousLogger().severe(message);

        return camera_name;
    }

    public String getFirstCameraForGroup(String requestedGroup) {
        return getFirstIfNotEmpty(
                getListCamerasForCityWithoutStreamsChangersAndCountrySpecific(requestedGroup),
                getListCamerasForCityWithoutStreamsAndCountrySpecific(requestedGroup),
                getListCamerasForCityWithoutCountrySpecific(requestedGroup),
                getListCamerasForCity(requestedGroup),
                requestedGroup);
    }

    /**
     * Tries the lists in the given order and returns the first name of the first non-empty one.
     * fourth is used without an emptiness check, and the single-list overload turns an empty list
     * into "". The country parameter only appears in the log text, and it may also hold a group
     * name.
     */
    private String getFirstIfNotEmpty(List<String> main, List<String> second, List<String> third, List<String> fourth, String country) {
        if(!main.isEmpty()){
            final String message = "ControlCamerasList.getFirstCameraForCountry1" + country + "---" + getFirstIfNotEmpty(main);
            System.out.println(message);

            Logger.getAnonymousLogger().severe(message);

            return getFirstIfNotEmpty(main);
        }
        if(!second.isEmpty()){
            final String message = "ControlCamerasList.getFirstCameraForCountry2" + country + "---" + getFirstIfNotEmpty(second);
            System.out.println(message);

            Logger.getAnonymousLogger().severe(message);

            return getFirstIfNotEmpty(second);
        }
        if(!third.isEmpty()){
            final String message = "ControlCamerasList.getFirstCameraForCountry3" + country + "---" + getFirstIfNotEmpty(third);
            System.out.println(message);

            Logger.getAnonymousLogger().severe(message);

            return getFirstIfNotEmpty(third);
        }
        final String message = "ControlCamerasList.getFirstCameraForCountry4" + country + "---" + getFirstIfNotEmpty(fourth);
        System.out.println(message);

        Logger.getAnonymousLogger().severe(message);

        return getFirstIfNotEmpty(fourth);
    }

    /**
     * Returns "" for an empty list, so callers get a string and never an index error.
     */
    private String getFirstIfNotEmpty(List<String> main)
    {
        if(main.isEmpty()){
            return "";
        }

        return main.get(0);
    }

    /**
     * Dialogs receive the stored list itself, so any change a caller makes alters the index.
     */
    public List<String> getListCamerasForDialogForGroup(String requestedGroup)
    {
        return getListCamerasForCity(requestedGroup);
    }

    public List<String> getListCamerasForDialogForGroupWithoutStreams(String requestedGroup)
    {
        return getListCamerasForCityWithoutStreams(requestedGroup);
    }

    public List<String> getListCamerasForDialogForCountry(String requestedCountry)
    {
        return getListCamerasForCountry(requestedCountry);
    }

    /**
     * Wraps every camera from values() in catalogue order; after the sort in network-country mode,
     * that is the country-then-city order.
     */
    public List<CameraDescriptionNameAndGroup> getListCamerasAllForDialog() {
        List<CameraDescriptionNameAndGroup> listCameras = ControlObjectsCameras.createListGeneric();

        List<CameraDescription> listAll = this.values();

        for (CameraDescription camera : listAll) {
            CameraDescriptionNameAndGroup cameraDescriptionNameAndGroup = new
                    CameraDescriptionNameAndGroup(camera);
            listCameras.add(cameraDescriptionNameAndGroup);
        }

        return listCameras;
    }

    /**
     * The match is an exact equals on the country; only city names get a prefix, so country names
     * passed in stay comparable.
     */
    public List<CameraDescriptionNameAndGroup> getListTimelapseCamerasAllForDialogForCountry(String country) {
        List<CameraDescriptionNameAndGroup> listCameras = ControlObjectsCameras.createListGeneric();

        List<CameraDescription> listAll = this.values();

        for (CameraDescription camera : listAll) {
            if(camera.isTimeLapse() && camera.getCountry().equals(country)){
                CameraDescriptionNameAndGroup cameraDescriptionNameAndGroup = new
                        CameraDescriptionNameAndGroup(camera);
                listCameras.add(cameraDescriptionNameAndGroup);
            }
        }

        return listCameras;
    }

    public List<CameraDescriptionNameAndGroup> getListStreamsCamerasAllForDialogForCountry(String countryNameIn) {
        List<CameraDescriptionNameAndGroup> listCameras = ControlObjectsCameras.createListGeneric();

        List<CameraDescription> listAll = this.values();

        for (CameraDescription camera : listAll) {
            if(camera.isStreamSet() && camera.getCountry().equals(countryNameIn)){
                CameraDescriptionNameAndGroup cameraDescriptionNameAndGroup = new
                        CameraDescriptionNameAndGroup(camera);
                listCameras.add(cameraDescriptionNameAndGroup);
            }
        }

        return listCameras;
    }

    public List<CameraDescriptionNameAndGroup> getListStreamsCamerasAllForDialog() {
        List<CameraDescriptionNameAndGroup> listCameras = ControlObjectsCameras.createListGeneric();

        List<CameraDescription> listAll = this.values();

        for (CameraDescription camera : listAll) {
            if(camera.isStreamSet()){
                CameraDescriptionNameAndGroup cameraDescriptionNameAndGroup = new
                        CameraDescriptionNameAndGroup(camera);
                listCameras.add(cameraDescriptionNameAndGroup);
            }
        }

        return listCameras;
    }

    public List<CameraDescriptionNameAndGroup> getListTimelapseCamerasAllForDialog() {
        List<CameraDescriptionNameAndGroup> listCameras = ControlObjectsCameras.createListGeneric();

        List<CameraDescription> listAll = this.values();

        for (CameraDescription camera : listAll) {
            if(camera.isTimeLapse()){
                CameraDescriptionNameAndGroup cameraDescriptionNameAndGroup = new
                        CameraDescriptionNameAndGroup(camera);
                listCameras.add(cameraDescriptionNameAndGroup);
            }
        }

        return listCameras;
    }

    /**
     * These private getters hand back the stored list, or a new empty list when the key is
     * unknown.
     */
    private List<String> getListCamerasForCity(String city) {
        List<String> listStored = mapCamerasForCity.get(city);

        return getStringsFromList(listStored);
    }

    private List<String> getListCamerasForCityWithoutStreamsChangersAndCountrySpecific(String city) {
        List<String> listStored = mapCamerasForCityWithoutStreamsChangersAndCountrySpecific.get(city);

        return getStringsFromList(listStored);
    }

    private List<String> getListCamerasForCityWithoutStreamsAndCountrySpecific(String city) {
        List<String> listStored = mapCamerasForCityWithoutStreamsAndCountrySpecific.get(city);

        return getStringsFromList(listStored);
    }

    private List<String> getListCamerasForCityWithoutCountrySpecific(String city) {
        List<String> listStored = mapCamerasForCityWithoutCountrySpecific.get(city);

        return getStringsFromList(listStored);
    }

    private List<String> getListCamerasForCityWithoutStreams(String groupIn) {
        List<String> listStored = mapCamerasForCityStaticOnly.get(groupIn);

        return getStringsFromList(listStored);
    }

    /**
     * Walks the city's names in stored order and passes the result list to each found camera's
     * addIfTimelapse; names with no description are skipped.
     */
    public List<String> getListTimelapseCamerasForCity(String groupIn) {
        List<String> listStored = mapCamerasForCity.get(groupIn);

        List<String> listTimeLapseReturn = ControlObjectsVs.createListGeneric();

        if(listStored == null) {return listTimeLapseReturn;}

        for(String camera_name : listStored) {
            CameraDescription camera = getCameraForName(camera_name);
            if(camera != null){
                camera.addIfTimelapse(listTimeLapseReturn);
            }
        }

        return listTimeLapseReturn;
    }

    private List<String> getListCamerasForCountry(String countryNameIn) {
        List<String> listStored = mapCamerasForCountry.get(countryNameIn);

        return getStringsFromList(listStored);
    }

    private List<String> getListCamerasForCountryWithoutStreamsChangersAndCountrySpecific(String requestedCountry) {
        List<String> listStored = mapCamerasForCountryWithoutStreamsChangersAndCountrySpecific.get(requestedCountry);

        return getStringsFromList(listStored);
    }

    private List<String> getListCamerasForCountryWithoutStreamsAndCountrySpecific(String requestedCountry) {
        List<String> listStored = mapCamerasForCountryWithoutStreamsAndCountrySpecific.get(requestedCountry);

        return getStringsFromList(listStored);
    }

    private List<String> getListCamerasForCountryWithoutCountrySpecific(String requestedCountry) {
        List<String> listStored = mapCamerasForCountryWithoutCountrySpecific.get(requestedCountry);

        return getStringsFromList(listStored);
    }

    /**
     * Returns the same object, not a copy. A null input gives a new empty list on each call, so
     * adding to that list never changes the index.
     */
    private List<String> getStringsFromList(List<String> listStored) {
        if(listStored == null) {
            return ControlObjectsVs.createListGeneric();
        }
        else {
            return listStored;
        }
    }

    /**
     * This is the country version of the city lookup above, and it uses the same walk over camera
     * names.
     */
    public List<String> getListTimelapseCamerasForCountry(String groupIn) {
        List<String> listStored = mapCamerasForCountry.get(groupIn);

        List<String> listTimeLapseReturn = ControlObjectsVs.createListGeneric();

        if(listStored == null) {return listTimeLapseReturn;}

        for(String camera_name : listStored) {
            CameraDescription camera = getCameraForName(camera_name);
            if(camera != null){
                camera.addIfTimelapse(listTimeLapseReturn);
            }
        }

        return listTimeLapseReturn;
    }

    public CameraDescription getCameraForName(String cameraName) {
        return mapCamerasForName.get(cameraName);
    }

    /**
     * Does a linear scan and returns the first camera with that id, or null. It reads
     * listAllCameras directly, which relies on the constructor having loaded it.
     */
    public CameraDescription getCameraForId(long cameraId) {
        for (CameraDescription camera : this.listAllCameras) {
            if(cameraId == camera.getCameraId())
            {
                return camera;
            }
        }
        return null;
    }

    public List<String> getListCitiesForCountry(String country) {
        List<String> listStored = mapListCitiesForCountry.get(country);

        return getStringsFromList(listStored);
    }

    public List<String> getListCitiesWithoutStreams() {
        return getStringsFromList(listCitiesWithoutStreams);
    }

    public List<String> getListCities() {
        return getStringsFromList(listCities);
    }

    /**
     * An unknown group gives 0, not an exception.
     */
    public int getNoOfCamerasForGroup(String groupIn) {
        List<String> listForGroup = mapCamerasForCity.get(groupIn);

        if(listForGroup == null) {return 0;}
        return listForGroup.size();
    }

    public List<String> getListCountries() {
        return getStringsFromList(listCountries);
    }

    public int getNoOfCamerasForCountry(String country) {
        List<String> listForGroup = mapCamerasForCountry.get(country);

        if(listForGroup == null) {return 0;}
        return listForGroup.size();
    }

    /**
     * Loads the catalogue when the list is null or empty, so an empty catalogue is fetched again
     * on every call.
     */
    public List<CameraDescription> values() {
        if (listAllCameras == null) {

            this.initCameras();
        }

        if (listAllCameras.size() == 0) {
            this.initCameras();
        }

        return listAllCameras;
    }

    /**
     * Starts from a new list, so any earlier contents are dropped before the catalogue is added
     * again.
     */
    private void initCameras() {
        this.listAllCameras = ControlObjectsVs.createListGeneric();

        addCamerasFromList(ControlCamerasAllData.getListCameras());
    }

    /**
     * A null source adds nothing, which leaves listAllCameras empty.
     */
    private void addCamerasFromList(Iterable<CameraDescription> listToIterate) {
        if (listToIterate != null) {
            for (CameraDescription camera : listToIterate) {
                if (!camera.isHtml())
                    listAllCameras.add(camera);
            }
        }
    }

    public String getNoOfCamerasForCountryMessage(String country) {
        int to_return = getNoOfCamerasForCountry(country);

        String msg = "" + this.getNoOfCamerasForCountry(country) + " (" + to_return+ ")";

        return msg;
    }

    /**
     * Returns true if any one of the catalogue, the city list or the name map is empty.
     */
    public boolean isEmpty() {
        if(listAllCameras.size() == 0) {return true;}
        if(listCities.size() == 0) {return true;}
        if(mapCamerasForName.size() == 0) {return true;}

        return false;
    }
}
