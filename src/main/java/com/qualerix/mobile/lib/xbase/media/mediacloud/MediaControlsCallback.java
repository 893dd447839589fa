/*
 * Handles the HTTP response to a media control request. On success it reads the response as
 * MediaControlsData and posts an EventMediaV3 on the default EventBus. The event's from, to, appid
 * and event come from the response, the version is fixed at "3.0.0", and its template holds a new
 * media item built only from the id of the item the control was sent for. Failures produce no
 * event and no log. postControlEvent repeats the same steps from an already cast response.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaControlsData;
import com.qualerix.mobile.lib.entity.bean.media.v3.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;

import org.greenrobot.eventbus.EventBus;

final class MediaControlsCallback
        implements HttpCallback {

    /**
     * The item the control was sent for. Only its id is used.
     */
    final MediaItem mediaItem;
    final MediaCloudHelper sender;

    MediaControlsCallback(MediaCloudHelper mediaCloudHelper, MediaItem mediaItem) {
        this.sender = mediaCloudHelper;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onFailed(String code, String message) {

    }

    @Override
    public final void onSucceed(Object data) {
        // The cast assumes the request was executed with MediaControlsData as the response type;
        // any other type throws ClassCastException.
        MediaControlsData mediaControlsData = (MediaControlsData) data;
        // A new item is built with just the id, so no other fields of the original item travel in
        // the event.
        MediaItem mediaItem = new MediaItem.Builder()
                .id(this.mediaItem.getId())
                .build();

        MediaEventTemplate template = new MediaEventTemplate.Builder()
                .mediaItem(mediaItem)
                .build();

        EventMediaV3 globalEvent = new EventMediaV3.Builder()
                .from(mediaControlsData.getFrom())
                .to(mediaControlsData.getTo())
                .template(template)
                .appid(mediaControlsData.getAppId())
                .event(mediaControlsData.getEvent())
                .version("3.0.0")
                .build();

        Logger.d("start post event =" + globalEvent.toString());
        EventBus.getDefault().post(globalEvent);
    }

    private void postControlEvent(MediaControlsData mediaControlsData) {
        MediaItem mediaItem = new MediaItem.Builder()
                .id(this.mediaItem.getId())
                .build();

        MediaEventTemplate template = new MediaEventTemplate.Builder()
                .mediaItem(mediaItem)
                .build();

        EventMediaV3 globalEvent = new EventMediaV3.Builder()
                .from(mediaControlsData.getFrom())
                .to(mediaControlsData.getTo())
                .template(template)
                .appid(mediaControlsData.getAppId())
                .event(mediaControlsData.getEvent())
                .version("3.0.0")
                .build();

        Logger.d("start post event =" + globalEvent.toString());
        EventBus.getDefault().post(globalEvent);
    }
}
