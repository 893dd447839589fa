/*
 * Holds string constants for user-defined analytics events. The top-level KEY_* values name the
 * fields of an event's data, and each nested interface groups the event identifiers of one area of
 * the app, such as home, launch page, account, device binding, media, settings, scenes, homebase
 * and alarms. As interface fields, every constant is implicitly public, static and final, and each
 * nested interface is implicitly static. Callers read them as, for example,
 * RKUTUmenConstant.Media.PLAYER_PLAY, without any instance. The file holds only values, with no
 * logic or state.
 */
package com.qualerix.mobile.lib.xbase.ut_umen;

/**
 * 用户自定义事件唯一标识
 *
 * <p> 开发者通过Key来标识自定义事件，该参数在集成到应用程序前就应该准备好。
 *
 */

public interface RKUTUmenConstant {

    /**
     * 数据key
     *
     */
    String KEY_MESSAGE        = "message";
    /**
     * Each KEY_* value is a compile-time constant String, so Java copies it into every class that
     * reads it. After changing a value, every class that uses it must be recompiled, or that class
     * keeps the old text.
     */
    String KEY_NAME           = "name";
    String KEY_ACTION         = "action";
    String KEY_URL            = "url";
    /**
     * Request and response each have one key for headers and one for content, and
     * KEY_RESPONSE_BODY is a third response key. All of these are distinct strings, so one event
     * can carry every one of them at once.
     */
    String KEY_REQUEST_HEADER = "requestHeader";
    String KEY_REQUEST        = "request";
    String KEY_RESPONSE       = "response";
    String KEY_RESPONSE_HEADER = "responseHeader";
    String KEY_RESPONSE_BODY  = "responseBody";
    String KEY_REASON         = "reason";
    String KEY_PAGE           = "page";
    String KEY_SECTION        = "section";
    /**
     * The index keys (index, itemIndex, buttonIndex, cardIndex) and the title keys further down
     * are separate strings. This lets one event record both a position and a title for the same
     * entry.
     */
    String KEY_INDEX          = "index";
    String KEY_ITEM_INDEX     = "itemIndex";
    String KEY_BUTTON_INDEX   = "buttonIndex";
    String KEY_SECTION_TITLE  = "sectionTitle";
    String KEY_CARD_TITLE     = "cardTitle";
    String KEY_CARD_INDEX     = "cardIndex";
    String KEY_ITEM_TITLE     = "itemTitle";
    String KEY_BUTTON_TITLE   = "buttonTitle";
    String KEY_DATA_TYPE      = "dataType";
    String KEY_INTENT         = "intent";
    String KEY_KEYWORD        = "keyword";
    String KEY_DOMAIN         = "domain";
    String KEY_ORIGIN_TEXT    = "originText";
    String KEY_GROUP_TITLE    = "groupTitle";
    String KEY_BUTTON_NAME    = "buttonName";
    String KEY_TITLE          = "title";
    String KEY_IMAGE_URL      = "imageUrl";
    String KEY_LINK_URL        = "linkUrl";
    String KEY_APP_INFO        = "appInfo";
    String KEY_TEMPLATE_TYPE   = "templateType";
    String KEY_DEVICE_TYPE   = "deviceType";
    String KEY_APP_ID   = "appId";
    /**
     * The constant name and its value run in opposite word order: KEY_LIST_EMPTY holds
     * "emptyList", so search by the value when tracing where it is used.
     */
    String KEY_LIST_EMPTY   = "emptyList";
    String KEY_TARGET_TEXT   = "targetText";
    String KEY_TARGET   = "target";
    /**
     * KEY_TYPE holds the bare word "type". It is a different string from KEY_DATA_TYPE
     * ("dataType"), KEY_TEMPLATE_TYPE and KEY_DEVICE_TYPE, so each key stands for a separate
     * field.
     */
    String KEY_TYPE   = "type";

    /**
     * home
     *
     */

