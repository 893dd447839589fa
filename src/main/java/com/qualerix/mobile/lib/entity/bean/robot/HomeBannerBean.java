/*
 * Read-only banner with a title, an image URL and a link URL, all strings and none set by any
 * method here.
 */
package com.qualerix.mobile.lib.entity.bean.robot;

import com.qualerix.mobile.lib.entity.BaseBean;

public class HomeBannerBean extends BaseBean {
    private String title;
    private String imageUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
