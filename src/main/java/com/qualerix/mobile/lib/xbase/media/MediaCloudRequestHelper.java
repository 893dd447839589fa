/*
 * Builds the JSON body of a signed media request. The Builder collects intent, domain and business
 * params, and addMediaParams adds account, device, app key, timestamp and nonce; build() copies
 * them into one insertion-ordered map. sign() then puts a sign field into that same map, so it
 * must be called before toJsonStr() for the JSON to carry a signature.
 */
package com.qualerix.mobile.lib.xbase.media;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * MAPI 请求体: {intent, domain, businessParams, common media params, sign}. Used for the media
 * cloud, robot, binder config and the H5 media pages.
 * sign = MD5("domain=..&intent=..&appKey=..&masterId=..&deviceId=..&timestamp=..&nonce=..&secret=<appSecret>").
 */
public class MediaCloudRequestHelper {

    /**
     * Field names of the request body; renaming a signed one changes both the JSON and the string
     * that is hashed.
     */
    public static final String KEY_INTENT = "intent";
    public static final String KEY_DOMAIN = "domain";
    public static final String KEY_BUSINESS_PARAMS = "businessParams";
    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_MASTER_ID = "masterId";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_TYPE_ID = "deviceTypeId";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_NONCE = "nonce";
    public static final String KEY_SIGN = "sign";

    /**
     * The fields the signature covers, in this order.
     */
    static final String[] SIGN_KEYS = {KEY_DOMAIN, KEY_INTENT, KEY_APP_KEY, KEY_MASTER_ID, KEY_DEVICE_ID,
            KEY_TIMESTAMP, KEY_NONCE};

    /**
     * Insertion-ordered fields; sign() adds to this map in place.
     */
    private final Map<String, Object> body;

    private MediaCloudRequestHelper(Map<String, Object> body) {
        this.body = body;
    }

    /**
     * Adds the signature computed over SIGN_KEYS and the app secret.
     */
    public MediaCloudRequestHelper sign() {
        // Without addMediaParams, appKey, masterId, deviceId, timestamp and nonce are absent and
        // each is signed as an empty value.
        body.put(KEY_SIGN, sign(body, XBaseManager.getAppSecret()));
        return this;
    }

    /**
     * Appends key=value& for each SIGN_KEYS entry in that fixed order, then secret=<secret>, and
     * hashes the result. With only domain d and intent i set, the string is
     * domain=d&intent=i&appKey=&masterId=&deviceId=&timestamp=&nonce=&secret= followed by the
     * secret. token, deviceTypeId and businessParams are not covered.
     */
    public static String sign(Map<String, ?> fields, String secret) {
        StringBuilder sb = new StringBuilder();
        for (String key : SIGN_KEYS) {
            Object value = fields.get(key);
            // A missing key and a null value both append nothing, so they sign the same.
            sb.append(key).append("=").append(value == null ? "" : value).append("&");
        }
        sb.append("secret=").append(secret);
        return MD5Utils.getMD5String(sb.toString());
    }

    public String toJsonStr() {
        return JsonHelper.toJson(body);
    }

    public static class Builder {
        private String intent;
        private String domain;
        /**
         * Sent as a nested object under businessParams; the signature does not cover it.
         */
        private HashMap<String, Object> businessParams = new HashMap<>();
        private Map<String, Object> mediaParams = new LinkedHashMap<>();

        public Builder setIntent(String intent) {
            this.intent = intent;
            return this;
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder addBusinessParam(String key, Object value) {
            businessParams.put(key, value);
            return this;
        }

        /**
         * Replaces rather than merges: params added earlier are dropped, and later
         * addBusinessParam calls write into the caller's map. Null keeps the current map.
         */
        public Builder setBusinessParams(HashMap<String, Object> params) {
            if (params != null) {
                businessParams = params;
            }
            return this;
        }

        /**
         * The account, the current device and the app key, with a fresh timestamp and nonce.
         */
        public Builder addMediaParams() {
            // Values are read at call time; a second call overwrites every media field, timestamp
            // and nonce included.
            mediaParams.put(KEY_APP_KEY, XBaseManager.getAppKey());
            mediaParams.put(KEY_TOKEN, RKAccountManager.getInstance().getAccessToken());
            mediaParams.put(KEY_MASTER_ID, RKAccountManager.getInstance().getUserId());
            mediaParams.put(KEY_DEVICE_ID, DeviceManager.getInstance().getCurrentDeviceId());
            mediaParams.put(KEY_DEVICE_TYPE_ID, DeviceManager.getInstance().getCurrentDeviceTypeId());
            mediaParams.put(KEY_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            mediaParams.put(KEY_NONCE, UUIDUtils.generateUUID());
            return this;
        }

        public MediaCloudRequestHelper build() {
            Map<String, Object> body = new LinkedHashMap<>();
            // Intent and domain are stored even when unset, as null values, ahead of the media
            // fields.
            body.put(KEY_INTENT, intent);
            body.put(KEY_DOMAIN, domain);
            // The builder's own map goes into the body, so the body and the builder share it.
            body.put(KEY_BUSINESS_PARAMS, businessParams);
            body.putAll(mediaParams);
            return new MediaCloudRequestHelper(body);
        }
    }
}
