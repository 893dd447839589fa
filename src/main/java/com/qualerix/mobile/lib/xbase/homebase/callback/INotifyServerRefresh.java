/*
 * Server-refresh notice result: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

public interface INotifyServerRefresh {
    void onSucceed();

    void onFailed(String errorCode, String errorMsg);
}