    interface Home {
        /**
         * Home has open/send pairs for ASR and TTS plus three card list events. Unlike the Launch
         * or Media groups, these values carry no area prefix.
         */
        String OPEN_ASR = "openASR";
        String SEND_ASR = "sendASR";
        String OPEN_TTS = "openTTS";
        String SEND_TTS = "sendTTS";
        String CARD_ITEM_LIST = "cardItemList";
        String CARD_BUTTON_LIST = "cardButtonList";
        String CARD_BANNER_LIST = "cardBannerList";
    }

    /**
     * HOME_ASR is a group separate from Home, and all its values start with "appHomeAsr". That
     * keeps them distinct from the plain openASR and sendASR values above.
     */
    interface HOME_ASR {
        String ASR_COR_ENTRY            = "appHomeAsrCorEntry";
        String ASR_COR_NO_MORE_TIP      = "appHomeAsrCorNoMoreTip";
        String ASR_COR_TOUCH            = "appHomeAsrCorTouch";
        String ASR_POP_ALERT            = "appHomeAsrPopAlert";
        String ASR_HISTORY              = "appHomeAsrHistory";
    }

    /**
     * launch_page
     *
     */
    interface Launch {
        /**
         * The launch page advert events are a show/click pair sharing the "launchAd" prefix.
         */
        String AD_SHOW          = "launchAdShow";
        String AD_CLICK         = "launchAdClick";
    }

    /**
     * account
     *
     */
    interface Account {
        String LOGIN             = "accountLogin";
        String REGISTER          = "accountRegister";
        String FORGOT_PASSWORD   = "accountForgotPassword";
    }

    /**
     * device
     *
     */
    interface Device {
        /**
         * Most Device values start with "device", but several do not: btDismiss, binderConfig,
         * bindSuccessGoHome, wifi5GAlertAction and the ble* values. The constant name alone does
         * not tell which prefix a value has.
         */
        String BT_REFRESH               = "deviceBTRefresh";
        String BT_DISMISS               = "btDismiss";
        String GUIDE_SKIP               = "deviceGuideSkip";
        String GUIDE_FINISH             = "deviceGuideFinish";
        String WIFI_REFRESH             = "deviceWiFiRefresh";
        String WIFI_CONNECT             = "deviceWiFiConnect";
        String DEVICE_TIMEOUT_DIALOG    = "deviceTimeoutDialog";
        String ADD_ALIEN                = "deviceAddAlien";
        String ADD_PEBBLE_TIMEOUT       = "deviceAddPebbleTimeout";
        String ADD_PEBBLE               = "deviceAddPebble";
        String HELP                     = "deviceHelp";
        String BUY_QUALERIX                = "deviceBuyQualerix";
        String BINDER_CONFIG            = "binderConfig";
        String BIND_SUCCESS_GO_HOME     = "bindSuccessGoHome";
        String WIFI_5G_ACTION           = "wifi5GAlertAction";
        String BLE_CELL_CLICK           = "bleCellClick";

        //连接蓝牙失败
        String BLE_CONNECT_FAILED       = "bleConnectFailed";
        /**
         * The name reads CONNECT_BLE, but the value reads "bleConnectTimeout". It therefore shares
         * the "bleConnect" prefix with BLE_CONNECT_FAILED above.
         */
        String CONNECT_BLE_TIMEOUT      = "bleConnectTimeout";
        String ADD_MINI = "deviceAddMini";
    }

    /**
     * media
     *
     */
    interface Media {
        /**
         * The first-generation media events use the "media" prefix. The player entries come in
         * pairs such as play/pause, like/unlike and previous/next, and resume has its own
         * identifier apart from play.
         */
        String CATEGORY_MORE            = "mediaCategoryMore";
        String CATEGORY_LIST            = "mediaCategoryList";
        String TRACK_LIST               = "mediaTrackList";
        String SEARCH_RESULT            = "mediaSearchResult";
        String SEARCH                   = "mediaSearch";
        String LIST                     = "mediaList";
        String BASIC_PLAYER_DISMISS     = "mediaBasicPlayerDismiss";
        String PLAYER_PREVIOUS          = "mediaPlayerPrevious";
        String PLAYER_NEXT              = "mediaPlayerNext";
        String PLAYER_PAUSE             = "mediaPlayerPause";
        String PLAYER_PLAY              = "mediaPlayerPlay";
        String PLAYER_RESUME            = "mediaPlayerResume";
        String PLAYER_LIKE              = "mediaPlayerLike";
        String PLAYER_UNLIKE            = "mediaPlayerUnlike";
        String PLAYER_ARTIST_INFO       = "mediaPlayerArtistInfo";
        String PLAYER_BLACK             = "mediaPlayerBlack";
    }

