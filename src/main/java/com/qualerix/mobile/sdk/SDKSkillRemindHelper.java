/*
 * Same pattern as the alarm helper, for reminders. getList stores one pending
 * GetRemindListCallback, schedules a 15-second RemindListTimeoutTask and asks RemindManager for
 * the device's reminders. onRemindEvent answers from the EventRemindBean delivered on the default
 * EventBus. delete converts the SDKRemind back to an AlarmContentBean and returns RemindManager's
 * boolean. Reminders reuse AlarmContentBean and also carry its content field in both directions.
 */
package com.qualerix.mobile.sdk;

import android.support.annotation.NonNull;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.MapUtils;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmContentBean;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.lib.xbase.skill.RemindManager;
import com.qualerix.mobile.lib.xbase.skill.SkillManager;
import com.qualerix.mobile.sdk.bean.SDKRemind;
import com.qualerix.mobile.sdk.callback.GetRemindListCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SDKSkillRemindHelper {

    /**
     * Read by RemindListTimeoutTask; getList sets it and only onRemindEvent clears it.
     */
    GetRemindListCallback remindListCallback;
    private static final int TIMEOUT = 15;
    /** The pending list request's own time-out. */
    private Future listTimeout;

    SDKSkillRemindHelper() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取提醒列表
     */
    public boolean getList(@NonNull String deviceId, @NonNull GetRemindListCallback callback) {
        SDKUTCenter.skillRemindList(deviceId);
        remindListCallback = callback;
        // The timeout is scheduled before the request is sent, so the event handler has a Future
        // to cancel; a new getList overwrites this Future.
        listTimeout = ThreadPool.getInstance().schedule(new RemindListTimeoutTask(this), TIMEOUT, TimeUnit.SECONDS);
        SkillManager.getRemindManager();
        return RemindManager.requestRemindList(deviceId);
    }

    @Subscribe
    public void onRemindEvent(EventRemindBean eventRemind) {
        // The first EventRemindBean after getList answers the request, whichever device it came
        // from. Events that arrive while no request is pending are dropped.
        if (remindListCallback != null) {
            ThreadPool.getInstance().cancel(listTimeout);

            List<SDKRemind> list = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(eventRemind.getRemindList())){
                for (AlarmContentBean remindContent : eventRemind.getRemindList()) {
                    list.add(remindToSDKRemind(remindContent));
                }
            }
            // An event with an empty reminder list still produces onSucceed, with an empty list;
            // the callback is then cleared so that later events do nothing.
            remindListCallback.onSucceed(list);
            remindListCallback = null;
        }
    }

    /**
     * 删除提醒
     */
    public boolean delete(@NonNull String deviceId, SDKRemind oldRemind) {
        // A null reminder returns false without logging, unlike the alarm helper's delete.
        if (oldRemind == null) {
            return false;
        }

        SDKUTCenter.skillRemindDelete(deviceId, JsonHelper.toJson(oldRemind));
        SkillManager.getRemindManager();
        return RemindManager.deleteRemind(deviceId, sdkRemindToRemind(oldRemind));
    }

    private SDKRemind remindToSDKRemind(AlarmContentBean remindContent) {
        if (remindContent == null)
            return null;

        return SDKRemind.builder()
                .id(remindContent.getId())
                .year(remindContent.getYear())
                .month(remindContent.getMonth())
                .day(remindContent.getDay())
                .hour(remindContent.getHour())
                .minute(remindContent.getMinute())
                .repeatType(remindContent.getRepeatType())
                .repeatText(remindContent.getDate())
                .content(remindContent.getContent())
                .ext(MapUtils.isNotEmpty(remindContent.getExt()) ? remindContent.getExt() : new HashMap<>())
                .build();
    }

    /**
     * Returns null for a null reminder. content and repeatText (as date) are copied, an empty ext
     * becomes a new HashMap, and repeatType is set after build.
     */
    private AlarmContentBean sdkRemindToRemind(SDKRemind remind) {
        if (remind == null)
            return null;

        AlarmContentBean result = AlarmContentBean.builder()
                .id(remind.getId())
                .year(remind.getYear())
                .month(remind.getMonth())
                .day(remind.getDay())
                .hour(remind.getHour())
                .minute(remind.getMinute())
                .date(remind.getRepeatText())
                .content(remind.getContent())
                .ext(MapUtils.isNotEmpty(remind.getExt()) ? remind.getExt() : new HashMap<>())
                .build();
        result.setRepeatType(remind.getRepeatType());

        return result;
    }
}
