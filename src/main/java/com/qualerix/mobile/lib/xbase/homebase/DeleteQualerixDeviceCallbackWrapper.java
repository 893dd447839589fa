/*
 * Passes the result of a device-deletion request to the caller's callback, logging each outcome
 * first. The response object and the server's error code and message go through unchanged.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.homebase.callback.IDeleteQualerixDeviceCallback;

/**
 * DESC：
 * 1.delete qualerix device rsp callback wrapper.
 */
final class DeleteQualerixDeviceCallbackWrapper implements HttpCallback<Object> {

    final IDeleteQualerixDeviceCallback callback;

    DeleteQualerixDeviceCallbackWrapper(IDeleteQualerixDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object object) {
        Logger.d("delete qualerix succeed :", object.toString());
        callback.onSucceed(object);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("delete room failed, " + "ErrorCode: " + errorCode + " ;" + "ErrorMsg: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
