/*
 * Response callback for screen saver updates that only writes the outcome to the debug log. No
 * caller is notified of success or failure.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class ScreenSaverUpdateCallback implements RKRapiResponseCallback {

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // The response text goes in as a second argument to Logger.d, next to the fixed message.
        Logger.d("update screen saver info succeed:", response.toString());
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.d("update screen saver info failed:", errorMsg);
    }
}
