/*
 * Sends Bluetooth commands to a remote device as RCMsgPB messages over RemoteChannelManager. Each
 * public method takes the target id and fills from with the current user id. It formats a JSON
 * body from intentTemplate, or from slotsTemplate for connectDevice, sets the topic to event with
 * a millisecond timestamp, and sends it. The callback reflects only the boolean returned by
 * sendRCMsg, not any reply from the device: onSucceed on true, onFailed with code -1 and a
 * user-facing message on false.
 */
package com.qualerix.mobile.lib.xbase.mini;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

class RcBluetoothSender {

    private volatile static RcBluetoothSender instance;

    /**
     * Body for commands with no extra data: %1$s is the app id and %2$s the intent name, so app id
     * A with intent bluetooth_status gives appId A and intent bluetooth_status in one JSON object;
     * neither value is escaped, and only constants are passed here.
     */
    private static final String intentTemplate = "{ \"appId\":\"%1$s\"," + "\"intent\":\"%2$s\"}";

    /**
     * %3$s and %4$s are JSON-escaped before being placed into the JSON, so a device name or
     * address may contain quote or backslash characters.
     */
    private static final String slotsTemplate =
            "{ \"appId\":\"%1$s\"," + "\"intent\":\"%2$s\"," + "\"slots\":{"
                    + " \"deviceName\":{\"type\":\"deviceName\",\"value\":\"%3$s\"}," + "\"deviceAddress\":" + "{\"type"
                    + "\":\"deviceAddress\",\"value\":\"%4$s\"}}}";

    private static final String APP_ID = "YOUR_BLUETOOTH_APP_ID";


    private RcBluetoothSender() {
    }

    /**
     * Escapes text for a JSON string literal: a quote or backslash gets a backslash prefix, and
     * characters below 0x20 become backslash-u escapes, e.g. a tab (9) becomes backslash-u0009.
     * All other characters, including non-ASCII, pass through; a null value throws on
     * value.length().
     */
    private static String escapeJson(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                // %04x pads to the four hex digits that the JSON backslash-u form requires.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Double-checked locking on the class; the sending methods are static, so the instance carries
     * no state.
     */
    public static RcBluetoothSender getInstance() {
        if (null == instance) {
            synchronized (RcBluetoothSender.class) {
                if (null == instance) {
                    instance = new RcBluetoothSender();
                }
            }
        }

        return instance;
    }

    public static void openBluetooth(@NonNull String to, IBluetoothDeviceCallback callback) {

        // Read on every call, so each message goes out under whichever user is logged in at that
        // moment.
        String from = RKAccountManager.getInstance().getUserId();
        Logger.d("Start to open bluetooth for RC.");
        RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(from).setTo(to).setMsgTxt(String.format(
                intentTemplate, APP_ID, "bluetooth_broadcast")).setMsgTopic("event").setMsgStamp(
                String.valueOf(System.currentTimeMillis()));
        // The callback fires synchronously on this thread, before the method returns.
        boolean isSend = RemoteChannelManager.getInstance().sendRCMsg(builder);
        if (isSend) {
            Logger.d("Send open bluetooth succeed.");
            // onSucceed receives the string true here; disconnectDevice, queryBluetoothStatus and
            // refreshDevices pass an empty string instead.
            callback.onSucceed(String.valueOf(isSend));
        } else {
            Logger.w("Send open bluetooth failed.");
            callback.onFailed("-1", "打开蓝牙失败，请稍候重试");
        }
    }


    public static void closeBluetooth(@NonNull String to, IBluetoothDeviceCallback callback) {

        String from = RKAccountManager.getInstance().getUserId();
        Logger.d("Start to close bluetooth for RC.");
        RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(from).setTo(to).setMsgTxt(String.format(
                intentTemplate, APP_ID, "bluetooth_disconnect")).setMsgTopic("event").setMsgStamp(
                String.valueOf(System.currentTimeMillis()));
        boolean isSend = RemoteChannelManager.getInstance().sendRCMsg(builder);
        if (isSend) {
            Logger.d("Send close bluetooth succeed.");
            callback.onSucceed(String.valueOf(isSend));
        } else {
            Logger.w("Send close bluetooth failed.");
            callback.onFailed("-1", "关闭蓝牙失败，请稍候重试");
        }
    }

    public static void connectDevice(@NonNull String to, String deviceName, String deviceAddress,
            IBluetoothDeviceCallback callback) {

        // TextUtils.isEmpty covers both null and empty, which also keeps null out of escapeJson;
        // the failure goes to the callback and nothing is sent.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceAddress)) {
            Logger.e("parameter can't be Null.");
            callback.onFailed("-1", "parameter info can't be Null");
            return;
        }

        String from = RKAccountManager.getInstance().getUserId();
        Logger.d("Start to connect bluetooth device for RC.");
        // Both slot values are escaped before formatting, so a name containing a quote cannot end
        // the JSON string early.
        RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(from).setTo(to).setMsgTxt(String.format(
                slotsTemplate, APP_ID, "connect_devices", escapeJson(deviceName),
                escapeJson(deviceAddress))).setMsgTopic("event").setMsgStamp(String.valueOf(System.currentTimeMillis()));
        boolean isSend = RemoteChannelManager.getInstance().sendRCMsg(builder);
        if (isSend) {
            Logger.d("Send connect bluetooth device succeed.");
            callback.onSucceed(String.valueOf(isSend));
        } else {
            Logger.w("Send connect bluetooth device failed.");
            callback.onFailed("-1", "连接设备失败，请稍候重试");
        }
    }

