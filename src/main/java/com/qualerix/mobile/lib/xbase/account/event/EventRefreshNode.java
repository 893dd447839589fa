package com.qualerix.mobile.lib.xbase.account.event;

import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;

/**
 * One queued token refresh: the refresh token to use and who waits for the result.
 */
public class EventRefreshNode {
    private final String refreshToken;
    private final IRefreshTokenCallback callback;

    public EventRefreshNode(String refreshToken, IRefreshTokenCallback callback) {
        this.refreshToken = refreshToken;
        this.callback = callback;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public IRefreshTokenCallback getCallback() {
        return callback;
    }
}
