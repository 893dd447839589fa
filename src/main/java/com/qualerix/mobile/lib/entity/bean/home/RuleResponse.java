/*
 * Wraps a single correction rule; getRule returns null when no rule was set.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;

public class RuleResponse extends BaseBean {
    private AsrErrorCorrectBean rule;

    public AsrErrorCorrectBean getRule() {
        return rule;
    }
}
