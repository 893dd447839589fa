/*
 * Calls the account service to bind, confirm, look up and remove a user's third-party
 * authorization, and makes one lookup against the homebase service. Each method builds one request
 * with HttpEngine against a base URL taken from RKEnvManager. It then hands the outcome to a small
 * HttpCallback adapter that translates it for the caller's interface. Methods that need the
 * logged-in user first read the access token from RKAccountManager; when it is empty, they report
 * TOKEN_INVALID straight to the callback without any network call. Only unbindThirdAuth is public.
 */
package com.qualerix.mobile.lib.xbase.thirdauth;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IGetThirdAuthInfoCallback;
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IUnbindAuthCallback;
import com.qualerix.mobile.lib.xbase.thirdauth.callback.IUploadThirdAuthCallback;

/**
 * 此类主要用于上传第三方的token信息
 */
public final class ThirdAuthManager {

    /**
     * Paths are appended to a service base URL; GET_AUTH_BY_ACCOUNT_PATH is used against both the
     * account and homebase services.
     */
    public static final String BIND_PATH = "/third/bind.do";
    public static final String CALLBACK_PATH = "/third/callback.do";
    public static final String NON_CALLBACK_PATH = "/third/non/callback.do";
    public static final String GET_AUTH_BY_ACCOUNT_PATH = "/third/getThirdAuthByAccount.do";
    public static final String UNBIND_PATH = "/third/unbindThirdAuth.do";

    private static final String TOKEN_KEY = "token";
    private static final String TYPE_KEY = "type";
    private static final String INFO_KEY = "info";
    private static final String SOURCE_KEY = "source";
    private static final String STATE_KEY = "state";


    private static final String APP_SOURCE = "APP";
    // error msg
    private static final String ERROR_TOKEN_INVALID = "TOKEN_INVALID";
    private static final String ERROR_UPLOAD_FAILED = "UPLOAD_FAILED";

    /**
     * 上传第三方的token
     */
    private static void uploadThirdAuth(@NonNull String type, @NonNull String info,
                                             @NonNull IUploadThirdAuthCallback callback){
        final String accessToken = RKAccountManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)){
            Logger.e("The token is invalid.");
            callback.onFailed(ERROR_TOKEN_INVALID, ERROR_TOKEN_INVALID);
            return;
        }

        // The token, type and info go in the POST body; the result is judged by BindAuthCallback,
        // which also requires a true success field.
        HttpEngine.post()
                .url(RKEnvManager.getAppEnv().getAccountServiceUrl() + BIND_PATH)
                .addBody(TOKEN_KEY, accessToken)
                .addBody(TYPE_KEY, type)
                .addBody(INFO_KEY, info)
                .build()
                .execute(new BindAuthCallback(callback));
    }

    /**
     * 授权第三方的code并回传给Account服务
     */
    private static void callbackThirdAuth(@NonNull String code, @NonNull String type,
                                              @NonNull IUploadThirdAuthCallback callback) {

        // This call sends no access token: the code, and the type as the state value, are appended
        // to the query string as they are.
        HttpEngine.get()
                .url(RKEnvManager.getAppEnv().getAccountServiceUrl() + CALLBACK_PATH + "?code=" + code + "&state=" + type)
                .build()
                .execute(new CallbackAuthCallback(callback));
    }

    /**
     * 获取第三方授权信息
     *
     * @param callback IGetThirdAuthInfoCallback
     */
    private static void getThirdAuthInfo(@NonNull IGetThirdAuthInfoCallback callback) {
        String accessToken = RKAccountManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            Logger.e("The token is invalid.");
            callback.onFailed(ERROR_TOKEN_INVALID, ERROR_TOKEN_INVALID);
            return;
        }

        // Token and source go as query parameters; GetAuthInfoCallback passes the raw response
        // through to the caller.
        HttpEngine.get()
                .url(RKEnvManager.getAppEnv().getAccountServiceUrl() + GET_AUTH_BY_ACCOUNT_PATH)
                .addParam(TOKEN_KEY, accessToken)
                .addParam(SOURCE_KEY, APP_SOURCE)
                .build()
                .execute(new GetAuthInfoCallback(callback));
    }

    /**
     * 取消第三方绑定
     * @param type 第三方类型
     */
    public static void unbindThirdAuth(@NonNull String type, @NonNull IUnbindAuthCallback callback){
        String accessToken = RKAccountManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            Logger.e("The token is invalid.");
            callback.onFailed(ERROR_TOKEN_INVALID, ERROR_TOKEN_INVALID);
            return;
        }

        // The APP source and the type identify which binding to remove; UnbindAuthCallback reports
        // success for any delivered response.
        HttpEngine.post()
                .url(RKEnvManager.getAppEnv().getAccountServiceUrl() + UNBIND_PATH)
                .addBody(TOKEN_KEY, accessToken)
                .addBody(SOURCE_KEY, APP_SOURCE)
                .addBody(TYPE_KEY, type)
                .build()
                .execute(new UnbindAuthCallback(callback));
    }

    /**
     * 使用授权码，获取JD云平台的授权信息
     *
     */
    private static void getThirdAuthByState(String code, String state,
                                            @NonNull  IGetThirdAuthInfoCallback callback) {

        // Uses the config environment's homebase URL instead of the account service. It passes the
        // given code under the token key and makes no account token check beforehand.
        HttpEngine.get()
                .url(RKEnvManager.getConfigEnv().getHomebaseUrl() + GET_AUTH_BY_ACCOUNT_PATH)
                .addParam(TOKEN_KEY, code)
                .addParam(STATE_KEY, state)
                .build()
                .execute(new GetCloudAuthInfoCallback(callback));
    }
}
