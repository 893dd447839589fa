/*
 * Delivers a CustomConfigBean on success, or an error code and message on failure.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.CustomConfigBean;

public interface IGetCustomConfigCallback {
    void onGetCustomInfoSucceed(CustomConfigBean config);

    void onGetCustomInfoFailed(String errorCode, String errorMsg);
}
