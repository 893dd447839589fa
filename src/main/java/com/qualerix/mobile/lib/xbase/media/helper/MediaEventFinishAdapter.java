/*
 * Once MediaPositionHelper reports that its seek queue has drained, calls
 * MediaEventHelper.startPositionTask on the held event helper.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

/**
 * TaskQueue queueFinish Adapter
 */

final class MediaEventFinishAdapter implements MediaPositionHelper.TaskQueueFinishCallback {
    final MediaEventHelper eventHelper;


    MediaEventFinishAdapter(MediaEventHelper eventHelper) {
        this.eventHelper = eventHelper;
    }

    @Override
    public void queueFinish() {
        eventHelper.startPositionTask();
    }
}
