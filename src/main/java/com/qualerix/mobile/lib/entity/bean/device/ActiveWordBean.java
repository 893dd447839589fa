/*
 * Result bean with a success flag, an ErrorBean holding a numeric code and tip text, and a list of
 * py strings. All fields are private with getters only, so values can only be set reflectively,
 * for example by JSON parsing.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class ActiveWordBean extends BaseBean {
    private boolean success;
    private ErrorBean error;
    private List<String> py;

    public boolean isSuccess() {
        return success;
    }

    public ErrorBean getError() {
        return error;
    }

    public List<String> getPy() {
        return py;
    }

    public static class ErrorBean extends BaseBean {
        private int code;
        private String tip;

        public int getCode() {
            return code;
        }

        public String getTip() {
            return tip;
        }
    }

}
