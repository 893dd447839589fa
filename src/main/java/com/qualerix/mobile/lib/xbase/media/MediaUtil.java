/*
 * Static helpers for version-3 media events. They check an EventMediaV3 by its app id and event
 * name, sort event names into play-state and like/loop groups, and apply an event to the control
 * info inside its template, creating missing parts as needed. They also check that a MediaItem has
 * its required fields, and build an event back from a template's play state. Playing and resumed
 * both write PLAYING, and PLAYING builds back as ON_PLAYING. Event names are string literals in
 * several switches, so each name must be spelled the same everywhere.
 */
package com.qualerix.mobile.lib.xbase.media;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaPlayControlInfo;
import com.qualerix.mobile.lib.entity.bean.media.v3.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;

public final class MediaUtil {

    /**
     * 检查MediaEvent事件是否有效
     */
    public static boolean isValidMediaEvent(EventMediaV3 event) {
        // True only for a non-null event with a non-empty app id and one of the nine names below.
        // Any other input logs and returns false.
        boolean valid = false;
        if (event == null) {
            Logger.e("RKMediaUtil checkMediaEvent is null");
        } else if (TextUtils.isEmpty(event.getAppid())) {
            Logger.e("RKMediaUtil checkMediaEvent appId is null");
        } else {
            String eventName = event.getEvent();
            if (TextUtils.isEmpty(eventName)) {
                Logger.e(" RKMediaUtil checkMediaEvent event is null");
            } else {
                // A switch on a String compares with equals and is case-sensitive, so "on_playing"
                // is rejected.
                switch (eventName) {
                    case "ON_PLAYING":
                    case "ON_PAUSED":
                    case "ON_STOPPED":
                    case "ON_RESUMED":
                    case "ON_LIKED":
                    case "ON_DISLIKED":
                    case "ON_LIKE_CANCELED":
                    case "ON_LOOP":
                    case "ON_LOOP_CANCELED":
                        // No break is needed, because this is the last statement in the switch.
                        valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * 检查事件是否为播放状态切换
     */
    public static boolean isPlayStateEvent(String event) {
        // The four play-state names. Null or empty input gives false.
        boolean valid = false;
        if (!TextUtils.isEmpty(event)) {
            switch (event) {
                case "ON_PLAYING":
                case "ON_PAUSED":
                case "ON_STOPPED":
                case "ON_RESUMED":
                    valid = true;
                    break;
            }
        }
        return valid;
    }

    /**
     * 检查事件是否为喜欢/循环状态切换
     */
    private static boolean isLikeEvent(String event) {
        // The five like and loop names. Together with the play-state group, they cover exactly the
        // nine names that isValidMediaEvent accepts.
        boolean valid = false;
        if (!TextUtils.isEmpty(event)) {
            switch (event) {
                case "ON_LIKED":
                case "ON_DISLIKED":
                case "ON_LIKE_CANCELED":
                case "ON_LOOP":
                case "ON_LOOP_CANCELED":
                    valid = true;
                    break;
            }
        }
        return valid;
    }

    /**
     * 解析MediaEvent事件 更新控制信息
     */
    public static void applyEventToControlInfo(EventMediaV3 event) {
        if (isValidMediaEvent(event) && (isPlayStateEvent(event.getEvent()) || isLikeEvent(event.getEvent()))) {
            MediaEventTemplate templateBean = event.getTemplateBean();
            // A missing template is created and attached to the event, so the change below is
            // visible on the event after return.
            if (templateBean == null) {
                Logger.w("RKMediaUtil templateBean is null auto new");
                templateBean = new MediaEventTemplate();
                event.setTemplateBean(templateBean);
            }
            MediaPlayControlInfo controlInfo = templateBean.getControlInfo();
            // In the same way, missing control info is created and stored in the template before
            // being changed.
            if (controlInfo == null) {
                Logger.w("RKMediaUtil controlInfo is null auto new");
                controlInfo = new MediaPlayControlInfo();
                templateBean.setControlInfo(controlInfo);
            }

            // ON_PLAYING and ON_RESUMED both set PLAYING, so the stored state does not record a
            // resume. ON_DISLIKED and ON_LIKE_CANCELED both clear the like flag.
            switch (event.getEvent()) {
                case "ON_PLAYING":
                    controlInfo.setState(MediaConstant.TrackPlayState.PLAYING);
                    break;
                case "ON_PAUSED":
                    controlInfo.setState(MediaConstant.TrackPlayState.PAUSED);

                    break;
                case "ON_STOPPED":
                    controlInfo.setState(MediaConstant.TrackPlayState.STOPPED);

                    break;
                case "ON_RESUMED":
                    controlInfo.setState(MediaConstant.TrackPlayState.PLAYING);
                    break;
                case "ON_LIKED":
                    controlInfo.setLike(true);
                    break;
                case "ON_DISLIKED":
                case "ON_LIKE_CANCELED":
                    controlInfo.setLike(false);
                    break;
                case "ON_LOOP":
                    controlInfo.setLoop(true);
                    break;
                case "ON_LOOP_CANCELED":
                    controlInfo.setLoop(false);
                    break;
                // Not reached for names that passed the checks above, since each has its own case.
                default:

            }
        }
    }

    /**
     * 检查MediaItem参数是否有有效
     *
     * @param mediaItem 待检查的媒体项
     * @return 是否有效
     */
    public static boolean isValidMediaItem(MediaItem mediaItem) {
        // Id, title and duration must all be non-empty. Duration is checked only as a string, so
        // "0" passes.
        boolean valid = false;
        if (mediaItem == null) {
            Logger.e("RKMediaUtil checkMediaItemParam mediaItem is null ");
        } else if (TextUtils.isEmpty(mediaItem.getId()) ||
                TextUtils.isEmpty(mediaItem.getTitle()) ||
                TextUtils.isEmpty(mediaItem.getDuration())) {
            Logger.e("RKMediaUtil checkMediaItemParam duration or title or id is empty");
        } else {
            valid = true;
        }
        return valid;
    }


    /**
     * Returns null unless there is a template, control info, a non-empty state and a non-empty app
     * id. The version is fixed at "3.0.0", and from and to are copied from the template.
     */
    private static EventMediaV3 buildEvent(MediaEventTemplate templateBean, String appId) {
        EventMediaV3 mediaEventV3 = null;
        if (templateBean != null) {
            MediaPlayControlInfo controlInfo = templateBean.getControlInfo();
            if (controlInfo != null) {
                String state = controlInfo.getState();
                if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(appId)) {

                    EventMediaV3.Builder builder = new EventMediaV3.Builder()
                            .appid(appId).template(templateBean).version("3.0.0")
                            .from(templateBean.getFrom()).to(templateBean.getTo());
                    // Each of the three TrackPlayState values maps to its event name. Any other
                    // state, such as "BUFFERING", still builds an event, but no event name is set
                    // on the builder.
                    switch (state) {
                        case MediaConstant.TrackPlayState.PLAYING:
                            builder.event("ON_PLAYING");

                            break;
                        case MediaConstant.TrackPlayState.PAUSED:
                            builder.event("ON_PAUSED");

                            break;
                        case MediaConstant.TrackPlayState.STOPPED:
                            builder.event("ON_STOPPED");
                            break;
                    }
                    mediaEventV3 = builder.build();
                }
            }
        }
        return mediaEventV3;
    }

}
