/*
 * Holds two strings, first and second, which any class can read but only this class can set,
 * because both setters are private.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

public class MediaTextPair {

    private String first;
    private String second;

    public final String getFirst() {
        return this.first;
    }

    private void setFirst(String first) {
        this.first = first;
    }

    public final String getSecond() {
        return this.second;
    }

    private void setSecond(String second) {
        this.second = second;
    }

}
