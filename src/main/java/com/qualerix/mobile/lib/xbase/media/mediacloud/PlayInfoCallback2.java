/*
 * Handles the HTTP response to a play-info request and labels its logs with a tag set by the
 * caller. On success it casts the response to PlayInfoData and posts an EventMediaV3 on the
 * default EventBus with from, to, appid and event copied over. No template or version is set on
 * this event. On failure it only logs the code and message. postPlayInfoEvent repeats the success
 * steps from an already cast response.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.PlayInfoData;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;

import org.greenrobot.eventbus.EventBus;

final class PlayInfoCallback2
        implements HttpCallback {

    /**
     * Used only as a log prefix, so the logs show which request a response belongs to.
     */
    final String tag;
    final MediaCloudHelper sender;

    PlayInfoCallback2(MediaCloudHelper mediaCloudHelper, String tag) {
        this.sender = mediaCloudHelper;
        this.tag = tag;
    }

    @Override
    public final void onFailed(String code, String message) {
        Logger.e(this.tag + " requestFailed, ErrorCode: " + code + " ;errorMsg: " + message);
    }

    @Override
    public final void onSucceed(Object data) {
        PlayInfoCallback2 playInfoCallback2 = this;
        // Assumes the response was parsed as PlayInfoData; any other type throws
        // ClassCastException.
        PlayInfoData playInfoData = (PlayInfoData) data;

        Logger.d(playInfoCallback2.tag + " request is success ");

        EventMediaV3 eventMediaV3 = new EventMediaV3.Builder()
                .from(playInfoData.getFrom())
                .to(playInfoData.getTo())
                .appid(playInfoData.getAppid())
                .event(playInfoData.getEvent())
                .build();
        Logger.d("Start to send the message: " + eventMediaV3.toString());
        EventBus.getDefault().post(eventMediaV3);
    }

    private void postPlayInfoEvent(PlayInfoData playInfoData) {
        Logger.d(this.tag + " request is success ");

        EventMediaV3 eventMediaV3 = new EventMediaV3.Builder()
                .from(playInfoData.getFrom())
                .to(playInfoData.getTo())
                .appid(playInfoData.getAppid())
                .event(playInfoData.getEvent())
                .build();
        Logger.d("Start to send the message: " + eventMediaV3.toString());
        EventBus.getDefault().post(eventMediaV3);
    }
}
