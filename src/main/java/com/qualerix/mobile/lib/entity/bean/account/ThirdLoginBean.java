/*
 * Carries a login request's access key, company user id and token, together with a timestamp and
 * signature that sign produces. The Builder writes fields straight onto one instance, and build
 * hands back that same instance. The signature covers only the client id and the signing time, not
 * the other fields.
 */
package com.qualerix.mobile.lib.entity.bean.account;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginBean extends BaseBean {

    private String accessKey;
    private String companyUserId;
    private String token;
    private long timestamp;
    private String sign;

    public String getAccessKey() {
        return this.accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getCompanyUserId() {
        return this.companyUserId;
    }

    public void setCompanyUserId(String companyUserId) {
        this.companyUserId = companyUserId;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getSign() {
        return this.sign;
    }

    /**
     * Returns true when companyUserId holds text, and false when it is null or empty.
     */
    public boolean invalid() {
        return !TextUtils.isEmpty(companyUserId);
    }

    /**
     * Each call stamps timestamp with the current epoch milliseconds and signs a map holding only
     * client_id and time with secret through MD5Utils.sign. Calling it again replaces both
     * timestamp and sign.
     */
    public void sign(@NonNull String clientId, @NonNull String secret) {
        timestamp = System.currentTimeMillis();
        Map<String, String> map = new HashMap<>();
        map.put("client_id", clientId);
        map.put("time", String.valueOf(timestamp));
        sign = MD5Utils.sign(map, secret);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ThirdLoginBean mLoginBean;

        public Builder() {
            mLoginBean = new ThirdLoginBean();
        }

        public Builder accessKey(String accessKey) {
            mLoginBean.accessKey = accessKey;
            return this;
        }

        public Builder companyUserId(String companyUserId) {
            mLoginBean.companyUserId = companyUserId;
            return this;
        }

        public Builder token(String token) {
            mLoginBean.token = token;
            return this;
        }

        /**
         * sign reads no other builder field, so its place in the chain does not change the result;
         * only the moment of the call sets timestamp.
         */
        public Builder sign(@NonNull String clientId, @NonNull String secret) {
            mLoginBean.sign(clientId, secret);
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so any later builder call still
         * changes the returned object.
         */
        public ThirdLoginBean build() {
            return mLoginBean;
        }
    }
}
