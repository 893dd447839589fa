/*
 * Turns the raw bytes of the scode-check HTTP reply into a call on ICheckScodeResultCallback. A
 * null body, a parse exception or a null parse result each report code "-1" with a fixed message.
 * A parsed ScodeResPB is routed by its success flag and passes on either its result or its own
 * error code and message. Transport failures are forwarded unchanged.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.protobuf.ScodeResPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.ICheckScodeResultCallback;

/**
 * <pre>
 *      desc :  校验验证码 HTTP 回调
 * </pre>
 */
final class CheckScodeHttpCallback implements HttpCallback<byte[]> {

    final ICheckScodeResultCallback callback;

    CheckScodeHttpCallback(ICheckScodeResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onSucceed(byte[] response) {
        if (null == response) {
            Logger.e("response data is null");
            callback.onCheckScodeFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
        } else {
            ScodeResPBWrap.ScodeResPB resPB;
            try {
                // Any exception from parsing is caught and the method returns early, so the checks
                // below only ever see a parsed object or null.
                resPB = ScodeResPBWrap.ScodeResPB.parseFrom(response);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onCheckScodeFailed("-1", "CHECK_SCODE_RESPONSE_INVALID");
                return;
            }

            if (null == resPB) {
                Logger.e("parse check scode response failed");
                callback.onCheckScodeFailed("-1", "CHECK_SCODE_RESPONSE_INVALID");
            } else if (resPB.getSuccess()) {
                Logger.i("check scode success");
                callback.onCheckScodeSucceed(resPB.getResult());
            } else {
                Logger.e("check scode failed");
                // The numeric error code in the reply is turned into a string to match the
                // callback's string code, so a code of 1002 arrives as "1002".
                callback.onCheckScodeFailed(String.valueOf(resPB.getErrorCode()), resPB.getErrorMsg());
            }
        }
    }


    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("response data is null");
        // The error code and message from the HTTP layer pass through as given.
        callback.onCheckScodeFailed(errorCode, errorMsg);
    }
}
