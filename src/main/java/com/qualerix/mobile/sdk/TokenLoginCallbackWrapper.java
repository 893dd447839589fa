/*
 * Login result callback wrapper for token login. It forwards success and failure to the caller's
 * callback. After a successful login, it reports the current user id from RKAccountManager to
 * SDKUTCenter as a token login.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

final class TokenLoginCallbackWrapper implements ILoginResultCallback {

    final SDKAccountManager accountManager;

    final ILoginResultCallback callback;

    TokenLoginCallbackWrapper(SDKAccountManager accountManager, ILoginResultCallback callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public final void onLoginSucceed() {
        callback.onLoginSucceed();
        SDKUTCenter.accountTokenLogin(RKAccountManager.getInstance().getUserId());
    }

    @Override
    public final void onLoginFailed(String code, String reason) {
        // Failures are forwarded without any SDKUTCenter report.
        callback.onLoginFailed(code, reason);
    }
}
