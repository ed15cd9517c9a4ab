/*
 * A plain data holder that gson fills by field name from the catalogue. Most fields have only
 * getters, and city alone can be changed later. Fields missing from the data stay null, false or
 * 0.
 */
package com.oblaza.android.cameras.core;

import com.oblaza.android.library.consts.ConstMethodsCameras;

import java.util.List;

/**
 * One camera of the catalogue, as read with gson from the cameras data file.
 */
public class CameraDescription {

    private String name;
    private String city;
    private String country;
    private String url;
    private String stream;
    private String onlyFromCountry;
    private boolean timeLapse;
    private boolean html;
    private long cameraId;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public String getUrl() {
        return url;
    }

    public String getStream() {
        return stream;
    }

    public boolean isStreamSet() {
        // An empty stream counts as none, the same as a missing one.
        return !ConstMethodsCameras.isEmptyOrNull(stream);
    }

    public String getOnlyFromCountry() {
        return onlyFromCountry;
    }

    public boolean isTimeLapse() {
        return timeLapse;
    }

    public boolean isHtml() {
        return html;
    }

    public long getCameraId() {
        return cameraId;
    }

    /**
     * Adds the name, not the object; a name already in the list is added again, and a camera
     * without the flag adds nothing.
     */
    public void addIfTimelapse(List<String> list) {
        if (timeLapse) {
            list.add(name);
        }
    }
}
