/*
 * Builds the JSON request bodies and the Authorization header value for gateway calls. A Builder
 * collects key/value pairs into one request's map, and toJson serializes that map as the POST
 * body. Separately, auth() stamps the current time, calls sign() with that same time to get an MD5
 * digest over version, token, client id, time and app secret, then joins version, sign, token,
 * client id and time into a semicolon-terminated header string. Both static methods read the
 * access token and app key/secret from the account and base managers on every call.
 */
package com.qualerix.mobile.lib.xbase.getway;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Package: com.qualerix.mobile.lib.xbase.getway
 * @Description: Request body entity of gateway
 */
public class GetwayRequest extends BaseBean {

    /**
     * A HashMap, so the key order in the JSON from toJson is not the order in which addParam was
     * called.
     */
    private Map<String, Object> paramsMap = new HashMap<>();

    public static Builder newBuilder() {
        return new GetwayRequest.Builder();
    }

    /**
     * The whole body is this map serialized; nested maps and boxed numbers added through the
     * Builder are serialized as JSON values.
     */
    public String toJson() {
        return JsonHelper.toJson(paramsMap);
    }


    /**
     * Key list
     */
    public interface KEY {
        /**
         * Key names shared by the body parameters, the signature string and the Authorization
         * header.
         */
        String VERSION_KEY = "version";
        String SIGN_KEY = "sign";
        String TIME_KEY = "time";
        String TOKEN_KEY = "token";
        String CLIENT_ID_KEY = "client_id";
        String SECRET_KEY = "secret";
        String AUTHORIZATION_HEADER_KEY = "Authorization";
        String DEVICE_ID_KEY = "deviceId";
        String DEVICETYPE_ID_KEY = "deviceTypeId";
        String DEFAULT_SKILLMAP_KEY = "defaultSkillMap";
    }

    /**
     * Body keys used by the ASR correction rule requests.
     */
    public interface ASR_ERROR_KEY {
        String ACCOUNT_ID_KEY = "accountId";
        String ORIGINTEXT_KEY = "originText";;
        String TARGETTEXT_KEY = "targetText";
        String RULE_ID_KEY = "ruleId";
        String SIZE_KEY = "size";
        String PAGE_KEY = "page";
    }

    interface Version {
        String VERSION = "1.0.0";
    }

    /**
     * Each Builder wraps exactly one request, and build() returns that same instance, so calling
     * addParam after build() still changes the returned request.
     */
    public static class Builder {

        private GetwayRequest mRequest;

        private Builder() {
            mRequest = new GetwayRequest();
        }

        /**
         * All three overloads write into the same map; adding a key that is already present
         * replaces its earlier value.
         */
        public Builder addParam(String key, Object value) {
            mRequest.paramsMap.put(key, value);
            return this;
        }

        public Builder addParam(String key, String value) {
            mRequest.paramsMap.put(key, value);
            return this;
        }

        public Builder addParam(String key, Map<String, String> value) {
            mRequest.paramsMap.put(key, value);
            return this;
        }

        public GetwayRequest build() {
            return mRequest;
        }
    }

    /**
     * The LinkedHashMap keeps insertion order, so the signed text is always
     * version=1.0.0&token=T&client_id=K&time=t&secret=S for the current token T, app key K and
     * given time t. The secret is part of the hashed text but is not sent in the header. A null
     * token or key is appended as the text "null" by StringBuilder.
     */
    private static String sign(String time) {
        LinkedHashMap<String, String> orderedMap = new LinkedHashMap<>();
        orderedMap.put(KEY.VERSION_KEY, Version.VERSION);
        orderedMap.put(KEY.TOKEN_KEY, RKAccountManager.getInstance().getAccessToken());
        orderedMap.put(KEY.CLIENT_ID_KEY, XBaseManager.getAppKey());
        orderedMap.put(KEY.TIME_KEY, time);
        orderedMap.put(KEY.SECRET_KEY, XBaseManager.getAppSecret());

        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (Map.Entry<String, String> entry : orderedMap.entrySet()) {
            // The count check puts "&" only between pairs, never before the first one or after the
            // last one.
            if (0 != count) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
            ++count;
        }

        String signStr = sb.toString();
        return MD5Utils.getMD5String(signStr);
    }

    /**
     * One timestamp is read and used for both the sign input and the time field, so the receiver
     * can rebuild the same signed text. The result has the form
     * version=1.0.0;sign=S;token=T;client_id=K;time=t; and every pair, including the last, ends
     * with ";".
     */
    public static String auth() {
        StringBuilder authStr = new StringBuilder();
        long currentTime = System.currentTimeMillis();

        LinkedHashMap<String, String> orderedMap = new LinkedHashMap<>();
        orderedMap.put(KEY.VERSION_KEY, Version.VERSION);
        orderedMap.put(KEY.SIGN_KEY, sign(String.valueOf(currentTime)));
        orderedMap.put(KEY.TOKEN_KEY, RKAccountManager.getInstance().getAccessToken());
        orderedMap.put(KEY.CLIENT_ID_KEY, XBaseManager.getAppKey());
        orderedMap.put(KEY.TIME_KEY, String.valueOf(currentTime));

        for (Map.Entry<String, String> entry : orderedMap.entrySet()) {
            authStr.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
        }
        return authStr.toString();
    }
}
