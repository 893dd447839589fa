/*
 * Plain holder for an SSID string plus two integers, level and type. There are no range checks, so
 * the integers default to 0 and the name to null.
 */
package com.alrirel.microschoolteacher.bean;

public class WIFINetworkInfoBean {

    private String SSID;
    private int level;
    private int type;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
