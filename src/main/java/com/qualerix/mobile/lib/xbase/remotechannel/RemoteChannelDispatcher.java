/*
 * Routes each incoming remote-channel message to a handler chosen by its topic, turns its JSON
 * text into a bean and posts a typed event on the default EventBus. dispatchMessage is the one
 * entry point: the "event" and "forward" topics are split again, by the event's type and by the
 * forward domain, and the alarm branch reads a third level by an inner domain. The homebase and
 * battery handlers read the device list cached by DeviceManager, and the battery handlers also
 * write the parsed battery into it. The class keeps no state of its own; any unknown topic is
 * posted as the raw message.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.DeviceBattery;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.device.StartSysUpgradeBean;
import com.qualerix.mobile.lib.entity.bean.device.VersionInfo;
import com.qualerix.mobile.lib.entity.bean.homebase.BluetoothEventTemplate;
import com.qualerix.mobile.lib.entity.bean.homebase.HomebaseEventTemplate;
import com.qualerix.mobile.lib.entity.bean.media.v3.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.remotechannel.AlarmForward;
import com.qualerix.mobile.lib.entity.bean.remotechannel.CardMsgBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.EventMsgBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCCustomVtWordBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.VolumeTemplate;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmResponseBean;
import com.qualerix.mobile.lib.entity.event.device.EventCustomConfigChange;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceReset;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceStartSysUpgrade;
import com.qualerix.mobile.lib.entity.event.device.EventDeviceSysUpdate;
import com.qualerix.mobile.lib.entity.event.device.EventVolumeChange;
import com.qualerix.mobile.lib.entity.event.homebase.BatteryEvent;
import com.qualerix.mobile.lib.entity.event.homebase.BluetoothEvent;
import com.qualerix.mobile.lib.entity.event.homebase.HomebaseEvent;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static methods and one constant, so it is used without an instance, and being
 * package-private it is reached only from this package.
 */
final class RemoteChannelDispatcher {

    /**
     * Version handed to JsonHelper.fromJsonVersioned as a primitive double when the homebase
     * template is parsed.
     */
    public static final Double DEFAULT_VERSION = 1d;

    /**
     * 分发消息
     *
     * @param rcMsgPB 消息
     */
    public static void dispatchMessage(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        // Because of this guard, every handler below gets a non-null message with non-empty topic
        // and text, even though some of them check the text again.
        if (rcMsgPB == null || TextUtils.isEmpty(rcMsgPB.getMsgTopic()) || TextUtils.isEmpty(rcMsgPB.getMsgTxt())) {
            Logger.w("handleMessage rcMsgPB is null or topic is null or msgText is null do nothing");
            return;
        }
        // 消息 topic
        String topic = rcMsgPB.getMsgTopic();
        // 判断消息 topic 类型
        switch (topic.toLowerCase()) {
            //Event
            case "event":
                // The topic is lowercased before matching, so "Event", "EVENT" and "event" all
                // land here; the type switch in dispatchEvent, by contrast, matches case exactly.
                dispatchEvent(rcMsgPB);
                break;
            //forward
            case "forward":
                dispatchForward(rcMsgPB);
                break;
            //Card
            case "card":
                postCardEvent(rcMsgPB);
                break;
            //设备重置
            case "reset_settings":
                postSysResetEvent(rcMsgPB);
                break;
            //设备开始升级
            case "sys_update":
                postSysUpgradeEvent(rcMsgPB);
                break;
            //设备有更新
            case "sys_update_available":
                postSysUpdateEvent(rcMsgPB);
                break;
            //语音唤醒状态修改
            case "custom_config":
                handleCustomConfig(rcMsgPB);
                break;
            //电池事件回调
            case "get_battery":
                handleBatteryEvent(rcMsgPB);
                break;
            //其他透出的消息
            default:
                Logger.i("handleMessage topic: " + topic + " ;from: " + rcMsgPB.getFrom() + " ;to: " + rcMsgPB.getTo() + " ;text: " + rcMsgPB.getMsgTxt());
                // Any topic not listed above is posted as the raw RCMsgPB, so a subscriber to that
                // type receives every unhandled topic and must check the topic itself.
                EventBus.getDefault().post(rcMsgPB);
                break;
        }
    }

