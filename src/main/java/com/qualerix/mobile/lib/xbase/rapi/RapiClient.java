/*
 * Sends protobuf-encoded rapi requests asynchronously over HTTP POST through one shared client.
 * doRequest stamps the current access token on the request as its session id, serializes it and
 * enqueues it with a RapiHttpCallback. That callback may call refreshSessionThenRequest, whose
 * RapiRefreshCallback re-enters doRequest with refresh set to false, so a request is resent at
 * most once after a session refresh. Failures found before sending are reported through the
 * caller's callback and no network call is made.
 */
package com.qualerix.mobile.lib.xbase.rapi;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.protobuf.RapiReqPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * Rapi 客户端，用于与服务端建立请求，处理响应
 *
 */

public class RapiClient {

    /**
     * 单例；禁用构造器
     */
    private RapiClient() {}

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RapiClient instance;

    public static RapiClient getInstance() {

        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized(RapiClient.class) {
                if (instance == null) {
                    instance = new RapiClient();
                }
            }
        }

        return instance;

    }

    /**
     * 异步请求rapi
     *
     * @param request rapi 请求入参
     * @param callback 响应结果回调
     */
    public final void request(RKRapiRequest request, RKRapiResponseCallback callback) {

        // Requests from outside always allow one session refresh and resend.
        doRequest(request, true, callback);
    }

    /**
     * 请求api
     *
     * @param request 请求参数
     * @param refresh 会话失效时是否允许刷新会话后重试
     * @param callback 请求响应结果回调
     */
    final void doRequest(RKRapiRequest request, boolean refresh, RKRapiResponseCallback callback) {
        Logger.d("do async rapi request");
        // With no callback nobody can be told the outcome, so the request is dropped after
        // logging.
        if (null == callback) {
            Logger.e("given callback is null");
            return;
        }

        if (null == request) {
            Logger.e("given request is null");
            return;
        }

        // An empty token fails at once with code "token_empty" and nothing is sent.
        String accessToken = RKAccountManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            Logger.e("CURRENT TOKEN IS INVALID");
            callback.onFailed("token_empty", "SESSION_INVALID");
            return;
        }

        // The token is written onto the request object itself, so a resend through doRequest
        // overwrites it with whatever token is current at that time.
        request.setSessionId(accessToken);
        RapiReqPBWrap.RapiReqPB rapiReqPB = request.buildRequest();
        byte[] postBytes = null;
        if (rapiReqPB != null) {
            postBytes = rapiReqPB.toByteArray();
        }
        // Covers both a null built request and null bytes; either one fails with
        // "rapi_request_invalid".
        if (postBytes == null) {
            Logger.e("request data is null");
            callback.onFailed("rapi_request_invalid", "REQUEST_INVALID");
            return;
        }

        // A fresh UUID tags the call so its log lines can be matched with those logged under the
        // request tag when the response is handled.
        String reqTag = UUIDUtils.generateUUID();

        Logger.d("The async request[" + reqTag + "] for API: " + request.getApiName() + ", VERSION: " + request.getApiVer());

        // The refresh flag travels inside the HTTP callback, which decides on a session error
        // whether to refresh and resend.
        RapiHttpCallback httpCallback = new RapiHttpCallback(this, callback, refresh, request);
        PostRequest postRequest = HttpEngine.post();
        RKEnvManager.getInstance();
        postRequest
                .url(AppEnv.getRapiUrl())
                .setProtoBytes(postBytes)
                .tag(reqTag)
                .build()
                .newCall()
                .enqueue(httpCallback);
    }

    void refreshSessionThenRequest(RKRapiRequest request, RKRapiResponseCallback callback) {
        IRefreshTokenCallback refreshCallback = new RapiRefreshCallback(this, callback, request);

        // The refresh is asynchronous; the original request and callback are held in
        // RapiRefreshCallback until it completes.
        RKAccountManager.getInstance().refreshToken(refreshCallback);
    }

}
