/*
 * Hooks rapi handling into the HTTP layer. It claims requests to the rapi URL, turns the raw body
 * into an RKRapiResponse and splits results into success and failure for the request's
 * HttpCallback. convertResult and onSuccess both cast the object they receive to RKRapiResponse,
 * the type parseResponse builds. A missing response, or one whose isSuccess is false, becomes an
 * onFailed call carrying the server's code and message. It adds no headers, query or body
 * parameters of its own.
 */
package com.qualerix.mobile.lib.xbase.rapi.response;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public final class RapiResponseHandler extends BaseHttpHandler<Object> {

    @Override
    public final List<String> getFilterDomains() {
        List<String> validHosts = new ArrayList<>();
        RKEnvManager.getInstance();
        // The URL is read on every call, so a change to the rapi URL is picked up the next time
        // domains are asked for.
        validHosts.add(Uri.parse(AppEnv.getRapiUrl()).getHost());
        return validHosts;
    }

    /**
     * Other services may share the rapi host, so only URLs under the rapi path are taken.
     */
    @Override
    public final boolean accepts(Uri uri) {
        return acceptsUnder(uri, AppEnv.getRapiUrl());
    }

    @Override
    public final Object convertResult(RequestCall requestCall, Object httpResp) throws IOException {
        return (RKRapiResponse)httpResp;
    }

    @Override
    public final <D> void onSuccess(RequestCall requestCall, Object httpResp, HttpCallback<D> httpCallback) throws IOException {
        RKRapiResponse response = (RKRapiResponse) httpResp;

        // A null here comes from parseResponse when the body gave no bytes.
        if (response == null) {
            Logger.e("RequestTag[" + requestCall.getTag() +"] - The rapi response is empty.");
            httpCallback.onFailed("rapi_response_empty", "RESPONSE_INVALID");
            return;
        }

        if (!response.isSuccess()) {

            Logger.e(String.format("RequestTag[" + requestCall.getTag() + "] - The Rapi asyncRequest is failed. ErrorCode:%1$s ; ErrorMsg:%2$s", response.getErrorCode(), response.getErrorMsg()));
            // String.valueOf turns the code into text, the form the session-error checks in
            // RapiHttpCallback compare against; for example 1001 becomes "1001".
            httpCallback.onFailed(String.valueOf(response.getErrorCode()), response.getErrorMsg());
            return;
        }

        // Unchecked cast: it holds only if the callback's type parameter accepts an
        // RKRapiResponse.
        httpCallback.onSucceed((D) response);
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
    public final Object parseResponse(RequestCall requestCall, ResponseBody body) throws IOException {
        // bytes() reads the whole body into memory at once and can throw IOException, which passes
        // up to the caller.
        byte[] bytes = body.bytes();
        RKRapiResponse response;
        if (bytes == null) {
            Logger.e("RequestTag[" + requestCall.getTag() + "] - The rapi response is empty.");
            response = null;
        } else {
            response = RKRapiResponse.newInstance(bytes);
        }
        return response;
    }

}
