/*
 * Serves HTTP calls to the homebase service. It claims requests by the homebase host and path,
 * adds a session Authorization header built from the account's access token, and parses each
 * response body under one of two versioned rules chosen by a request header. On a failure whose
 * error body has the code "UNAVAILABLE_SESSION", it asks RKAccountManager to refresh the token and
 * passes the retry to SessionRefreshCallback. pendingRetryTags links onFailure and onSuccess. A
 * tag is added when a refresh starts and removed when that tag next succeeds, so each tag starts
 * at most one refresh until it succeeds.
 */
package com.qualerix.mobile.lib.xbase.homebase.session;

import android.net.Uri;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.HttpResponseErrorBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.homebase.HomebaseConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

/**
 * Session请求统一处理
 */

public final class SessionHttpHandler extends BaseHttpHandler<Object> {

    private static final String AUTHORIZATION_HEADER = "Authorization";  //请求头

    /**
     * The trailing space separates the prefix from the token. SessionRefreshCallback builds the
     * same header from its own literals, so the two must change together.
     */
    private static final String SESSION_TOKEN_PREFIX = "USER_SESSION "; //请求头前缀

    /**
     * Tags of requests whose session refresh has started and has not yet been followed by a
     * success. A copy-on-write list lets callbacks on different threads add, remove and check tags
     * without extra locking.
     */
    private List<String> pendingRetryTags = new CopyOnWriteArrayList<>();

    @Override
    public final List<String> getFilterDomains() {
        List<String> filterDomains = new ArrayList<>();
        RKEnvManager.getEnvConfig();
        String url = ConfigEnv.getHomebaseUrl();
        Uri uri = Uri.parse(url);
        // Only the host is returned. accepts then narrows the match to the homebase path.
        filterDomains.add(uri.getHost());
        return filterDomains;
    }

    /**
     * Other services may share the homebase host, so only URLs under the homebase path are taken.
     */
    @Override
    public final boolean accepts(Uri uri) {
        return acceptsUnder(uri, ConfigEnv.getHomebaseUrl());
    }

    @Override
    public final HashMap<String, String> getHeaders(Uri uri) {
        HashMap<String, String> headers = new HashMap<>();
        String token = RKAccountManager.getInstance().getAccessToken();
        // A null token is concatenated as the text "null", following Java string concatenation.
        headers.put(AUTHORIZATION_HEADER, SESSION_TOKEN_PREFIX + token);
        return headers;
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
    public final Object parseResponse(RequestCall requestCall, ResponseBody response) throws IOException {
        // An OkHttp ResponseBody can be read only once, so the text is kept in result for both
        // logging and parsing.
        String result = response.string();
        Logger.d("RequestTag[" + requestCall.getTag() + "] - Success: ", result);
        // Only the presence of the "X-VER" header counts, not its value. With it the body is parsed
        // with version 11 rules, without it with version 10.
        return requestCall.getHeaders().containsKey("X-VER") ? JsonHelper.fromJsonVersioned(HomebaseConstant.Version
                .HEADER_VERSION_VALUE_11, result, requestCall.getResponseType()) : JsonHelper.fromJsonVersioned
                (HomebaseConstant.Version.HEADER_VERSION_VALUE_10, result, requestCall.getResponseType());
    }

    @Override
    public final Object convertResult(RequestCall requestCall, Object resultObj) throws IOException {
        // The parsed object passes through unchanged.
        return resultObj;
    }

    @Override
    public final <D> void onFailure(RequestCall requestCall, String code, String msg, HttpCallback<D> httpCallback) {
        // An empty message cannot hold an error body, so the base failure handling is used.
        if (TextUtils.isEmpty(msg)) {
            Logger.w("RequestTag[" + requestCall.getTag() + "] - The error msg is empty, so to do the super failure " +
                    "result.");
            super.onFailure(requestCall, code, msg, httpCallback);
        } else {
            HttpResponseErrorBean errorBean = null;
            try {
                // A message that is not valid JSON for the error bean throws here. The exception
                // is caught, errorBean stays null, and the next branch falls back to the base
                // failure.
                errorBean = JsonHelper.fromJson(msg, HttpResponseErrorBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (errorBean == null) {
                Logger.w("RequestTag[" + requestCall.getTag() + "] - The error msg is empty, so to do the super " +
                        "failure result.");
                super.onFailure(requestCall, code, msg, httpCallback);
            } else {
                // Only a session error on a tag without a pending refresh starts a refresh. For
                // example, a first "UNAVAILABLE_SESSION" for tag "t1" adds "t1" and refreshes. A
                // second one for "t1" before any success takes the else branch.
                if ("UNAVAILABLE_SESSION".equals(errorBean.getCode()) && !pendingRetryTags.contains(requestCall.getTag
                        ())) {
                    // The tag is added before refreshToken is called. If the refresh completes and
                    // fails again at once, the tag is already present and no second refresh
                    // starts.
                    pendingRetryTags.add(requestCall.getTag());
                    Logger.d("RequestTag[" + requestCall.getTag() + "] - The session is invalid. so to do refresh " +
                            "session.");
                    // The original code and message travel with the callback, so they can be
                    // reported if the refreshed token turns out to be empty.
                    RKAccountManager.getInstance().refreshToken(new SessionRefreshCallback(this, requestCall,
                            httpCallback, code, msg));
                } else {
                    Logger.w("RequestTag[" + requestCall.getTag() + "] - The error msg is unknown, so to do the super " +
                            "failure result.");
                    super.onFailure(requestCall, code, msg, httpCallback);
                }
            }
        }
    }

    @Override
    public final <D> void onSuccess(RequestCall requestCall, Object object, HttpCallback<D> httpCallback) throws IOException {
        // Clearing the tag lets a later session failure for the same tag start a new refresh.
        pendingRetryTags.remove(requestCall.getTag());
        // Unchecked cast: parseResponse decides the object's type from the request's response
        // type, so it must match D.
        httpCallback.onSucceed((D) object);
    }
}
