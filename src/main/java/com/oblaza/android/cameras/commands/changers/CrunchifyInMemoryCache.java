package com.oblaza.android.cameras.commands.changers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small in-memory cache: entries live timeToLiveSeconds and at most maxItems are kept, the
 * oldest dropped first. Expired entries are dropped when met, so no cleaning thread is needed.
 */
public final class CrunchifyInMemoryCache<K, V> {

    private final long timeToLiveMillis;
    private final int maxItems;
    private final LinkedHashMap<K, CacheObject<V>> cacheMap = new LinkedHashMap<>();

    private static final class CacheObject<V> {
        final long created = System.currentTimeMillis();
        final V value;

        CacheObject(V value) {
            this.value = value;
        }
    }

    /**
     * timerIntervalSeconds is the cleaning interval of a timed cache; here expiry is checked on
     * each get, so it is not used.
     */
    public CrunchifyInMemoryCache(long timeToLiveSeconds, long timerIntervalSeconds, int maxItems) {
        this.timeToLiveMillis = timeToLiveSeconds * 1000;
        this.maxItems = maxItems;
    }

    public synchronized void put(K key, V value) {
        cacheMap.remove(key);
        cacheMap.put(key, new CacheObject<>(value));
        Iterator<Map.Entry<K, CacheObject<V>>> iterator = cacheMap.entrySet().iterator();
        while (cacheMap.size() > maxItems) {
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * Null for a missing or expired entry.
     */
    public synchronized V get(K key) {
        CacheObject<V> cacheObject = cacheMap.get(key);
        if (cacheObject == null) {
            return null;
        }
        if (System.currentTimeMillis() - cacheObject.created > timeToLiveMillis) {
            cacheMap.remove(key);
            return null;
        }
        return cacheObject.value;
    }
}
