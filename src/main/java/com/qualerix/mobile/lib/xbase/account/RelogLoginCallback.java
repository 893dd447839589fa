/*
 * Turns the result of a login retry into a refresh result. It reports to the callback held by the
 * RefreshTokenCallbackWrapper, which it reaches through RelogRunnable. On failure the code is
 * always "-1" and only the login's message is kept.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;

final class RelogLoginCallback implements ILoginResultCallback {

    final RelogRunnable parent;

    RelogLoginCallback(RelogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onLoginSucceed() {
        parent.parent.callback.onRefreshTokenSucceed();
    }

    @Override
    public final void onLoginFailed(String errorCode, String errorMsg) {
        parent.parent.callback.onRefreshTokenFailed("-1",errorMsg);
    }
}
