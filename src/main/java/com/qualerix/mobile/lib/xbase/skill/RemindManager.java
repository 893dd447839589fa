/*
 * Builds remote-channel messages that ask a target device for its reminder list or tell it to
 * cancel one reminder, and returns whether RemoteChannelManager accepted each one for sending.
 * Both public methods are static and stand alone. Each reads the current user id from
 * RKAccountManager as the sender, wraps a payload in a ForwardMessage addressed to the device id,
 * and hands it to sendForward. The list request carries a ServiceRequestBean object as content,
 * while the delete request carries an NLP cancel intent already serialized to a JSON string.
 */
package com.qualerix.mobile.lib.xbase.skill;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.remotechannel.NlpMsgBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ServiceRequestBean;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.AlarmDateTime;
import com.qualerix.mobile.lib.entity.bean.skill.RemindDeleteSlots;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

public class RemindManager {

    private static final String TRANSACTION_ID = "1";
    // request content
    private static final String REMIND_LIST_DESCRIPTOR = "com.qualerix.alarm1.service.IGetRemindsService";
    /**
     * Volatile so that a thread passing the unsynchronized first check in getInstance sees a fully
     * constructed object.
     */
    private static volatile RemindManager instance;

    /**
     * Double-checked lock: the inner check stops two threads that both saw null from each creating
     * an instance.
     */
    static RemindManager getInstance() {
        if (null == instance) {
            synchronized (RemindManager.class) {
                if (null == instance) {
                    instance = new RemindManager();
                }
            }
        }
        return instance;
    }

    private RemindManager() {
    }

    /**
     * 请求提醒列表
     *
     * @param deviceId 目标设备Id
     * @return 发送成功
     */
    public static boolean requestRemindList(String deviceId) {
        Logger.i("requestRemindList is called ");
        // Stays false when the device id is null or empty, so no message is sent and the caller
        // gets false rather than an exception.
        boolean result = false;
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("requestRemindList deviceId is null !");
        } else {
            String fromUserId = RKAccountManager.getInstance().getUserId();
            ServiceRequestBean request = new ServiceRequestBean();
            request.setDescriptor(REMIND_LIST_DESCRIPTOR);
            request.setTransaction(TRANSACTION_ID);
            request.setDomain("com.qualerix.alarm1.remind.service");

            // Domain and getInfos both name the remind service, matching the domain set on the
            // inner request.
            ForwardMessage forwardMessage = new ForwardMessage<>();
            forwardMessage.setFrom(fromUserId);
            forwardMessage.setTo(deviceId);
            forwardMessage.setContent(request);
            forwardMessage.setDomain("com.qualerix.alarm1.remind.service");
            forwardMessage.setGetInfos("com.qualerix.alarm1.remind.service");
            // The returned flag only reports the send attempt made by sendForward; the reminder
            // list itself is not returned by this method.
            result = RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
        return result;
    }

    /**
     * 删除提醒
     *
     * @param deviceId 目标设备Id
     * @param bean     闹钟提醒bean
     * @return 发送成功
     */
    public static boolean deleteRemind(String deviceId, AlarmContentBean bean) {
        boolean result = false;
        // The sender id is read before the checks below, so it is fetched even when the call then
        // returns false.
        String fromUserId = RKAccountManager.getInstance().getUserId();

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("deleteRemind deviceId is null !");
            return false;
        }

        if (bean == null) {
            Logger.e("deleteRemind AlarmContentBean is null");
            return false;
        }

        NlpMsgBean.MessageBean.NlpBean<RemindDeleteSlots> nlpBean = new NlpMsgBean.MessageBean.NlpBean<>();
        nlpBean.setDomain("com.qualerix.alarm1");
        nlpBean.setIntent("_cancel_remind");
        nlpBean.setVersion("1.0");

        RemindDeleteSlots slots = new RemindDeleteSlots();

        // The numeric reminder id is carried as text in the slots.
        slots.setId(String.valueOf(bean.getId()));
        AlarmDateTime dateTime = new AlarmDateTime();
        dateTime.setAbsYear(bean.getYear());
        dateTime.setAbsMonth(bean.getMonth());
        dateTime.setAbsDay(bean.getDay());
        dateTime.setAbsHour(bean.getHour());
        dateTime.setAbsMinute(bean.getMinute());
        dateTime.setRepeatType(bean.getRepeat());
        // The date and repeat fields are serialized on their own, so the slot holds a JSON string
        // that is later embedded, escaped, inside the outer JSON built from nlpBean.
        slots.setDateTime(JsonHelper.toJson(dateTime));
        slots.setContent(bean.getContent());
        nlpBean.setSlots(slots);
        String content = JsonHelper.toJson(nlpBean);
        ForwardMessage forwardMessage = new ForwardMessage<>();
        forwardMessage.setFrom(fromUserId);
        forwardMessage.setTo(deviceId);
        // Unlike requestRemindList, content here is the finished JSON string rather than a bean,
        // and no getInfos value is set.
        forwardMessage.setContent(content);
        forwardMessage.setDomain("com.qualerix.alarm1");
        result = RemoteChannelManager.getInstance().sendForward(forwardMessage);
        return result;
    }
}
