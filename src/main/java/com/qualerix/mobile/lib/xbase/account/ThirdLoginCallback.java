/*
 * Handles the reply to the third-party bind request much as LoginCallback handles a password
 * login. The differences are that the stored user name is the bean's company user id, no password
 * is saved, the failure code is ACCOUNT_LOGIN_FAILED and nothing is tracked. A valid
 * LoginResultBean becomes a new saved User, followed by refreshUserInfo, scheduleCleanup and a
 * posted ThirdLoginSucceedNotifier.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.entity.bean.account.ThirdLoginBean;
import com.qualerix.mobile.lib.xbase.account.bean.LoginResultBean;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.storage.UserDao;

final class ThirdLoginCallback implements HttpCallback {
    final ILoginResultCallback callback;
    final ThirdLoginBean bean;

    ThirdLoginCallback(ILoginResultCallback callback, ThirdLoginBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onSucceed(Object response) {
        String data = (String) response;
        Logger.i("The login is succeed.");
        // As in LoginCallback, the empty and invalid body failures are reported on the thread
        // running onSucceed rather than posted.
        if (TextUtils.isEmpty(data)) {
            Logger.e("Login failed.");
            callback.onLoginFailed("ACCOUNT_LOGIN_FAILED",
                    "The login response is invalid.");
        } else {
            LoginResultBean result = JsonHelper.fromJson(
                    data, LoginResultBean.class);
            if (result != null && result.isValid()) {
                User user = new User();
                user.setUserId(result.getUser_id());
                user.setAccessToken(result.getAccess_token());
                user.setRefreshToken(result.getRefresh_token());
                user.setExpiresIn(AccountAuthHelper.toExpireTime(result.getExpires_in()));
                // The company_user_id sent in the bind request also serves as the stored user
                // name.
                user.setUserName(bean.getCompanyUserId());
                UserDao.open();
                UserDao.saveUser(user);
                RKAccountManager.getInstance().refreshUserInfo();
                AccountAuthHelper.scheduleCleanup();
                ThreadPool.getInstance().post(new ThirdLoginSucceedNotifier(this));
            } else {
                Logger.e("Login failed.");
                callback.onLoginFailed("ACCOUNT_LOGIN_FAILED",
                        "The login response is invalid.");
            }
        }
    }

    @Override
    public void onFailed(String errCode, String errMessage) {
        Logger.e("The login failed, errorCode: " + errCode + " ,ErrorMsg: " + errMessage);
        // Only errMessage is passed on, and ThirdLoginFailedNotifier reads the code back out of
        // it.
        ThreadPool.getInstance().post(new ThirdLoginFailedNotifier(this, errMessage));
    }

}
