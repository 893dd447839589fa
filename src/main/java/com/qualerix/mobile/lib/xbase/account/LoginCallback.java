/*
 * Handles the HTTP reply to the password login request. A non-empty body that parses to a valid
 * LoginResultBean becomes a new User row holding the tokens, the computed expiry and the submitted
 * credentials. User info is then refreshed, LogoutCleanupTask is scheduled and onLoginSucceed is
 * posted through the ThreadPool. An empty or invalid body and a transport failure are both
 * reported as login failures and tracked with UTUmenTracker.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.xbase.account.bean.LoginResultBean;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.storage.UserDao;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenTracker;

final class LoginCallback implements HttpCallback {
    final ILoginResultCallback callback;
    final String userName, password;

    LoginCallback(ILoginResultCallback callback, String userName, String password) {
        this.callback = callback;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onSucceed(Object response) {
        // The engine must deliver the body as a String, because any other type fails this cast.
        String data = (String) response;
        Logger.i("The login is succeed.");
        // The empty-body and invalid-bean failures below call onLoginFailed directly on the thread
        // running onSucceed, with the fixed code LOGIN_FAILED, whereas success and transport
        // failures are posted to the ThreadPool.
        if (TextUtils.isEmpty(data)) {
            Logger.e("Login failed.");
            callback.onLoginFailed("LOGIN_FAILED",
                    "The login response is invalid.");
            UTUmenTracker.trackAccountLoginFailed("The login response data is null");
        } else {
            LoginResultBean result = JsonHelper.fromJson(
                    data, LoginResultBean.class);
            if (result != null && result.isValid()) {
                User user = new User();
                user.setUserId(result.getUser_id());
                user.setAccessToken(result.getAccess_token());
                user.setRefreshToken(result.getRefresh_token());
                user.setExpiresIn(AccountAuthHelper.toExpireTime(result.getExpires_in()));
                user.setUserName(userName);
                user.setPassWord(password);
                UserDao.open();
                UserDao.saveUser(user);
                RKAccountManager.getInstance().refreshUserInfo();
                AccountAuthHelper.scheduleCleanup();
                // onLoginSucceed is posted only after saveUser has returned and the follow-up work
                // has been started.
                ThreadPool.getInstance().post(new LoginCallback.LoginSucceedNotifier(this));


            } else {
                Logger.e("Login failed.");
                callback.onLoginFailed("LOGIN_FAILED",
                        "The login response is invalid.");
                UTUmenTracker.trackAccountLoginFailed("The login response data is null");
            }
        }
    }

    @Override
    public void onFailed(String errCode, String errMessage) {
        Logger.e("The login failed, errorCode: " + errCode + " ,ErrorMsg: " + errMessage);
        // errMessage is passed whole to LoginFailedNotifier, which pulls the error code out of it;
        // errCode is only logged.
        ThreadPool.getInstance().post(new LoginFailedNotifier(this, errMessage));
        UTUmenTracker.trackAccountLoginFailed(errMessage);
    }



    /**
     * Runnable posted to the ThreadPool that calls onLoginSucceed on the owner's caller callback.
     */
    private static class LoginSucceedNotifier implements Runnable {

        final LoginCallback owner;

        LoginSucceedNotifier(LoginCallback owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            owner.callback.onLoginSucceed();
        }
    }

}
