package com.qualerix.mobile.lib.base.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's one Gson helper (callers that wrote JSONHelper, JSONUtils, JsonUtils, JsonUtil,
 * GsonUtil or DataUtil use this class). Parse errors give null, never an exception.
 * <p>
 * Beans are versioned with Gson's @Since/@Until: the plain calls use {@link #DEFAULT_VERSION},
 * {@link #fromJsonVersioned} picks the version of the payload.
 */
public final class JsonHelper {

    public static final double DEFAULT_VERSION = 1.0;

    private static final Map<Double, Gson> VERSIONED = new ConcurrentHashMap<>();
    private static final Gson GSON = gson(DEFAULT_VERSION);

    private JsonHelper() {
    }

    private static Gson gson(double version) {
        Gson gson = VERSIONED.get(version);
        if (gson == null) {
            gson = new GsonBuilder().setVersion(version).disableHtmlEscaping().create();
            VERSIONED.put(version, gson);
        }
        return gson;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson(Object object, Type type) {
        return GSON.toJson(object, type);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJsonVersioned(DEFAULT_VERSION, json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return fromJsonVersioned(DEFAULT_VERSION, json, type);
    }

    /**
     * Parses a generic wrapper, e.g. fromJsonGeneric(json, ForwardMessage.class, String.class)
     * for ForwardMessage&lt;String&gt;.
     */
    public static <T> T fromJsonGeneric(String json, Class<?> rawType, Type typeArgument) {
        if (typeArgument == null) {
            return fromJsonVersioned(DEFAULT_VERSION, json, rawType);
        }
        Type type = $Gson$Types.newParameterizedTypeWithOwner(null, rawType, typeArgument);
        return fromJsonVersioned(DEFAULT_VERSION, json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return fromJsonVersioned(DEFAULT_VERSION, json, type);
    }

    /**
     * Parses with the fields of the given protocol version: @Since(v) fields only from v on,
     * @Until(v) fields only below v.
     */
    public static <T> T fromJsonVersioned(double version, String json, Type type) {
        if (TextUtils.isEmpty(json) || type == null) {
            return null;
        }
        try {
            return gson(version).fromJson(json, type);
        } catch (Exception e) {
            Logger.e("Can't parse json to ", type.toString(), ": ", e.getMessage());
            return null;
        }
    }

    /**
     * The value of a top-level key: text of a string or number, JSON text of an object or
     * array, null when the key or the JSON is missing or invalid.
     */
    public static String getString(String json, String key) {
        JsonElement element = getElement(json, key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * The boolean value of a top-level key (a JSON boolean or the text "true"); false otherwise.
     */
    public static boolean getBoolean(String json, String key) {
        JsonElement element = getElement(json, key);
        if (element == null || !element.isJsonPrimitive()) {
            return false;
        }
        return "true".equalsIgnoreCase(element.getAsString());
    }

    /**
     * An org.json object for the text, null when it is not a JSON object.
     */
    public static JSONObject parseObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Logger.e("Can't parse json object: ", e.getMessage());
            return null;
        }
    }

    private static JsonElement getElement(String json, String key) {
        if (TextUtils.isEmpty(json) || key == null) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            return object.get(key);
        } catch (Exception e) {
            Logger.w("The text is not a json object: ", json);
            return null;
        }
    }
}
