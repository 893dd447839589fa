/*
 * Sends the three sign-up requests as protobuf bodies posted through HttpEngine. Registration goes
 * to the register URL, while the scode fetch and the scode check both go to the SMS URL and are
 * told apart by the request type field. Each method first validates its inputs and reports the
 * first empty one to the callback with code "-1". Otherwise it hands the reply to the matching
 * HTTP callback class, which decodes it. All URLs come from RKEnvManager.init().
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RegisterReqPBWrap;
import com.qualerix.mobile.lib.base.protobuf.ScodeReqPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.ICheckScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IGetScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRegisterResultCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.base.http.HttpEngine;

/**
 * <pre>
 *      desc : 注册相关 API
 * </pre>
 */
final class RegisterApi {

    /**
     * The private constructor keeps the class from being instantiated, since only its static
     * methods are used.
     */
    private RegisterApi() {

    }

    /**
     * 注册
     *
     * @param phoneNum 手机号
     * @param password 密码
     * @param scode    验证码
     * @param callback 注册结果回调
     */
    static void register(String phoneNum, String password, String scode, IRegisterResultCallback callback) {
        Logger.i("do register");
        // The checks run in the order phone, password, scode, callback, and the first one that
        // fails decides which message the caller gets.
        if (TextUtils.isEmpty(phoneNum)) {
            Logger.w("given phoneNum is invalid");
            callback.onRegisterFailed("-1", "The userName is empty.");
        } else if (TextUtils.isEmpty(password)) {
            Logger.w("given password is invalid");
            callback.onRegisterFailed("-1", "The password is empty.");
        } else if (TextUtils.isEmpty(scode)) {
            Logger.w("given scode is invalid");
            callback.onRegisterFailed("-1", "The scode is empty.");
        } else if (null == callback) {
            // A null callback is only logged, because there is no one to report the failure to.
            Logger.e("given callback is invalid");
        } else {

            // Identity is fixed to user and pversion to "1.0.0", and the timestamp is the current
            // time in milliseconds as a string.
            byte[] dataBody = RegisterReqPBWrap.RegisterReqPB.newBuilder()
                    .setIdentity(RegisterReqPBWrap.RegisterReqPB.Identity.user)
                    .setPversion("1.0.0")
                    .setTimestamp(String.valueOf(System.currentTimeMillis()))
                    .setPhoneNum(phoneNum)
                    .setPasswd(password)
                    .setScode(scode)
                    .build().toByteArray();

            // The serialised body goes out with a binary media type, and RegisterHttpCallback
            // decodes the reply.
            HttpEngine.newPostRequest()
                    .setUrl(RKEnvManager.init().getRegisterUrl())
                    .setProtoBytes(dataBody)
                    .useBinaryMediaType()
                    .prepare()
                    .execute(new RegisterHttpCallback(callback));
        }
    }

    /**
     * 校验验证码
     *
     * @param scode    验证码
     * @param phoneNum 手机号
     * @param callback 校验验证码结果回调
     */
    static void checkScode(String scode, String phoneNum, ICheckScodeResultCallback callback) {
        Logger.i("checkScode is called scode=" + scode);
        // An empty scode and an empty phone fail with the same message, so the caller cannot tell
        // which one was missing.
        if (TextUtils.isEmpty(scode) || TextUtils.isEmpty(phoneNum)) {
            Logger.w("given phoneNum or scode is invalid");
            callback.onCheckScodeFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
        } else if (null == callback) {
            Logger.e("given callback is null");
        } else {

            // Request type chkScode asks the server to check the given code, while the same
            // message type with getScode asks for a new code.
            byte[] dataBody = ScodeReqPBWrap.ScodeReqPB.newBuilder()
                    .setReqType(ScodeReqPBWrap.ScodeReqPB.ReqType.chkScode)
                    .setPversion("1.0.0")
                    .setTimestamp(String.valueOf(System.currentTimeMillis()))
                    .setPhoneNum(phoneNum)
                    .setScode(scode)
                    .build().toByteArray();

            // This uses the same SMS URL as getScode, and only the request type and the scode
            // field differ.
            HttpEngine.newPostRequest()
                    .setUrl(RKEnvManager.init().getSmsUrl())
                    .setProtoBytes(dataBody)
                    .useBinaryMediaType()
                    .prepare()
                    .execute(new CheckScodeHttpCallback(callback));
        }
    }

    /**
     * 获取验证码
     *
     * @param phoneNum 手机号
     * @param callback 获取验证码结果回调
     */
    static void getScode(String phoneNum, IGetScodeResultCallback callback) {
        Logger.i("do get scode phoneNum=" + phoneNum);
        if (TextUtils.isEmpty(phoneNum)) {
            Logger.w("given phone number is invalid");
            callback.onGetScodeFailed("-1", "phoneNum is required");
        } else if (null == callback) {
            Logger.e("given callback is null");
        } else {
            // No scode is set here; the body holds only the phone, the version, the timestamp and
            // the request type.
            byte[] dataBody = ScodeReqPBWrap.ScodeReqPB.newBuilder()
                    .setReqType(ScodeReqPBWrap.ScodeReqPB.ReqType.getScode)
                    .setPversion("1.0.0")
                    .setTimestamp(String.valueOf(System.currentTimeMillis()))
                    .setPhoneNum(phoneNum)
                    .build().toByteArray();

            // ScodeCallback decodes the reply to the scode request.
            HttpEngine.newPostRequest()
                    .setUrl(RKEnvManager.init().getSmsUrl())
                    .setProtoBytes(dataBody)
                    .useBinaryMediaType()
                    .prepare()
                    .execute(new ScodeCallback(callback));
        }
    }
}
