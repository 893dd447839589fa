/*
 * Read-only record of a Bluetooth event: a state string plus the name and address of the device
 * involved.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;

public class BluetoothEventTemplate extends BaseBean {
    private String state;
    private String name;
    private String address;

    public String getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
