/*
 * Advances a media item's offset by one on each run, stores it back as a string and reports the
 * new offset and the item's duration to MediaEventHelper.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;

final class MediaOffsetTask implements Runnable {
    final MediaEventHelper eventHelper;
    final MediaItem item;

    MediaOffsetTask(MediaEventHelper eventHelper, MediaItem item) {
        this.eventHelper = eventHelper;
        this.item = item;
    }

    @Override
    public void run() {
        int offset = 0;
        int duration = 0;
        String offSetStr = item.getOffset();

        if (TextUtils.isEmpty(offSetStr)) {
            item.setOffset("0");
        }

        // Example: offset "41" and duration "200" report 42 and 200. An empty or unparsable offset
        // stops parsing at once, so offset stays 0, the item becomes "1" and duration is reported
        // as 0.
        try {
            offset = Integer.valueOf(offSetStr);
            duration = Integer.valueOf(item.getDuration());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            item.setOffset(String.valueOf(++offset));
            eventHelper.notifyOffsetChange(offset, duration);
        }
    }
}
