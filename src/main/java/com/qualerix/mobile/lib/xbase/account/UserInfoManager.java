/*
 * Singleton that issues two basic_info remote API calls, storeUserInfos and getUserInfos, through
 * RapiClient, each at API version 1.0 and pversion 1.0.0. Results go back to the caller's
 * IUserInfoResultCallback through StoreUserInfoCallback or GetUserInfoCallback, which forward them
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoResultCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;

class UserInfoManager {

    private static volatile UserInfoManager instance = null;

    private UserInfoManager() {
    }

    /**
     * This uses double-checked locking: the volatile field lets the unlocked first check see a
     * fully built instance, and the second check inside the lock stops two threads from each
     * creating one.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 存储用户信息
     */
    private void storeUserInfo(String infos, final IUserInfoResultCallback callback) {
        // A null or empty infos fails synchronously with code -1, and no request is sent.
        if (TextUtils.isEmpty(infos)) {
            Logger.e("parameter can't be Null.");
            callback.onUserInfoFailed("-1","parameter info can't be Null");
            return;
        }
        // infos is sent as the kvMap string exactly as given, and its format is not checked here.
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeUserInfos")
                .setAPIVersion("1.0")
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", infos)
                .setPversion("1.0.0")
                .build();

        //Make the API call.
        RapiClient.getInstance().request(request, new StoreUserInfoCallback(this, callback));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(final IUserInfoResultCallback callback) {
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.getUserInfos")
                .setAPIVersion("1.0")
                .addStringParams("namespace", "basic_info")
                .setPversion("1.0.0")
                .build();
        //Make the API call.
        RapiClient.getInstance().request(request, new GetUserInfoCallback(this, callback));
    }
}
