/*
 * Completes a custom-accent deletion by caching the already trimmed accent list, but only when the
 * server confirms the write; otherwise it forwards a failure to the caller.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.xbase.device.callback.IDeleteCustomAccentCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

import java.util.List;

/**
 * 文件描述：{@link DeleteCustomAccentCallback}
 */
 @SuppressWarnings("ALL")
final class DeleteCustomAccentCallback implements RKRapiResponseCallback {
    final String deviceId;
    /**
     * A raw List holding the list after the removal; it is stored as given and becomes the new
     * cached ttsList.
     */
    final List accentList;
    final IDeleteCustomAccentCallback callback;

     DeleteCustomAccentCallback(String deviceId, List list,
                                       IDeleteCustomAccentCallback iDeleteCustomAccentCallback) {
        this.deviceId = deviceId;
        this.accentList = list;
        this.callback = iDeleteCustomAccentCallback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        if (response.getBoolResult()) {
            AccentManager.updateTtsListCache(this.deviceId, this.accentList);
            callback.onDeleteCustomAccentSucceed();
        } else {
            // A false result reports -1 with an empty message, and the cache keeps the list that
            // still contains the deleted accent.
            callback.onDeleteCustomAccentFailed("-1", "");
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        callback.onDeleteCustomAccentFailed(errorCode, errorMsg);
    }
}
