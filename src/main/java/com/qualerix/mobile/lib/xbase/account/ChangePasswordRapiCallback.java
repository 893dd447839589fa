/*
 * Receives the result of a password-change RAPI request and treats a null response, an
 * unsuccessful response or a false boolean result as failure. On success it stores the new
 * password on the current user through UserDao and then notifies the caller. Each outcome reaches
 * the caller's callback through a runnable executed on ThreadPool, not directly on the calling
 * thread.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.xbase.account.callback.IChangePasswordResultCallback;
import com.qualerix.mobile.lib.xbase.storage.UserDao;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

/**
 * <pre>
 *      desc :  修改密码 RAPI 结果回调
 * </pre>
 */
final class ChangePasswordRapiCallback implements RKRapiResponseCallback {

    final IChangePasswordResultCallback callback;
    /**
     * This is the password sent as the new one, and it is written to the stored user only after
     * the server confirms the change.
     */
    final String password;


    ChangePasswordRapiCallback(IChangePasswordResultCallback callback, String password) {
        this.callback = callback;
        this.password = password;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        // A result type of 1 marks a boolean reply, and a false value there counts as failure even
        // when the response itself reports success.
        if (response == null || !response.isSuccess() || (response.getResultType() == 1 && !response.getBoolResult())) {
            ThreadPool.getInstance().execute(new ChangePasswordFailedRunnable(this));
            return;
        }
        Logger.d("Change password succeed.");
        // The local record changes only after confirmation, so a rejected change leaves the stored
        // password as it was.
        User user = UserDao.getCurrentUser();
        user.setPassWord(password);
        UserDao.updateUser(user);
        ThreadPool.getInstance().execute(new ChangePasswordSucceedRunnable(this));
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e(String.format("change password failed. errorCode:%1$s ; errorMsg:%2$s", errorCode, errorMsg));
        ThreadPool.getInstance().execute(new ChangePasswordErrorRunnable(this, errorCode, errorMsg));
    }


}
