/*
 * Tip with a title and a URL; its visibility flag is the only value that can be changed after
 * creation.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;

public class HomeHeadTipBean extends BaseBean {
    private String title;
    private String url;
    private boolean tipVisible;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isTipVisible() {
        return tipVisible;
    }

    /**
     * Lets callers hide or show the tip without touching its title or URL.
     */
    public void setTipVisible(boolean tipVisible) {
        this.tipVisible = tipVisible;
    }
}
