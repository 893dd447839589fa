/*
 * Persists the account's device list as Gson JSON and the selected device's id in one private
 * SharedPreferences file, which is looked up from the application on every call. Static methods
 * read, save and clear the selected id, and send a battery query to a device over the remote
 * channel. Instance methods read and write the list with the instance's own Gson. The constructor
 * is package-private, so instances come only from this package, such as the one
 * DeviceStoreProvider holds.
 */
package com.qualerix.mobile.lib.xbase.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The account's device list and the selected device, kept in the "xbase_device" preferences.
 */
public final class DeviceStore {
    private static final String KEY_DEVICES = "devices";
    private static final String KEY_CURRENT_DEVICE = "current_device_id";
    /**
     * The TypeToken keeps the List<RKDevice> element type, so Gson builds RKDevice objects instead
     * of generic maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<RKDevice>>() {
    }.getType();
    private final Gson gson = new Gson();

    DeviceStore() {
    }

    private static SharedPreferences preferences() {
        return XBaseManager.getInstance().getApplication()
                .getSharedPreferences("xbase_device", Context.MODE_PRIVATE);
    }

    public static String getCurrentDeviceId() {
        // Falls back to an empty string when no id is saved, for example after clearCurrentDevice.
        return preferences().getString(KEY_CURRENT_DEVICE, "");
    }

    public static void saveCurrentDevice(RKDevice device) {
        // Only the device's id is stored, not the device object; apply() updates memory at once
        // and writes to disk in the background.
        preferences().edit().putString(KEY_CURRENT_DEVICE, device.getRokiId()).apply();
    }

    public static void clearCurrentDevice() {
        preferences().edit().remove(KEY_CURRENT_DEVICE).apply();
    }

    /**
     * Asks the device for its battery over the remote channel (topic "get_battery"); the answer
     * arrives as a "get_battery" message.
     */
    public static void requestBattery(String deviceId) {
        // A null or empty id sends nothing, and no error is reported.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        RCMsgPBWrap.RCMsgPB.Builder messageBuilder = RCMsgPBWrap.RCMsgPB.newBuilder()
                .setFrom(RKAccountManager.getInstance().getUserId())
                .setTo(deviceId)
                .setMsgTopic("get_battery");
        RemoteChannelManager.getInstance().sendRCMsg(messageBuilder);
    }

    public List<RKDevice> getDevices() {
        String json = preferences().getString(KEY_DEVICES, null);
        // Null here means the list was never saved, which is distinct from a saved empty list.
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, LIST_TYPE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void saveDevices(List<RKDevice> devices) {
        // Serializing with LIST_TYPE keeps the stored form matching what getDevices reads back.
        preferences().edit().putString(KEY_DEVICES, gson.toJson(devices, LIST_TYPE)).apply();
    }
}
