package com.evvania.android.util;

import java.util.Iterator;
import java.util.Map;

/**
 * Helpers for request parameter maps.
 */
public final class MapUtils {

    private MapUtils() {}

    /**
     * Drops the entries whose value is null, so they are not sent at all.
     */
    public static void removeNullValues(Map<String, ?> map) {
        Iterator<? extends Map.Entry<String, ?>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() == null) iterator.remove();
        }
    }
}
