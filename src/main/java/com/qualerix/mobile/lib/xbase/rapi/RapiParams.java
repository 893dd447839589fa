/*
 * Collects rapi request parameters in a map through chained put calls, then serializes the map to
 * a string with ObjectSerializer and logs the result.
 */
package com.qualerix.mobile.lib.xbase.rapi;

import com.qualerix.mobile.lib.base.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * rapi 请求参数
 */
public final class RapiParams {

    /**
     * 创建参数构建者
     * @return 构建者
     */
    private static ParamsBuilder newBuilder() {
        return new ParamsBuilder();
    }

    /**
     * 参数构建者
     */
    public static final class ParamsBuilder {

        /**
         * HashMap keeps one value per key, so putting an existing key replaces its earlier value,
         * and the order of the serialized entries is not fixed.
         */
        Map<String, Object> params = new HashMap<>();

        public final ParamsBuilder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public final ParamsBuilder put(String key, int value) {
            params.put(key, value);
            return this;
        }

        @SuppressWarnings("unused")
        private ParamsBuilder put(String key, boolean value) {
            params.put(key, value);
            return this;
        }

        public final String serialize() {
            String rapiParams = com.qualerix.mobile.lib.base.serialize.ObjectSerializer.serialize(params);
            Logger.d("The rapi params: " + rapiParams);
            return rapiParams;
        }

    }

}
