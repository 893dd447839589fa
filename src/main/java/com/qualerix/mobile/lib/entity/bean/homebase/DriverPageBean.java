/*
 * Page of drivers under a title; getDrivers returns the held list, which may be null.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class DriverPageBean extends BaseBean {
    private String title;
    private List<DriverBean> drivers;

    public String getTitle() {
        return title;
    }

    public List<DriverBean> getDrivers() {
        return drivers;
    }
}