    /**
     * Post SysUpdate Info To App
     *
     * @param rcMsgPB rcMsg
     */
    private static void postSysUpdateEvent(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        String msgText = rcMsgPB.getMsgTxt();
        String from = rcMsgPB.getFrom();
        String to = rcMsgPB.getTo();
        // Stays null when the text is empty, and the event is still posted below with that null,
        // so subscribers must handle a missing VersionInfo.
        VersionInfo versionInfo = null;
        if (!TextUtils.isEmpty(msgText)) {
            // Whatever fromJson returns is used as it is, so an unparsable text also ends up as
            // the event's versionInfo without a check here.
            versionInfo = JsonHelper.fromJson(msgText, VersionInfo.class);
        }
        EventDeviceSysUpdate eventDeviceSysUpdate = EventDeviceSysUpdate.builder()
                .from(from)
                .to(to)
                .versionInfo(versionInfo)
                .build();
        Logger.i("Post the sys update Event from: " + from + " to" + to + "  msgTxt: " + msgText);
        EventBus.getDefault().post(eventDeviceSysUpdate);
    }

    /**
     * Post SysUpgrade Info To App
     *
     * @param rcMsgPB rcMsg
     */
    private static void postSysUpgradeEvent(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        String msgText = rcMsgPB.getMsgTxt();
        String from = rcMsgPB.getFrom();
        String to = rcMsgPB.getTo();
        StartSysUpgradeBean startSysUpgradeBean = null;
        if (!TextUtils.isEmpty(msgText)) {
            startSysUpgradeBean = JsonHelper.fromJson(msgText, StartSysUpgradeBean.class);
        }
        // Posted whether or not the text produced a StartSysUpgradeBean; the bean field may be
        // null.
        EventDeviceStartSysUpgrade eventDeviceStartSysUpgrade = EventDeviceStartSysUpgrade.builder()
                .from(from)
                .to(to)
                .startSysUpgradeBean(startSysUpgradeBean)
                .build();
        Logger.i("Post the sys start to update Event from: " + from + " to" + to + "  msgTxt: " + msgText);
        EventBus.getDefault().post(eventDeviceStartSysUpgrade);
    }

    /**
     * Post reset Info To App
     *
     * @param rcMsgPB rcMsg
     */
    private static void postSysResetEvent(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        String msgText = rcMsgPB.getMsgTxt();
        String from = rcMsgPB.getFrom();
        String to = rcMsgPB.getTo();
        // The raw message text becomes the status unchanged, with no JSON parsing, so subscribers
        // get exactly what the device sent.
        EventDeviceReset eventDeviceReset = EventDeviceReset.builder()
                .from(from)
                .to(to)
                .status(msgText)
                .build();
        Logger.i("Post the sys reset Event from: " + from + " to" + to + "  msgTxt: " + msgText);
        EventBus.getDefault().post(eventDeviceReset);
    }

