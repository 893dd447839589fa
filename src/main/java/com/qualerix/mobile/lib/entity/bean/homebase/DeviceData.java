/*
 * Holds a batch of SmartDeviceBean entries along with an end flag and two counts, all as plain
 * fields with getters and setters. Nothing ties size or count to the length of data, and data
 * stays null until it is set.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class DeviceData extends BaseBean {

    private boolean isEnd;
    private int size;
    private int count;
    private List<SmartDeviceBean> data;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SmartDeviceBean> getData() {
        return data;
    }

    public void setData(List<SmartDeviceBean> data) {
        this.data = data;
    }

    /**
     * Prints the whole device list through each SmartDeviceBean's toString, so the output grows
     * with the list.
     */
    @Override
    public String toString() {
        return "DeviceData{" +
                "isEnd=" + isEnd +
                ", size=" + size +
                ", count=" + count +
                ", data=" + data +
                '}';
    }
}
