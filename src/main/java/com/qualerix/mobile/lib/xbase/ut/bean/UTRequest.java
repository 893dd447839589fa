/*
 * Bean for one tracing upload: a list of UTRequestData events plus request metadata, turned into
 * JSON and posted by UTUploader. A caller gets a Builder from newBuilder, sets qualerixId and
 * events through data or addUTData, then calls upload. buildJson fills requestId, nonce,
 * apiVersion, signMethod, eventSrc, deviceId and sign, overwriting anything the plain setters put
 * there.
 */
package com.qualerix.mobile.lib.xbase.ut.bean;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.xbase.ut.UTUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UTRequest extends BaseBean {

    private String apiVersion;
    private String deviceId;
    /**
     * Set to 2 (ANDROID) by buildJson; 0 until then.
     */
    private int eventSrc;
    private List<UTRequestData> data;
    private String nonce;
    private String qualerixId;
    private String requestId;
    private String sign;
    private String signMethod;

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setData(List<UTRequestData> data) {
        this.data = data;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventSrc(int eventSrc) {
        this.eventSrc = eventSrc;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setQualerixId(String qualerixId) {
        this.qualerixId = qualerixId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getSign() {
        return sign;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public int getEventSrc() {
        return eventSrc;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getQualerixId() {
        return qualerixId;
    }

    public List<UTRequestData> getData() {
        return data;
    }

    /**
     * API对应的版本
     */
    private static final String API_VERSION = "1.0.0";
    /**
     * 签名规则 MD5
     */
    private static final String SIGN_METHOD = "MD5";
    /**
     * 数据来源 Android
     */
    private static final int ANDROID = 2;

    /**
     * Builder
     */
    public final static class Builder {
        /**
         * One UTRequest per Builder; each upload refills it, so reusing a Builder sends the same
         * events again with a new requestId and nonce.
         */
        private UTRequest utRequest;

        private Builder() {
            utRequest = new UTRequest();
        }

        /**
         * Set the qualerixId
         */
        public final Builder qualerixId(String qualerixId) {
            utRequest.qualerixId = qualerixId;
            return this;
        }

        /**
         * Set the data
         */
        public final Builder data(List<UTRequestData> data) {
            utRequest.data = data;
            return this;
        }

        /**
         * Add a single UT Data
         */
        public final Builder addUTData(UTRequestData utData) {
            // A null or empty list is replaced by a fresh ArrayList. A non-empty list given to
            // data() is appended to directly, so the caller's own list grows and must support add.
            if (CollectionUtils.isEmpty(utRequest.data)) {
                utRequest.data = new ArrayList<>();
            }
            utRequest.data.add(utData);
            return this;
        }

        /**
         * Build the json and upload it
         */
        public final void upload() {
            String data = buildJson();
            UTUploader.getInstance().upload(data);
        }

        /**
         * 构建json字符串
         */
        private String buildJson() {
            // With no events, it logs an error and returns null instead of JSON, and no field of
            // the request is changed.
            if (CollectionUtils.isEmpty(utRequest.data)) {
                Logger.e("The data list is empty.");
                return null;
            }
            // Two separate calls, so requestId and nonce each get their own value on every build.
            String requestId = UUIDUtils.generateUUID();
            String nonce = UUIDUtils.generateUUID();
            String deviceId = SystemUtils.getIMEI();
            utRequest.requestId = requestId;
            utRequest.nonce = nonce;
            utRequest.apiVersion = API_VERSION;
            utRequest.signMethod = SIGN_METHOD;
            utRequest.eventSrc = ANDROID;
            utRequest.deviceId = deviceId;
            // Only apiVersion and nonce go into the map, passed to MD5Utils.sign with the device
            // id; the events, requestId and qualerixId are not part of it.
            Map<String, String> signs = new HashMap<>();
            signs.put("apiVersion", API_VERSION);
            signs.put("nonce", nonce);
            utRequest.sign = MD5Utils.sign(signs, deviceId);
            // Serialized only after every field above is set, so the sign and the generated ids
            // appear in the JSON.
            String json = com.qualerix.mobile.lib.base.json.JsonHelper.toJson(utRequest);
            Logger.d("The request json: " + json);
            return json;
        }
    }

    /**
     * Get a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
