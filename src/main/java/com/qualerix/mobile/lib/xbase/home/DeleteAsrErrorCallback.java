/*
 * Adapts the delete-rule HTTP result to the caller's callback. On success the response content is
 * ignored and only a completion signal is sent, and a failure forwards the code and message
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.home;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleStringResponse;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorManageCallback;

final class DeleteAsrErrorCallback implements HttpCallback<RuleStringResponse> {

    final IGetAsrErrorManageCallback callback;

    DeleteAsrErrorCallback(IGetAsrErrorManageCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing from the result reaches the caller; any parsed response counts as success.
     */
    @Override
    public final void onSucceed(RuleStringResponse result) {
        Logger.d("deleteAsrError success ");
        callback.onGetAsrErrorManageListSucceed();
    }

    @Override
    public final void onFailed(String code, String message) {
        Logger.e("deleteAsrError errorCode=" + code + " ;errorMsg=" + message);
        callback.onGetAsrErrorManageFailed(code, message);
    }
}
