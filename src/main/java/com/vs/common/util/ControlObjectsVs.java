package com.vs.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factories for the plain collections used across the app.
 */
public class ControlObjectsVs {

    protected ControlObjectsVs() {

    }

    public static <T> List<T> createListGeneric() {
        return new ArrayList<>();
    }

    public static <K, V> Map<K, V> createMapGeneric() {
        return new HashMap<>();
    }
}
