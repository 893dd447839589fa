/*
 * Success carries no data; failure carries an error code and a readable message.
 */
package com.qualerix.mobile.sdk.callback;

/**
 * Result of QualerixMobileSDK.init.
 */
public interface InitCompletedCallback {

    void onInitSuccess();

    void onInitFailed(String errorCode, String errorMessage);
}
