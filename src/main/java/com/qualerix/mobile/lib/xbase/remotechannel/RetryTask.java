/*
 * Runs on the connection's scheduler after the retry delay and restarts the connect sequence with
 * the parameter saved by the last connect call.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import com.qualerix.mobile.lib.base.util.Logger;

final class RetryTask implements Runnable {

    final RCConnection connection;

    RetryTask(RCConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {

        Logger.d("RCConnection doRetryConnect is called ------- ");
        connection.connect(connection.retryParam);
    }
}
