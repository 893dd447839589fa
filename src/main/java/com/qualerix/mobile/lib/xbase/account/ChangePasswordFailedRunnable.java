/*
 * Runnable that reports a generic change-password failure to the owner's callback, using error
 * code "-1" and a fixed message.
 */
package com.qualerix.mobile.lib.xbase.account;

final class ChangePasswordFailedRunnable implements Runnable {
    final ChangePasswordRapiCallback owner;

    ChangePasswordFailedRunnable(ChangePasswordRapiCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onChangePasswordFailed("-1", "Change password failed.");
    }
}
