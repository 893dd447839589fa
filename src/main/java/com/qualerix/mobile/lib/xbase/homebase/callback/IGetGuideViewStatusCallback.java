/*
 * Guide-view status result: whether to show the guide, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.homebase.callback;

public interface IGetGuideViewStatusCallback {
    void onSucceed(boolean showGuide);

    void onFailed(String errorCode, String errorMsg);
}
