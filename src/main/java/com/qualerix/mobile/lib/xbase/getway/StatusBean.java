package com.qualerix.mobile.lib.xbase.getway;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Status part of the gateway answers: code ("OK" on success) and message.
 */
public class StatusBean extends BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
