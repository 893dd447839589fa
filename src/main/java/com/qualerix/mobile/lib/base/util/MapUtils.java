/*
 * Null-safe emptiness checks for maps: a null map counts as empty, so isNotEmpty returns false for
 * it.
 */
package com.qualerix.mobile.lib.base.util;

import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
