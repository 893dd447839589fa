/*
 * Collects a user id and wifi settings into one payload whose one-letter fields hold what their
 * comments state, with TYPE starting as "WIFI" and FILD as "SYS". The Builder fills fields on a
 * single instance, and build stamps D with the current date before returning that same instance.
 * Setters can still change every field afterwards, including TYPE and FILD.
 */
package com.qualerix.mobile.lib.entity.bean.bluetooth;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Date;

public class DeviceBinderData extends BaseBean {

    /**
     * Starting values for each instance; no Builder method touches them, so only setTYPE and
     * setFILD change them.
     */
    private String TYPE = "WIFI";
    private String FILD = "SYS";
    // user id
    private String U;
    // wifi ssid
    private String S;
    // wifi password
    private String P;
    // build date
    private String D;
    // wifi bssid
    private String B;
    // wifi encryption
    private String A;
    // wifi hidden flag
    private String H;


    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public String getFILD() {
        return this.FILD;
    }

    public void setFILD(String FILD) {
        this.FILD = FILD;
    }

    public String getP() {
        return this.P;
    }

    public void setP(String p) {
        P = p;
    }

    public String getS() {
        return this.S;
    }

    public void setS(String s) {
        S = s;
    }

    public String getTYPE() {
        return this.TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getU() {
        return this.U;
    }

    public void setU(String u) {
        U = u;
    }

    public String getD() {
        return this.D;
    }

    public void setD(String d) {
        D = d;
    }

    public String getH() {
        return H;
    }

    public void setH(String h) {
        H = h;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Offers no method for D, TYPE or FILD: D comes from build, and the other two keep their
     * defaults.
     */
    public static class Builder {
        private DeviceBinderData data;

        public Builder() {
            data = new DeviceBinderData();
        }

        public Builder userId(String userId) {
            data.U = userId;
            return this;
        }

        public Builder wifiSsid(String wifiSsid) {
            data.S = wifiSsid;
            return this;
        }

        public Builder wifiBssid(String wifiBssid) {
            data.B = wifiBssid;
            return this;
        }

        public Builder wifiPwd(String wifiPwd) {
            data.P = wifiPwd;
            return this;
        }

        public Builder wifiEncryption(String wifiEncryption) {
            data.A = wifiEncryption;
            return this;
        }

        public Builder wifiHide(String wifiHide) {
            data.H = wifiHide;
            return this;
        }

        /**
         * D is set here rather than by a builder method, so it records when build ran, as
         * Date.toString text in the default time zone rather than epoch milliseconds. A second
         * build call on the same builder overwrites D on the same instance.
         */
        public DeviceBinderData build() {
            data.D = new Date().toString();
            return data;
        }

    }
}
