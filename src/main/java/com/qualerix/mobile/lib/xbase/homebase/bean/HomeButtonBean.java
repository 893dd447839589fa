/*
 * Holds one home-screen button: its icon, label text, target url, a visible flag, two separate dot
 * flags and a version number, all reached through plain accessors. Two beans are equal by url when
 * both have one. Otherwise they are equal by icon when both have one. In every other case they are
 * unequal.
 */
package com.qualerix.mobile.lib.xbase.homebase.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * 首页按钮bean: 包含图标/文字/Url
 */

public class HomeButtonBean extends BaseBean {
    private String icon;
    private String txt;
    private String url;
    /**
     * Set by the three-argument constructor. The no-argument constructor leaves it false.
     */
    private boolean visible;
    private boolean showDot;
    /**
     * Stored and returned as given; nothing here reads it.
     */
    private int version;
    private boolean dotVisible;

    public HomeButtonBean() {
    }

    public HomeButtonBean(String txt, String url, boolean visible) {
        this.txt = txt;
        this.url = url;
        this.visible = visible;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean showDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean dotVisible() {
        return dotVisible;
    }

    public void setDotVisible(boolean dotVisible) {
        this.dotVisible = dotVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof HomeButtonBean) {
            // The url decides whenever both urls are non-null, even if they differ. For example,
            // urls "a" and "b" with the same icon give false. The icon is compared only when
            // either url is null.
            if (url != null && ((HomeButtonBean) obj).getUrl() != null) {
                return ((HomeButtonBean) obj).getUrl().equals(url);
            } else if (icon != null && ((HomeButtonBean) obj).getIcon() != null) {
                return ((HomeButtonBean) obj).getIcon().equals(icon);
            }
        }
        // Reached for a non-HomeButtonBean argument, or when neither the url pair nor the icon
        // pair is fully non-null.
        return false;
    }

    /**
     * equals may match on url or, when a url is null, on icon, so those relations chain across
     * beans; a constant keeps equal beans in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
