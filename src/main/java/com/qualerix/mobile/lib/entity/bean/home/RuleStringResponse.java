/*
 * Wraps a single result string, exposed read-only through getResult.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;

public class RuleStringResponse extends BaseBean {
    private String result;

    public String getResult() {
        return result;
    }
}
