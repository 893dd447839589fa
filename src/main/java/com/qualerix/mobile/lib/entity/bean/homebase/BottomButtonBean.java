/*
 * Read-only title and URL pair for a bottom button; HomeDO holds one of these.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;

public class BottomButtonBean extends BaseBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
