package com.qualerix.mobile.lib.xbase.getway;

/**
 * Gateway reply status: code "OK" on success, else the error code and message.
 */
public class StatusBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
