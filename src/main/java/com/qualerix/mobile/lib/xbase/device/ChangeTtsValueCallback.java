/*
 * Completes a single-accent tts write. When the server confirms, it updates the cached device's
 * tts value and then notifies the caller; a false result or a transport failure goes to the
 * caller's failure method.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.entity.bean.device.Accent;
import com.qualerix.mobile.lib.xbase.device.callback.IChangeTTSValueCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

/**
 * 文件描述：{@link ChangeTtsValueCallback}
 */
 @SuppressWarnings("ALL")
final class ChangeTtsValueCallback implements RKRapiResponseCallback {
    final String deviceId;
    final Accent accent;
    final IChangeTTSValueCallback callback;

     ChangeTtsValueCallback(String deviceId, Accent accent,
                                   IChangeTTSValueCallback iChangeTTSValueCallback) {
        this.deviceId = deviceId;
        this.accent = accent;
        this.callback = iChangeTTSValueCallback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // A response that reports false is mapped to code -1 with an empty message, and the cache
        // is left unchanged.
        if (response.getBoolResult()) {
            AccentManager.updateTtsCache(this.deviceId, this.accent);
            callback.onChangeTTSValueSucceed();
        } else {
            callback.onChangeTTSValueFailed("-1", "");
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        callback.onChangeTTSValueFailed(errorCode, errorMsg);
    }
}
