/*
 * Driver-page result: the DriverPageBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.DriverPageBean;

public interface IGetDriverPageCallback {
    void onSucceed(DriverPageBean driverPage);

    void onFailed(String errorCode, String errorMsg);
}
