/*
 * Receives the outcome of one token refresh started by RefreshTokenQueue and reports it to the
 * callback of the node currently being refreshed. It then posts a RefreshSucceedEvent or a
 * RefreshFailedEvent on the default EventBus. The queue reacts to these events: it either answers
 * the remaining waiting nodes with success or starts the next waiting node.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.account.event.RefreshFailedEvent;
import com.qualerix.mobile.lib.xbase.account.event.RefreshSucceedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *      desc :  刷新结果回调
 * </pre>
 */
final class RefreshResultCallback implements IRefreshTokenCallback{

    final RefreshTokenQueue queue;

    RefreshResultCallback(RefreshTokenQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onRefreshTokenSucceed() {
        Logger.d("The refresh succeed. so send succeed messages.");
        // The current node is notified before the event is posted, because the queue's event
        // handlers replace currentNode with the next queued node.
        if (null != RefreshTokenQueue.currentNode.get()) {
            RefreshTokenQueue.currentNode.get().getCallback().onRefreshTokenSucceed();
        }
        Logger.d("Send the refresh succeed event.");
        EventBus.getDefault().post(new RefreshSucceedEvent());
    }

    @Override
    public final void onRefreshTokenFailed(String errorCode, String errorMessage) {
        Logger.d("The refresh failed.");
        if (null != RefreshTokenQueue.currentNode.get()) {
            RefreshTokenQueue.currentNode.get().getCallback().onRefreshTokenFailed(errorCode, errorMessage);
        }
        Logger.d("Send the refresh failed event.");
        EventBus.getDefault().post(new RefreshFailedEvent());
    }


}
