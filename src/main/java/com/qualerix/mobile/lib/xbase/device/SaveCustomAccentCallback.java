/*
 * Completes a whole-list accent save. When the server confirms, the list that was sent becomes the
 * cached ttsList and the caller is told it succeeded; otherwise the caller receives the failure.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.xbase.device.callback.ISaveCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

import java.util.List;

/**
 * 文件描述：{@link SaveCustomAccentCallback}
 */
 @SuppressWarnings("ALL")
final class SaveCustomAccentCallback implements RKRapiResponseCallback {
    final String deviceId;
    final List accentList;
    final ISaveCustomAccentCallback callback;

     SaveCustomAccentCallback(String deviceId, List list,
                                     ISaveCustomAccentCallback iSaveCustomAccentCallback) {
        this.deviceId = deviceId;
        this.accentList = list;
        this.callback = iSaveCustomAccentCallback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // Only a true result touches the cache, and false maps to code -1 with an empty message.
        // onFailed passes the transport's code and message through unchanged.
        if (response.getBoolResult()) {
            AccentManager.updateTtsListCache(this.deviceId, this.accentList);
            callback.onSaveCustomAccentSucceed();
        } else {
            callback.onSaveCustomAccentFailed("-1", "");
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        callback.onSaveCustomAccentFailed(errorCode, errorMsg);
    }
}
