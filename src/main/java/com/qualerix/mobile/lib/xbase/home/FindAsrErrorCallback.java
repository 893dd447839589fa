/*
 * Adapts the find-rule HTTP result to the caller's callback. A response without a rule still
 * counts as a success, and the caller gets a newly built empty AsrErrorCorrectBean, whereas the
 * create path reports that same case as a failure. Failures are forwarded with their code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.home;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;
import com.qualerix.mobile.lib.entity.bean.home.RuleResponse;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorCallback;

final class FindAsrErrorCallback implements HttpCallback<RuleResponse> {

    final IGetAsrErrorCallback callback;

    FindAsrErrorCallback(IGetAsrErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RuleResponse result) {
        Logger.d("findAsrError success " + result.toString());
        // Callers can't tell a missing rule by a failure here and must check the fields of the
        // returned bean.
        if (result.getRule() == null) {
            Logger.d("findAsrError success but result is empty");
            callback.onGetAsrErrorSucceed(new AsrErrorCorrectBean());
        } else {
            callback.onGetAsrErrorSucceed(result.getRule());
        }
    }

    @Override
    public final void onFailed(String code, String message) {
        Logger.e("findAsrError errorCode=" + code + " ;errorMsg=" + message);
        callback.onGetAsrErrorFailed(code, message);
    }
}