    /**
     * Media V3
     *
     */
    interface MediaV3 {
        /**
         * MediaV3 values start with "mediaV3". This keeps them apart from the Media group even
         * where the suffix repeats, as with mediaSearch and mediaV3Search.
         */
        String MEDIA_V3_CATEGORY                = "mediaV3Category";
        String MEDIA_V3_CATEGORY_MORE           = "mediaV3CategoryMore";
        String MEDIA_V3_ROW                     = "mediaV3Row";
        String MEDIA_V3_FAVORITE_MORE           = "mediaV3FavoriteMore";
        String MEDIA_V3_FAVORITE_CLICK          = "mediaV3FavoriteClick";
        String MEDIA_V3_BANNER                  = "mediaV3Banner";
        String MEDIA_V3_HISTORY_CLICK           = "mediaV3HistoryClick";
        String MEDIA_V3_SEARCH_HISTORY          = "mediaV3SearchHistory";
        String MEDIA_V3_SEARCH_CANCEL           = "mediaV3SearchCancel";
        String MEDIA_V3_SEARCH_RESULT           = "mediaV3SearchResult";
        String MEDIA_V3_SEARCH                  = "mediaV3Search";
        String MEDIA_V3_LIST_CLICK              = "mediaV3ListClick";
        String MEDIA_V3_DETAIL_CLICK            = "mediaV3DetailClick";
        String MEDIA_V3_DETAIL_CONTROL_CLICK    = "mediaV3DetailControlClick";
        String MEDIA_V3_DETAIL_MORE             = "mediaV3DetailMore";

        /**
         * HomeSearchType is nested inside MediaV3, so it is read as
         * RKUTUmenConstant.MediaV3.HomeSearchType.BUTTON1. Its values are short words with no
         * prefix, unlike the event identifiers around it.
         */
        interface HomeSearchType {
            String BUTTON1 = "button1";
            String BUTTON2 = "button2";
            String BUTTON3 = "button3";
            String SEARCH = "search";
        }
    }

    /**
     * s setting item Constant
     *
     */
    interface Setting {
        /**
         * Setting values mix the "settings" and "setting" prefixes, and distributionNetwork,
         * deviceSettingAction and accountSettingAction begin with neither. Copy each value exactly
         * rather than building it from the constant name.
         */
        String DEVICE_LIST              = "settingsDeviceList";
        String DEVICE_SHORTCUT          = "settingDeviceShortcut";
        String ADD_DEVICE               = "settingsAddDevice";
        String VT_WORD                  = "settingsDeviceVtWord";
        String RECONNECT_DEVICE         = "settingDeviceReconnect";
        String MORE_DEVICE              = "settingDeviceMore";
        String ACCOUNT_DETAIL           = "settingAccount";
        String DISTRIBUTION_NETWORK     = "distributionNetwork";
        /**
         * These two share their suffix with Homebase.ROOM_SETTINGS and Homebase.DRIVER_SETTINGS.
         * Their "settings" prefix still makes them different strings from the "homebase" ones.
         */
        String HOMEBASE_ROOM_SETTINGS   = "settingsHomebaseRoomSettings";
        String HOMEBASE_DRIVER_SETTINGS = "settingsHomebaseDriverSettings";
        String ACTION_SETTING_ITEM      = "settingAction";
        String ACTION_DEVICE_ITEM      = "deviceSettingAction";
        String ACTION_ACCOUNT_ITEM      = "accountSettingAction";
    }

