/*
 * Signals that a migration has finished; it carries no result or error.
 */
package com.qualerix.mobile.lib.xbase.migration.callback;

public interface IMigrationCallback {
    void onComplete();
}
