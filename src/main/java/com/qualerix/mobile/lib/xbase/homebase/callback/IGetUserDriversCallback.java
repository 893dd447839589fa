/*
 * User-drivers result: the list of DriverBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.DriverBean;
import java.util.List;

public interface IGetUserDriversCallback {
    void onSucceed(List<DriverBean> drivers);

    void onFailed(String errorCode, String errorMsg);
}
