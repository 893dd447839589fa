/*
 * Adapts the create-rule HTTP result to the caller's callback. A parsed response with no rule is
 * reported as failure "-1" with the message "result is empty"; otherwise the rule is delivered.
 * Transport or server failures keep their original code and message.
 */
package com.qualerix.mobile.lib.xbase.home;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleResponse;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorCallback;

final class CreateAsrErrorCallback implements HttpCallback<RuleResponse> {

    final IGetAsrErrorCallback callback;

    CreateAsrErrorCallback(IGetAsrErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RuleResponse result) {
        Logger.d("createNewAsrError success " + result.toString());
        // A successful HTTP call can still carry no rule, and in that case the caller sees a
        // failure rather than a success.
        if (result.getRule() == null) {
            Logger.d("createNewAsrError success but AsrErrorCorrectBean is null so failed");
            callback.onGetAsrErrorFailed("-1", "result is empty");
        } else {
            callback.onGetAsrErrorSucceed(result.getRule());
        }
    }

    @Override
    public final void onFailed(String code, String message) {
        Logger.e("createNewAsrError errorCode=" + code + " ;errorMsg=" + message);
        callback.onGetAsrErrorFailed(code, message);
    }
}
