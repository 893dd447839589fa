/*
 * Builds gateway requests that read and write the default skill of each domain for the current
 * device, and posts them as JSON over HTTP. Both methods take the device type ID and device ID
 * from the DeviceManager singleton. If either ID is empty, they report failure to the caller with
 * code "-1"; otherwise they enqueue an asynchronous POST. Replies to reads go to
 * DomainInfoHttpCallback and replies to writes go to SetDefaultSkillHttpCallback, so once a
 * request is enqueued the caller's interface is only invoked from those objects.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.DomainInfoResponse;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.device.callback.ISetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.getway.GetwayRequest;
import com.qualerix.mobile.lib.xbase.getway.GetwayResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Description： 与默认能力相关
 */

final class DefaultSkillHelper {

    /**
     * 根据设备类型ID获取设备域信息、指定域下的默认技能ID、域下所有技能
     *
     * @param callback 域信息回调
     */
    private static void getDefaultSkill(IGetDefaultSkillCallback callback) {

        // Logs the whole current device before the checks, so its state is visible even when one
        // of the checks below fails.
        Logger.d("" + DeviceManager.getInstance().getCurrentDevice());
        final String deviceTypeId = DeviceManager.getInstance().getCurrentDeviceTypeId();

        // The type ID is checked before the device ID, so when both are empty the caller only sees
        // "device type empty".
        if (TextUtils.isEmpty(deviceTypeId)) {
            callback.onGetDomainInfoFailed("-1", "device type empty");
            return;
        }

        final String deviceId = DeviceManager.getInstance().getCurrentDeviceId();

        if (TextUtils.isEmpty(deviceId)) {
            callback.onGetDomainInfoFailed("-1", "device id empty");
            return;
        }

        // The body carries only the two IDs. The URL comes from the current config environment, so
        // switching environment changes which server is asked.
        GetwayRequest getwayRequest = GetwayRequest.newBuilder().addParam("deviceTypeId",
                                                                          deviceTypeId).addParam(
                "deviceId", deviceId).build();

        final String jsonBody = getwayRequest.toJson();

        // The enqueue is asynchronous. DomainInfoResponse.class tells the engine which type to
        // hand to onSucceed, and DomainInfoHttpCallback casts the reply back to that type.
        HttpEngine.post()
            .url(RKEnvManager.getConfigEnv().getDefaultSkillUrl())
            .setJsonBody(jsonBody)
            .build()
            .enqueue(DomainInfoResponse.class, new DomainInfoHttpCallback(callback));
    }

    /**
     * 设置域下某个默认技能ID
     *
     * @param domain 域名称
     * @param skillId 技能ID
     * @param callback 设置默认技能回调
     */
    private static void setDefaultSkill(String domain, String skillId,
                                        ISetDefaultSkillCallback callback) {
        // Without a callback there is nowhere to report a result, so the method returns before any
        // check or network call.
        if (callback == null) {
            return;
        }

        final String deviceTypeId = DeviceManager.getInstance().getCurrentDeviceTypeId();

        if (TextUtils.isEmpty(deviceTypeId)) {
            callback.onSetDomainInfoFailed("-1", "device type empty");
            return;
        }

        final String deviceId = DeviceManager.getInstance().getCurrentDeviceId();

        if (TextUtils.isEmpty(deviceId)) {
            callback.onSetDomainInfoFailed("-1", "device id empty");
            return;
        }

        // Domain and skill ID are checked after the device IDs, so a call where every value is
        // empty reports the device type error instead.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(skillId)) {

            Logger.e("setDefaultSkill domainId=" + domain + " ;skillId=" + skillId + " is invaild");
            callback.onSetDomainInfoFailed("-1", "domainId or skillId empty");

            return;
        }
        // The map holds exactly one entry from domain to skill ID, for example {"music":
        // "skill-42"}, and is sent as the defaultSkillMap parameter.
        Map<String, String> defaultSkillMap = new HashMap<>();

        defaultSkillMap.put(domain, skillId);

        GetwayRequest getwayRequest = GetwayRequest.newBuilder().addParam("deviceTypeId",
                                                                          deviceTypeId).addParam(
                "deviceId", deviceId).addParam("defaultSkillMap", defaultSkillMap).build();

        final String jsonBody = getwayRequest.toJson();

        // The reply is read as a plain GetwayResponse because only its status decides success.
        HttpEngine.post()
            .url(RKEnvManager.getConfigEnv().getSetDefaultSkillUrl())
            .setJsonBody(jsonBody)
            .build()
            .enqueue(GetwayResponse.class, new SetDefaultSkillHttpCallback(callback));
    }
}
