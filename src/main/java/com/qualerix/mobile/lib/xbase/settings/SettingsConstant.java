package com.qualerix.mobile.lib.xbase.settings;

/**
 * 设置、系统相关常量
 */
public interface SettingsConstant {

    /**
     * URI，以 qualerix://settings 开头
     */
    interface Uri {

        String INDEX = "qualerix://settings/index";

        String ACCOUNT = "qualerix://settings/account";

        String ACCOUNT_NICK = "qualerix://settings/account/userNick";

        String PASSWORD_CHANGE = "qualerix://settings/changePassword";

        String DEVICE_MANAGE = "qualerix://settings/device/manage";

        String DEVICE_INDEX = "qualerix://settings/device/index";

        String DEVICE_NICK = "qualerix://settings/device/nickName";

        String DEVICE_SELECTION = "qualerix://settings/device/selection";
        //系统更新
        String SYSTEM_UPDATE = "qualerix://settings/device/update";

        String SYSTEM_UPDATE_ALL = "qualerix://settings/device/updateall";

        String SYSTEM_UPDATE_INFO = "qualerix://settings/device/sysinfo";
        // vt word
        String DEVICE_VT_WORD = "qualerix://settings/device/vtWord";
        //地区
        String DEVICE_LOCATION = "qualerix://settings/device/location";

        String DEVICE_ACCENT = "qualerix://settings/device/accent";

        String DEVICE_ACCENT_CUSTOM = "qualerix://settings/device/accentCustom";

        String DEVICE_NIGHT_MODE = "qualerix://settings/device/nightMode";
        // 屏保
        String DEVICE_SCREENSAVER = "qualerix://settings/device/screensaver";

        String DEVICE_BLE_STATUS = "qualerix://settings/device/bluetooth/status";

        String DEVICE_BLE_DEVICE = "qualerix://settings/device/bluetooth/device";
        // Alien
        String DEVICE_ALIEN_SETTINGS = "qualerix://settings/device/alien/settings";
        //个性背景
        String DEVICE_PHOTO = "qualerix://settings/device/photo";

        String DEVICE_ABOUT = "qualerix://settings/device/about";
        String APP_INFO = "qualerix://settings/app/info";
        String FEEDBACK = "qualerix://settings/feedback";
        String CONNECT_US = "qualerix://settings/connectUs";
    }

    /**
     * Each request code has a same-named result code in ResultCode that is one higher: 1000 with
     * 1001, 2000 with 2001, 3000 with 3001.
     */
    interface RequestCode {

        int NICK_REQUEST_CODE = 1000;

        int VT_WORD_REQUEST_CODE = 2000;

        //解绑蓝牙 回跳码
        int REQUEST_DISCONNECT_BLE = 3000;

    }

    /**
     * A new pair should keep the pattern of a request code and its result code plus one, so the
     * two stay easy to match.
     */
    interface ResultCode {

        int UPDATE_NICK_SUCCESS_RESULT_CODE = 1001;

        int VT_WORD_RESULT_CODE = 2001;

        int DISCONNECT_BLE_RESULT_CODE = 3001;
    }

    interface Key {

        /**
         * SysInfoKey.DEVICE_ID holds the same "deviceId" string, so the two constants are equal in
         * value though declared separately.
         */
        String KEY_DEVICEID = "deviceId";
        String KEY_VT_WORD = "vtWord";
        String KEY_DEVICE_NAME = "deviceName";


    }


    /**
     * 检查激活词的服务
     */
    interface RAPIService {

        String CHECK_ACTIVE_WORD = "com.qualerix.service.phone.checkActiveWord";

    }

    /**
     * 系统信息可能返回的Key
     */
    interface SysInfoKey {

        String DEVICE_ID = "deviceId";

        String DEVICE_TYPE = "deviceType";

        /**
         * The string value sendRC differs from the constant's name, so match on the value, not the
         * name.
         */
        String IS_NEED_SEND_RC = "sendRC";
    }

    /**
     * 更新状态返回的key
     */
    interface UpdateStateKey {
        /**
         * 处于下载的状态
         */
        String UPDATE_STATUS_DOWNLOADING = "downloading";

        /**
         * 处于准备待命的状态
         */
        String UPDATE_STATUS_WAIT = "waiting";

        /**
         * 处于升级的阶段
         */
        String UPDATE_STATUS_UPDATING = "updating";

    }

    /**
     * 更新失败可能返回的Key
     */
    interface UpdateFailErrorKey {
        /**
         * 电量不足
         */
        String BATTERY_INSUFFICIENT = "BATTERY_INSUFFICIENT";

        /**
         * AC 电源断开
         */
        String AC_DISCONNECTED = "AC_DISCONNECTED";
    }

    /**
     * 更新状态
     */
    interface UpdateStatusKey {
        /**
         * 无可更新项
         */
        int UPDATE_STATUS_INVALID = 0;


        /**
         * 有可更新项
         */
        int UPDATE_STATUS_VALID = 1;
    }
}
