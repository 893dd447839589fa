/*
 * Read-only button description with type, title and URL strings; MediaControlsData carries a list
 * of these as controls.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3;

import com.qualerix.mobile.lib.entity.BaseBean;

public class ButtonsBean extends BaseBean {
    private String type;
    private String title;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
