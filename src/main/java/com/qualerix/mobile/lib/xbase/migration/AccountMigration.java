/*
 * Decides whether a stored account needs migrating and, if so, logs in again with the stored user
 * name and password. needsMigration requires a marker in LocalStorage plus a non-empty user name
 * and password. startMigration passes those credentials to RKAccountManager.login together with a
 * MigrationLoginCallback. That callback removes the marker on success and on failure alike, so
 * needsMigration returns false once either outcome is reported.
 */
package com.qualerix.mobile.lib.xbase.migration;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.migration.callback.IMigrationCallback;
import com.qualerix.mobile.lib.xbase.storage.LocalStorage;

public class AccountMigration {

    /**
     * Lazily created by getInstance with double-checked locking; volatile ensures other threads
     * see the fully constructed object.
     */
    private static volatile AccountMigration instance;

    /**
     * Marker key in LocalStorage; MigrationLoginCallback removes the same literal key, so the two
     * must stay in step.
     */
    private static final String migrationKey = "migration_account";

    private AccountMigration() {
    }

    private static AccountMigration getInstance() {
        if (null == instance) {
            synchronized (AccountMigration.class) {
                if (null == instance) {
                    instance = new AccountMigration();
                }
            }
        }
        return instance;
    }

    private static boolean needsMigration() {
        // True only when the marker exists and neither the stored user name nor the stored password
        // is empty.
        boolean isNeedMigration = LocalStorage.getInstance().contains(migrationKey) && !TextUtils.isEmpty(RKAccountManager.getInstance()
                .getUser().getUserName()) && !TextUtils.isEmpty(
                RKAccountManager.getInstance().getUser().getPassWord());
        Logger.d("The account is need migration: " + isNeedMigration);
        return isNeedMigration;
    }

    private void startMigration(@NonNull IMigrationCallback callback) {
        Logger.d("Start to migration the account.");
        // Credentials are read back from the current user rather than passed in, and
        // needsMigration is not called here, so this runs whether or not the marker is present.
        RKAccountManager.getInstance().login(RKAccountManager.getInstance().getUser().getUserName(),
                RKAccountManager.getInstance().getUser().getPassWord(), true,
                new MigrationLoginCallback(this, callback));
    }
}
