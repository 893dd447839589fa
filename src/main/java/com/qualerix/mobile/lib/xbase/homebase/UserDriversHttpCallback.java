/*
 * Hands the driver list from the user-drivers reply to IGetUserDriversCallback after logging it,
 * and forwards server error codes and messages unchanged on failure.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.UserDriverData;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetUserDriversCallback;

final class UserDriversHttpCallback implements HttpCallback<UserDriverData> {

    final IGetUserDriversCallback callback;

    UserDriversHttpCallback(IGetUserDriversCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(UserDriverData userDriverData) {
        Logger.d("Get user drivers succeed: ", userDriverData.toString());
        // Only the data list is passed on, not the UserDriverData wrapper around it.
        callback.onSucceed(userDriverData.getData());
    }

    @Override
    public final void onFailed(String errorCode, String errorMessage) {
        Logger.e("Get user drivers failed, ErrorCode:" + errorCode + ";ErrorMsg:" + errorMessage);
        callback.onFailed(errorCode, errorMessage);
    }
}
