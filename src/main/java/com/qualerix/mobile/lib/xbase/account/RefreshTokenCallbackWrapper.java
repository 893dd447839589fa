/*
 * Wraps a refresh callback. Success passes straight through. Failure starts a background
 * RelogRunnable that logs in again with the stored user's name and password, and the login's
 * outcome then reaches the wrapped callback as a refresh result.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;

/**
 * <pre>
 *      desc :刷新 Token 回调
 * </pre>
 */
final class RefreshTokenCallbackWrapper implements IRefreshTokenCallback {

    final RKAccountManager accountManager;
    final IRefreshTokenCallback callback;

    RefreshTokenCallbackWrapper(RKAccountManager accountManager, IRefreshTokenCallback refreshTokenCallback) {
        this.accountManager = accountManager;
        this.callback = refreshTokenCallback;
    }

    @Override
    public void onRefreshTokenSucceed() {
        callback.onRefreshTokenSucceed();
    }

    @Override
    public void onRefreshTokenFailed(String errorCode, String errorMsg) {
        // The refresh's error code and message are not passed on, so the login result decides what
        // the wrapped callback receives.
        ThreadPool.getInstance().executeInBackground(new RelogRunnable(this));
    }

}
