package com.qualerix.mobile.lib.base.http.callback;

/**
 * Result of one HTTP request: the parsed data, or an error code (the HTTP status, "-1" for a
 * transport or parse error, or a code of the handler) with its message.
 */
public interface HttpCallback<T> {

    void onSucceed(T data);

    void onFailed(String errorCode, String errorMsg);
}
