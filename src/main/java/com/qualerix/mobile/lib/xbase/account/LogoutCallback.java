/*
 * Receives the reply to the token revoke request sent on logout and relays it to the caller's
 * ILogoutResultCallback through Runnables posted to the ThreadPool. Success passes the response
 * body as a String, and failure passes the error code and message unchanged. Local user data is
 * already cleared before this request goes out, so either outcome concerns only the revoke on the
 * server.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;

final class LogoutCallback implements HttpCallback {
    final ILogoutResultCallback callback;

    LogoutCallback(ILogoutResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object response) {
        // The body is cast without an emptiness check, so a null body reaches onLogoutSucceed as
        // null.
        String data = (String) response;
        ThreadPool.getInstance().post(new LogoutCallback.LogoutSucceedNotifier(this, data));
    }

    @Override
    public void onFailed(String errCode, String errMessage) {
        Logger.e("The logout is failed.");
        ThreadPool.getInstance().post(new LogoutCallback.LogoutFailedNotifier(this, errCode, errMessage));
    }

    private static class LogoutSucceedNotifier implements Runnable {
        final LogoutCallback owner;
        final String data;

        LogoutSucceedNotifier(LogoutCallback owner, String data) {
            this.owner = owner;
            this.data = data;
        }

        @Override
        public final void run() {
            owner.callback.onLogoutSucceed(data);
        }
    }

    private static class LogoutFailedNotifier implements Runnable {
        final LogoutCallback owner;
        final String errCode, errMessage;

        LogoutFailedNotifier(LogoutCallback owner, String errCode, String errMessage) {
            this.owner = owner;
            this.errCode = errCode;
            this.errMessage = errMessage;
        }

        @Override
        public final void run() {
            owner.callback.onLogoutFailed(errCode, errMessage);
        }
    }

}
