package com.qualerix.mobile.lib.xbase.scene.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

/**
 * One scene (recipe) of a device: its id, the trigger words and what it executes.
 */
public class SceneBean extends BaseBean {
    private String rid;
    private List<String> triggers;
    private List<ExecutionsBean> executions;

    public String getRid() {
        return rid;
    }

    public List<String> getTriggers() {
        return triggers;
    }

    public List<ExecutionsBean> getExecutions() {
        return executions;
    }
}
