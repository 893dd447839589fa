/*
 * Runs on the scheduler thread and only posts MSG_TICK, so the position task itself executes on
 * the main thread through PositionHandler.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

final class PositionTicker implements Runnable {
    final MediaPositionHelper positionHelper;

    PositionTicker(MediaPositionHelper positionHelper) {
        this.positionHelper = positionHelper;
    }

    @Override
    public void run() {
        positionHelper.handler.sendEmptyMessage(MediaPositionHelper.MSG_TICK);
    }
}
