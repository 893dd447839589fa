/*
 * Collects URL, query params, headers, a tag and flags through chained setters. Each setter
 * returns the subclass type T so chains keep their concrete type. getCall(), build() and prepare()
 * all merge the matching handlers' headers and params, put them in a new OkHttp Request.Builder
 * and wrap this request in a RequestCall. Subclasses add the HTTP method in buildRequest and may
 * take handler body params.
 */
package com.qualerix.mobile.lib.base.http.request;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.util.UUIDUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Request builder shared by the GET/POST/PUT/DELETE requests. build() (or prepare()) adds the
 * matching handlers' headers and params and gives the RequestCall to execute.
 */
public abstract class BaseRequest<T extends BaseRequest> {

    /**
     * The URL must be set before pathParam and getCall, which both read it.
     */
    protected String url;
    protected HashMap<String, String> params = new HashMap<>();
    protected HashMap<String, String> headers = new HashMap<>();
    /**
     * Each request gets its own UUID tag unless tag() sets one. It is used in logs and as the
     * OkHttp request tag.
     */
    protected String tag = UUIDUtils.generateUUID();
    protected boolean cacheEnabled;
    protected String method;
    /**
     * getCall replaces this with a new builder that already carries URL, tag and headers.
     * buildRequest only adds the method.
     */
    protected Request.Builder requestBuilder = new Request.Builder();
    private boolean binary;
    private boolean mainThread;

    protected BaseRequest() {
    }

    protected abstract Request buildRequest();

    /**
     * Every call merges handler values again. The maps overwrite keys, so values do not build up,
     * but handler values win over equal keys set earlier.
     */
    public RequestCall getCall() {
        prepareRequestBuilder();
        return new RequestCall(this);
    }

    public RequestCall build() {
        return getCall();
    }

    public RequestCall prepare() {
        return getCall();
    }

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T setUrl(String url) {
        return url(url);
    }

    public T header(String key, String value) {
        this.headers.put(key, value);
        return (T) this;
    }

    public T addHeader(String key, String value) {
        return header(key, value);
    }

    public T tag(String tag) {
        this.tag = tag;
        return (T) this;
    }

    /**
     * Replaces every ":key" placeholder of the URL (path or query) with the value.
     */
    public T pathParam(String key, String value) {
        if (this.url != null && key != null) {
            // "id" and ":id" both match the placeholder ":id". Replacement covers every occurrence
            // in the URL.
            String placeholder = key.startsWith(":") ? key : ":" + key;
            // A null value removes the placeholder. For example, "/u/:id" becomes "/u/".
            this.url = this.url.replace(placeholder, value == null ? "" : value);
        }
        return (T) this;
    }

    public T queryParam(String key, Object value) {
        // String.valueOf turns a null value into the text "null".
        this.params.put(key, String.valueOf(value));
        return (T) this;
    }

    public T param(String key, Object value) {
        return queryParam(key, value);
    }

    public T addParam(String key, Object value) {
        return queryParam(key, value);
    }

    /**
     * The answer is delivered as the raw body bytes (protobuf calls).
     */
    public T asProtobuf() {
        // The engine then returns body.bytes() instead of text or JSON.
        this.binary = true;
        return (T) this;
    }

    public T useBinaryMediaType() {
        return asProtobuf();
    }

    public T callbackOnMainThread() {
        // The engine then posts the callback through ThreadPool.
        this.mainThread = true;
        return (T) this;
    }

    public final boolean isBinary() {
        return binary;
    }

    public final boolean isCallbackOnMainThread() {
        return mainThread;
    }

    public final String getMethod() {
        return method;
    }

    /**
     * Called with the body params of the matching handlers; only requests with a body use them.
     */
    protected void addHandlerBodyParams(Map<String, String> bodyParams) {
    }

    private void prepareRequestBuilder() {
        Uri uri = Uri.parse(url);
        List<BaseHttpHandler> handlers = HttpEngine.getInstance().findHandlers(uri);
        for (BaseHttpHandler handler : handlers) {
            putAll(headers, handler.getHeaders(uri));
            putAll(params, handler.getQueryParams());
            Map<String, String> bodyParams = handler.getBodyParams();
            // Null or empty body params are not passed on.
            if (bodyParams != null && !bodyParams.isEmpty()) {
                addHandlerBodyParams(bodyParams);
            }
        }

        // HttpUrl.get throws on a URL that OkHttp cannot parse, such as one with no scheme.
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // setQueryParameter replaces values already in the URL. For example, "?page=1" plus
            // param page=2 gives "?page=2".
            urlBuilder.setQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Entries with a null key or value are skipped, because the header builder rejects
            // them.
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        this.requestBuilder = builder;
    }

    private static void putAll(Map<String, String> target, Map<String, String> source) {
        if (source != null) {
            target.putAll(source);
        }
    }
}
