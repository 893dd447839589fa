/*
 * Turns HTTP results from a binder-config request into calls on an IBinderConfigCallback. A
 * success casts the delivered object to BinderConfigResult and passes it on, but a null result is
 * reported as a failure with code RESULT_DATA_INVALID. A failure is logged and its code and
 * message are passed through unchanged.
 */
package com.qualerix.mobile.lib.xbase.binder;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.binder.bean.BinderConfigResult;
import com.qualerix.mobile.lib.xbase.binder.callback.IBinderConfigCallback;

/**
 * Http binder request callback. (Http绑定请求回调)
 */
final class BinderConfigHttpCallback implements HttpCallback {

    private final IBinderConfigCallback callback;

    final BleBinder owner;
    BinderConfigHttpCallback(BleBinder owner, IBinderConfigCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object data) {
        // The cast throws ClassCastException if any other type is delivered; null passes the cast
        // and is caught below.
        BinderConfigResult result = (BinderConfigResult) data;

        // Returning here keeps the caller from seeing both onFailed and onSucceed for one
        // response.
        if (result == null) {
            callback.onFailed("RESULT_DATA_INVALID", "The result data is empty.");
            return;
        }

        Logger.d("The request binder onSucceed. ");
        callback.onSucceed(result);
    }

    private void handleResult(BinderConfigResult result) {

        if (result == null) {
            callback.onFailed("RESULT_DATA_INVALID", "The result data is empty.");
            return;
        }

        Logger.d("The request binder onSucceed. ");
        callback.onSucceed(result);
    }

    @Override
    public final void onFailed(String config, String ErrorMsg) {
        // The HTTP layer's error code arrives as config and is forwarded under the same name.
        Logger.e("The request binder onFailed. config: ", config, " ;ErrorMsg: ", ErrorMsg);
        callback.onFailed(config, ErrorMsg);
    }
}
