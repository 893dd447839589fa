/*
 * Device-deletion result: an untyped data object, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

public interface IDeleteQualerixDeviceCallback {
    void onSucceed(Object data);

    void onFailed(String errorCode, String errorMsg);
}
