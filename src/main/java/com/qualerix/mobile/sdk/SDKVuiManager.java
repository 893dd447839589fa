/*
 * Thin front end over HomeManager for voice features. It covers paged card queries, sending TTS or
 * recognized text to a device, pass-through messages, and managing correction entries for
 * recognition errors. Each method delegates to HomeManager and reports the call to SDKUTCenter.
 * getCardList and the correction methods report after issuing the request, and the send methods
 * report before it. sendTts and sendAsr return false for an empty device id before anything is
 * sent.
 */
package com.qualerix.mobile.sdk;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.StringUtils;
import com.qualerix.mobile.lib.xbase.home.HomeManager;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorListCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorManageCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetCardsCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

public class SDKVuiManager {

    SDKVuiManager() {}

    /**
     * 获取卡片列表
     */
    public void getCardList(@NonNull int maxDbId, @NonNull int pageSize, @NonNull IGetCardsCallback callback) {
        // maxDbId and pageSize are passed unchanged to queryCardsPage.
        HomeManager.getInstance().queryCardsPage(maxDbId, pageSize, callback);

        SDKUTCenter.vuiCardList();
    }

    /**
     * 发送TTS
     */
    public boolean sendTts(@NonNull String deviceId, @NonNull String tts) {
        // The text is normalised before the device id check: a missing tts prefix is added, then
        // StringUtils.lowerTts is applied. For example, "hello" becomes "ttshello" before lowerTts
        // runs.
        if (!StringUtils.isStartsWithTts(tts)) {
            tts = "tts" + tts;
        }
        tts = StringUtils.lowerTts(tts);

        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The device id is empty.");
            return false;
        }

        SDKUTCenter.vuiTTS(deviceId, tts);
        // TTS goes through the same sendAsr call as plain text; the only difference from sendAsr
        // is the prefixed text.
        return HomeManager.getInstance().sendAsr(deviceId, tts);
    }

    /**
     * 发送文字
     */
    public boolean sendAsr(@NonNull String deviceId, @NonNull String asr) {
        // TextUtils.isEmpty is true for null or "", and such an id is logged and rejected before
        // the SDKUTCenter report, so nothing is recorded.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The device id is empty.");
            return false;
        }

        SDKUTCenter.vuiASR(deviceId, asr);
        return HomeManager.getInstance().sendAsr(deviceId, asr);
    }

    /**
     * 创建识别错误语音词条
     *
     */
    public void asrCorrectCreate(@NonNull String originText,
                                 @NonNull String targetText,
                                 IGetAsrErrorCallback callback) {
        HomeManager.getInstance().createAsrError(originText, targetText, callback);
        SDKUTCenter.asrCorrectCreate(originText,targetText);
    }

    /**
     * 查找识别错误语音词条
     *
     */
    public void asrCorrectFind(@NonNull String originText,
                               IGetAsrErrorCallback callback) {
        HomeManager.getInstance().findAsrError(originText, callback);
        SDKUTCenter.asrCorrectFind(originText);
    }

    /**
     * 更新识别错误语音词条
     */
    public void asrCorrectUpdate(long asrId,
                                 @NonNull String originText,
                                 @NonNull String targetText,
                                 IGetAsrErrorManageCallback callback) {
        // Update and delete address an entry by asrId, while create and find work from the
        // original text.
        HomeManager.getInstance().updateAsrError(asrId, originText, targetText, callback);
        SDKUTCenter.asrCorrectUpdate(asrId, originText, targetText);
    }

    /**
     * 删除识别错误语音词条
     */
    public void asrCorrectDelete(long asrId,
                                 IGetAsrErrorManageCallback callback) {
        HomeManager.getInstance().deleteAsrError(asrId, callback);
        SDKUTCenter.asrCorrectDelete(asrId);
    }

    /**
     * 识别错误语音词条历史
     * @param pageNumber  页数
     * @param pageSize  每页大小
     */
    public void asrCorrectHistory(int pageNumber,
                                  int pageSize,
                                  IGetAsrErrorListCallback callback) {
        HomeManager.getInstance().getAsrErrorList(pageNumber, pageSize, callback);
        SDKUTCenter.asrCorrectHistory(pageNumber,pageSize);
    }
    /**
     * 发送透传信息
     */
    public boolean sendMessage(@NonNull String deviceId, @NonNull String topic, @NonNull String text) {
        // There is no device id check here; the call is reported first and then delegated.
        SDKUTCenter.sendMessage(deviceId, topic, text);
        return HomeManager.getInstance().sendMessage(deviceId, topic, text);
    }
}
