package com.qualerix.mobile.lib.base.http.handler;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * A per-host step of the HTTP engine (registered with HttpEngine.addHandler; callers that wrote
 * HttpHandler, RequestHandler, BaseResponseHandler or BaseHttpAdapter use this class).
 * <p>
 * For every request whose host is in {@link #getFilterDomains()}, the engine adds the handler's
 * headers, query params and body params before sending. On a 2xx answer it runs
 * {@link #parseResponse}, then {@link #convertResult} (a null result keeps the parsed value),
 * then {@link #onSuccess}; on any failure it runs {@link #onFailure}.
 * <p>
 * The other spellings map as: getValidHosts/getDomains/getHosts/getFieldNames = getFilterDomains;
 * the header/param getters = getHeaders(Uri), getQueryParams(), getBodyParams() (form params);
 * parseBody/parseResponseBody = parseResponse; convert/processResponse/parseData = convertResult;
 * dispatchResult/dispatchResponse/deliverResult/executeRequest = onSuccess.
 */
public abstract class BaseHttpHandler<T> {

    /**
     * Hosts this handler serves.
     */
    public abstract List<String> getFilterDomains();

    /**
     * Headers added to a request for the given URL; null adds none.
     */
    public abstract HashMap<String, String> getHeaders(Uri uri);

    /**
     * Query params added to every request; null adds none.
     */
    public abstract HashMap<String, String> getQueryParams();

    /**
     * Form body params added to requests that carry a body; null adds none.
     */
    public abstract HashMap<String, String> getBodyParams();

    public abstract Object parseResponse(RequestCall requestCall, ResponseBody responseBody) throws IOException;

    public abstract Object convertResult(RequestCall requestCall, Object result) throws IOException;

    public <D> void onSuccess(RequestCall requestCall, Object result, HttpCallback<D> callback) throws IOException {
        callback.onSucceed((D) result);
    }

    public <D> void onFailure(RequestCall requestCall, String code, String msg, HttpCallback<D> callback) {
        callback.onFailed(code, msg);
    }

    public final boolean accepts(String host) {
        List<String> domains = getFilterDomains();
        return host != null && domains != null && domains.contains(host);
    }

    /**
     * Whether this handler serves the URL: by default every URL of its hosts. Handlers whose
     * services may share one host (all pointed at one stand-in) narrow it by path.
     */
    public boolean accepts(Uri uri) {
        return accepts(uri.getHost());
    }

    /**
     * Whether the URL is on this handler's hosts and under the path of baseUrl (any path when it has
     * none): the narrowing of {@link #accepts(Uri)} for handlers that share a host.
     */
    protected final boolean acceptsUnder(Uri uri, String baseUrl) {
        String path = Uri.parse(baseUrl).getPath();
        return accepts(uri.getHost()) && (path == null || (uri.getPath() != null && uri.getPath().startsWith(path)));
    }
}
