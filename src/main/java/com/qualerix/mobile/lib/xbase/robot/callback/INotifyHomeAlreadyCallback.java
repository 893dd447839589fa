/*
 * Home-already notice result: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.robot.callback;

public interface INotifyHomeAlreadyCallback {

    void onNotifySuccess();

    void onNotifyFailed(String errorCode, String errorMsg);
}
