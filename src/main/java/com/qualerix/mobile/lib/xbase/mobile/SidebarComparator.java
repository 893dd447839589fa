/*
 * Orders SidebarBean entries ascending by sequence. Equal sequences compare as 0, so the stable
 * Collections.sort keeps their original relative order.
 */
package com.qualerix.mobile.lib.xbase.mobile;

import com.qualerix.mobile.lib.xbase.mobile.bean.SidebarBean;

import java.util.Comparator;

final class SidebarComparator implements Comparator<SidebarBean> {

    SidebarComparator(AppConfigManager appConfigManager) {
        this.manager = appConfigManager;
    }

    final AppConfigManager manager;

    @Override
    public final int compare(SidebarBean o1, SidebarBean o2) {
        if (o1.getSequence() > o2.getSequence()) {
            return 1;
        }
        return o1.getSequence() < o2.getSequence() ? -1 : 0;
    }
}
