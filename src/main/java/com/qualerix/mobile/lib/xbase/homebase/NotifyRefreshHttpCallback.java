/*
 * Reports whether the server accepted a refresh notice and ignores the reply body: a success calls
 * INotifyServerRefresh.onSucceed and a failure forwards the code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.homebase.callback.INotifyServerRefresh;

final class NotifyRefreshHttpCallback implements HttpCallback<Object> {

    final INotifyServerRefresh callback;

    NotifyRefreshHttpCallback(INotifyServerRefresh callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object o) {
        Logger.d("unbindDevice Server RefreshData success");
        callback.onSucceed();
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        // The failure is also logged at debug level, not error level.
        Logger.d("unbindDevice Server RefreshData failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
