package com.oblaza.android.library.consts;

import com.vs.common.util.ControlObjectsVs;

import java.util.List;
import java.util.Map;

/**
 * The camera code's name for the collection factories of ControlObjectsVs, plus a get-or-create
 * for lists kept in a map.
 */
public final class ControlObjectsCameras extends ControlObjectsVs {

    private ControlObjectsCameras() {

    }

    /**
     * The list stored under key, created and stored when absent.
     */
    public static <K, V> List<V> createOrGetList(Map<K, List<V>> map, K key) {
        List<V> list = map.get(key);
        if (list == null) {
            list = createListGeneric();
            map.put(key, list);
        }
        return list;
    }
}
