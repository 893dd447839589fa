/*
 * Adapts the HTTP layer's callback to the feedback caller's callback. Success logs the response
 * text and calls onSucceed with no arguments; failure logs and passes the code and message through
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.settings;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.settings.callback.IFeedbackCallback;

final class FeedbackHttpCallback implements HttpCallback {
    final FeedbackManager manager;
    final IFeedbackCallback callback;

    FeedbackHttpCallback(FeedbackManager manager, IFeedbackCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    private void handleFeedbackSucceed(String responseStr) {
        Logger.d("feedback succeed:", responseStr);
        // The response text is only logged; the caller learns that the call succeeded, not what
        // came back.
        callback.onSucceed();
    }

    @Override
    public final void onSucceed(Object response) {
        // The cast to String matches the String.class passed to execute.
        this.handleFeedbackSucceed((String) response);
    }

    @Override
    public final void onFailed(String errCode, String errMsg) {
        Logger.d("feedback failed, ErrorCode: " + errCode + " ;ErrorMsg: " + errMsg);
        callback.onFailed(errCode, errMsg);
    }
}