    public static void disconnectDevice(@NonNull String to, IBluetoothDeviceCallback callback) {
        String from = RKAccountManager.getInstance().getUserId();
        Logger.d("Start to disconnect device to RC.");
        RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(from).setTo(to).setMsgTxt(String.format(
                intentTemplate, APP_ID, "disconnect_devices")).setMsgTopic("event")
                .setMsgTopic("event").setMsgStamp(String.valueOf(System.currentTimeMillis()));

        boolean isSend = RemoteChannelManager.getInstance().sendRCMsg(builder);
        if (isSend) {
            Logger.d("Send disconnect device to RC succeed.");
            // Success is reported with an empty string rather than true.
            callback.onSucceed("");
        } else {
            Logger.w("Send disconnect device to RC failed.");
            callback.onFailed("-1", "断开设备失败，请稍候重试");
        }
    }

    /**
     * Asks the RC for the status of its Bluetooth.
     */
    public static void queryBluetoothStatus(@NonNull String to, IBluetoothDeviceCallback callback) {
        String from = RKAccountManager.getInstance().getUserId();
        Logger.d("Start to query bluetooth status to RC.");
        // Same message shape as the other commands, with the bluetooth_status intent.
        RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(from).setTo(to).setMsgTxt(String.format(
                intentTemplate, APP_ID, "bluetooth_status")).setMsgTopic("event").setMsgStamp(
                String.valueOf(System.currentTimeMillis()));
        boolean isSend = RemoteChannelManager.getInstance().sendRCMsg(builder);
        if (isSend) {
            Logger.d("Send query bluetooth status to RC is succeed.");
            callback.onSucceed("");
        } else {
            Logger.w("Send query bluetooth status to RC failed.");
            callback.onFailed("-1", "查询失败，请稍候重试");
        }
    }


    public static void refreshDevices(@NonNull String to, IBluetoothDeviceCallback callback) {
        String from = RKAccountManager.getInstance().getUserId();
        Logger.d("Start to refresh bluetooth devices to RC.");
        // Uses the bluetooth_discovery intent; on failure it reports the same message as
        // queryBluetoothStatus.
        RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(from).setTo(to).setMsgTxt(String.format(
                intentTemplate, APP_ID, "bluetooth_discovery")).setMsgTopic("event").setMsgStamp(
                String.valueOf(System.currentTimeMillis()));
        boolean isSend = RemoteChannelManager.getInstance().sendRCMsg(builder);
        if (isSend) {
            Logger.d("Send refresh bluetooth devices to RC succeed.");
            callback.onSucceed("");
        } else {
            Logger.w("Send refresh bluetooth devices to RC failed.");
            callback.onFailed("-1", "查询失败，请稍候重试");
        }
    }
}
