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

    public static void sdkInit() {
        // Reports sdkVersion as a fixed literal, not read from anywhere else.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.init")
                .description("SDK 启动，初始化")
                .key1("sdkVersion").value1("1.0.9")
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    // ---------- 用户账号 ----------

    public static void accountLogin(@NonNull String accountId) {
        // Reports the given account id as userId. Login, token login and logout differ only in
        // event name and description.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.account.login")
                .description("SDK 用户名密码登录")
                .key1("userId").value1(accountId)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void accountTokenLogin(@NonNull String accountId) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.account.tokenLogin")
                .description("SDK Token登录")
                .key1("userId").value1(accountId)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void accountLogout(@NonNull String accountId) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.account.logout")
                .description("SDK 用户登出")
                .key1("userId").value1(accountId)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    // ---------- 绑定 ----------

    public static void binderBleScan(@NonNull String type) {
        // The scan type is uploaded as given.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.binder.ble.scan")
                .description("蓝牙扫描")
                .key1("type").value1(type)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * The device name passed in is uploaded as given.
     */
    public static void binderBleConnect(@NonNull String name) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.binder.ble.connect")
                .description("蓝牙连接")
                .key1("name").value1(name)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * ssid is uploaded as given. A null or empty bssid is sent as an empty string, so that slot is
     * never null.
     */
    public static void binderBleSendData(@NonNull String ssid,
                                         String pwd,
                                         String bssid) {
        // The Wi-Fi password itself is never uploaded, only whether one was given
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.binder.ble.sendData")
                .description("发送数据")
                .key1("ssid").value1(ssid)
                .key2("pwd").value2(TextUtils.isEmpty(pwd) ? "" : "***")
                .key3("bssid").value3(TextUtils.isEmpty(bssid) ? "" : bssid)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    // ---------- 设备相关 ----------

    public static void deviceList() {
        // No device id is attached, so this uses the base request data even though it concerns
        // devices.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.device.list")
                .description("获取设备列表")
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void deviceBaseInfo(@NonNull String deviceId) {
        // The device id goes to the factory, to key1 and to qualerixId on the request. All three
        // should carry the same id, or the event and the request would disagree.
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.device.baseInfo")
                .description("设备基本信息")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void deviceLocation(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.device.location")
                .description("设备地理信息")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void deviceUpdateNick(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.device.updateNick")
                .description("更新昵称")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void deviceVersion(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.device.version")
                .description("系统版本")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void deviceUpdate(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.device.update")
                .description("系统升级")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void deviceReset(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.device.reset")
                .description("恢复出厂设置\t")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void deviceUnbind(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.device.unbind")
                .description("解绑设备")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    // ---------- 技能相关 ----------

    public static void skillAlarmList(@NonNull String deviceId) {
        // Skill events follow the same device pattern as the device events above.
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.skill.alarm.list")
                .description("获取闹钟列表")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void skillAlarmAdd(@NonNull String deviceId, @NonNull String alarm) {
        // The alarm arrives already as a string, so the caller decides how it is formatted before
        // upload.
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.skill.alarm.add")
                .description("添加闹钟")
                .key1("deviceId").value1(deviceId)
                .key2("alarm").value2(alarm)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void skillAlarmDelete(@NonNull String deviceId, @NonNull String alarm) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.skill.alarm.delete")
                .description("删除闹钟")
                .key1("deviceId").value1(deviceId)
                .key2("alarm").value2(alarm)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void skillAlarmUpdate(@NonNull String deviceId,
                                        @NonNull String oldAlarm,
                                        @NonNull String newAlarm) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.skill.alarm.update")
                .description("更新闹钟")
                .key1("deviceId").value1(deviceId)
                .key2("oldAlarm").value2(oldAlarm)
                .key2("newAlarm").value2(newAlarm)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void skillRemindList(@NonNull String deviceId) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.skill.remind.list")
                .description("获取提醒列表")
                .key1("deviceId").value1(deviceId)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    public static void skillRemindDelete(@NonNull String deviceId, @NonNull String remind) {
        // As with alarms, the remind is passed in as a ready-made string.
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.skill.remind.delete")
                .description("删除提醒")
                .key1("deviceId").value1(deviceId)
                .key2("remind").value2(remind)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    // ---------- 语音交互 ----------

    public static void vuiCardList() {
        // Carries no device id and no key/value slots, only the event name and description.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.vui.card.list")
                .description("获取Card列表")
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    /**
     * The recognized text is uploaded verbatim in the second slot.
     */
    public static void vuiASR(@NonNull String deviceId, @NonNull String asr) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.vui.asr")
                .description("发送 ASR")
                .key1("deviceId").value1(deviceId)
                .key2("asr").value2(asr)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    /**
     * The TTS text is uploaded verbatim alongside the device id.
     */
    public static void vuiTTS(@NonNull String deviceId, @NonNull String tts) {
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.vui.tts")
                .description("发送 TTS")
                .key1("deviceId").value1(deviceId)
                .key2("tts").value2(tts)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }

    // ---------- asr error ----------
    public static void asrCorrectCreate(@NonNull String originText, @NonNull String targetText) {
        // Both texts are uploaded in full. Correction events carry no device id.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.asrError.create")
                .description("创建Asr纠错")
                .key1("originText").value1(originText)
                .key2("targetText").value2(targetText)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void asrCorrectFind(@NonNull String originText) {
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.asrError.find")
                .description("查询该Asr是否有纠错历史")
                .key1("originText").value1(originText)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void asrCorrectUpdate(long asrId,
                                        @NonNull String originText,
                                        @NonNull String targetText) {
        // asrId is turned into text with String.valueOf because the value slots take strings. The
        // id and the two texts fill slots 1 to 3 in that order.
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.asrError.update")
                .description("更新Asr纠错")
                .key1("asrId").value1(String.valueOf(asrId))
                .key2("originText").value2(originText)
                .key3("targetText").value3(targetText)
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void asrCorrectDelete(long asrId) {
        // The long id is sent as its decimal text, e.g. 42 becomes "42".
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.asrError.delete")
                .description("删除Asr纠错")
                .key1("asrId").value1(String.valueOf(asrId))
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void asrCorrectHistory(int pageNumber, int pageSize) {
        // Page number and size are reported as decimal strings; for example, 2 and 20 become "2"
        // and "20".
        UTRequestData utRequestData = UTRequestFactory.newBaseRequestData()
                .eventName("mobile.sdk.asrError.history")
                .description("获取纠错历史列表")
                .key1("pageNumber").value1(String.valueOf(pageNumber))
                .key2("pageSize").value2(String.valueOf(pageSize))
                .build();
        UTRequest.newBuilder().addUTData(utRequestData)
                .upload();
    }

    public static void sendMessage(@NonNull String deviceId, @NonNull String topic, @NonNull String txt) {
        // Topic messages are reported under the vui.topic event name with the device id attached.
        UTRequestData utRequestData = UTRequestFactory.newDeviceRequestData(deviceId)
                .eventName("mobile.sdk.vui.topic")
                .description("发送 TOPIC")
                .key1("deviceId").value1(deviceId)
                .key2("topic").value2(topic)
                .key2("txt").value2(txt)
                .build();
        UTRequest.newBuilder().qualerixId(deviceId)
                .addUTData(utRequestData)
                .upload();
    }
}
