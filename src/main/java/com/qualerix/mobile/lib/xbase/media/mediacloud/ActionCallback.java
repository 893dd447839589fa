/*
 * Logs the outcome of a fire-and-forget media action, tagging each line with the intent name it
 * was created with; nothing is passed back to the caller.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

final class ActionCallback implements HttpCallback {

    final MediaCloudHelper outer;
    final String action;

    ActionCallback(MediaCloudHelper outer, String action) {
        this.outer = outer;
        this.action = action;
    }

    @Override
    public void onSucceed(Object object) {
        Logger.d(action + "request is success ");
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e(action + " requestFailed, ErrorCode: " + errorCode + " ;errorMsg: " + errorMsg);
    }
}
