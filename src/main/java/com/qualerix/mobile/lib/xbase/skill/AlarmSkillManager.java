/*
 * Drives alarms on a remote device by building messages and sending them through
 * RemoteChannelManager.sendForward. Each public method returns the boolean from that call, or
 * false early when the target id or bean is missing. Listing sends a ServiceRequestBean as
 * content. Add, delete, update and theme selection wrap an NlpBean with domain
 * com.qualerix.alarm1, an intent name, version 1.0 and typed slots. Date-time slot values are
 * Base64-encoded on their own, then the whole NlpBean is Base64-encoded again as the content.
 * Every message goes from the account user id to a device id, while the topic list comes over HTTP
 * through AlarmTopicHttpCallback.
 */
package com.qualerix.mobile.lib.xbase.skill;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.codec.Base64Utils;
import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.GetRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.remotechannel.NlpMsgBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ServiceRequestBean;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmAddSlots;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmDateTime;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmDeleteSlots;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmSelectThemeSlots;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmSpecificTime;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmTopicResult;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmUpdateSlots;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;
import com.qualerix.mobile.lib.xbase.skill.callback.IGetAlarmTopicCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 闹钟技能管理类
 */
public class AlarmSkillManager {

    /**
     * Appended to the app service base URL when topics are fetched.
     */
    private static final String ALARM_TOPIC_PATH = "/conf/alarm_topic";
    private static volatile AlarmSkillManager instance;
    private static String ALARM_SERVICE_DESCRIPTOR = "com.qualerix.alarm1.service.IGetAlarmsService";

    private AlarmSkillManager() {
    }

