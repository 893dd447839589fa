/*
 * Builds and sends the two password requests. A change goes through RapiClient as a chPW RAPI
 * call. A reset goes as a protobuf-encoded RpwReqPB posted to the reset-password URL from
 * RKEnvManager. Invalid input is reported to the caller's callback with code "-1" before anything
 * is sent, and replies are decoded by ChangePasswordRapiCallback and ResetPasswordHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RpwReqPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IChangePasswordResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IResetPasswordResultCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.base.http.HttpEngine;

/**
 * <p>
 * 密码操作相关API
 */
final class PasswordApi {

    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * methods.
     */
    private PasswordApi() {
    }

    /**
     * 修改密码
     *
     * @param userName    用户信息
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param callback    修改密码结果回调
     */
    private static void changePassword(String userName, String oldPassword, String newPassword, IChangePasswordResultCallback callback) {
        // Only the user name is checked, and the old and new passwords go into the request as
        // given.
        if (TextUtils.isEmpty(userName)) {
            Logger.e("User info can't be Null.");
            callback.onChangePasswordFailed("-1", "User info can't be Null");
        } else {
            // The user name is not a request parameter, so only the two passwords are sent in the
            // RAPI call.
            RKRapiRequest request = new RKRapiRequest.Builder()
                    .setAPI("com.qualerix.service.phone.chPW")
                    .setAPIVersion("1.0")
                    .addStringParams("oldPW", oldPassword)
                    .addStringParams("newPW", newPassword)
                    .setPversion("1.0.0")
                    .build();

            // The new password travels with the callback so that it can be saved locally once the
            // server accepts it.
            RapiClient.getInstance().request(request, new ChangePasswordRapiCallback(callback, newPassword));
        }
    }


    /**
     * 重置密码
     *
     * @param phoneNum    手机号
     * @param newPassword 新密码
     * @param scode       验证码
     * @param callback    重置密码结果回调
     */
    private static void resetPassword(String phoneNum, String newPassword, String scode, IResetPasswordResultCallback callback) {
        Logger.i("do reset password");
        // The checks run in the order phone, scode, new password, callback, and the first one that
        // fails decides. Each of the first three reports code "-1" through the callback.
        if (TextUtils.isEmpty(phoneNum)) {
            Logger.e("given phone number is invalid");
            callback.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
        } else if (TextUtils.isEmpty(scode)) {
            Logger.e("given scode is invalid");
            callback.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
        } else if (TextUtils.isEmpty(newPassword)) {
            Logger.e("given new password is invalid");
            callback.onResetPasswordFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
        } else if (null == callback) {
            Logger.e("given callback is null");
        } else {
            // The body carries version "1.0.0" and the current time in milliseconds as a decimal
            // string, along with the phone, scode and new password. It is serialised to protobuf
            // bytes.
            byte[] dataBody = RpwReqPBWrap.RpwReqPB.newBuilder()
                    .setPversion("1.0.0")
                    .setTimestamp(String.valueOf(System.currentTimeMillis()))
                    .setPhoneNum(phoneNum)
                    .setScode(scode)
                    .setPasswd(newPassword).build().toByteArray();

            // The body is posted with a binary media type, and ResetPasswordHttpCallback decodes
            // the reply.
            HttpEngine.newPostRequest()
                    .setUrl(RKEnvManager.init().getResetPasswordUrl())
                    .setProtoBytes(dataBody)
                    .useBinaryMediaType()
                    .prepare()
                    .execute(new ResetPasswordHttpCallback(callback));
        }
    }
}
