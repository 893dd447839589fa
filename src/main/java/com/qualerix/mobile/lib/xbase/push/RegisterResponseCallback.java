/*
 * Receives the backend answer to PushChannel's register request and reports the outcome through
 * onRegisterResult.
 */
package com.qualerix.mobile.lib.xbase.push;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class RegisterResponseCallback implements RKRapiResponseCallback {

    final PushChannel pushChannel;

    RegisterResponseCallback(PushChannel channel) {
        this.pushChannel = channel;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // A response whose isSuccess is false is reported like a transport failure. PushChannel
        // then clears its registering flag either way, and a later registerPushChannel can try
        // again.
        if (!response.isSuccess()) {
            Logger.e("Register the Push Channel Failed.");
            pushChannel.onRegisterResult(false);
            return;
        }

        Logger.i("Register the Push Channel Succeed.");
        pushChannel.onRegisterResult(true);
    }

    /**
     * 注册PushChannel请求失败的响应
     *
     * @param errorCode   errorCode
     * @param errorDetail errorDetail
     */
    @Override
    public final void onFailed(String errorCode, String errorDetail) {
        Logger.e("Register the Push Channel Failed.");
        pushChannel.onRegisterResult(false);
    }
}
