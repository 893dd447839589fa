/*
 * Hooks gateway requests into the shared HTTP handler: it claims the gateway host, limits itself
 * to URLs under the gateway base URL, and adds a freshly signed Authorization header to each
 * request. Response bodies are read as text, logged, and deserialized into the type that the call
 * asks for. A null parse result is reported to the callback as failure code "-1"; any other result
 * is passed on as a success.
 */
package com.qualerix.mobile.lib.xbase.getway.request;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.getway.GetwayRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * JsonRequest for gateway.
 */
public final class AuthHeaderRequest extends BaseHttpHandler<Object> {

    /**
     * Builds a new single-element list holding the host parsed from the configured gateway URL.
     */
    @Override
    public final List<String> getFilterDomains() {
        List<String> domains = new ArrayList<>();
        // The value this returns is discarded; it is only called before the gateway URL is read.
        RKEnvManager.getInstance();
        domains.add(Uri.parse(ConfigEnv.getGatewayUrl()).getHost());
        return domains;
    }

    /**
     * Other services may share the gateway host, so only URLs under the gateway path are taken.
     */
    @Override
    public final boolean accepts(Uri uri) {
        return acceptsUnder(uri, ConfigEnv.getGatewayUrl());
    }

    /**
     * auth() runs again for every request, so each request gets a new timestamp and signature
     * instead of a cached one.
     */
    @Override
    public final HashMap<String, String> getHeaders(Uri url) {
        HashMap<String, String> requestHeader = new HashMap<>();

        requestHeader.put(GetwayRequest.KEY.AUTHORIZATION_HEADER_KEY, GetwayRequest.auth());
        return requestHeader;
    }

    /**
     * Null here means this handler adds no query parameters.
     */
    @Override
    public final HashMap<String, String> getQueryParams() {
        return null;
    }

    /**
     * Null here means this handler adds no body parameters, because callers supply their own JSON
     * body.
     */
    @Override
    public final HashMap<String, String> getBodyParams() {
        return null;
    }

    /**
     * string() consumes the whole response body, so the text is read once here and reused for both
     * the log line and the parsing.
     */
    @Override
    public final Object parseResponse(RequestCall call, ResponseBody responseBody) throws IOException {
        String data = responseBody.string();
        Logger.d("RequestTag[" + call.getTag() + "] - Success: ", data);

        return JsonHelper.fromJson(data, call.getResponseType());
    }

    /**
     * The cast to D is unchecked; it depends on the call's response type matching the type that
     * the callback expects.
     */
    @Override
    public final <D> void onSuccess(RequestCall call, Object response, HttpCallback<D> callback) throws IOException {
        if (response == null) {
            callback.onFailed("-1", "response is empty");
        } else {
            callback.onSucceed((D) response);
        }
    }

    @Override
    public final Object convertResult(RequestCall call, Object response) throws IOException {
        return null;
    }
}
