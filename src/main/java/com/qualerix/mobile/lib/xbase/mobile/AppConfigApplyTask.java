/*
 * Applies a downloaded app configuration to the AppConfigManager reached through its
 * AppConfigCallback, running as a thread-pool task. A null config is ignored. A non-empty sidebar
 * list is sorted by sequence, stored in the manager's config and saved to the cache. The internal
 * app list goes through applyInternalAppList, and the binder config is copied into config.
 */
package com.qualerix.mobile.lib.xbase.mobile;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.xbase.mobile.bean.AppConfigBean;
import com.qualerix.mobile.lib.xbase.mobile.bean.BinderConfig;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.mobile.bean.SidebarBean;
import com.qualerix.mobile.lib.xbase.storage.LocalStorage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class AppConfigApplyTask implements Runnable {

    AppConfigApplyTask(AppConfigCallback appConfigCallback, AppConfigBean config) {
        this.owner = appConfigCallback;
        this.config = config;
    }

    final AppConfigCallback owner;

    final AppConfigBean config;

    @Override
    public final void run() {

        if (null != config) {
            List<SidebarBean> sidebarList = config.getSidebarList();
            // A null or empty sidebar list leaves the current sidebar and the cache untouched.
            if (!CollectionUtils.isEmpty(sidebarList)) {
                if (!CollectionUtils.isEmpty(sidebarList)) {
                    Comparator<SidebarBean> internalAppComparator = new SidebarComparator(owner.manager);
                    // Sorts the server's list in place, ascending by sequence; Collections.sort is
                    // stable, so entries with equal sequences keep the server order.
                    Collections.sort(sidebarList, internalAppComparator);
                }
                owner.manager.config.setSidebarList(sidebarList);
                LocalStorage.getConfigCache().saveSidebarList(sidebarList);
            }

            List<InternalAppBean> internalAppBeanList = config.getInternalAppList();
            owner.manager.applyInternalAppList(internalAppBeanList);

            BinderConfig binderConfig = config.getBinderConfig();
            // Unlike the lists, the binder config replaces the current one even when the response
            // holds null.
            owner.manager.config.setBinderConfig(binderConfig);
        }
    }
}
