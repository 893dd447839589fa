/*
 * Runnable run on the thread pool after the server accepts a new nickname. It copies that nickname
 * into the device cached by DeviceManager, reading the device ID and nickname from the parent
 * callback's fields.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;

final class NickNameUpdateTask implements Runnable {

    private final UpdateNickNameResponseCallback parentCallback;

    NickNameUpdateTask(UpdateNickNameResponseCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        final String deviceId = parentCallback.deviceId;
        final String nickName = parentCallback.nickName;
        final RKDevice cachedDevice = DeviceManager.getInstance().getCachedDevice(deviceId);
        // A missing cache entry is only logged as a warning; no device is created and nothing is
        // reported to the caller.
        if (null == cachedDevice) {
            Logger.w("Can't find the device by the deviceId: " + deviceId);
        }
        else {
            // The log prints the old nickname because it runs before the setter replaces it.
            Logger.d("basic info has been updated for device: " + deviceId + " nickName=" +
                             cachedDevice.getQualerixNick());
            cachedDevice.setQualerixNick(nickName);
        }
    }
}
