/*
 * Wraps a list of correction rules; getRules returns the held list itself, possibly null.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class RuleListResponse extends BaseBean {
    private List<AsrErrorCorrectBean> rules;

    public List<AsrErrorCorrectBean> getRules() {
        return rules;
    }
}
