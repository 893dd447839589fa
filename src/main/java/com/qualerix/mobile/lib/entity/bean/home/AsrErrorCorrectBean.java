/*
 * Mutable rule that maps an origin text to a target text under a rule id, with a getter and setter
 * for each of the three strings; RuleResponse and RuleListResponse carry it as a single item or as
 * a list.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AsrErrorCorrectBean extends BaseBean {
    private String ruleId;
    private String originText;
    private String targetText;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getOriginText() {
        return originText;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }
}
