/*
 * Receives the result of an upload POST and only logs it: the data at debug level on success, the
 * code and message at error level on failure.
 */
package com.qualerix.mobile.lib.xbase.ut;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * 上报结果回调
 */
final class UploadCallback implements HttpCallback {

    final UTUploader uploader;

    UploadCallback(UTUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void onSucceed(Object data) {
        // data must be a String or null; any other type throws ClassCastException here.
        logSuccess((String) data);
    }

    /**
     * 日志上报成功
     */
    private static void logSuccess(String data) {
        Logger.d("UT upload Succeed - data: " + data);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("UT upload Failed - errorCode: " + errorCode + " ; errorMsg: " + errorMsg);
    }
}
