/*
 * Performs the login retry after a failed refresh, using the name and password stored on
 * RKAccountManager's current user, and routes the result to RelogLoginCallback.
 */
package com.qualerix.mobile.lib.xbase.account;

final class RelogRunnable implements Runnable {

    final RefreshTokenCallbackWrapper parent;

    RelogRunnable(RefreshTokenCallbackWrapper parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        AccountAuthHelper.login(parent.accountManager.currentUser.getUserName(), parent.accountManager.currentUser.getPassWord(), new RelogLoginCallback(this));
    }
}
