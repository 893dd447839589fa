/*
 * Passes Bluetooth binding calls through to the BleBinder singleton. For scan, connect and send,
 * it also reports an event to SDKUTCenter after the BleBinder call.
 */
package com.qualerix.mobile.sdk;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.binder.BleBinder;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTScanCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTStateChangeListener;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

public final class SDKBinderManager {
    SDKBinderManager(){
    }

    /**
     * 蓝牙的开关状态
     */
    public final boolean getBTStatus() {
        return BleBinder.getInstance().isBTEnabled();
    }

    /**
     * 注册一个Blue状态变化的回调
     */
    public final void registerBTStateChangeListener(@NonNull IBTStateChangeListener listener) {
        BleBinder.getInstance().registerBTStateChangeListener(listener);
    }

    public final void startBTScan(@NonNull String pid, @NonNull IBTScanCallBack scanCallBack) {
        BleBinder.getInstance().startScan(pid, scanCallBack);

        //UT
        SDKUTCenter.binderBleScan(pid);
    }

    public final void stopBTScan() {
        BleBinder.getInstance().stopBTScan();
    }

    public final void stopBTScanAndClearList() {
        BleBinder.getInstance().stopBTScanAndClearList();
    }

    public final void connectBT(@NonNull String deviceId, @NonNull IBTConnectCallBack btConnectCallback) {
        BleBinder.getInstance().connectBT(deviceId, btConnectCallback);

        //UT
        SDKUTCenter.binderBleConnect(deviceId);
    }

    /**
     * The signed-in user id is written into binderData before sending, but only when one exists;
     * otherwise the caller's value for u stays unchanged. The object passed in is changed in
     * place.
     */
    public final void sendBTBinderData(@NonNull DeviceBinderData binderData, @NonNull IBTSendCallBack btSendCallBack) {
        String userId = RKAccountManager.getInstance().getUserId();
        if(!TextUtils.isEmpty(userId)) {
            binderData.setU(userId);
        }
        BleBinder.getInstance().sendBTBinderData(binderData, btSendCallBack);

        //UT
        SDKUTCenter.binderBleSendData(binderData.getS(), binderData.getP(), binderData.getB());
    }

    public final void releaseBT() {
        BleBinder.getInstance().releaseBT();
    }
}