    /**
     * Post Card Info To App
     *
     * @param rcMsgPB rcMsg
     */
    private static void postCardEvent(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        String cardMsg = rcMsgPB.getMsgTxt();

        String from = rcMsgPB.getFrom();
        String topic = rcMsgPB.getMsgTopic();
        Logger.i("Post the card message from: " + from + "  topic: " + topic + "  content: " + cardMsg);
        String msgStamp = rcMsgPB.getMsgStamp();
        // Zero is the fallback when the stamp cannot be read: Long.parseLong throws
        // NumberFormatException for null or non-numeric text, and the Date below then falls back
        // to the Unix epoch.
        long addTimestampLong = 0;
        try {
            // The stamp is read as milliseconds, since Date(long) takes milliseconds; for example
            // "1500" gives a Date 1.5 seconds after the epoch.
            addTimestampLong = Long.parseLong(msgStamp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Unlike the other handlers, the card message is posted as a CardMsgBean that carries the
        // raw text and the topic, not a parsed body.
        CardMsgBean cardMsgBean = CardMsgBean.newBuilder()
                .cardMsg(cardMsg)
                .topic(topic)
                .msgStamp(new Date(addTimestampLong))
                .from(from)
                .to(rcMsgPB.getTo())
                .build();
        EventBus.getDefault().post(cardMsgBean);
    }

    /**
     * forward类型消息
     *
     * @param rcMsgPB rcMsgPB
     */
    private static void dispatchForward(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        // The text is parsed as a ForwardMessage whose generic content type is String, which is
        // why the content is cast to String below.
        ForwardMessage forwardBean = JsonHelper.fromJsonGeneric(rcMsgPB.getMsgTxt(), ForwardMessage.class, String.class);
        String from = rcMsgPB.getFrom();
        String to = rcMsgPB.getTo();

        if (forwardBean == null || TextUtils.isEmpty(forwardBean.getDomain())) {
            Logger.e("dispatcherForward forwardBean is null or domain is null do nothing.");
            return;
        }
        String domain = forwardBean.getDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("domain is empty !");
            return;
        }
        // An empty content stops the message here, so the alarm branch always gets non-empty
        // content to parse.
        String content = (String) forwardBean.getContent();
        if (TextUtils.isEmpty(content)) {
            Logger.e("content is empty ignore ");
            return;
        }
        Logger.i("dispatcherForward domain: " + domain + " ;from: " + from + " ;to: " + to + " ;content:" + content);

        // 针对不同的 domain 分类处理
        switch (domain) {
            //闹钟
            case "com.qualerix.alarm1":
                // Only the alarm domain is handled; the domain must match exactly, and every other
                // domain is logged above and then dropped.
                AlarmForward alarmForward = AlarmForward.builder().content(content).from(from).to(to).domain(domain).build();
                handleAlarmForward(alarmForward);
                break;
            //默认
            default:
                break;
        }
    }

    /**
     * Event类型消息
     *
     * @param rcMsgPB rcMsgPB
     */
    private static void dispatchEvent(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        String msgTxt = rcMsgPB.getMsgTxt();
        String from = rcMsgPB.getFrom();
        String to = rcMsgPB.getTo();
        if (TextUtils.isEmpty(msgTxt)) {
            Logger.e("dispatcherEvent msgTxt is empty");
            return;
        }
        // The event text is a JSON envelope whose template field is itself a JSON string, parsed
        // later by the handler chosen by type.
        EventMsgBean eventMsgBean = JsonHelper.fromJson(msgTxt, EventMsgBean.class);
        if (eventMsgBean == null) {
            Logger.e("dispatcherEvent eventMsgBean is null ");
            return;
        }
        String event = eventMsgBean.getEvent();
        if (TextUtils.isEmpty(event)) {
            Logger.e("dispatcherEvent event is null ignore");
            return;
        }
        //Media Volume 等
        String type = eventMsgBean.getType();
        if (TextUtils.isEmpty(type)) {
            Logger.e(" dispatcherEvent eventMsgBean type is null");
            return;
        }
        // Json String
        String template = eventMsgBean.getTemplate();
        // Media, Volume, Homebase and Bluetooth are matched case-sensitively; any other type is
        // dropped without a log.
        switch (type) {
            case "Media":
                String appId = eventMsgBean.getAppid();
                // Media events are the only type that needs an app id; without one the event is
                // dropped before its template is parsed.
                if (TextUtils.isEmpty(appId)) {
                    Logger.e("dispatcherEvent appId is empty media event msg ignore");
                    return;
                }
                String appVersion = eventMsgBean.getVersion();
                postMediaEvent(from, to, appId, template, event, appVersion);
                break;
            case "Volume":
                handleVolumeEvent(from, to, template, event);
                break;
            case "Homebase":
                handleHomebaseEvent(from, to, template, event);
                break;
            case "Bluetooth":
                postBluetoothEvent(from, to, template, event);
                break;
            default:
                break;
        }
    }

    /**
     * The forward content is parsed a second time as an AlarmResponseBean, and its own domain
     * decides whether an alarm list or a remind list is posted.
     */
    private static void handleAlarmForward(@NonNull AlarmForward alarmBean) {
        Logger.d("HandleAlarmMsg is called; " + alarmBean.toString());
        AlarmResponseBean alarmResponseBean = JsonHelper.fromJson(alarmBean.getContent(), AlarmResponseBean.class);

        if (alarmResponseBean == null) {
            Logger.e("The alarmResponseBean is null.");
            return;
        }

        if (TextUtils.isEmpty(alarmResponseBean.getDomain())) {
            Logger.e("The domain is empty.");
            return;
        }

        String info = alarmResponseBean.getInfo();

        // An empty or null info is replaced by an empty string before list parsing; the same list
        // feeds both the alarm and the remind branch.
        List<AlarmContentBean> list = JsonHelper.fromJsonList(TextUtils.isEmpty(info) ? "" : info, AlarmContentBean.class);


        /**
         * Alarm and Remind
         * 事项和闹钟的是分开的
         */
        switch (alarmResponseBean.getDomain()) {
            case "com.qualerix.alarm1.service":
                Logger.d("Post the alarm list.");
                // The alarm event carries the topic and topic name from the response, while the
                // remind event below carries only the sender and the list; neither carries the
                // "to" field.
                EventAlarmBean eventAlarmBean = EventAlarmBean.builder()
                        .from(alarmBean.getFrom())
                        .topic(alarmResponseBean.getTopic())
                        .topicName(alarmResponseBean.getTopicName())
                        .alarmList(list)
                        .build();
                EventBus.getDefault().post(eventAlarmBean);
                break;

            case "com.qualerix.alarm1.remind.service":
                Logger.d("Post the remind list.");
                EventRemindBean eventRemindBean = EventRemindBean.builder()
                        .from(alarmBean.getFrom())
                        .remindList(list)
                        .build();
                EventBus.getDefault().post(eventRemindBean);
                break;

            default:
                break;
        }
    }

    /**
     * Posts only when the template parses to a non-null MediaEventTemplate; otherwise the event is
     * dropped with no log.
     */
    private static void postMediaEvent(String from, String to, String appId, String template, String event, String appVersion) {
        MediaEventTemplate eventTemplateBean = JsonHelper.fromJson(template, MediaEventTemplate.class);
        if (eventTemplateBean != null) {
            EventMediaV3 eventMedia = new EventMediaV3.Builder()
                    .from(from)
                    .to(to)
                    .appid(appId)
                    .event(event)
                    .version(appVersion)
                    .template(eventTemplateBean)
                    .build();
            Logger.d("Start to post the message: " + eventMedia.toString());
            // 媒体事件eventbus
            EventBus.getDefault().post(eventMedia);
        }
    }

    private static void handleVolumeEvent(String from, String to, String template, String event) {
        Logger.i("handleVolumeEvent from=" + from + " to=" + to + " template=" + template);
        // A template that does not parse stops the event here, so EventVolumeChange always carries
        // a VolumeTemplate.
        VolumeTemplate volumeTemplate = JsonHelper.fromJson(template, VolumeTemplate.class);
        if (volumeTemplate == null) {
            Logger.e("handleVolumeEvent  volumeTemplate is null ");
            return;
        }
        EventVolumeChange eventVolumeChange = EventVolumeChange.builder()
                .from(from)
                .to(to)
                .volumeTemplate(volumeTemplate)
                .event(event)
                .build();
        Logger.d("Start to post the message: " + eventVolumeChange.toString());
        // 声音事件eventbus
        EventBus.getDefault().post(eventVolumeChange);
    }

    private static void handleHomebaseEvent(String from, String to, String template, String event) {
        // The template is parsed with the version-aware helper at DEFAULT_VERSION, and the result
        // is cast because that helper's return type is not HomebaseEventTemplate.
        HomebaseEventTemplate homebaseEventTemplate = (HomebaseEventTemplate) JsonHelper.fromJsonVersioned(DEFAULT_VERSION.doubleValue(), template, HomebaseEventTemplate.class);
        if (homebaseEventTemplate != null) {
            Logger.d("receive homebase event, template:", homebaseEventTemplate.toString());
            // 检测 from 是否有效
            boolean isDeviceMatch = false;
            List<RKDevice> cachedDeviceList = DeviceManager.getInstance().getCachedDevices();
            // The removeDevices test runs only inside this loop, so with an empty cached list
            // nothing matches, even when removeDevices is present. Example: cached ids {A, B},
            // from "C", removeDevices non-empty: the first pass matches. With no cached devices
            // the event is rejected.
            for (RKDevice device : cachedDeviceList) {
                // 如果列表里有，或者是删除设备的远场，可以通过
                if (from.equals(device.getRokiId()) || CollectionUtils.isNotEmpty(homebaseEventTemplate.getRemoveDevices())) {
                    isDeviceMatch = true;
                    break;
                }
            }
            if (!isDeviceMatch) {
                Logger.w("homebase event 'from' not valid");
                return;
            }
            HomebaseEvent homebaseEvent = HomebaseEvent.builder().from(from).to(to).event(event).template(homebaseEventTemplate).build();
            //供应事件eventbus
            Logger.d("post homebase event:", homebaseEvent.toString());
            EventBus.getDefault().post(homebaseEvent);
        } else {
            Logger.e("homebaseEventTemplate is empty ");
        }
    }

    /**
     * 处理 CustomConfig
     *
     * @param rcMsgPB 消息
     */
    private static void handleCustomConfig(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        String msg = rcMsgPB.getMsgTxt();
        if (!TextUtils.isEmpty(msg)) {
            // The value under "vt_words" is taken as a string and then parsed again as a JSON list
            // of RCCustomVtWordBean, so the device sends that list encoded as a string.
            String vtWord = JsonHelper.getString(msg, "vt_words");
            if (TextUtils.isEmpty(vtWord)) {
                Logger.w("CustomConfig not contain vt_words string.");
            } else {
                EventCustomConfigChange vtWordEvent = new EventCustomConfigChange();
                vtWordEvent.setVt_words(JsonHelper.fromJsonList(vtWord, RCCustomVtWordBean.class));
                Logger.d("post CustomConfig event:", vtWordEvent.toString());
                // post vt_words语音唤醒配置 event
                EventBus.getDefault().post(vtWordEvent);
            }
        } else {
            Logger.w("The message is empty.");
        }
    }

    private static void postBluetoothEvent(String from, String to, String template, String event) {
        // No null check follows, so the Bluetooth event is posted even when the template does not
        // parse, and no sender check against cached devices is done.
        BluetoothEventTemplate bluetoothEventTemplate = JsonHelper.fromJson(template, BluetoothEventTemplate.class);
        Logger.d("receive bluetooth event, event:", event.toString());
        //供应事件eventbus
        BluetoothEvent bluetoothEvent = new BluetoothEvent();
        bluetoothEvent.setFrom(from);
        bluetoothEvent.setTo(to);
        bluetoothEvent.setEvent(event);
        bluetoothEvent.setTemplate(bluetoothEventTemplate);
        EventBus.getDefault().post(bluetoothEvent);
    }

    /**
     * 功能: 处理 远场电量触发事件
     *
     * @param rcMsgPB 消息
     */
    private static void handleBatteryEvent(RCMsgPBWrap.RCMsgPB rcMsgPB) {
        String msgTxt = rcMsgPB.getMsgTxt();
        String from = rcMsgPB.getFrom();
        String to = rcMsgPB.getTo();
        // This check repeats the text guard in dispatchMessage, so it returns only when a caller
        // skips that entry point.
        if (TextUtils.isEmpty(msgTxt)) {
            Logger.e("dispatcherEvent msgTxt is empty");
            return;
        }
        DeviceBattery deviceBattery = JsonHelper.fromJson(msgTxt, DeviceBattery.class);
        if (deviceBattery == null) {
            Logger.e("dispatcherEvent battery is null ");
            return;
        }
        Logger.d("receive battery event,battery:", deviceBattery.toString());
        //update device
        List<RKDevice> deviceList = DeviceManager.getInstance().getCachedDevices();
        // With no cached devices the method returns before posting, so subscribers get no
        // BatteryEvent in that case.
        if (CollectionUtils.isEmpty(deviceList)) {
            Logger.d("cache device list is empty, do nothing");
            return;
        }
        // Writes the battery into the first cached device whose id equals the sender, in place, so
        // later readers of the cache see it; the event below is posted even when no id matches, as
        // long as the list is not empty.
        for (RKDevice rkDevice : deviceList) {
            if (from.equals(rkDevice.getRokiId())) {
                Logger.i("device match deviceId=" + from);
                rkDevice.setBattery(deviceBattery);
                break;
            }
        }
        BatteryEvent batteryEvent = new BatteryEvent();
        batteryEvent.setFrom(from);
        batteryEvent.setTo(to);
        batteryEvent.setBattery(deviceBattery);
        EventBus.getDefault().post(batteryEvent);
    }

    /**
     * 功能: 处理 远场电量触发事件
     */
    private static void postBatteryEvent(String from, String to, DeviceBattery deviceBattery) {
        Logger.d("receive battery event,battery:", deviceBattery.toString());
        //update device
        List<RKDevice> deviceList = DeviceManager.getInstance().getCachedDevices();
        // The same rule as in handleBatteryEvent: an empty cache means no device update and no
        // posted event.
        if (CollectionUtils.isEmpty(deviceList)) {
            Logger.d("cache device list is empty, do nothing");
            return;
        }
        for (RKDevice rkDevice : deviceList) {
            if (from.equals(rkDevice.getRokiId())) {
                Logger.i("device match deviceId=" + from);
                rkDevice.setBattery(deviceBattery);
                break;
            }
        }
        BatteryEvent batteryEvent = new BatteryEvent();
        batteryEvent.setFrom(from);
        batteryEvent.setTo(to);
        batteryEvent.setBattery(deviceBattery);
        EventBus.getDefault().post(batteryEvent);
    }

}
