/*
 * Builds and sends the account service's form POST requests for password login, token refresh and
 * token revocation. Each response goes to a matching HttpCallback (LoginCallback,
 * RefreshTokenCallback, LogoutCallback), which stores or clears user data and notifies the caller.
 * Each URL is AppEnv.getAccountServiceUrl() plus a fixed path, read right after
 * RKEnvManager.init(). The callbacks also use two helpers kept here: scheduleCleanup runs
 * LogoutCleanupTask on the ThreadPool, and toExpireTime turns a relative token lifetime into the
 * stored expiry.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.storage.UserDao;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

final class AccountAuthHelper {
    private AccountAuthHelper() {
    }

    private static final String TOKEN_PATH = "/oauth/token.do";
    private static final String REVOKE_PATH = "/oauth/revoke.do";

    /**
     * 用户使用userName和password进行登录的API调用
     * 若登录成功持久化用户登录信息至数据库, 并且注册推送服务;
     * 若登录失败, 则返回相关的error error_description
     *
     * @param userName 用户名
     * @param password 密码
     *
     */
    static void login(@NonNull String userName, @NonNull String password, @NonNull ILoginResultCallback callback) {
        Logger.d("Start to login.");
        PostRequest post_request = HttpEngine.newPostRequest();
        RKEnvManager.init();
        PostRequest postRequest = post_request.url(AppEnv.getAccountServiceUrl() + TOKEN_PATH);
        // The password grant body carries the app key and secret, client_type 1, the device IMEI
        // and the credentials; LoginCallback also keeps the credentials so it can save them with
        // the tokens.
        RequestCall tuple = postRequest.addBody("grant_type", "password")
                .addBody("client_id", XBaseManager.getAppKey())
                .addBody("client_secret", XBaseManager.getAppSecret())
                .addBody("client_type", 1)
                .addBody("device_id", SystemUtils.getIMEI())
                .addBody("username", userName)
                .addBody("password", password)
                .build();
        tuple.execute(new LoginCallback(callback, userName, password));
    }

    /**
     * 刷新用户Token的API调用
     * 给定refresh_token刷新, 若刷新成功刷新数据库用户登录数据
     *
     * @param refreshToken refresh token
     * @param callback  request api call back {@link IRefreshTokenCallback}
     */
    private static void refreshToken(@NonNull String refreshToken, @NonNull IRefreshTokenCallback callback) {
        PostRequest post_request = HttpEngine.newPostRequest();
        RKEnvManager.init();
        PostRequest postRequest = post_request.url(AppEnv.getAccountServiceUrl() + TOKEN_PATH);
        // The refresh grant sends only the app key, the secret and the refresh token, and
        // RefreshTokenCallback updates the existing user row instead of creating one.
        RequestCall tuple = postRequest.addBody("grant_type", "refresh_token")
                .addBody("client_id", XBaseManager.getAppKey())
                .addBody("client_secret", XBaseManager.getAppSecret())
                .addBody("refresh_token", refreshToken)
                .build();

        tuple.execute( new RefreshTokenCallback(callback));
    }

    /**
     * 退出登录的API调用
     * 先清除本地用户登录数据, 再将用户的token提交服务器注销
     *
     * @param callback 退出登录请求的回调 {@link ILogoutResultCallback}
     */
    private static void logout(@NonNull ILogoutResultCallback callback) {
        Logger.d("Start to logout the account.");
        // The token is captured before local data is cleared and XBaseManager.release() runs.
        String token = RKAccountManager.getInstance().getAccessToken();

        UserDao.open();
        UserDao.clearUser();

        XBaseManager.release();

        // Local data is cleared whether or not a token exists; with an empty or null token no
        // revoke is sent and the callback is never called.
        if (TextUtils.isEmpty(token)) {
            Logger.w("The session is empty.");
        } else {
            PostRequest post_request = HttpEngine.newPostRequest();
            RKEnvManager.init();
            PostRequest postRequest = post_request.url(AppEnv.getAccountServiceUrl() + REVOKE_PATH);
            RequestCall tuple = postRequest.addBody("client_id", "YOUR_CLIENT_ID")
                    .addBody("client_secret", "YOUR_CLIENT_SECRET")
                    .addBody("token", token)
                    .build();

            tuple.execute(new LogoutCallback(callback));
        }
    }

    static void scheduleCleanup(){
        LogoutCleanupTask task = new LogoutCleanupTask();
        ThreadPool.getInstance().execute(task);
    }

    // Converts expires_in (seconds) to an absolute expiry in epoch seconds, one hour early.
    static long toExpireTime(long expiresIn) {
        // Example: expiresIn 7200 gives now plus 3600, expiresIn 3600 gives now, and any shorter
        // lifetime gives a moment already past.
        return (System.currentTimeMillis() / 1000L) + expiresIn - 3600L;
    }
}
