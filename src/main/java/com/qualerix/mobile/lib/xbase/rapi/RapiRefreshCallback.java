/*
 * Completes the refresh-and-resend path that RapiClient starts after a session error. When the
 * refresh succeeds and a token is present, the original request is sent again through doRequest
 * with retries turned off. When the refresh fails, the caller is told, and if the network is up a
 * login-invalid event is posted and XBaseManager is released.
 */
package com.qualerix.mobile.lib.xbase.rapi;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.NetworkUtils;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.XBaseManager;

import org.greenrobot.eventbus.EventBus;

final class RapiRefreshCallback implements IRefreshTokenCallback {

    final RapiClient client;
    final RKRapiResponseCallback callback;
    final RKRapiRequest request;

    RapiRefreshCallback(RapiClient client, RKRapiResponseCallback callback, RKRapiRequest request) {

        this.client = client;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onRefreshTokenSucceed() {

        // A refresh reported as successful can still leave no token; this case fails with code
        // "-1" instead of sending a request without a session.
        if (TextUtils.isEmpty(RKAccountManager.getInstance().getAccessToken()) ) {
            Logger.e("CURRENT TOKEN IS INVALID");
            callback.onFailed("-1", "SESSION_INVALID");
            return;
        }

        // refresh=false means a second session error reaches the caller instead of starting
        // another refresh.
        client.doRequest(request, false, callback);
    }

    @Override
    public final void onRefreshTokenFailed(String errorCode, String errorMsg) {
        Logger.e("Rapi asyncRequest is failed. "
                        + "errorCode: " + errorCode + " ;errorMsg: " + errorMsg);

        callback.onFailed(errorCode, errorMsg);

        // While the device is offline the failure is only passed to the caller; the login-invalid
        // event and the release happen only when a connection is present.
        if (needReportSessionInvalid()) {
            EventBus.getDefault().post(new EventUserLoginInvalid());
            Logger.d("Send the SessionInvalid event.");
            XBaseManager.release();
        }
    }

    private boolean needReportSessionInvalid() {
        // 仅在网络连接正常时上报
        return NetworkUtils.isConnect();
    }
}
