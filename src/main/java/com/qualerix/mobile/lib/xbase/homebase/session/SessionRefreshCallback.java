/*
 * Receives the result of a token refresh that SessionHttpHandler started for one failed request.
 * On success, it re-enqueues that request with a new Authorization header and the original
 * callback. If the new token is empty, it reports the request's original error. If the refresh
 * itself failed, it reports the refresh's own code and message instead.
 */
package com.qualerix.mobile.lib.xbase.homebase.session;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;

/**
 *  刷新Session回调处理
 */

final class SessionRefreshCallback implements IRefreshTokenCallback {

    final SessionHttpHandler owner;
    final RequestCall request;
    final HttpCallback callback;
    /**
     * The original failure's code and message, reported only in the empty-token case.
     */
    final String errorCode;
    final String errorMsg;


    SessionRefreshCallback(SessionHttpHandler owner, RequestCall requestCall, HttpCallback httpCallback,
                           String errorCode, String errorMsg) {
        this.owner = owner;
        this.request = requestCall;
        this.callback = httpCallback;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public final void onRefreshTokenSucceed() {
        String accessToken = RKAccountManager.getInstance().getAccessToken();
        // A refresh that reports success but leaves no token is treated as a failure of the
        // original request.
        if (TextUtils.isEmpty(accessToken)) {
            Logger.e("RequestTag[" + request.getTag() + "] - The token is invalid.");
            callback.onFailed(errorCode, errorMsg);
        } else {
            Logger.d("RequestTag[" + request.getTag() + "] - Refresh session is successful, to request it again.");
            // The header literals match SessionHttpHandler's constants. The retry keeps the
            // original response type and callback, so the caller receives the retried result in
            // place of the failure.
            request.getRequest().addHeader("Authorization", "USER_SESSION " + accessToken).build().enqueue(request
                    .getResponseType(), callback);
        }
    }

    @Override
    public final void onRefreshTokenFailed(String code, String msg) {
        Logger.e("RequestTag[" + request.getTag() + "] - Refresh Session Failed. errorCode: " + code + " ;" +
                "errorMsg: " + msg);
        callback.onFailed(code, msg);
    }
}
