/*
 * HTTP callback for the latest-version request. On success it casts the result to UpdateInfoBean
 * and stores it in the manager's updateInfo, replacing any earlier value. On failure it only logs,
 * leaving the previous value in place.
 */
package com.qualerix.mobile.lib.xbase.mobile;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.mobile.bean.UpdateInfoBean;

final class UpdateInfoCallback implements HttpCallback {

    UpdateInfoCallback(UpdateInfoManager updateInfoManager) {
        this.manager = updateInfoManager;
    }

    final UpdateInfoManager manager;

    @Override
    public final void onSucceed(Object obj) {
        UpdateInfoBean updateInfo = (UpdateInfoBean) obj;
        Logger.d("");
        manager.updateInfo = updateInfo;
    }

    private void applyUpdateInfo(UpdateInfoBean updateInfo) {
        Logger.d("");
        manager.updateInfo = updateInfo;
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("");
    }
}
