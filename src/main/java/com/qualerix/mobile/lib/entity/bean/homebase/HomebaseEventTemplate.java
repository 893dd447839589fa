/*
 * Device change event: ids of devices to remove, as strings, and full SmartDeviceBean entries for
 * the devices to update.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class HomebaseEventTemplate extends BaseBean {
    private List<String> removeDevices;
    private List<SmartDeviceBean> updateDevices;

    public List<String> getRemoveDevices() {
        return removeDevices;
    }

    public List<SmartDeviceBean> getUpdateDevices() {
        return updateDevices;
    }
}
