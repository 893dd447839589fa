/*
 * Handles the reply to a nickname update. On success it passes the new nickname to the caller,
 * then queues a NickNameUpdateTask that reads nickName and deviceId from this object to update the
 * cached device. Failures are forwarded without logging.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class UpdateNickNameResponseCallback implements RKRapiResponseCallback {

    private final IUpdateNickNameCallback callback;

    final String nickName;

    final String deviceId;

    UpdateNickNameResponseCallback(IUpdateNickNameCallback callback, String nickName,
                                   String deviceId) {
        this.callback = callback;
        this.nickName = nickName;
        this.deviceId = deviceId;
    }

    @Override
    public final void onSucceed(RKRapiResponse rapiResponse) {
        Logger.i("updateNick " + " success ");
        this.callback.onUpdateNickNameSucceed(this.nickName);
        // The cache update runs later on the pool, so a success handler that reads the cached
        // device right away may still see the old nickname.
        ThreadPool.getInstance().execute(new NickNameUpdateTask(this));
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        // The code and message are passed through unchanged, and the cached device is left as it
        // was.
        this.callback.onUpdateNickNameFailed(errorCode, errorMsg);
    }
}
