/*
 * Adapts the rule-list HTTP result to the caller's callback. On success it passes the response's
 * rules along as they are; on failure it forwards the code and message.
 */
package com.qualerix.mobile.lib.xbase.home;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleListResponse;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorListCallback;

final class GetAsrErrorListCallback implements HttpCallback<RuleListResponse> {

    final IGetAsrErrorListCallback callback;

    GetAsrErrorListCallback(IGetAsrErrorListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RuleListResponse result) {
        Logger.d("getAsrErrorList success " + result.toString());
        // The list is passed without an empty check, so callers receive whatever getRules returns
        // for the page.
        callback.onGetAsrErrorListSucceed(result.getRules());
    }

    @Override
    public final void onFailed(String code, String message) {
        Logger.e("getAsrErrorList errorCode=" + code + " ;errorMsg=" + message);
        callback.onGetAsrErrorListFailed(code, message);
    }
}
