/*
 * Manages the signed-in user: a lazily created singleton caches the current User from UserDao, and
 * static and instance methods send account requests whose results arrive asynchronously in caller
 * callbacks. Password login MD5-hashes the password unless told it is already hashed, then hands
 * off to AccountAuthHelper. autoLogin reuses the stored token until it expires, and otherwise logs
 * in with the stored name and password. Requests travel as HttpEngine form posts for OAuth,
 * HttpEngine protobuf posts for phone codes, registration and password reset, or RapiClient calls
 * for password change and profile data. getUserId, getAccessToken and getUser pass through
 * isUserValid, which reloads a dropped cache from the store.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.protobuf.RegisterReqPBWrap.RegisterReqPB;
import com.qualerix.mobile.lib.base.protobuf.RegisterReqPBWrap.RegisterReqPB.Identity;
import com.qualerix.mobile.lib.base.protobuf.RpwReqPBWrap.RpwReqPB;
import com.qualerix.mobile.lib.base.protobuf.ScodeReqPBWrap.ScodeReqPB;
import com.qualerix.mobile.lib.base.protobuf.ScodeReqPBWrap.ScodeReqPB.ReqType;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.entity.bean.account.ThirdLoginBean;
import com.qualerix.mobile.lib.xbase.account.callback.IChangePasswordResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ICheckScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IGetScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRegisterResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IResetPasswordResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoResultCallback;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.storage.UserDao;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RapiParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 当前用户登录登出管理类
 */
public class RKAccountManager {

    /**
     * Written once, under the class lock in getInstance; volatile so the unlocked first check sees
     * a fully constructed object.
     */
    private static volatile RKAccountManager instance;

    /**
     * Cached current user. Null means not loaded yet, and isUserValid then fills it from UserDao
     * on demand; release and refreshUserInfo replace it.
     */
    User currentUser;

