/*
 * Runnable that, when run, tells the owner's change-password callback that the change succeeded.
 */
package com.qualerix.mobile.lib.xbase.account;

final class ChangePasswordSucceedRunnable implements Runnable {
    final ChangePasswordRapiCallback owner;

    ChangePasswordSucceedRunnable(ChangePasswordRapiCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onChangePasswordSucceed();
    }
}
