/*
 * Reports a user info request: the whole RKRapiResponse on success, or an error code and message
 * on failure.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;

public interface IUserInfoResultCallback {
    void onUserInfoSucceed(RKRapiResponse response);

    void onUserInfoFailed(String errorCode, String errorMsg);
}
