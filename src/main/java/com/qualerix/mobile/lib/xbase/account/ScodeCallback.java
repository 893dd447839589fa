/*
 * Turns the binary reply of an scode request into a result for IGetScodeResultCallback. The bytes
 * are parsed as a ScodeResPB message. Its success flag leads to onGetScodeSucceed; otherwise its
 * error code and message are passed on. Every callback runs directly on the thread that delivered
 * the response.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.protobuf.ScodeResPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IGetScodeResultCallback;

final class ScodeCallback implements HttpCallback<byte[]> {
    final IGetScodeResultCallback callback;

    ScodeCallback(IGetScodeResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(byte[] response) {
        if (response == null) {
            Logger.e("response data is null");
            callback.onGetScodeFailed("-1", "SCODE_RESPONSE_NULL");
            return;
        }

        ScodeResPBWrap.ScodeResPB scodeResPB;

        // Any exception thrown while parsing, not only a format error, becomes the
        // SCODE_RESPONSE_INVALID failure, and the method stops.
        try {
            scodeResPB = ScodeResPBWrap.ScodeResPB.parseFrom(response);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onGetScodeFailed("-1", "SCODE_RESPONSE_INVALID");
            return;
        }

        if (scodeResPB == null) {
            Logger.e("parse scode response failed");
            callback.onGetScodeFailed("-1", "SCODE_RESPONSE_INVALID");
        } else if (scodeResPB.getSuccess()) {
            Logger.i("get scode success");
            callback.onGetScodeSucceed();
        } else {
            Logger.e("get scode failed");
            // The error code is converted with String.valueOf because the callback takes the code
            // as a String.
            callback.onGetScodeFailed(String.valueOf(scodeResPB.getErrorCode()),
                    scodeResPB.getErrorMsg());
        }
    }

    @Override
    public void onFailed(String errCode, String errMessage) {
        Logger.e("get scode onFail");
        callback.onGetScodeFailed(errCode, errMessage);
    }
}
