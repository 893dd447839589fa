/*
 * Completes the selection of one accent, writing it into the cached device's tts value through
 * AccentManager only after the server confirms the write.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.entity.bean.device.Accent;
import com.qualerix.mobile.lib.xbase.device.callback.ISelectAccentCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

/**
 * 文件描述：{@link SelectAccentCallback}
 */
 @SuppressWarnings("ALL")
final class SelectAccentCallback implements RKRapiResponseCallback {
    final String deviceId;
    final Accent accent;
    final ISelectAccentCallback callback;

     SelectAccentCallback(String deviceId, Accent accent,
                                 ISelectAccentCallback iSelectAccentCallback) {
        this.deviceId = deviceId;
        this.accent = accent;
        this.callback = iSelectAccentCallback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // On success the caller receives onCSelectAccentSucceed. A false result reports -1 with an
        // empty message and leaves the cache as it was.
        if (response.getBoolResult()) {
            AccentManager.updateTtsCache(this.deviceId, this.accent);
            callback.onCSelectAccentSucceed();
        } else {
            callback.onSelectAccentFailed("-1", "");
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        callback.onSelectAccentFailed(errorCode, errorMsg);
    }
}
