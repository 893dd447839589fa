/*
 * Runs on the main looper and, for each MSG_TICK posted by PositionTicker, runs
 * MediaPositionHelper's current task on that thread; other message codes are ignored.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class PositionHandler extends Handler {
    final MediaPositionHelper positionHelper;

    PositionHandler(MediaPositionHelper positionHelper, Looper looper) {
        super(looper);
        this.positionHelper = positionHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MediaPositionHelper.MSG_TICK:
                // The task is read anew at each tick, so a null task turns ticks into no-ops.
                if (positionHelper.task != null) {
                    positionHelper.task.run();
                }
                break;
        }
    }
}