    /**
     * Lazily creates the single instance under the class lock; the volatile field and the second
     * null check stop two threads that both passed the first check from creating two instances.
     */
    static AlarmSkillManager getInstance() {
        if (instance == null) {
            synchronized (AlarmSkillManager.class) {
                if (instance == null) {
                    instance = new AlarmSkillManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every alarm list request is sent with this same transaction value.
     */
    private static final String TRANSACTION_ID = "1";

    /**
     * 获取设备上的闹钟列表
     *
     * @param qualerixId 设备Id
     * @return true 已经发送成功，false 数据为空
     */
    public static boolean requestAlarmList(String qualerixId) {
        Logger.i("requestAlarmList is called ");
        // TextUtils.isEmpty covers both null and "", so either returns false without touching the
        // remote channel.
        if (TextUtils.isEmpty(qualerixId)) {
            Logger.e("requestAlarmList qualerixId is null !");
            return false;

        }
        String phoneId = RKAccountManager.getInstance().getUserId();
        ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
        serviceRequestBean.setDescriptor(ALARM_SERVICE_DESCRIPTOR);
        serviceRequestBean.setTransaction(TRANSACTION_ID);
        serviceRequestBean.setDomain("com.qualerix.alarm1");
        ForwardMessage forwardMessage = new ForwardMessage();
        forwardMessage.setFrom(phoneId);
        forwardMessage.setTo(qualerixId);
        // Unlike the other requests, the content here is the request bean itself rather than a
        // Base64 string, and the domain and getInfos name the alarm service rather than
        // com.qualerix.alarm1.
        forwardMessage.setContent(serviceRequestBean);
        forwardMessage.setDomain("com.qualerix.alarm1.service");
        forwardMessage.setGetInfos("com.qualerix.alarm1.service");
        return RemoteChannelManager.getInstance().sendForward(forwardMessage);
    }

    /**
     * 删除闹钟
     *
     * @param deviceId 设备ID
     * @param bean     闹钟Content 内容
     * @return true 已经发送成功，false 数据为空
     */
    public static boolean deleteAlarm(String deviceId, AlarmContentBean bean) {

        // The bean is checked before the device id, so with both missing only the bean error is
        // logged.
        if (bean == null) {
            Logger.e("deleteAlarm alarmContentBean is null ");
            return false;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("deleteAlarm qualerixId is null !");
            return false;
        }

        String phoneId = RKAccountManager.getInstance().getUserId();

        NlpMsgBean.MessageBean.NlpBean<AlarmDeleteSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean<>();
        nlpBean.setDomain("com.qualerix.alarm1");
        nlpBean.setIntent("_cancel_alarm");
        nlpBean.setVersion("1.0");

        AlarmDeleteSlots slots = new AlarmDeleteSlots();

        // The alarm to cancel is identified by the bean's stored date and time fields plus its
        // getRepeat value; no day zone, ext or isPhone flag is sent, unlike the add paths.
        AlarmDateTime alarmDateTime = new AlarmDateTime();
        alarmDateTime.setAbsYear(bean.getYear());
        alarmDateTime.setAbsMonth(bean.getMonth());
        alarmDateTime.setAbsDay(bean.getDay());
        alarmDateTime.setAbsHour(bean.getHour());
        alarmDateTime.setAbsMinute(bean.getMinute());
        alarmDateTime.setRepeatType(bean.getRepeat());

        slots.setDateTime(Base64Utils.encode(alarmDateTime));

        nlpBean.setSlots(slots);

        String content = Base64Utils.encode(nlpBean);

        ForwardMessage forwardMessage = new ForwardMessage();
        forwardMessage.setFrom(phoneId);
        forwardMessage.setTo(deviceId);
        forwardMessage.setContent(content);

        forwardMessage.setDomain("com.qualerix.alarm1");

        return RemoteChannelManager.getInstance().sendForward(forwardMessage);
    }

    /**
     * 添加闹钟
     *
     * @param deviceId   设备Id
     * @param hour       小时
     * @param minute     分钟
     * @param repeatType 重复类型
     * @return true 已经发送成功，false 数据为空
     */
    @Deprecated
    private static boolean addAlarmAtTime(String deviceId, int hour, int minute, String repeatType) {

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("addAlarm qualerixId is null !");
            return false;

        }

        String phoneId = RKAccountManager.getInstance().getUserId();

        NlpMsgBean.MessageBean.NlpBean<AlarmAddSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean<>();
        nlpBean.setDomain("com.qualerix.alarm1");
        nlpBean.setIntent("_setup_alarm");
        nlpBean.setVersion("1.0");


        AlarmAddSlots slots = new AlarmAddSlots();
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);

        // Year, month and day come from the phone's current date, so only the time of day is
        // chosen by the arguments.
        int year = calendar.get(Calendar.YEAR);

        //注意点，月份是从0开始的，故而应该跟服务端以及用户配置的闹钟显示环境不一致，所以需要补全逻辑
        int month = calendar.get(Calendar.MONTH);

        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int dealyDay = day;


        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMinute = calendar.get(Calendar.MINUTE);


        // Only a one-time alarm (empty repeat type) is moved to the next day when the requested
        // minute of day is not later than now. With the time now 14:30, a request for 09:00 gives
        // 540 <= 870, so the day goes up by one; 15:00 gives 900 and stays today. A null repeat
        // type does not equal "" and is never moved.
        if ("".equals(repeatType)) {
            if (hour * 60 + minute <= nowHour * 60 + nowMinute) {
                Logger.w("time is illegal day auto ++");
                dealyDay++;
            }


        }


        AlarmDateTime alarmDateTime = new AlarmDateTime();
        alarmDateTime.setAbsYear(year);
        // Calendar months run from 0 to 11, so March, read as 2, is sent as 3.
        alarmDateTime.setAbsMonth(month + 1);
        alarmDateTime.setAbsDay(dealyDay);
        alarmDateTime.setAbsHour(hour);
        alarmDateTime.setAbsMinute(minute);
        alarmDateTime.setRepeatType(repeatType);
        // Hours 0 through 11 are tagged MORNING; every other hour value, such as 12 or 23, is
        // tagged AFTERNOON.
        if (hour >= 0 && hour < 12) {
            alarmDateTime.setDayZone("MORNING");
        } else {
            alarmDateTime.setDayZone("AFTERNOON");
        }

        slots.setDateTime(Base64Utils.encode(alarmDateTime));
        // Only the two add paths set isPhone to true; the delete, update and theme slots do not
        // set it.
        slots.setIsPhone(true);
        nlpBean.setSlots(slots);

        String content = Base64Utils.encode(nlpBean);

        ForwardMessage forwardMessage = new ForwardMessage();
        forwardMessage.setFrom(phoneId);
        forwardMessage.setTo(deviceId);
        forwardMessage.setContent(content);

        forwardMessage.setDomain("com.qualerix.alarm1");
        return RemoteChannelManager.getInstance().sendForward(forwardMessage);

    }

    /**
     * 新增闹钟，通过闹钟参考内容以及重复模式添加闹钟
     *
     * @param deviceId      设备ID
     * @param alarmEditBean 闹钟参考内容
     * @param repeatType    重复类型
     * @return true 已经发送成功，false 数据为空
     */
    public static boolean addAlarmFromContent(String deviceId, AlarmContentBean alarmEditBean, String repeatType) {

        // A missing device id or bean returns false before anything is built.
        if (TextUtils.isEmpty(deviceId) || alarmEditBean == null) {
            Logger.e("addAlarm qualerixId is null !");

            return false;

        }

        String phoneId = RKAccountManager.getInstance().getUserId();

        NlpMsgBean.MessageBean.NlpBean<AlarmAddSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean<>();
        nlpBean.setDomain("com.qualerix.alarm1");
        nlpBean.setIntent("_setup_alarm");
        nlpBean.setVersion("1.0");

        AlarmAddSlots slots = new AlarmAddSlots();
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        AlarmDateTime alarmDateTime = new AlarmDateTime();
        // Year, month and day are copied from the bean as stored, with no month adjustment as in
        // addAlarmAtTime. The repeat type comes from the argument rather than the bean.
        alarmDateTime.setAbsYear(alarmEditBean.getYear());
        alarmDateTime.setAbsMonth(alarmEditBean.getMonth());
        alarmDateTime.setAbsDay(alarmEditBean.getDay());
        alarmDateTime.setAbsHour(alarmEditBean.getHour());
        alarmDateTime.setAbsMinute(alarmEditBean.getMinute());
        alarmDateTime.setRepeatType(repeatType);
        if (alarmEditBean.getHour() >= 0 && alarmEditBean.getHour() < 12) {
            alarmDateTime.setDayZone("MORNING");
        } else {
            alarmDateTime.setDayZone("AFTERNOON");
        }
        // The bean's ext goes into the new alarm's date-time unchanged.
        alarmDateTime.setExt(alarmEditBean.getExt());
        slots.setDateTime(Base64Utils.encode(alarmDateTime));
        slots.setIsPhone(true);
        nlpBean.setSlots(slots);

        String content = Base64Utils.encode(nlpBean);

        ForwardMessage forwardMessage = new ForwardMessage();
        forwardMessage.setFrom(phoneId);
        forwardMessage.setTo(deviceId);
        forwardMessage.setContent(content);
        forwardMessage.setDomain("com.qualerix.alarm1");

        return RemoteChannelManager.getInstance().sendForward(forwardMessage);

    }

    /**
     * 更新闹钟
     *
     * @param qualerixId          设备Id
     * @param alarmContentBean 闹钟内容
     * @param hour             小时
     * @param minute           分钟
     * @param repeatType       重复类型
     * @param customDays       重复的天数
     * @return true 已经发送成功，false 数据为空
     */
    public static boolean updateAlarm(String qualerixId, AlarmContentBean alarmContentBean, int hour, int minute, String repeatType, Map<String, String> customDays) {

        if (alarmContentBean == null) {
            Logger.e("alarmContentBean is null ");
            return false;

        }

        if (TextUtils.isEmpty(qualerixId)) {
            Logger.e("qualerixId is null !");
            return false;

        }
        String phoneId = RKAccountManager.getInstance().getUserId();

        NlpMsgBean.MessageBean.NlpBean<AlarmUpdateSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean<>();
        nlpBean.setDomain("com.qualerix.alarm1");
        nlpBean.setIntent("_update_alarm");
        nlpBean.setVersion("1.0");

        int preHour = alarmContentBean.getHour();
        int preMinute = alarmContentBean.getMinute();

        AlarmUpdateSlots slots = new AlarmUpdateSlots();
        // The old alarm is described in the dateTime slot by the bean's full stored date-time,
        // including its getRepeatType value and ext; the new time goes separately into the
        // specificTime slot.
        AlarmDateTime originalDateTime = new AlarmDateTime();
        originalDateTime.setAbsYear(alarmContentBean.getYear());
        originalDateTime.setAbsMonth(alarmContentBean.getMonth());
        originalDateTime.setAbsDay(alarmContentBean.getDay());
        originalDateTime.setAbsHour(preHour);
        originalDateTime.setAbsMinute(preMinute);
        originalDateTime.setRepeatType(alarmContentBean.getRepeatType());
        originalDateTime.setExt(alarmContentBean.getExt());
        slots.setDateTime(Base64Utils.encode(originalDateTime));

        AlarmSpecificTime alarmSpecificTime = new AlarmSpecificTime();
        // The new hour and minute travel as unpadded decimal strings, so 7 and 5 become "7" and
        // "5".
        alarmSpecificTime.setAbsHour(String.valueOf(hour));
        alarmSpecificTime.setAbsMinute(String.valueOf(minute));
        alarmSpecificTime.setRepeatType(repeatType);

        // customDays becomes the ext of the new time and is passed as given, with no check.
        alarmSpecificTime.setExt(customDays);
        slots.setSpecificTime(Base64Utils.encode(alarmSpecificTime));

        nlpBean.setSlots(slots);

        String content = Base64Utils.encode(nlpBean);

        ForwardMessage forwardMessage = new ForwardMessage();
        forwardMessage.setFrom(phoneId);
        forwardMessage.setTo(qualerixId);
        forwardMessage.setContent(content);
        forwardMessage.setDomain("com.qualerix.alarm1");
        return RemoteChannelManager.getInstance().sendForward(forwardMessage);

    }

    /**
     * 获取闹钟的标签列表
     */
    private void requestAlarmTopics(IGetAlarmTopicCallback callback) {
        // Fetches the topic list with a GET to the app service base URL plus /conf/alarm_topic.
        // The response is requested as AlarmTopicResult and reaches the caller's callback through
        // AlarmTopicHttpCallback.
        GetRequest request = HttpEngine.get();
        // The value returned here is not kept; the URL below comes from the static
        // ConfigEnv.getAppServiceUrl().
        RKEnvManager.getConfigEnv();
        request.url(ConfigEnv.getAppServiceUrl() + ALARM_TOPIC_PATH).build()
                .execute(AlarmTopicResult.class, new AlarmTopicHttpCallback(this, callback));
    }

    /**
     * 设置闹钟主题
     *
     * @param topic 闹钟的标签ID
     * @return true 已经发送成功，false 数据为空
     */
    private static boolean selectAlarmTheme(int topic) {

        String phoneId = RKAccountManager.getInstance().getUserId();

        // The theme always goes to DeviceManager's current device rather than to an id the caller
        // passes. No current device, or one with an empty id, returns false.
        RKDevice currentDevice = DeviceManager.getInstance().getCurrentDevice();
        if (currentDevice == null) {
            Logger.e("requestAlarmList currentDevice is null !");
            return false;

        }
        String qualerixId = currentDevice.getRokiId();

        if (TextUtils.isEmpty(qualerixId)) {
            Logger.e("requestAlarmList qualerixId is null !");
            return false;

        }

        NlpMsgBean.MessageBean.NlpBean<AlarmSelectThemeSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean<>();
        nlpBean.setDomain("com.qualerix.alarm1");
        nlpBean.setIntent("_select_theme");
        nlpBean.setVersion("1.0");
        AlarmSelectThemeSlots alarmSelectThemeSlots = new AlarmSelectThemeSlots();
        // The topic id is sent as its decimal string, so 3 becomes "3".
        alarmSelectThemeSlots.setTopic(String.valueOf(topic));
        nlpBean.setSlots(alarmSelectThemeSlots);

        String content = Base64Utils.encode(nlpBean);

        ForwardMessage forwardMessage = new ForwardMessage();
        forwardMessage.setFrom(phoneId);
        forwardMessage.setTo(qualerixId);
        forwardMessage.setContent(content);
        forwardMessage.setDomain("com.qualerix.alarm1");
        return RemoteChannelManager.getInstance().sendForward(forwardMessage);

    }

}
