/*
 * Rapi request result: the RKRapiResponse, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.rapi;

public interface RKRapiResponseCallback {
    void onSucceed(RKRapiResponse response);

    void onFailed(String errorCode, String errorMsg);
}
