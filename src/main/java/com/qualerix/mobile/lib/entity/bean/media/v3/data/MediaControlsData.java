/*
 * Media controls message: an app id, an event name and a list of ButtonsBean controls, plus the
 * from and to ids inherited from RCBaseBean.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3.data;

import com.qualerix.mobile.lib.entity.bean.media.v3.ButtonsBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;
import java.util.List;

public class MediaControlsData extends RCBaseBean {
    private String appId;
    private String event;
    private List<ButtonsBean> controls;

    public String getAppId() {
        return appId;
    }

    public String getEvent() {
        return event;
    }

    public List<ButtonsBean> getControls() {
        return controls;
    }
}
