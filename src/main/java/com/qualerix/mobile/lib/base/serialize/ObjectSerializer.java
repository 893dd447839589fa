package com.qualerix.mobile.lib.base.serialize;

import com.qualerix.mobile.lib.base.json.JsonHelper;

/**
 * Turns an object (a bean or a Map of values) into the JSON text sent in messages and RAPI
 * params (callers that wrote Serializer use this class).
 */
public final class ObjectSerializer {

    private ObjectSerializer() {
    }

    public static String serialize(Object object) {
        return object instanceof String ? (String) object : JsonHelper.toJson(object);
    }
}
