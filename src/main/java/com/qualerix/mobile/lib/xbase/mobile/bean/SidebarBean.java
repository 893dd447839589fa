package com.qualerix.mobile.lib.xbase.mobile.bean;

/**
 * One sidebar entry of the app config, ordered by sequence.
 */
public class SidebarBean {
    private int sequence;

    public int getSequence() {
        return sequence;
    }
}
