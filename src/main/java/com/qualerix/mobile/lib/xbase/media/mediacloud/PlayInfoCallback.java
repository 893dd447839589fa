/*
 * Turns a MediaEventTemplate reply into an EventMediaV3 and posts it on the default EventBus,
 * tagged with the cloud app id captured at construction. Failures are only logged and nothing is
 * posted.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaPlayControlInfo;
import com.qualerix.mobile.lib.entity.bean.media.v3.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;

import org.greenrobot.eventbus.EventBus;

final class PlayInfoCallback implements HttpCallback {
    final MediaCloudHelper outer;
    final String cloudAppId;

    PlayInfoCallback(MediaCloudHelper outer, String cloudAppId) {
        this.outer = outer;
        this.cloudAppId = cloudAppId;
    }

    /**
     * An event is built only when the template, its control info, the state and the app id are all
     * present; a null template returns without any log line.
     */
    private void postPlayEvent(MediaEventTemplate template) {
        EventMediaV3 eventMedia = null;
        if (template != null) {
            Logger.d("sendPlayInfoRequestV3  success" + template.toString());
            String appId = cloudAppId;
            if (template != null) {
                MediaPlayControlInfo controlInfo = template.getControlInfo();
                if (controlInfo != null) {
                    String state = controlInfo.getState();
                    if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(appId)) {
                        // Every built event carries the app id, the whole template, version
                        // "3.0.0" and the template's own sender and receiver.
                        EventMediaV3.Builder builder = new EventMediaV3.Builder()
                                .appid(appId)
                                .template(template)
                                .version("3.0.0")
                                .from(template.getFrom())
                                .to(template.getTo());
                        // PLAYING, STOPPED and PAUSED map to ON_PLAYING, ON_STOPPED and ON_PAUSED;
                        // any other non-empty state still builds an event, without calling event
                        // on the builder.
                        switch (state) {
                            case "PLAYING":
                                builder.event("ON_PLAYING");
                                break;
                            case "STOPPED":
                                builder.event("ON_STOPPED");
                                break;
                            case "PAUSED":
                                builder.event("ON_PAUSED");
                                break;
                        }
                        eventMedia = builder.build();
                    }
                }

            }
            // A non-null template with missing control info, state or app id gets here with no
            // event; it is logged as a mapping failure.
            if (eventMedia == null) {
                Logger.e("sendPlayInfoRequestV3 mapping failed ");
            } else {
                EventBus.getDefault().post(eventMedia);
            }

        }
    }

    @Override
    public void onSucceed(Object object) {
        // The cast matches the MediaEventTemplate.class passed to execute.
        MediaEventTemplate template = (MediaEventTemplate) object;
        postPlayEvent(template);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("sendPlayInfoRequestV3, errorCode: " + errorCode + " ;errorMsg: " + errorMsg);
    }
}
