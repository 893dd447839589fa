/*
 * Home-data result: the HomeDO, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

import com.qualerix.mobile.lib.entity.bean.homebase.HomeDO;

public interface IGetHomeDataCallback {
    void onSucceed(HomeDO homeDO);

    void onFailed(String errorCode, String errorMsg);
}
