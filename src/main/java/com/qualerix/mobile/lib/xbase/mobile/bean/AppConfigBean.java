/*
 * Holds one app configuration payload as three independently settable parts: a binder
 * configuration, the list of internal apps and the list of sidebar entries. Each getter returns
 * the stored reference as it is.
 */
package com.qualerix.mobile.lib.xbase.mobile.bean;

import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

import java.util.List;

/**
 * App 相关配置
 */

public class AppConfigBean extends RCBaseBean {
    /**
     * binder config
     */
    private BinderConfig binderConfig;
    /**
     * internal app config
     */
    private List<InternalAppBean> internalAppList;
    /**
     * sidebar menu items
     */
    private List<SidebarBean> sidebarList;

    /**
     * The no-argument constructor leaves all three fields null, so callers must check them until
     * the setters have run.
     */
    public AppConfigBean() {

    }

    public void setBinderConfig(BinderConfig binderConfig) {
        this.binderConfig = binderConfig;
    }

    public void setInternalAppList(List<InternalAppBean> internalAppList) {
        this.internalAppList = internalAppList;
    }

    public void setSidebarList(List<SidebarBean> sidebarList) {
        this.sidebarList = sidebarList;
    }

    public List<SidebarBean> getSidebarList() {
        return sidebarList;
    }

    public List<InternalAppBean> getInternalAppList() {
        return internalAppList;
    }

    public BinderConfig getBinderConfig() {
        return binderConfig;
    }
}
