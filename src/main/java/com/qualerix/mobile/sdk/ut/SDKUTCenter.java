/*
 * Turns SDK actions such as login, binding, device queries, alarm and remind edits, voice
 * exchanges and ASR corrections into analytics events. Each public method builds one UTRequestData
 * from an event id, a readable event name and up to three key/value slots k0 to k2. It then puts
 * that data into a new UTRequest and calls upload. The class itself keeps no state between calls,
 * so the methods can be called in any order.
 */
package com.qualerix.mobile.sdk.ut;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.xbase.ut.bean.UTRequest;
import com.qualerix.mobile.lib.xbase.ut.bean.UTRequestData;

/**
 * Static helpers that each build one analytics event and upload it at once. The private
 * constructor prevents instances. Events without a device start from newBaseRequestData. Device
 * events start from newDeviceRequestData and also set qualerixId on the request.
 */
public class SDKUTCenter {
    private SDKUTCenter() {
    }

    /**
     * The reported sdkVersion is the literal written here, so it has to be changed in this call
     * when the version changes.
     */
    public static void sdkInit() {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.init")
                .eventName("SDK 启动，初始化")
                .k0("sdkVersion").v0("1.0.9")
                .build();
        // Each method creates its own UTRequest holding a single UTRequestData and uploads it
        // right away; this class does no batching.
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    // ---------- 用户账号 ----------

    public static void accountLogin(@NonNull String accountId) {
        // The account id is sent under the key userId; all three account events use that same key.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.account.login")
                .eventName("SDK 用户名密码登录")
                .k0("userId").v0(accountId)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void accountTokenLogin(@NonNull String accountId) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.account.tokenLogin")
                .eventName("SDK Token登录")
                .k0("userId").v0(accountId)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void accountLogout(@NonNull String accountId) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.account.logout")
                .eventName("SDK 用户登出")
                .k0("userId").v0(accountId)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    // ---------- 绑定 ----------

    public static void binderBleScan(@NonNull String type) {
        // Bluetooth events take no device id, so they start from base data and the request has no
        // qualerixId.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.binder.ble.scan")
                .eventName("蓝牙扫描")
                .k0("type").v0(type)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * Records the name passed in under the key name; no address or device id is sent.
     */
    public static void binderBleConnect(@NonNull String name) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.binder.ble.connect")
                .eventName("蓝牙连接")
                .k0("name").v0(name)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * ssid is sent as given, while pwd and bssid may be null. TextUtils.isEmpty treats null and
     * empty alike, so pwd "abc" sends "***" and a null bssid sends an empty string.
     */
    public static void binderBleSendData(@NonNull String ssid,
                                         String pwd,
                                         String bssid) {
        // The Wi-Fi password itself is never uploaded, only whether one was given
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.binder.ble.sendData")
                .eventName("发送数据")
                .k0("ssid").v0(ssid)
                .k1("pwd").v1(TextUtils.isEmpty(pwd) ? "" : "***")
                .k2("bssid").v2(TextUtils.isEmpty(bssid) ? "" : bssid)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    // ---------- 设备相关 ----------

    public static void deviceList() {
        // Listing devices names no single device, so the event has no key/value slots and no
        // qualerixId.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.device.list")
                .eventName("获取设备列表")
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void deviceBaseInfo(@NonNull String deviceId) {
        // The device id goes to the factory, to key1 and to qualerixId on the request. All three
        // should carry the same id, or the event and the request would disagree.
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.device.baseInfo")
                .eventName("设备基本信息")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Same shape as deviceBaseInfo: the id selects the device request data, fills slot 0 and is
     * set as qualerixId; only the event id and name differ.
     */
    public static void deviceLocation(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.device.location")
                .eventName("设备地理信息")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Records that a nickname change was made for this id; the new nickname itself is not sent.
     */
    public static void deviceUpdateNick(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.device.updateNick")
                .eventName("更新昵称")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Records the device id only; the version value itself is not part of the event.
     */
    public static void deviceVersion(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.device.version")
                .eventName("系统版本")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Records only the device id; no target version or upgrade result is carried by this event.
     */
    public static void deviceUpdate(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.device.update")
                .eventName("系统升级")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Records only that a factory reset was requested for this id.
     */
    public static void deviceReset(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.device.reset")
                .eventName("恢复出厂设置\t")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Records the unbind with the device id, in the same device-event shape as the methods above.
     */
    public static void deviceUnbind(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.device.unbind")
                .eventName("解绑设备")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    // ---------- 技能相关 ----------

    public static void skillAlarmList(@NonNull String deviceId) {
        // Alarm events follow the device-event pattern, with the alarm text, when there is one,
        // added in slot 1.
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.skill.alarm.list")
                .eventName("获取闹钟列表")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * The alarm arrives already as text and goes into v1 unchanged; this class does no formatting
     * of its own.
     */
    public static void skillAlarmAdd(@NonNull String deviceId, @NonNull String alarm) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.skill.alarm.add")
                .eventName("添加闹钟")
                .k0("deviceId").v0(deviceId)
                .k1("alarm").v1(alarm)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Delete sends the text of the alarm being removed in slot 1.
     */
    public static void skillAlarmDelete(@NonNull String deviceId, @NonNull String alarm) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.skill.alarm.delete")
                .eventName("删除闹钟")
                .k0("deviceId").v0(deviceId)
                .k1("alarm").v1(alarm)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Old and new alarm texts go into slots 1 and 2 of the same event, so one record shows both
     * sides of the change.
     */
    public static void skillAlarmUpdate(@NonNull String deviceId,
                                        @NonNull String oldAlarm,
                                        @NonNull String newAlarm) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.skill.alarm.update")
                .eventName("更新闹钟")
                .k0("deviceId").v0(deviceId)
                .k1("oldAlarm").v1(oldAlarm)
                .k2("newAlarm").v2(newAlarm)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Remind events mirror the alarm ones; this class has list and delete events for reminds but
     * no add or update.
     */
    public static void skillRemindList(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.skill.remind.list")
                .eventName("获取提醒列表")
                .k0("deviceId").v0(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * The text of the deleted remind goes into slot 1 next to the device id.
     */
    public static void skillRemindDelete(@NonNull String deviceId, @NonNull String remind) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.skill.remind.delete")
                .eventName("删除提醒")
                .k0("deviceId").v0(deviceId)
                .k1("remind").v1(remind)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    // ---------- 语音交互 ----------

    public static void vuiCardList() {
        // Card listing is not tied to a device, so it uses base data with no slots.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.vui.card.list")
                .eventName("获取Card列表")
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * The recognized text is uploaded verbatim in slot 1 next to the device id.
     */
    public static void vuiASR(@NonNull String deviceId, @NonNull String asr) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.vui.asr")
                .eventName("发送 ASR")
                .k0("deviceId").v0(deviceId)
                .k1("asr").v1(asr)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * Same as vuiASR, but with the text to be spoken under the key tts.
     */
    public static void vuiTTS(@NonNull String deviceId, @NonNull String tts) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.vui.tts")
                .eventName("发送 TTS")
                .k0("deviceId").v0(deviceId)
                .k1("tts").v1(tts)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    // ---------- asr error ----------
    public static void asrCorrectCreate(@NonNull String originText, @NonNull String targetText) {
        // ASR correction events carry no device id, so they start from base data and the request
        // has no qualerixId.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.asrError.create")
                .eventName("创建Asr纠错")
                .k0("originText").v0(originText)
                .k1("targetText").v1(targetText)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * Only the source text is sent, since a lookup has no target text.
     */
    public static void asrCorrectFind(@NonNull String originText) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.asrError.find")
                .eventName("查询该Asr是否有纠错历史")
                .k0("originText").v0(originText)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * The numeric asrId is turned into its decimal string, e.g. 1024 becomes "1024".
     */
    public static void asrCorrectUpdate(long asrId,
                                        @NonNull String originText,
                                        @NonNull String targetText) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.asrError.update")
                .eventName("更新Asr纠错")
                .k0("asrId").v0(String.valueOf(asrId))
                .k1("originText").v1(originText)
                .k2("targetText").v2(targetText)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * Delete identifies the correction by its id alone, converted to a decimal string.
     */
    public static void asrCorrectDelete(long asrId) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.asrError.delete")
                .eventName("删除Asr纠错")
                .k0("asrId").v0(String.valueOf(asrId))
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * Both paging values become decimal strings, e.g. page 2 of size 20 sends "2" and "20" in
     * slots 0 and 1.
     */
    public static void asrCorrectHistory(int pageNumber, int pageSize) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventId("mobile.sdk.asrError.history")
                .eventName("获取纠错历史列表")
                .k0("pageNumber").v0(String.valueOf(pageNumber))
                .k1("pageSize").v1(String.valueOf(pageSize))
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * Logged under the event id mobile.sdk.vui.topic, with the topic in slot 1 and the message
     * text in slot 2.
     */
    public static void sendMessage(@NonNull String deviceId, @NonNull String topic, @NonNull String txt) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventId("mobile.sdk.vui.topic")
                .eventName("发送 TOPIC")
                .k0("deviceId").v0(deviceId)
                .k1("topic").v1(topic)
                .k2("txt").v2(txt)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }
}
