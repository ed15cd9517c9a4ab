package com.oblaza.android.cameras.core;

/**
 * A dialog item: the camera's name and its group, the city.
 */
public final class CameraDescriptionNameAndGroup {

    private final String name;
    private final String group;

    public CameraDescriptionNameAndGroup(CameraDescription camera) {
        this.name = camera.getName();
        this.group = camera.getCity();
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }
}
