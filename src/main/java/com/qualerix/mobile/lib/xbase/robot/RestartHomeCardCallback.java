/*
 * Handles the card-restart HTTP response by logging only. Neither outcome is passed to a caller,
 * and the response body is dropped.
 */
package com.qualerix.mobile.lib.xbase.robot;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

final class RestartHomeCardCallback implements HttpCallback<Object> {
    
    RestartHomeCardCallback(RobotHomeManager manager) {
        this.manager = manager;
    }
    
    final RobotHomeManager manager;

    @Override
    public final void onSucceed(Object object) {
        Logger.d("homeCardRestart success clear Click pair");
    }

    /**
     * A failure is logged with its code and message and goes nowhere else, so nothing retries or
     * reports it.
     */
    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("homeCardRestart failed errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
    }
}
