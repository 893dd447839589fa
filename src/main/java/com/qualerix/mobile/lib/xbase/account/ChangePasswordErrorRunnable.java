/*
 * Runnable that, when run, passes the stored error code and message to the change-password
 * callback held by its ChangePasswordRapiCallback owner.
 */
package com.qualerix.mobile.lib.xbase.account;

final class ChangePasswordErrorRunnable implements Runnable {
    final ChangePasswordRapiCallback owner;
    final String errorCode, errorMsg;

    ChangePasswordErrorRunnable(ChangePasswordRapiCallback owner, String errorCode, String errorMsg) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public final void run() {
        owner.callback.onChangePasswordFailed(errorCode, errorMsg);
    }
}
