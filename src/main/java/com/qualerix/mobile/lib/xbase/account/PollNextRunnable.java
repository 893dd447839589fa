/*
 * Moves RefreshTokenQueue on to its next waiting node and tells that node's callback that the
 * refresh succeeded. When run repeatedly, it drains the queue one node per call.
 */
package com.qualerix.mobile.lib.xbase.account;

final class PollNextRunnable implements Runnable {


    final RefreshTokenQueue queue;

    PollNextRunnable(RefreshTokenQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {

        RefreshTokenQueue.currentNode.getAndSet(RefreshTokenQueue.refreshQueue.poll());
        if (null != RefreshTokenQueue.currentNode.get()) {
            RefreshTokenQueue.currentNode.get().getCallback().onRefreshTokenSucceed();
        }

    }
}
