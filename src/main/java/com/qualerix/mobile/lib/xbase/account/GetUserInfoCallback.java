/*
 * Passes the result of the getUserInfos remote call straight to the caller's
 * IUserInfoResultCallback: success carries the raw RKRapiResponse, and failure carries the error
 * code and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoResultCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class GetUserInfoCallback implements RKRapiResponseCallback {

    final UserInfoManager manager;
    final IUserInfoResultCallback callback;

    GetUserInfoCallback(UserInfoManager manager,  IUserInfoResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(RKRapiResponse response) {
        callback.onUserInfoSucceed(response);
    }

    @Override
    public void onFailed(String errCode, String errMessage) {
        callback.onUserInfoFailed(errCode, errMessage);
    }

}
