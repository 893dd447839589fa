/*
 * Task-id result: the id string, or an error; the success method is onSuccess, not onSucceed.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

public interface IGetTaskIdCallBack {
    void onSuccess(String taskId);

    void onFailed(String errorCode, String errorMsg);
}
