/*
 * Adapts the update-rule HTTP result to the caller's callback. It uses the same success method as
 * delete, so on success the caller gets only a completion signal and no updated rule. Failures
 * forward the server code and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.home;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleStringResponse;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorManageCallback;

final class UpdateAsrErrorCallback implements HttpCallback<RuleStringResponse> {

    final IGetAsrErrorManageCallback callback;

    UpdateAsrErrorCallback(IGetAsrErrorManageCallback callback) {
        this.callback = callback;
    }

    /**
     * The response content is ignored, and any parsed result counts as a successful update.
     */
    @Override
    public final void onSucceed(RuleStringResponse result) {
        Logger.d("updateAsrError success ");
        callback.onGetAsrErrorManageListSucceed();
    }

    @Override
    public final void onFailed(String code, String message) {
        Logger.e("updateAsrError errorCode=" + code + " ;errorMsg=" + message);
        callback.onGetAsrErrorManageFailed(code, message);
    }
}
