/*
 * Reports whether a night mode update succeeded, or gives an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IUpdateDeviceNightMode {
    void onUpdateDeviceNightModeSucceed();

    void onUpdateDeviceNightModeFailed(String errorCode, String errorMsg);
}
