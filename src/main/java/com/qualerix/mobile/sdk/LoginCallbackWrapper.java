/*
 * Wraps a login result callback. Success and failure are forwarded to the caller's callback, and a
 * successful login is also reported to SDKUTCenter with the current user id from RKAccountManager.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

final class LoginCallbackWrapper implements ILoginResultCallback {

    final SDKAccountManager accountManager;

    final ILoginResultCallback callback;

    LoginCallbackWrapper(SDKAccountManager accountManager, ILoginResultCallback callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public final void onLoginSucceed() {
        // The caller's callback runs before the SDKUTCenter report, so the user id is read only
        // after the caller has handled the success.
        callback.onLoginSucceed();
        SDKUTCenter.accountLogin(RKAccountManager.getInstance().getUserId());
    }

    @Override
    public final void onLoginFailed(String code, String reason) {
        callback.onLoginFailed(code, reason);
    }
}
