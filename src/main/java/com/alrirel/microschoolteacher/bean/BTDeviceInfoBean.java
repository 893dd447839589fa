/*
 * Mutable holder for a name, an address and a connection flag, with no checks or logic. connectOk
 * starts false, and name and address start null until set.
 */
package com.alrirel.microschoolteacher.bean;

public class BTDeviceInfoBean {

    private String name;
    private String address;
    private boolean connectOk;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isConnectOk() {
        return connectOk;
    }

    public void setConnectOk(boolean connectOk) {
        this.connectOk = connectOk;
    }
}
