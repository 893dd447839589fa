package com.qualerix.mobile.lib.xbase.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters common to the SDK's requests (e.g. "systemRoomTypeName"), filled at XBase init.
 */
public final class CommonParams {
    private static final Map<String, String> PARAMS = new HashMap<>();

    private CommonParams() {
    }

    public static synchronized void init() {
        PARAMS.clear();
    }

    public static synchronized void put(String key, String value) {
        PARAMS.put(key, value);
    }
}
