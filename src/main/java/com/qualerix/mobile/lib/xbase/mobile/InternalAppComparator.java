/*
 * Orders InternalAppBean entries ascending by sequence, returning -1, 0 or 1 from direct
 * comparisons rather than by subtraction, so large sequence values cannot overflow the result.
 */
package com.qualerix.mobile.lib.xbase.mobile;

import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;

import java.util.Comparator;

final class InternalAppComparator implements Comparator<InternalAppBean> {

    InternalAppComparator(AppConfigManager appConfigManager) {
        this.manager = appConfigManager;
    }

    final AppConfigManager manager;

    @Override
    public final int compare(InternalAppBean lhs, InternalAppBean rhs) {
        if (lhs.getSequence() > rhs.getSequence()) {
            return 1;
        }
        return lhs.getSequence() < rhs.getSequence() ? -1 : 0;
    }
}
