/*
 * Relays the driver-page reply to IGetDriverPageCallback, passing a non-null DriverPageBean to
 * onSucceed and turning both an empty body and a server error into onFailed.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.DriverPageBean;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetDriverPageCallback;

final class DriverPageHttpCallback implements HttpCallback<DriverPageBean> {

    final IGetDriverPageCallback callback;

    DriverPageHttpCallback(IGetDriverPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(DriverPageBean driverPageBean) {
        // Null data counts as failure with the local code "-1", so onSucceed only ever receives a
        // bean.
        if (driverPageBean == null) {
            Logger.e("driver page data is null");
            callback.onFailed("-1", "driver page data is null.");
            return;
        }
        Logger.d("get driver page succeed:", driverPageBean.toString());
        callback.onSucceed(driverPageBean);
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        // Network or server failures keep the code and message the HTTP layer supplied.
        Logger.e("get driver page failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
