/*
 * Key names for the properties attached to uploaded tracking events; all are implicit public
 * static final string constants.
 */
package com.qualerix.mobile.sdk.ut;

/**
 * 上传的属性
 */

public interface SDKUTParams {

    String USER_ID = "userId";
    String PWD = "pwd";
    String DEVICE_ID = "deviceId";
    String SSID = "ssid";
    String BSSID = "bssid";
    String SDK_VERSION = "sdkVersion";
    String ORIGIN_TEXT = "originText";
    String TARGET_TEXT = "targetText";
    String ASR_ID = "asrId";
    String ALARM = "alarm";
    String OLD_ALARM = "oldAlarm";
    String NEW_ALARM = "newAlarm";
    String PAGE_NUMBER = "pageNumber";
    String PAGE_SIZE = "pageSize";
    String REMIND = "remind";
    String TOPIC = "topic";
    /**
     * The key sent is "txt", not "topicText", so the constant name and the key differ.
     */
    String TOPIC_TEXT = "txt";
    String ASR = "asr";

    String NAME = "name";

    String TTS = "tts";
    String TYPE = "type";
}
