/*
 * Keeps three strings, a title, a subtitle and a URL; all getters and setters are private, so only
 * this class can read or set them, while the public toString shows all three values.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

public final class SelectionEmptyBean {

    private String emptyTitle;
    private String emptySubtitle;
    private String emptyUrl;

    private String getEmptyTitle() {
        return this.emptyTitle;
    }

    private void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    private String getEmptySubtitle() {
        return this.emptySubtitle;
    }

    private void setEmptySubtitle(String emptySubtitle) {
        this.emptySubtitle = emptySubtitle;
    }

    private String getEmptyUrl() {
        return emptyUrl;
    }

    private void setEmptyUrl(String emptyUrl) {
        this.emptyUrl = emptyUrl;
    }

    @Override
    public final String toString() {
        // A null field prints as the word null inside the quotes, for example emptyTitle='null'.
        return "SelectionEmptyBean{" +
                "emptyTitle='" + emptyTitle + '\'' +
                ", emptySubtitle='" + emptySubtitle + '\'' +
                ", emptyUrl='" + emptyUrl + '\'' +
        '}';
    }
}