    /**
     * o  Other item Constant
     *
     */
    interface Common {
        /**
         * Common values carry no area prefix. PUSH_DISABLED holds "pushIsDisabled", which does not
         * follow the constant name's wording.
         */
        String LEFT_MENU                = "leftMenu";
        String LOGOUT                   = "logout";
        String PUSH_DIALOG              = "pushDialog";
        String NETWORK_FAILED           = "networkFailed";
        String NETWORK_TIMEOUT          = "networkTimeout";
        String DEVICE_OFFLINE           = "deviceOffline";
        String ACCOUNT_LOGIN_FAILED     = "accountLoginFailed";
        String PUSH_DISABLED            = "pushIsDisabled";
        String NOTIFICATION             = "notification";
        String NOTIFICATION_OPENED      = "notificationOpened";
        String DEVICE_SWITCH            = "deviceSwitch";
        String UPDATE_DIALOG            = "updateDialog";
        /**
         * SWITCH_DEVICE_LIST sits next to DEVICE_SWITCH but holds a different string,
         * "switchDeviceList".
         */
        String SWITCH_DEVICE_LIST            = "switchDeviceList";
    }


    /**
     * scene Constants
     */
    interface Scene {
        //场景列表
        String LIST = "sceneList";

        //添加场景
        String ADD_SCENE = "sceneAddScene";

        //删除场景
        String DELETE_SCENE = "sceneDeleteScene";

        //添加触发器
        String ADD_TRIGGER = "sceneAddTrigger";

        //删除触发器
        String DELETE_TRIGGER = "sceneDeleteTrigger";

        //触发器列表
        String TRIGGER_LIST = "sceneTriggerList";

        //CMD分类
        String CMD_CATEGORY = "sceneCmdCategory";

        //CMD列表
        String CMD_LIST  = "sceneCmdList";

        //添加CMD
        String ADD_CMD = "sceneAddCmd";

        //删除CMD
        String DELETE_CMD = "sceneDeleteCmd";

        /**
         * Scene and Homebase both declare KNOW_MORE, with the different values "sceneKnowMore" and
         * "homebaseKnowMore". The enclosing interface must always be named when one of them is
         * used.
         */
        String KNOW_MORE = "sceneKnowMore";
    }

    /**
     * homebase Constants
     */
    interface Homebase {
        //已添加房间列表页
        String ROOM_LIST = "homebaseRoomList";

        //未添加房间列表页
        String SWITCH_ROOM_LIST = "homebaseSwitchRoomList";

        //设备列表页
        String DEVICE_LIST = "homebaseDeviceList";

        //添加房间操作
        String ADD_ROOM = "homebaseAddRoom";

        //删除房间操作
        String DELETE_ROOM = "homebaseDeleteRoom";

        //房间设置
        String ROOM_SETTINGS = "homebaseRoomSettings";

        //task主机设置
        String DRIVER_SETTINGS = "homebaseDriverSettings";

        //房间切换
        String ROOM_SWITCH = "homebaseRoomSwitch";

        //发现设备
        String ADD_DEVICE = "homebaseAddDevice";

        //了解更多
        String KNOW_MORE = "homebaseKnowMore";

        //合作伙伴task
        String PARTNER_ADD              = "homebasePartnerAddDriver";
        /**
         * The partner entries share the "homebasePartner" prefix, while DRIVER_LIST holds
         * "homebaseDriverList" without it.
         */
        String PARTNER_MORE             = "homebasePartnerMoreDriver";
        String PARTNER_HIDE             = "homebasePartnerHide";
        String DRIVER_LIST             = "homebaseDriverList";
    }

    /**
     * Every App value starts with "app", as the HOME_ASR values do. The two groups share that
     * prefix but have no value in common.
     */
    interface App {
        //添加闹钟
        String ADD_ALARM = "appAddAlarm";

        //列表页
        String LIST =  "appList";

        //闹钟列表
        String ALARM_LIST = "appAlarmList";

        //闹钟专题list
        String ALARM_TOPIC_LIST = "appAlarmTopicList";

        //具体闹钟专题
        String ALARM_TOPIC = "appAlarmTopic";

        //闹钟重复模式
        String ALARM_REPEAT_MODE_LIST = "appAlarmRepeatModeList";

        //删除闹钟
        String DELETE_ALARM = "appDeleteAlarm";

        //删除提醒
        String DELETE_REMINDER = "appDeleteReminder";
    }
}
