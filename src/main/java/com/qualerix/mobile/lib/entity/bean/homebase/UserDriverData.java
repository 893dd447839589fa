/*
 * Wraps a list of DriverBean entries, returned as held and possibly null.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class UserDriverData extends BaseBean {
    private List<DriverBean> data;

    public List<DriverBean> getData() {
        return data;
    }
}
