/*
 * Logs the result of the home-entry notification request, then passes it on to an
 * INotifyHomeAlreadyCallback. On success the response body is dropped and only the fact of success
 * is passed on.
 */
package com.qualerix.mobile.lib.xbase.robot;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.robot.callback.INotifyHomeAlreadyCallback;

/**
 * 通知云服务进入首页的回调类
 */

final class NotifyHomeAlreadyCallback implements HttpCallback<Object> {
    
    NotifyHomeAlreadyCallback(INotifyHomeAlreadyCallback callback) {
        this.callback = callback;
    }
    
    /**
     * This must be non-null, because both result methods call it without a check.
     */
    final INotifyHomeAlreadyCallback callback;
    
    @Override
    public final void onSucceed(Object object) {
        // The log is written before the callback runs, so the outcome is recorded even if the
        // callback throws.
        Logger.d("notifyHomeAlready success");
        callback.onNotifySuccess();
    }
    
    @Override
    public final void onFailed(String code, String errMsg) {
        Logger.e("notifyHomeAlready failed errorCode=" + code + " ;errorMsg=" + errMsg);
        callback.onNotifyFailed(code, errMsg);
    }
}
