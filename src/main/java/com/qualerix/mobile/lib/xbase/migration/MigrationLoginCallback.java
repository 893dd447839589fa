/*
 * Login callback for the account migration: both success and failure end the migration the same
 * way, by notifying the IMigrationCallback and then removing the migration marker from
 * LocalStorage.
 */
package com.qualerix.mobile.lib.xbase.migration;

import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.migration.callback.IMigrationCallback;
import com.qualerix.mobile.lib.xbase.storage.LocalStorage;

final class MigrationLoginCallback implements ILoginResultCallback{

    MigrationLoginCallback(AccountMigration owner, IMigrationCallback migrationCallback) {
        this.owner = owner;
        this.callback = migrationCallback;
    }

    final AccountMigration owner;

    final IMigrationCallback callback;

    @Override
    public final void onLoginSucceed() {
        // onComplete runs before the marker is removed, so code inside it still sees the marker.
        callback.onComplete();
        LocalStorage.getInstance().remove("migration_account");
    }

    @Override
    public final void onLoginFailed(String errorCode, String errorMsg) {
        // A failed login also counts as complete; errorCode and errorMsg are not passed on.
        callback.onComplete();
        LocalStorage.getInstance().remove("migration_account");
    }
}
