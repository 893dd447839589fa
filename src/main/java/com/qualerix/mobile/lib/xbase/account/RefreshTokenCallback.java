/*
 * Handles the reply to the refresh_token grant. A non-empty body that parses to a valid
 * LoginResultBean overwrites the access token, refresh token and expiry of the user already
 * stored, leaving user id, name and password as they were. It then refreshes user info and posts
 * onRefreshTokenSucceed through the ThreadPool. Empty or invalid bodies fail at once with code -1
 * and REFRESH_TOKEN_RESPONSE_INVALID, while transport failures are posted with the engine's own
 * code and message.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.xbase.account.bean.LoginResultBean;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.storage.UserDao;

final class RefreshTokenCallback implements HttpCallback {
    final IRefreshTokenCallback callback;

    RefreshTokenCallback(IRefreshTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object response) {
        String data = (String) response;
        Logger.i("Refresh the token is succeed.");
        // This failure and the invalid-bean one below call onRefreshTokenFailed directly on the
        // thread running onSucceed, not through the ThreadPool.
        if (TextUtils.isEmpty(data)) {
            Logger.e("Refresh the token failed.");
            callback.onRefreshTokenFailed("-1",
                    "REFRESH_TOKEN_RESPONSE_INVALID");
        } else {
            LoginResultBean result = JsonHelper.fromJson(
                    data, LoginResultBean.class);
            if (result != null && result.isValid()) {
                UserDao.open();
                // The stored user is updated in place rather than replaced, so this path works on
                // the row saved by an earlier login.
                User user = UserDao.getCurrentUser();
                user.setAccessToken(result.getAccess_token());
                user.setRefreshToken(result.getRefresh_token());
                // The rule matches login: the stored expiry is the current epoch second plus the
                // server's expires_in, minus an hour.
                user.setExpiresIn(AccountAuthHelper.toExpireTime(result.getExpires_in()));
                UserDao.open();
                UserDao.updateUser(user);
                RKAccountManager.getInstance().refreshUserInfo();
                ThreadPool.getInstance().post(new RefreshTokenCallback.RefreshTokenSucceedNotifier(this));
            } else {
                Logger.e("Refresh the token failed.");
                callback.onRefreshTokenFailed("-1",
                        "REFRESH_TOKEN_RESPONSE_INVALID");
            }
        }
    }

    @Override
    public void onFailed(String errCode, String errMessage) {
        Logger.e("Refresh the token failed, errorCode: " + errCode + " ,errorMsg: " + errMessage);
        // Unlike the login path, the raw errCode is forwarded rather than one read out of
        // errMessage.
        ThreadPool.getInstance().post(new RefreshTokenCallback.RefreshTokenFailedNotifier(this, errCode, errMessage));
    }


    private static class RefreshTokenSucceedNotifier implements Runnable {
        final RefreshTokenCallback owner;

        RefreshTokenSucceedNotifier(RefreshTokenCallback owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            owner.callback.onRefreshTokenSucceed();
        }
    }

    private static class RefreshTokenFailedNotifier implements Runnable {
        final RefreshTokenCallback owner;
        final String errCode, errMessage;

        RefreshTokenFailedNotifier(RefreshTokenCallback owner, String errCode, String errMessage) {
            this.owner = owner;
            this.errCode = errCode;
            this.errMessage = errMessage;
        }

        @Override
        public final void run() {
            owner.callback.onRefreshTokenFailed(errCode, errMessage);
        }
    }
}
