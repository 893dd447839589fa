/*
 * Decodes the registration HTTP reply into a call on IRegisterResultCallback. A null body reports
 * REGISTER_RESPONSE_NULL, and a parse exception or a null parse result reports
 * REGISTER_RESPONSE_INVALID, both with code "-1". A parsed RegisterResPB reports success, or its
 * own numeric error code as a string together with its message. Transport failures pass through
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.protobuf.RegisterResPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IRegisterResultCallback;

/**
 * <pre>
 *      desc :  注册 HTTP 请求回调
 * </pre>
 */
final class RegisterHttpCallback implements HttpCallback<byte[]> {

    final IRegisterResultCallback callback;

    RegisterHttpCallback(IRegisterResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(byte[] response) {
        if (null == response) {
            Logger.e("The response date is empty!!!");
            callback.onRegisterFailed("-1", "REGISTER_RESPONSE_NULL");
        } else {
            RegisterResPBWrap.RegisterResPB resPB;
            try {
                // Catching every exception turns corrupt bytes into a failure callback instead of
                // an exception on the HTTP callback's thread. The early return also keeps resPB
                // from being read unassigned.
                resPB = RegisterResPBWrap.RegisterResPB.parseFrom(response);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onRegisterFailed("-1", "REGISTER_RESPONSE_INVALID");
                return;
            }

            if (null == resPB) {
                Logger.e("parse register response failed");
                callback.onRegisterFailed("-1", "REGISTER_RESPONSE_INVALID");
            } else if (resPB.getSuccess()) {
                Logger.i("register is succeed.");
                // Success carries no data, so the caller only learns that registration went
                // through.
                callback.onRegisterSucceed();
            } else {
                Logger.e("register is failed.");
                callback.onRegisterFailed(String.valueOf(resPB.getErrorCode()), resPB.getErrorMsg());
            }
        }
    }


    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("register is failed.");
        callback.onRegisterFailed(errorCode, errorMsg);
    }
}
