package com.qualerix.mobile.lib.xbase.ut.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.HashMap;

/**
 * Extra key/value pairs of one tracked event, beyond the k0/v0..k9/v9 slots.
 */
public class ExtraKvs extends BaseBean {
    private HashMap<String, String> kvs = new HashMap<>();

    public HashMap<String, String> getKvs() {
        return kvs;
    }
}
