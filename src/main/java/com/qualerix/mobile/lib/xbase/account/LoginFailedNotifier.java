/*
 * Runnable that LoginCallback posts on a transport failure; it calls onLoginFailed with the value
 * at the error key of errMessage, read by JsonHelper.getString, as the code and the whole
 * errMessage as the description.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.json.JsonHelper;

final class LoginFailedNotifier implements Runnable {
    final LoginCallback owner;

    final String errMessage;

    LoginFailedNotifier(LoginCallback owner, String errMessage) {
        this.owner = owner;
        this.errMessage = errMessage;
    }

    @Override
    public final void run() {
        owner.callback.onLoginFailed(JsonHelper.getString(errMessage, "error"),
                errMessage);
    }
}
