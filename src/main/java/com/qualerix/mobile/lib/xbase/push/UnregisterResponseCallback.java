/*
 * Receives the answer to PushChannel's unregister request and only logs it. PushChannel has
 * already marked itself unregistered before sending, so neither outcome changes its state or
 * triggers another request.
 */
package com.qualerix.mobile.lib.xbase.push;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class UnregisterResponseCallback implements RKRapiResponseCallback {

    final PushChannel pushChannel;

    UnregisterResponseCallback(PushChannel channel) {
        this.pushChannel = channel;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        if (!response.isSuccess()) {
            Logger.e("unRegister the Push Channel Failed.");
            return;
        }

        Logger.d("unRegister the Push Channel Succeed.");
    }

    @Override
    public final void onFailed(String errorCode, String errorDetail) {
        Logger.e("unRegister the Push Channel Failed.");
    }
}
