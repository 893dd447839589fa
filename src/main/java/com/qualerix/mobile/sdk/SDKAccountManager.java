/*
 * Wraps RKAccountManager for SDK users. Token login builds a signed third-party login bean from
 * the credentials held in QualerixMobileSDK, and phone login passes straight through. Both wrap
 * the caller's callback together with this instance, and logout also reports a logout event
 * carrying the user id.
 */
package com.qualerix.mobile.sdk;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.bean.account.ThirdLoginBean;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

/**
 * SDK 账号管理类
 * 用于账户登录、登出 以及Token获取
 *
 */
public final class SDKAccountManager {

    SDKAccountManager(){
        // When an access token is already present, the remote channel is connected during
        // construction, without waiting for a login call.
        if (!TextUtils.isEmpty(getToken())) {
            // 启动远程通道连接
            RemoteChannelManager.getInstance().connect();
        }

        XBaseManager.setAppCredentials(QualerixMobileSDK.mAppKey, QualerixMobileSDK.mAppSecret);
    }

    /**
     * 第三方登入 - 基于Token认证登入
     *
     */
    public final void tokenLogin(@NonNull String userId, @NonNull String accessToken, @NonNull ILoginResultCallback callBack) {
        // 登入 - 通过OpenToken登录
        ThirdLoginBean thirdLoginBean = ThirdLoginBean.newBuilder()
                                                      .accessKey(QualerixMobileSDK.mAccessKey)
                                                      .companyUserId(userId)
                                                      .token(accessToken)
                                                      .sign(QualerixMobileSDK.mAppKey, QualerixMobileSDK.mAppSecret)
                                                      .build();

        // The sign step uses the app key and secret, so init must have stored them first. The
        // wrapper receives both this manager and the caller's callback.
        RKAccountManager.getInstance().thirdPartyLogin(thirdLoginBean, new TokenLoginCallbackWrapper(this, callBack));
    }

    /**
     * 账户登入 - 基于手机号登录
     *
     */
    @Deprecated
    public final void login(@NonNull String countryPhoneMapString, @NonNull String password, @NonNull ILoginResultCallback callBack) {
        RKAccountManager.getInstance().login(countryPhoneMapString, password, new LoginCallbackWrapper(this, callBack));
    }

    /**
     * 账户登出
     *
     */
    public final void logout(@NonNull ILogoutResultCallback callback) {
        RKAccountManager.getInstance().logout(callback);
        SDKUTCenter.accountLogout(RKAccountManager.getInstance().getUserId());
    }

    /**
     * 获取当前账户Token
     */
    public final String getToken(){
        // Returns whatever RKAccountManager holds. The constructor uses this value to decide
        // whether to connect the remote channel.
        return RKAccountManager.getInstance().getAccessToken();
    }
}