    /**
     * 获取账户管理类单例对象
     *
     * @return RKAccountManager，账户管理类对象
     */
    public static RKAccountManager getInstance() {
        if (null == instance) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (RKAccountManager.class) {
                if (null == instance) {
                    instance = new RKAccountManager();
                }
            }
        }
        return instance;
    }

    private RKAccountManager() {
    }

    /**
     * 各模块的资源回收
     */
    public final void release() {
        Logger.i("Start to release the device manager.");
        // Only the cache is dropped. The stored user stays in UserDao, so the next accessor call
        // reloads it through isUserValid.
        currentUser = null;
        // 用户管理模块 资源回收
    }

    /**
     * 用户登录
     * 使用用户名密码登录
     *
     * @param passWord 登录的原始密码，内部会进行MD5加密
     * @param callBack 登录结果的回调
     */
    public static void login(@NonNull String userName, @NonNull String passWord,
                             @NonNull ILoginResultCallback callBack) {
        // Passes encryptCode false, so the raw password is MD5-hashed once before it is sent.
        login(userName, passWord, false, callBack);
    }

    /**
     * 用户登录
     * 使用用户名密码登录
     *
     * @param passWord    登录的密码
     * @param encryptCode 密码是否已经加密，false时会对密码进行MD5加密
     * @param callBack    登录结果的回调
     */
    public static void login(@NonNull String userName, @NonNull String passWord, boolean encryptCode,
                             @NonNull ILoginResultCallback callBack) {
        if (!encryptCode) {
            passWord = MD5Utils.getMD5String(passWord);
        }
        // AccountAuthHelper receives the password after the optional hash, so a caller passing
        // true supplies the already hashed value itself.
        AccountAuthHelper.login(userName, passWord, callBack);
    }

    /**
     * 尝试使用本地缓存的用户信息自动登录
     * <p>
     * 如果缓存的token是有效的, 则直接回调{@link ILoginResultCallback#onLoginSucceed()}
     * 否则使用缓存的用户名和密码重新登录
     *
     * @param callBack 登录结果的回调
     * @note 本地没有缓存的用户时回调登录失败
     */
    public final void autoLogin(@NonNull ILoginResultCallback callBack) {
        // No request is made without a usable user; the failure code is LOGIN_FAILED.
        if (!isUserValid()) {
            Logger.e("The user is empty.");
            callBack.onLoginFailed("LOGIN_FAILED", "The user is empty.");
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Milliseconds are cut to whole seconds because expiresIn is compared in seconds.
        long currentSeconds = currentTimeMillis / 1000;
        // expiresIn is used as an absolute epoch time in seconds, not as a lifetime. With now at
        // 1000 s and expiresIn 1500, the token is reused; at 1500 or later the stored credentials
        // are used to log in again.
        if (currentSeconds < currentUser.getExpiresIn()) {

            Logger.d("The saved token is valid, so don't to login.");
            // No network call is made on this path: the user is re-read from UserDao and
            // AccountAuthHelper.scheduleCleanup runs before success is reported.
            refreshUserInfo();
            AccountAuthHelper.scheduleCleanup();
            callBack.onLoginSucceed();

        } else {
            // The stored password goes to AccountAuthHelper without another MD5 step, the same
            // path login takes with encryptCode true.
            AccountAuthHelper.login(currentUser.getUserName(), currentUser.getPassWord(), callBack);
        }
    }

    /**
     * 刷新Token
     *
     * @param callBack token刷新状态回调
     */
    public final void refreshToken(@NonNull IRefreshTokenCallback callBack) {

        // Without a valid user this fails with code -1 and nothing is queued.
        if (!isUserValid()) {
            Logger.e("The user is empty.");
            callBack.onRefreshTokenFailed("-1", "The user is empty.");
            return;
        }

        // The refresh token is taken from the cached user now; RefreshTokenQueue decides when the
        // request runs.
        RefreshTokenQueue.getInstance().enqueueRefresh(currentUser.getRefreshToken(), callBack);
    }

    /**
     * 刷新Token的实际调用逻辑
     *
     * @param refreshToken 需要被刷新的refreshToken
     * @param callBack     token刷新状态回调
     */
    final void refreshToken(@NonNull String refreshToken, @NonNull final IRefreshTokenCallback callBack) {

        // Checked again on this path as well, so a call with no valid user fails with -1 before
        // any request is built.
        if (!isUserValid()) {
            Logger.e("The user is empty.");
            callBack.onRefreshTokenFailed("-1", "The user is empty.");
            return;
        }

        // The wrapper holds this manager as well as the caller's callback; RefreshTokenCallback
        // passes the HTTP result into it.
        final RefreshTokenCallbackWrapper refreshTokenCallBack = new RefreshTokenCallbackWrapper(this, callBack);
        // OAuth refresh_token grant posted as form fields to the account service's
        // /oauth/token.do, identified by the app key and secret from XBaseManager. The
        // refreshToken argument is sent, not the cached user's.
        HttpEngine.post()
                .url(RKEnvManager.getEnv().getAccountUrl() + "/oauth/token.do")
                .addBody("grant_type", (Object) "refresh_token")
                .addBody("client_id", (Object) XBaseManager.getAppKey())
                .addBody("client_secret", (Object) XBaseManager.getAppSecret())
                .addBody("refresh_token", (Object) refreshToken)
                .build()
                .enqueue(new RefreshTokenCallback(refreshTokenCallBack));
    }

    /**
     * 发送验证码
     * 获取手机验证码
     *
     * @param phoneType   手机类型 {@link PhoneType#CHINA} ; {@link PhoneType#AMERICA}
     * @param phoneNumber 电话号码
     * @param callBack    获取验证码回调
     */
    private static void getScode(String phoneType, @NonNull String phoneNumber,
                                 @NonNull IGetScodeResultCallback callBack) {

        // The number sent is the prefix, a dash and the local number; for example, PhoneType.CHINA
        // with 12345 gives "+86-12345".
        final String phoneNum = phoneType + "-" + phoneNumber;
        Logger.i("do get scode phoneNum=" + phoneNum);
        if (TextUtils.isEmpty(phoneNum)) {
            Logger.w("given phone number is invalid");
            callBack.onGetScodeFailed("-1", "phoneNum is required");
            return;
        }
        if (callBack == null) {
            Logger.e("given callback is null");
            return;
        }

        // A getScode request carrying protocol version 1.0.0 and the current time in milliseconds
        // as a decimal string.
        ScodeReqPB requestInfo
                = ScodeReqPB.newBuilder()
                .setReqType(ReqType.getScode)
                .setPversion("1.0.0")
                .setTimestamp(String.valueOf(System.currentTimeMillis()))
                .setPhoneNum(phoneNum)
                .build();

        byte[] requestBytes = requestInfo.toByteArray();
        // The serialized protobuf is posted as the raw body to the code URL of the current
        // environment; ScodeCallback turns the response into the caller's callback.
        HttpEngine.post()
                .url(RKEnvManager.getEnv().getScodeUrl())
                .setProtoBytes(requestBytes)
                .asProtobuf()
                .build()
                .enqueue(new ScodeCallback(callBack));
    }

    /**
     * 修改当前用户密码
     *
     * @param oldPassWord     原始密码
     * @param newPassword     新密码
     * @param callBack        修改密码的回调
     */
    private void changePassword(@NonNull String oldPassWord, @NonNull String newPassword,
                                @NonNull final IChangePasswordResultCallback callBack) {

        // Same lookup as getUserName: the name stays empty when no valid user exists, so the check
        // below fails with -1 before any request.
        String userName = "";
        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
        } else {
            Logger.d("Get the userName: " + currentUser.getUserName());
            userName = currentUser.getUserName();
        }

        if (TextUtils.isEmpty(userName)) {
            Logger.e("User info can't be Null.");
            callBack.onChangePasswordFailed("-1", "User info can't be Null");
            return;
        }

        // Old and new passwords are sent as given; unlike login, nothing is MD5-hashed here.
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.chPW")
                .setAPIVersion("1.0")
                .addStringParams("oldPW", oldPassWord)
                .addStringParams("newPW", newPassword)
                .setPversion("1.0.0")
                .build();
        // The new password is also handed to the callback wrapper, together with the caller's
        // callback.
        RapiClient.getInstance().request(request, new ChangePasswordRapiCallback(callBack, newPassword));

    }

    /**
     * 修改用户信息
     *
     * @param nick     别名
     * @param sex      性别
     * @param birthday 生日
     * @param callback 接口回调
     */
    private static void storeUserInfo(String nick, @Nullable String sex, @Nullable String birthday,
                                      final IUserInfoResultCallback callback) {

        // Null or empty fields become "", so all three keys are always present in kvMap.
        if (TextUtils.isEmpty(nick)) {
            nick = "";
        }
        if (TextUtils.isEmpty(sex)) {
            sex = "";
        }
        if (TextUtils.isEmpty(birthday)) {
            birthday = "";
        }
        String kvMap = new RapiParams.ParamsBuilder()
                .put("nick", nick)
                .put("sex", sex)
                .put("birthday", birthday)
                .serialize();
        UserInfoManager manager = UserInfoManager.getInstance();
        // An empty serialized map stops the call with -1 before any request.
        if (TextUtils.isEmpty(kvMap)) {
            Logger.e("parameter can't be Null.");
            callback.onUserInfoFailed("-1", "parameter info can't be Null");
            return;
        }

        // The fields are stored under the basic_info namespace, the same one getUserInfo reads.
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.storeUserInfos")
                .setAPIVersion("1.0")
                .addStringParams("namespace", "basic_info")
                .addStringParams("kvMap", kvMap)
                .setPversion("1.0.0")
                .build();
        // StoreUserInfoCallback receives the UserInfoManager singleton as well as the caller's
        // callback.
        RapiClient.getInstance().request(request, new StoreUserInfoCallback(manager, callback));
    }

    /**
     * 获取用户信息
     *
     * @param callback 接口回调
     */
    private static void getUserInfo(@NonNull final IUserInfoResultCallback callback) {

        UserInfoManager manager = UserInfoManager.getInstance();
        // Reads the whole basic_info namespace without naming keys; GetUserInfoCallback receives
        // the UserInfoManager singleton and the caller's callback.
        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.service.phone.getUserInfos")
                .setAPIVersion("1.0")
                .addStringParams("namespace", "basic_info")
                .setPversion("1.0.0")
                .build();
        RapiClient.getInstance().request(request, new GetUserInfoCallback(manager, callback));
    }

    /**
     * 获取当前用户的用户名
     *
     * @return 用户名
     */
    private String getUserName() {
        // Starts as "" and stays so when no valid user exists.
        String userName = "";
        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
        } else {
            Logger.d("Get the userName: " + currentUser.getUserName());
            userName = currentUser.getUserName();
        }
        return userName;
    }

    /**
     * 获取本地存储用户的用户名
     *
     * @return 存储的用户名
     */
    private static String getSavedUserName() {
        // Reads straight from UserDao, bypassing the cached currentUser and leaving it unchanged.
        User user = UserDao.getCurrentUser();
        String userName;
        if (user == null) {
            Logger.e("get Save user is null");
            userName = "";
        } else {
            userName = user.getUserName();
        }
        return userName;
    }

    /**
     * 获取当前用户ID
     *
     * @return 用户ID
     */
    public final String getUserId() {
        // Falls back to "" when no valid user exists, so callers get an empty string rather than
        // null in that case.
        String userId = "";
        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
        } else {
            Logger.d("Get the userId: " + currentUser.getUserId());
            userId = currentUser.getUserId();
        }

        return userId;
    }

    /**
     * 获取用户的accessToken
     *
     * @return accessToken的值
     */
    public final String getAccessToken() {
        // "" when no valid user exists; logout and PushChannel.registerPushChannel treat an empty
        // token as not logged in.
        String accessToken = "";
        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
        } else {
            Logger.d("Get the accessToken.");
            accessToken = currentUser.getAccessToken();
        }
        return accessToken;
    }

    /**
     * 获取当前用户对象
     *
     * @return User对象
     */
    public final User getUser() {
        // Returns the cached object itself, or null when no valid user exists; changes made to the
        // returned User also change the cache.
        User user = null;

        if (!isUserValid()) {
            Logger.e("The uer is invalid.");
        } else {
            Logger.d("Get the cached user.");
            user = currentUser;
        }
        return user;
    }

    /**
     * 用户是否有效的
     * 缓存的有效性校验
     *
     * @return true有效, false 无效
     */
    private boolean isUserValid() {
        boolean valid = true;
        // Reloads from UserDao only while the cache is null. The store may return null, which the
        // next check handles.
        if (null == currentUser) {
            Logger.w("The cache user is empty, so get user form DB.");
            currentUser = UserDao.getCurrentUser();
        }

        // A loaded user whose isInValid is true stays cached, so later calls skip the reload until
        // refreshUserInfo or release replaces the field.
        if (null == currentUser || currentUser.isInValid()) {
            Logger.e("The user is empty.");
            valid = false;
        }
        return valid;
    }

    /**
     * 更新当前用户对象
     * 从数据库重新读取当前用户
     */
    final void refreshUserInfo() {
        Logger.d("The user info is update,so refresh it.");
        // Overwrites the cache unconditionally, with null if the store holds no user.
        currentUser = UserDao.getCurrentUser();
    }

    /**
     * 第三方用户登录
     *
     * @param bean     第三方登录的 请求参数
     * @param callBack 登录结果的回调
     */
    public static void thirdPartyLogin(@NonNull ThirdLoginBean bean, @NonNull final ILoginResultCallback callBack) {
        Logger.d("Start to login.");

        // The request is sent only when bean.invalid() returns true; otherwise the caller gets
        // ACCOUNT_FAILED at once.
        if (!bean.invalid()) {
            callBack.onLoginFailed("ACCOUNT_FAILED", "The params is invalid.");
            return;
        }

        // Form post binding a third-party account at /thirdCompany/bind.do with password grant,
        // client_type 1, the device IMEI, the app key, and the bean's access key, company user id,
        // token, timestamp and sign. ThirdLoginCallback also receives the bean.
        HttpEngine.post()
                .url(RKEnvManager.getEnv().getAccountUrl() + "/thirdCompany/bind.do")
                .addBody("grant_type", (Object) "password")
                .addBody("client_type", Integer.valueOf(1))
                .addBody("device_id", (Object) SystemUtils.getIMEI())
                .addBody("client_id", (Object) XBaseManager.getAppKey())
                .addBody("access_key", (Object) bean.getAccessKey())
                .addBody("company_user_id", (Object) bean.getCompanyUserId())
                .addBody("token", (Object) bean.getToken())
                .addBody("timestamp", Long.valueOf(bean.getTimestamp()))
                .addBody("sign", (Object) bean.getSign())
                .build()
                .enqueue(new ThirdLoginCallback(callBack, bean));
    }

    /**
     * 退出登录
     * 退出会清除本地的用户信息
     *
     * @param callBack 退出登录的回调
     */
    public static void logout(@NonNull ILogoutResultCallback callBack) {
        Logger.d("Start to logout the account.");
        // The token is read before the store is cleared, since the revoke request below needs it.
        String accessToken = getInstance().getAccessToken();

        // Local data is cleared first, so the user is signed out locally even if the token is
        // empty or the revoke request fails.
        UserDao.clearUser();
        XBaseManager.release();

        // With no token the callback reports failure with -1, although local data is already gone.
        if (TextUtils.isEmpty(accessToken)) {
            Logger.w("The session is empty.");
            callBack.onLogoutFailed("-1", "The session is empty.");
            return;
        }

        // Revokes the captured access token at /oauth/revoke.do; LogoutCallback reports the
        // server's answer.
        HttpEngine.post()
                .url(RKEnvManager.getEnv().getAccountUrl() + "/oauth/revoke.do")
                .addBody("client_id", (Object) "YOUR_CLIENT_ID")
                .addBody("client_secret", (Object) "YOUR_CLIENT_SECRET")
                .addBody("token", (Object) accessToken)
                .build()
                .enqueue(new LogoutCallback(callBack));
    }

    /**
     * 注册请求（手机验证码）
     *
     * @param phoneNum 电话号
     * @param passWord 密码
     * @param scode    验证码
     * @param callBack 注册结果的回调
     */
    private static void register(@NonNull String phoneNum, @NonNull String passWord, @NonNull String scode,
                                 @NonNull final IRegisterResultCallback callBack) {

        Logger.i("do register");
        // Checks run in the order phone number, password, code. The first empty one decides the
        // message, and each uses code -1.
        if (TextUtils.isEmpty(phoneNum)) {
            Logger.w("given phoneNum is invalid");
            callBack.onRegisterFailed("-1", "The userName is empty.");
            return;
        }

        if (TextUtils.isEmpty(passWord)) {
            Logger.w("given password is invalid");
            callBack.onRegisterFailed("-1", "The password is empty.");
            return;
        }

        if (TextUtils.isEmpty(scode)) {
            Logger.w("given scode is invalid");
            callBack.onRegisterFailed("-1", "The scode is empty.");
            return;
        }

        if (callBack == null) {
            Logger.e("given callback is invalid");
            return;
        }

        // Registration as Identity.user, with the password as passed and no hashing, and the phone
        // number as given with no prefix added.
        RegisterReqPB requestInfo
                = RegisterReqPB.newBuilder()
                .setIdentity(Identity.user)
                .setPversion("1.0.0")
                .setTimestamp(String.valueOf(System.currentTimeMillis()))
                .setPhoneNum(phoneNum)
                .setPasswd(passWord)
                .setScode(scode)
                .build();

        byte[] requestBytes = requestInfo.toByteArray();
        // Posted as a protobuf body to the register URL; RegisterHttpCallback reports the outcome.
        HttpEngine.post()
                .url(RKEnvManager.getEnv().getRegisterUrl())
                .setProtoBytes(requestBytes)
                .asProtobuf()
                .build()
                .enqueue(new RegisterHttpCallback(callBack));
    }

    /**
     * 校验验证码
     *
     * @param phoneNum 电话号
     * @param callBack 校验结果回调
     * @param scode    验证码
     */
    private static void checkScode(@NonNull String scode, @NonNull String phoneNum,
                                   @NonNull final ICheckScodeResultCallback callBack) {

        Logger.i("checkScode is called");

        // Either value empty gives the same failure, with code -1.
        if (TextUtils.isEmpty(scode) || TextUtils.isEmpty(phoneNum)) {
            Logger.w("given phoneNum or scode is invalid");
            callBack.onCheckScodeFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
            return;
        }

        if (callBack == null) {
            Logger.e("given callback is null");
            return;
        }

        // Same request type as getScode but marked chkScode and carrying the code to verify; it is
        // posted to the same URL.
        ScodeReqPB requestInfo
                = ScodeReqPB.newBuilder()
                .setReqType(ReqType.chkScode)
                .setPversion("1.0.0")
                .setTimestamp(String.valueOf(System.currentTimeMillis()))
                .setPhoneNum(phoneNum)
                .setScode(scode)
                .build();

        byte[] requestBytes = requestInfo.toByteArray();
        HttpEngine.post()
                .url(RKEnvManager.getEnv().getScodeUrl())
                .setProtoBytes(requestBytes)
                .asProtobuf()
                .build()
                .enqueue(new CheckScodeHttpCallback(callBack));
    }

    /**
     * 重置密码
     *
     * @param phoneNum    电话号
     * @param scode       验证码
     * @param newPassword 密码
     * @param callBack    结果回调
     */
    private static void resetPassword(@NonNull String phoneNum,
                                      @NonNull String newPassword,
                                      @NonNull String scode,
                                      @NonNull final IResetPasswordResultCallback callBack) {

        Logger.i("do reset password");
        // Each of the three empty checks reports code -1 with the same message, so the message
        // alone does not tell which input was missing.
        if (TextUtils.isEmpty(phoneNum)) {
            Logger.e("given phone number is invalid");
            callBack.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
            return;
        }
        if (TextUtils.isEmpty(scode)) {
            Logger.e("given scode is invalid");
            callBack.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            Logger.e("given new password is invalid");
            callBack.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
            return;
        }
        if (callBack == null) {
            Logger.e("given callback is null");
            return;
        }

        // Reset request with the new password as given and no hashing; it is sent to the
        // reset-password URL, and ResetPasswordHttpCallback reports the outcome.
        RpwReqPB requestInfo
                = RpwReqPB.newBuilder()
                .setPversion("1.0.0")
                .setTimestamp(String.valueOf(System.currentTimeMillis()))
                .setPhoneNum(phoneNum)
                .setScode(scode)
                .setPasswd(newPassword)
                .build();

        byte[] requestBytes = requestInfo.toByteArray();
        HttpEngine.post()
                .url(RKEnvManager.getEnv().getResetPasswordUrl())
                .setProtoBytes(requestBytes)
                .asProtobuf()
                .build()
                .enqueue(new ResetPasswordHttpCallback(callBack));
    }

    /**
     * Country prefixes for getScode's phoneType. SOURCE retention drops the annotation at compile
     * time, and only the String constants remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneType {

        /**
         * 中国
         */
        String CHINA = "+86";

        /**
         * 美国
         */
        String AMERICA = "+01";
    }

}
