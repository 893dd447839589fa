/*
 * Sends the third-party account bind request as a form POST to the account service's bind path.
 * The body carries the app key, client_type 1, the device IMEI, and the bean's access key, company
 * user id, token, timestamp and sign. ThirdLoginCallback turns the reply into a saved user.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.support.annotation.NonNull;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.entity.bean.account.ThirdLoginBean;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * 第三方登录
 */

final class ThirdLoginRequest {
    private ThirdLoginRequest() {
    }

    private static final String BIND_PATH = "/thirdCompany/bind.do";

    private static void bindThirdLogin(@NonNull ThirdLoginBean thirdLoginBean,
                       @NonNull ILoginResultCallback callback) {
        Logger.d("Start to login.");
        // When invalid() returns false, the bind request is not sent and onLoginFailed fires at
        // once with ACCOUNT_FAILED; the request goes out only when it returns true.
        if (!thirdLoginBean.invalid()) {
            callback.onLoginFailed("ACCOUNT_FAILED",
                    "The params is invalid.");
        } else {
            PostRequest post_request = HttpEngine.newPostRequest();
            RKEnvManager.init();
            PostRequest postRequest = post_request.url(AppEnv.getAccountServiceUrl() + BIND_PATH);
            // Unlike the password login body, this one has no client_secret, username or password,
            // and the bean's five fields are sent as given.
            RequestCall tuple = postRequest.addBody("grant_type", "password")
                    .addBody("client_type", 1)
                    .addBody("device_id", SystemUtils.getIMEI())
                    .addBody("client_id", XBaseManager.getAppKey())
                    .addBody("access_key", thirdLoginBean.getAccessKey())
                    .addBody("company_user_id", thirdLoginBean.getCompanyUserId())
                    .addBody("token", thirdLoginBean.getToken())
                    .addBody("timestamp", thirdLoginBean.getTimestamp())
                    .addBody("sign", thirdLoginBean.getSign())
                    .build();
            tuple.execute(new ThirdLoginCallback(callback, thirdLoginBean));
        }
    }


}
