/*
 * Device-list callback whose success and failure methods do nothing. DeviceListRefreshTask uses it
 * when only the work done inside DeviceManager's fetch matters.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceListCallback;

import java.util.List;

final class EmptyDeviceListCallback implements IGetDeviceListCallback {

    final DeviceListRefreshTask task;

    EmptyDeviceListCallback(DeviceListRefreshTask task) {
        this.task = task;
    }

    @Override
    public final void onGetDeviceListSucceed(List<RKDevice> devices) {

    }

    @Override
    public final void onGetDeviceListFailed(String errorCode, String errorMsg) {

    }

}
