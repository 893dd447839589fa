/*
 * Asr-error manage result: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.home.callback;

public interface IGetAsrErrorManageCallback {

    void onGetAsrErrorManageListSucceed();

    void onGetAsrErrorManageFailed(String errorCode, String errorMsg);
}
