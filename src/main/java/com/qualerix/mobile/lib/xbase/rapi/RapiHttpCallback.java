/*
 * Receives the outcome of one rapi HTTP call and maps it onto the caller's RKRapiResponseCallback.
 * Success is passed straight through. A session error (codes 1001, 1003, 1004, 1005, 1006) on a
 * request still allowed to retry hands control back to RapiClient to refresh the session and
 * resend. Any other failure goes to the caller, and code 1002 also posts a login-invalid event and
 * releases XBaseManager.
 */
package com.qualerix.mobile.lib.xbase.rapi;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.xbase.XBaseManager;

import org.greenrobot.eventbus.EventBus;

final class RapiHttpCallback implements HttpCallback {

    final RapiClient client;
    final RKRapiResponseCallback callback;
    final boolean allowRetry;
    final RKRapiRequest request;

    RapiHttpCallback(RapiClient client, RKRapiResponseCallback callback, boolean allowRetry, RKRapiRequest request) {

        this.client = client;
        this.callback = callback;
        this.allowRetry = allowRetry;
        this.request = request;
    }

    @Override
    public final void onSucceed(Object rapiResp) {
        // The cast holds only if the response handler already turned the body into an
        // RKRapiResponse.
        notifySucceed((RKRapiResponse) rapiResp);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {

        Logger.e("Rapi asyncRequest is failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMsg);

        // Example: "1004" with allowRetry true refreshes and resends; the same code on the resent
        // request, where allowRetry is false, goes to the caller instead.
        boolean isFirstSessionError =
                ("1001".equals(errorCode)
                        || "1003".equals(errorCode)
                        || "1004".equals(errorCode)
                        || "1005".equals(errorCode)
                        || "1006".equals(errorCode))
                        && allowRetry;

        if (isFirstSessionError) {
            Logger.d("This is first session error, so todo refreshSession.");
            client.refreshSessionThenRequest(request, callback);
            return;
        }

        // The caller hears of the failure before the 1002 event is posted and XBaseManager is
        // released.
        callback.onFailed(errorCode, errorMsg);

        if ("1002".equals(errorCode)) {
            EventBus.getDefault().post(new EventUserLoginInvalid());
            XBaseManager.release();
        }
    }

    private void notifySucceed(RKRapiResponse response) {
        Logger.i("Rapi asyncRequest is succeed.");
        callback.onSucceed(response);
    }

}
