/*
 * Creates UTRequestData builders for tracking uploads: newBaseRequestData fills the fields shared
 * by every event, and newDeviceRequestData starts from that and adds the device's identity. Both
 * return an unbuilt builder, so callers can set event-specific fields before building.
 */
package com.qualerix.mobile.sdk.ut;

import android.os.Build;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.ut.bean.UTRequestData;
import com.qualerix.mobile.sdk.QualerixMobileSDK;

/**
 * 上传请求数据的工厂
 */

final class UTRequestFactory {

    private static final int TYPE_ONE = 0x01;
    private static final int TYPE_TWO = 0x02;
    private static final int TYPE_THREE = 0x03;

    /**
     * Each call asks UUIDUtils for a new sessionId and takes a fresh timestamp, so builders from
     * separate calls do not share them. The app version and app id are fixed strings here and are
     * not read from the package.
     */
    static UTRequestData.UTRequestDataBuilder newBaseRequestData() {

        return UTRequestData.builder()
                .osVersion(Build.VERSION.RELEASE)
                // sessionId 每一个流程产生一个 sessionId
                .sessionId(UUIDUtils.generateUUID())
                .timestamp(System.currentTimeMillis())
                .deviceId(SystemUtils.getIMEI())
                // todo appKey 由谁来提供呢
                .channelId(QualerixMobileSDK.getAppKey())
                .masterId(RKAccountManager.getInstance().getUserId())
                .appVersion("1.0.9")
                .appId("com.qualerix.mobile.sdk")
                .eventType();
    }

    /**
     * An empty deviceId yields only the base fields. When the device is not known locally or lacks
     * basic info, only qualerixId is set. An empty type id is sent as "".
     */
    static UTRequestData.UTRequestDataBuilder newDeviceRequestData(String deviceId) {
        UTRequestData.UTRequestDataBuilder builder = newBaseRequestData();
        if (!TextUtils.isEmpty(deviceId)) {
            builder.qualerixId(deviceId);
            RKDevice rkDevice = DeviceManager.getInstance().getDeviceById(deviceId);
            if (rkDevice != null && rkDevice.getBasic_info() != null) {
                String deviceTypeId = rkDevice.getBasic_info().getDevice_type_id();
                // TextUtils.isEmpty is true for null as well as "", so a null type id is also sent
                // as an empty string rather than left unset.
                builder.qualerixDtId(TextUtils.isEmpty(deviceTypeId) ? "" : deviceTypeId);
            }
        }

        return builder;
    }
}
