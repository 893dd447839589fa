/*
 * A single-value enum whose toString returns its stored text, "error", instead of relying on
 * name().
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

public enum ErrorType {
    error("error");

    private final String text;

    private ErrorType(String s) {
        this.text = s;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
