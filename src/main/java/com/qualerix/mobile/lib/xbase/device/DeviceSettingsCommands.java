/*
 * Sends settings commands from the phone to a device over the remote channel, plus one RAPI
 * request that stores an album-updated flag. Each remote-channel message has the logged-in user id
 * as sender, the device id as receiver, the current time in milliseconds as stamp, and a topic
 * naming the command. The get methods send only the topic and return nothing, so any answer must
 * come back through the remote channel. The set methods carry the value as text and return what
 * sendRCMsg reports, or false as soon as an input is empty.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.ScreenSaverSlotsBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.NlpMsgBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RapiParams;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面的相关命令
 */
final class DeviceSettingsCommands {

    /**
     * 获取设备灯光颜色
     */
    private static void getLedColor(String deviceId) {
        // A missing user id or device id only logs and returns; no caller is told, since this
        // query has no result.
        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("getLedColor userId  is null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getLedColor deviceId is null ");
            return;
        }

        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis())).setMsgTopic("get_led_color");
        // The send result is not checked, and this method does not wait for the device's reply.
        RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
    }

    /**
     * 设置设备灯光颜色
     */
    private static boolean setLedColor(String deviceId, String color) {
        // The checks run user id, then device id, then colour. The first empty one ends the call
        // with false, and nothing is sent.
        boolean result = false;
        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("setLedColor userId  is null");
            return result;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setLedColor deviceId is null ");
            return result;
        }

        if (TextUtils.isEmpty(color)) {
            Logger.e("setLedColor color is null ");
            return result;
        }

        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgTxt(color)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_led_color");
        // The colour string goes to the device unchanged as the message text, with no format check
        // on this side.
        result = RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);

        return result;
    }

    /**
     * 获取设备灯光亮度
     */
    private static void getLedBrightness(String deviceId) {
        // This follows the getLedColor pattern under topic get_led_brightness, so failures are
        // only logged.
        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("getLedBrightness userId  is null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getLedBrightness deviceId is null ");
            return;
        }

        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis())).setMsgTopic("get_led_brightness");
        RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
    }

    /**
     * 设置设备灯光亮度
     */

    private static boolean setLedBrightness(String deviceId, String brightness) {
        Logger.i("setLedBrightness is called");
        boolean result = false;
        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("setLedBrightness userId  is null");
            return result;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setLedBrightness deviceId is null ");
            return result;
        }

        // An empty brightness string is rejected, but any non-empty text, numeric or not, is
        // forwarded as it is.
        if (TextUtils.isEmpty(brightness)) {
            Logger.e("setLedBrightness brightness is null ");
            return result;
        }

        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgTxt(brightness).setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_led_brightness");
        result = RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
        return result;
    }

    /**
     * 获取当前的系统屏保类型
     *
     * @param deviceId rokeyId
     */
    private static void getScreenSaver(String deviceId) {
        // This queries the device's current screen-saver type; as with the other getters, failures
        // are only logged.
        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("getScreenSaver userId  is null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getScreenSaver deviceId is null ");
            return;
        }

        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis())).setMsgTopic("get_screensaver_type");
        RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
    }

    /**
     * 设置当前的屏保类型
     *
     * @param deviceId       rokeyID
     * @param screenSaverType 需要设置的屏保类型
     */
    private static boolean setSystemScreenSaver(String deviceId, String screenSaverType) {
        // Both inputs are logged before validation, so rejected calls still leave a trace of what
        // was asked.
        Logger.d("setSystemScreenSaver deviceId=" + deviceId + " screenSaverType=" + screenSaverType);
        boolean result = false;
        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("setSystemScreenSaver userId  is null");
            return result;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setSystemScreenSaver deviceId is null ");
            return result;
        }

        if (TextUtils.isEmpty(screenSaverType)) {
            Logger.e("setSystemScreenSaver screenSaverType is null");
            return result;
        }

        // The type string becomes the message text on topic set_screensaver_type and is not
        // checked against any list here.
        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_screensaver_type")
                .setMsgTxt(screenSaverType);
        result = RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
        return result;
    }

    /**
     * 向服务端保存相册屏保已更新的标记
     */
    private static void notifyScreenSaverUpdated(@NonNull String deviceId) {
        // The kvMap parameter holds one serialized pair, ssUpdated set to true, stored under the
        // album application's namespace for this device.
        String ssTypeParam = new RapiParams.ParamsBuilder().put("ssUpdated", "true").serialize();

        RKRapiRequest request = new RKRapiRequest.Builder()
                .addStringParams("kvMap", ssTypeParam)
                .addStringParams("namespace", "application_com_qualerix_album")
                .addStringParams("rokiId", deviceId)
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .setAPI("com.qualerix.service.phone.storeRokiInfos")
                .build();

        // ScreenSaverUpdateCallback handles the outcome; this method neither returns it nor takes
        // a caller callback.
        RapiClient.getInstance().request(request, new ScreenSaverUpdateCallback());
    }

    /**
     * 设置设备的相册屏保
     *
     * @param photoUrlList 相册屏保urls
     */
    private static boolean setAlbumScreenSaver(List<String> photoUrlList, String deviceId) {
        Logger.i("setScreenSaver is called");
        boolean result = false;

        // Only a null list is rejected; an empty list passes and is sent as an empty URL list. The
        // list is checked before the user id, unlike the order in the other setters.
        if (photoUrlList == null) {
            Logger.e("setScreenSaver photoUrlList is null ");
            return result;
        }

        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("setScreenSaver userId  is null");
            return result;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("setScreenSaver deviceId is null ");
            return result;
        }
        // The album is wrapped as an NLP message: type "nlp" holding one entry with domain
        // com.qualerix.system.settings, intent set_idle_type, and slots carrying the URLs.
        NlpMsgBean nlpMsgBean = new NlpMsgBean();
        nlpMsgBean.setType("nlp");

        NlpMsgBean.MessageBean messageBean = new NlpMsgBean.MessageBean();
        List<NlpMsgBean.MessageBean.NlpBean> nlpBeanList = new ArrayList<>();

        NlpMsgBean.MessageBean.NlpBean nlpBean = new NlpMsgBean.MessageBean.NlpBean<>();
        ScreenSaverSlotsBean screenSaverSlotsBean = new ScreenSaverSlotsBean();
        ScreenSaverSlotsBean.ParamsBean paramsBean = new ScreenSaverSlotsBean.ParamsBean();
        paramsBean.setUrl(photoUrlList);
        screenSaverSlotsBean.setParams(paramsBean);
        screenSaverSlotsBean.setType(101);

        nlpBean.setDomain("com.qualerix.system.settings");
        nlpBean.setIntent("set_idle_type");
        nlpBean.setSlots(screenSaverSlotsBean);

        // Only one NLP entry is added, so the whole album travels in a single message.
        nlpBeanList.add(nlpBean);
        messageBean.setNlp(nlpBeanList);

        nlpMsgBean.setMessage(messageBean);

        // The whole bean tree is serialized to JSON and sent as the message text on topic
        // set_album_screensaver. The logged message includes every URL.
        String message = JsonHelper.toJson(nlpMsgBean);
        Logger.d("The message: " + message);

        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                .setMsgTopic("set_album_screensaver")
                .setMsgTxt(message);
        result = RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
        return result;
    }

    /**
     * 获取当前的息屏等待时间
     *
     * @param deviceId 当前的设备ID
     */
    private static void getScreenSaverTimer(String deviceId) {
        Logger.i("getScreenSaverTimer is called");
        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e("getScreenSaverTimer userId  is null");
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("getScreenSaverTimer deviceId is null ");
            return;
        }

        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis())).setMsgTopic("get_screensaver_timer");
        // The send result is not checked here, as in the other getters.
        RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
    }

    /**
     * 设置当前的息屏等待时间
     *
     * @param deviceId 设备id
     * @param time     定时器参数
     */
    private static boolean setScreenSaverTimer(String deviceId, String time) {
        Logger.i("setScreenSaverTimer is called");
        boolean result = false;

        // This setter checks the device id and time before the user id, the reverse of the others.
        // The outcome is the same: false, with nothing sent.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("deviceId is null ");
            return result;
        }
        if (TextUtils.isEmpty(time)) {
            Logger.e("time is null ");
            return result;
        }
        String sourceId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(sourceId)) {
            Logger.e(" userId  is null");
            return result;
        }

        RCMsgPBWrap.RCMsgPB.Builder rcMsgBuilder = RCMsgPBWrap.RCMsgPB.newBuilder().setFrom(sourceId).setTo(deviceId)
                .setMsgStamp(String.valueOf(System.currentTimeMillis())).setMsgTopic("set_screensaver_timer")
                .setMsgTxt(time);
        // The timer value is forwarded as the message text without parsing or range checks.
        result = RemoteChannelManager.getInstance().sendRCMsg(rcMsgBuilder);
        return result;
    }
}
