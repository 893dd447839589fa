package com.qualerix.mobile.lib.xbase.mobile.http;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Config service answers (app config, latest app version): JSON into the asked type.
 */
public final class MobileHttpHandler extends BaseHttpHandler<Object> {

    @Override
    public final List<String> getFilterDomains() {
        List<String> domains = new ArrayList<>();
        domains.add(Uri.parse(ConfigEnv.getConfigBaseUrl()).getHost());
        return domains;
    }

    /**
     * Other services may share the config host, so only URLs under the config path are taken.
     */
    @Override
    public final boolean accepts(Uri uri) {
        return acceptsUnder(uri, ConfigEnv.getConfigBaseUrl());
    }

    @Override
    public final HashMap<String, String> getHeaders(Uri uri) {
        return null;
    }

    @Override
    public final HashMap<String, String> getQueryParams() {
        return null;
    }

    @Override
    public final HashMap<String, String> getBodyParams() {
        return null;
    }

    @Override
    public final Object parseResponse(RequestCall requestCall, ResponseBody responseBody) throws IOException {
        String data = responseBody.string();
        Logger.d("RequestTag[" + requestCall.getTag() + "] - Success: ", data);
        return JsonHelper.fromJson(data, requestCall.getResponseType());
    }

    @Override
    public final Object convertResult(RequestCall requestCall, Object result) throws IOException {
        return null;
    }

    /**
     * A config answer that can't be read is a failure, not a null config.
     */
    @Override
    public final <D> void onSuccess(RequestCall requestCall, Object result, HttpCallback<D> callback) throws IOException {
        if (result == null) {
            callback.onFailed("-1", "response is empty");
        } else {
            callback.onSucceed((D) result);
        }
    }
}
