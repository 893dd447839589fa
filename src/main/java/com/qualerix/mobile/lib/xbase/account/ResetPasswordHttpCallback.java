/*
 * Decodes the reset-password HTTP reply into a call on IResetPasswordResultCallback. A null body,
 * a parse exception or a null parse result each report code "-1" with an RSTPWD message. A parsed
 * RpwResPB reports success, or passes on its error code converted to a string together with its
 * message. Transport failures go to the callback unchanged.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.protobuf.RpwResPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IResetPasswordResultCallback;

/**
 * <pre>
 *      desc :  重置密码 HTTP 结果回调
 * </pre>
 */
final class ResetPasswordHttpCallback implements HttpCallback<byte[]> {
    final IResetPasswordResultCallback callback;

    ResetPasswordHttpCallback(IResetPasswordResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public final void onSucceed(byte[] response) {
        if (null == response) {
            Logger.e("reset password response is null");
            callback.onResetPasswordFailed("-1", "RSTPWD_RESPONSE_NULL");
        } else {
            RpwResPBWrap.RpwResPB resPB;
            try {
                // A parse error ends the method right after the failure call, so each reply fires
                // exactly one callback.
                resPB = RpwResPBWrap.RpwResPB.parseFrom(response);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onResetPasswordFailed("-1", "RSTPWD_RESPONSE_INVALID");
                return;
            }

            if (null == resPB) {
                Logger.e("parse reset password response failed");
                callback.onResetPasswordFailed("-1", "RSTPWD_RESPONSE_INVALID");
            } else if (resPB.getSuccess()) {
                Logger.i("reset password success");
                callback.onResetPasswordSucceed();
            } else {
                Logger.e("reset password failed");
                // String.valueOf puts the server's numeric error code into the same string form
                // that transport errors use.
                callback.onResetPasswordFailed(String.valueOf(resPB.getErrorCode()), resPB.getErrorMsg());
            }
        }

    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("reset password failed");
        callback.onResetPasswordFailed(errorCode, errorMsg);
    }
}
