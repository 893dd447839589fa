/*
 * Reports an asr-error request's outcome: the AsrErrorCorrectBean on success, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.home.callback;

import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;

public interface IGetAsrErrorCallback {

    void onGetAsrErrorSucceed(AsrErrorCorrectBean bean);

    void onGetAsrErrorFailed(String errorCode, String errorMsg);
}
