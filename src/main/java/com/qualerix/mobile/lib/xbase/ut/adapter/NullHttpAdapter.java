/*
 * A BaseHttpHandler whose overrides do nothing: each list, map and result method returns null, and
 * onSuccess returns at once.
 */
package com.qualerix.mobile.lib.xbase.ut.adapter;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 空实现的Adapter
 */
public final class NullHttpAdapter extends BaseHttpHandler {

    @Override
    public final List<String> getFilterDomains() {
        return null;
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

    /**
     * Both parse and convert yield null whatever body or object they get, and neither throws
     * despite the declared IOException.
     */
    @Override
    public final Object parseResponse(RequestCall requestcall, ResponseBody responseBody) throws IOException {
        return null;
    }

    @Override
    public final Object convertResult(RequestCall requestcall, Object obj) throws IOException {
        return null;
    }

    /**
     * The HttpCallback passed in is never invoked here, so this handler delivers nothing to it.
     */
    @Override
    public final void onSuccess(RequestCall requestcall, Object obj, HttpCallback httpcallback) throws IOException {
    }
}
