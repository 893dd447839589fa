/*
 * Filters incoming messages by sender. checkMsg tests a protobuf message's topic and sender
 * against a given device id, and isCurrentDeviceMsg tests an id against the device that
 * DeviceManager holds as current. Both return false on any mismatch and log a reason for most
 * rejections.
 */
package com.qualerix.mobile.lib.xbase.util;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;

public class RCMsgUtil {
    /**
     * Returns true only when msgPB is non-null, its topic is non-empty and its from field equals
     * fromDeviceId exactly. A null msgPB returns false without logging anything.
     */
    public static boolean checkMsg(RCMsgPBWrap.RCMsgPB msgPB, String fromDeviceId){
        boolean isCurrentDeviceMsg = false;
        if (msgPB != null) {
            if (TextUtils.isEmpty(msgPB.getMsgTopic())) {
                Logger.e("onGetAlienInfo topic is empty ");
            } else {
                String from = msgPB.getFrom();
                if (TextUtils.isEmpty(from)) {
                    Logger.e("from is empty msg ignore");
                }else if (!from.equals(fromDeviceId)){
                    Logger.e("this msg is from=" + from + " filterFromDevice=" + fromDeviceId);
                }else {
                    isCurrentDeviceMsg = true;
                }
            }
        }


        return isCurrentDeviceMsg;
    }

    /**
     * Returns false if the id is empty, if there is no current device, or if the current device's
     * getRokiId is empty or differs; each of these cases is logged.
     */
    public static boolean  isCurrentDeviceMsg(String fromDeviceId){
        boolean isCurrentDeviceMsg = false;
        if(TextUtils.isEmpty(fromDeviceId)){
            Logger.e("msg from is null ");
        }else {
            RKDevice  currentDevice = DeviceManager.getInstance().getCurrentDevice();
            if (currentDevice == null){
                Logger.e("currentDevice is null");
            }else{
                String rokiId = currentDevice.getRokiId();
                if(TextUtils.isEmpty(rokiId) || !rokiId.equals(fromDeviceId)){
                    Logger.e("currentDeviceId=" + rokiId + " msg FromId=" + fromDeviceId);
                }else {
                    isCurrentDeviceMsg = true;
                }
            }
        }

        return isCurrentDeviceMsg;
    }
}
