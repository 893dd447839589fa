package com.qualerix.mobile.lib.xbase.media.helper;

import com.qualerix.mobile.lib.base.util.Logger;

/**
 * Runs REQUEST_TIMEOUT after a play-info request when no media event has answered it, so that
 * the next requestPlayInfo may ask again.
 */
final class RequestTimeoutTask implements Runnable {
    final MediaEventHelper eventHelper;

    RequestTimeoutTask(MediaEventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }

    @Override
    public void run() {
        Logger.w("MediaEventHelper requestPlayInfo is timeout");
        MediaEventHelper.requesting.set(false);
    }
}
