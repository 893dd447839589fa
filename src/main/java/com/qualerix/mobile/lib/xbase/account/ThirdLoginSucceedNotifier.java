/*
 * Runnable posted by ThirdLoginCallback once the bound user is saved; it calls onLoginSucceed on
 * that callback's caller.
 */
package com.qualerix.mobile.lib.xbase.account;

final class ThirdLoginSucceedNotifier implements Runnable {

    final ThirdLoginCallback owner;

    ThirdLoginSucceedNotifier(ThirdLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.onLoginSucceed();
    }
}
