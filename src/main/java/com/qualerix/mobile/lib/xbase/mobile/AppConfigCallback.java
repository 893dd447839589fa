/*
 * HTTP callback for the app config request. On success it casts the result to AppConfigBean and
 * hands it to an AppConfigApplyTask on the ThreadPool, so the result is applied on a pool thread.
 * On failure it logs and resets AppConfigManager.lastRequestTime to 0.
 */
package com.qualerix.mobile.lib.xbase.mobile;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.mobile.bean.AppConfigBean;

final class AppConfigCallback implements HttpCallback {

    AppConfigCallback(AppConfigManager appConfigManager) {
        this.manager = appConfigManager;
    }

    final AppConfigManager manager;


    @Override
    public final void onSucceed(Object obj) {
        // The cast relies on the request having been enqueued with AppConfigBean.class, as
        // requestConfigUpdate does.
        AppConfigBean config = (AppConfigBean) obj;
        Logger.i("Get the config data succeed.");
        ThreadPool.getInstance().execute(new AppConfigApplyTask(this, config));
    }

    private void postConfig(AppConfigBean config) {
        Logger.i("Get the config data succeed.");
        ThreadPool.getInstance().execute(new AppConfigApplyTask(this, config));
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        // Resetting to 0 makes the next canRequestConfig check pass, so a failed request can be
        // retried at once rather than after two minutes.
        AppConfigManager.lastRequestTime.set(0L);
    }
}
