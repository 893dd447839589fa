/*
 * Wraps the alarm skill. getList stores one pending GetAlarmListCallback, schedules a 15-second
 * AlarmListTimeoutTask and asks AlarmSkillManager for the device's alarms. The answer arrives
 * later as an EventAlarmBean on the default EventBus. add, delete and update convert SDKAlarm to
 * AlarmContentBean, log the call to SDKUTCenter with the alarm as JSON, and return
 * AlarmSkillManager's boolean. A new getList replaces the stored callback and timeout, so only one
 * list request is held at a time.
 */
package com.qualerix.mobile.sdk;

import android.support.annotation.NonNull;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MapUtils;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmContentBean;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.lib.xbase.skill.AlarmSkillManager;
import com.qualerix.mobile.lib.xbase.skill.SkillManager;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.callback.GetAlarmListCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SDKSkillAlarmHelper {

    /**
     * Package-private so that AlarmListTimeoutTask can read it; getList sets it and only
     * onAlarmEvent clears it.
     */
    GetAlarmListCallback alarmListCallback;
    private static final int TIMEOUT = 15;
    /** The pending list request's own time-out. */
    private Future listTimeout;

    SDKSkillAlarmHelper() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取闹钟列表
     */
    public boolean getList(@NonNull String deviceId, @NonNull GetAlarmListCallback callback) {
        SDKUTCenter.skillAlarmList(deviceId);
        alarmListCallback = callback;
        // The timeout is scheduled before the request is sent. If requestAlarmList returns false,
        // the callback and the timeout stay in place and the timeout reports a failure 15 seconds
        // later.
        listTimeout = ThreadPool.getInstance().schedule(new AlarmListTimeoutTask(this), TIMEOUT, TimeUnit.SECONDS);
        SkillManager.getAlarmManager();
        return AlarmSkillManager.requestAlarmList(deviceId);
    }

    @Subscribe
    public void onAlarmEvent(EventAlarmBean eventAlarm) {
        // Alarm events are ignored unless a list request is pending. No device id is compared, so
        // the first alarm event after getList answers the request.
        if (alarmListCallback != null) {
            ThreadPool.getInstance().cancel(listTimeout);

            List<SDKAlarm> list = new ArrayList<>();
            // An alarm list that CollectionUtils reports as empty produces onSucceed with an empty
            // list, not a failure.
            if(CollectionUtils.isNotEmpty(eventAlarm.getAlarmList())){
                for (AlarmContentBean alarmContent : eventAlarm.getAlarmList()) {
                    list.add(alarmToSDKAlarm(alarmContent));
                }
            }
            alarmListCallback.onSucceed(list);
            // Once the callback is cleared, later alarm events do nothing, and a timeout task that
            // still runs finds no callback to fail.
            alarmListCallback = null;
        }
    }

    /**
     * 添加闹钟
     */
    public boolean add(@NonNull String deviceId, SDKAlarm newAlarm) {
        // A null alarm is logged and rejected with false before anything is reported to
        // SDKUTCenter.
        if (newAlarm == null) {
            Logger.e("The alarm is null.");
            return false;
        }

        SDKUTCenter.skillAlarmAdd(deviceId, JsonHelper.toJson(newAlarm));
        SkillManager.getAlarmManager();
        return AlarmSkillManager.addAlarmFromContent(deviceId, sdkAlarmToAlarm(newAlarm), newAlarm.getRepeatType());
    }

    /**
     * 删除闹钟
     */
    public boolean delete(@NonNull String deviceId, SDKAlarm oldAlarm) {
        if (oldAlarm == null) {
            Logger.e("The alarm is null.");
            return false;
        }

        SDKUTCenter.skillAlarmDelete(deviceId, JsonHelper.toJson(oldAlarm));
        SkillManager.getAlarmManager();
        return AlarmSkillManager.deleteAlarm(deviceId, sdkAlarmToAlarm(oldAlarm));
    }

    /**
     * 修改闹钟
     */
    public boolean update(@NonNull String deviceId, SDKAlarm oldAlarm, SDKAlarm newAlarm) {
        if (oldAlarm == null || newAlarm == null) {
            Logger.e("The alarm is null.");
            return false;
        }

        SDKUTCenter.skillAlarmUpdate(deviceId, JsonHelper.toJson(oldAlarm), JsonHelper.toJson(newAlarm));
        SkillManager.getAlarmManager();
        // Only hour, minute, repeat type and ext are taken from newAlarm, while oldAlarm is
        // converted in full. The id, year, month, day and repeat text of newAlarm are not passed
        // on.
        return AlarmSkillManager.updateAlarm(deviceId, sdkAlarmToAlarm(oldAlarm), newAlarm.getHour(), newAlarm.getMinute(), newAlarm.getRepeatType(),
                newAlarm.getExt());
    }

    /**
     * Returns null for a null bean. The bean's date becomes repeatText, and an ext that MapUtils
     * reports as empty is replaced by a new empty HashMap.
     */
    private SDKAlarm alarmToSDKAlarm(AlarmContentBean alarmContent) {
        if (alarmContent == null)
            return null;

        return SDKAlarm.builder()
                .id(alarmContent.getId())
                .year(alarmContent.getYear())
                .month(alarmContent.getMonth())
                .day(alarmContent.getDay())
                .hour(alarmContent.getHour())
                .minute(alarmContent.getMinute())
                .repeatType(alarmContent.getRepeatType())
                .repeatText(alarmContent.getDate())
                .ext(MapUtils.isNotEmpty(alarmContent.getExt()) ? alarmContent.getExt() : new HashMap<>())
                .build();
    }

    /**
     * Reverse of alarmToSDKAlarm: repeatText goes back into date, and repeatType is applied with
     * setRepeatType after build instead of through the builder.
     */
    private AlarmContentBean sdkAlarmToAlarm(SDKAlarm alarm) {
        if (alarm == null)
            return null;

        AlarmContentBean result = AlarmContentBean.builder()
                .id(alarm.getId())
                .year(alarm.getYear())
                .month(alarm.getMonth())
                .day(alarm.getDay())
                .hour(alarm.getHour())
                .minute(alarm.getMinute())
                .date(alarm.getRepeatText())
                .ext(MapUtils.isNotEmpty(alarm.getExt()) ? alarm.getExt() : new HashMap<>())
                .build();
        result.setRepeatType(alarm.getRepeatType());

        return result;
    }
}
