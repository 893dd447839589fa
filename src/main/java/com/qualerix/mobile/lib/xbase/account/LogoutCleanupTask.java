/*
 * Runnable that scheduleCleanup runs on the ThreadPool after a login; it connects the remote
 * channel and then registers the push channel.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.xbase.push.PushChannel;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

final class LogoutCleanupTask implements Runnable{
    @Override
    public final void run() {
        RemoteChannelManager.getInstance().connect();
        PushChannel.getInstance().registerPushChannel();
    }
}
