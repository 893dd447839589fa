/*
 * Turns a home-data result into a guide-view-status answer by passing on only the showGuide() flag
 * of the HomeDO it receives. A null HomeDO becomes a failure with code "-1". Errors from the
 * home-data request are logged and forwarded with their code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.HomeDO;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetGuideViewStatusCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetHomeDataCallback;

/**
 * DESC：
 * 1.get guide view status from home data.
 */

final class GuideViewStatusCallback implements IGetHomeDataCallback {

    final IGetGuideViewStatusCallback callback;

    GuideViewStatusCallback(IGetGuideViewStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(HomeDO homeBean) {
        Logger.d("Get guide view status success:");
        if (homeBean == null) {
            callback.onFailed("-1", "no home data");
            return;
        }
        // Only the flag leaves this class; the rest of the home data is dropped here.
        callback.onSucceed(homeBean.showGuide());
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("Get guide view status failed, " + "ErrorCode: " + errorCode + " ;" + "ErrorMsg: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
