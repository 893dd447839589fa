/*
 * Constants for usage-tracking events: each event has a dotted id starting with "mobile.sdk." and
 * a companion *_NAME constant holding its Chinese display label. Related events are grouped in
 * nested interfaces named after their area (account, binder, device, skill, vui, asrError), and
 * that area name also appears as a segment in the id. Interface fields are implicitly public
 * static final and nested interfaces are implicitly static, so callers read them as
 * SDKUTEventId.account.LOGIN without an instance.
 */
package com.qualerix.mobile.sdk.ut;

/**
 * RK 事件 ID
 */
public interface SDKUTEventId {

    /**
     * SDK 启动，初始化
     */
    String INIT = "mobile.sdk.init";
    /**
     * Each *_NAME constant is the label for the id just above it; the pairing rests only on
     * position and naming, not on any type.
     */
    String INIT_NAME = "SDK 启动，初始化";

    /**
     * 账号
     */
    interface account {
        /**
         * SDK 用户名密码登录
         */
        String LOGIN = "mobile.sdk.account.login";
        String LOGIN_NAME = "SDK 用户名密码登录";

        /**
         * SDK Token登录
         */
        String TOKEN_LOGIN = "mobile.sdk.account.tokenLogin";
        String TOKEN_LOGIN_NAME = "SDK Token登录";

        /**
         * SDK 用户登出
         */
        String LOGOUT = "mobile.sdk.account.logout";
        String LOGOUT_NAME = "SDK 用户登出";
    }

    /**
     * Binder 相关
     */
    interface binder {
        /**
         * All three binder ids add a "ble" segment, e.g. mobile.sdk.binder.ble.scan, so the group
         * name alone does not give the full prefix.
         */
        String BLE_SCAN = "mobile.sdk.binder.ble.scan";
        String BLE_SCAN_NAME = "蓝牙扫描";

        String BLE_CONNECT = "mobile.sdk.binder.ble.connect";
        String BLE_CONNECT_NAME = "蓝牙连接";

        String BLE_SEND_DATA = "mobile.sdk.binder.ble.sendData";
        String BLE_SEND_DATA_NAME = "发送数据";
    }

    /**
     * 设备
     */
    interface device {
        String RESET = "mobile.sdk.device.reset";
        /**
         * This label ends in a tab character, so an exact string comparison against it must
         * include that trailing tab.
         */
        String RESET_NAME = "恢复出厂设置\t";

        String UNBIND = "mobile.sdk.device.unbind";
        String UNBIND_NAME = "解绑设备";

        String UPDATE = "mobile.sdk.device.update";
        String UPDATE_NAME = "系统升级";

        String VERSION = "mobile.sdk.device.version";
        String VERSION_NAME = "系统版本";

        String BASE_INFO = "mobile.sdk.device.baseInfo";
        String BASE_INFO_NAME = "设备基本信息";

        String LOCATION = "mobile.sdk.device.location";
        String LOCATION_NAME = "设备地理信息";

        String UPDATE_NICK = "mobile.sdk.device.updateNick";
        String UPDATE_NICK_NAME = "更新昵称";

        String LIST = "mobile.sdk.device.list";
        String LIST_NAME = "获取设备列表";
    }

    /**
     * Skill 相关
     */
    interface skill {
        /**
         * Skill ids carry a further alarm or remind segment before the action, e.g.
         * mobile.sdk.skill.alarm.add.
         */
        String ALARM_ADD = "mobile.sdk.skill.alarm.add";
        String ALARM_ADD_NAME = "添加闹钟";

        String ALARM_DELETE = "mobile.sdk.skill.alarm.delete";
        String ALARM_DELETE_NAME = "删除闹钟";

        String ALARM_UPDATE = "mobile.sdk.skill.alarm.update";
        String ALARM_UPDATE_NAME = "更新闹钟";

        String ALARM_LIST = "mobile.sdk.skill.alarm.list";
        String ALARM_LIST_NAME = "获取闹钟列表";

        String REMIND_LIST = "mobile.sdk.skill.remind.list";
        String REMIND_LIST_NAME = "获取提醒列表";

        String REMIND_DELETE = "mobile.sdk.skill.remind.delete";
        String REMIND_DELETE_NAME = "删除提醒";
    }

    /**
     * vui 相关
     */
    interface vui {
        String ASR = "mobile.sdk.vui.asr";
        String ASR_NAME = "发送 ASR";

        String TTS = "mobile.sdk.vui.tts";
        String TTS_NAME = "发送 TTS";

        String TOPIC = "mobile.sdk.vui.topic";
        String TOPIC_NAME = "发送 TOPIC";

        /**
         * Unlike the other vui ids, this one nests an extra card segment:
         * mobile.sdk.vui.card.list.
         */
        String CARD_LIST = "mobile.sdk.vui.card.list";
        String CARD_LIST_NAME = "获取Card列表";
    }

    /**
     * asr纠错
     */
    interface asrError {
        /**
         * 创建Asr纠错
         */
        String CREATE_ASR_ERROR = "mobile.sdk.asrError.create";
        String CREATE_ASR_ERROR_NAME = "创建Asr纠错";

        /**
         * 更新Asr纠错
         */
        String UPDATE_ASR_ERROR = "mobile.sdk.asrError.update";
        String UPDATE_ASR_ERROR_NAME = "更新Asr纠错";

        /**
         * 删除Asr纠错
         */
        String DELETE_ASR_ERROR = "mobile.sdk.asrError.delete";
        String DELETE_ASR_ERROR_NAME = "删除Asr纠错";

        /**
         * 获取纠错历史列表
         */
        String GET_ASR_ERROR_HISTORY = "mobile.sdk.asrError.history";
        String GET_ASR_ERROR_HISTORY_NAME = "获取纠错历史列表";

        /**
         * 查询该Asr是否有纠错历史
         */
        String FIND_ASR_ERROR = "mobile.sdk.asrError.find";
        String FIND_ASR_ERROR_NAME = "查询该Asr是否有纠错历史";
    }
}
