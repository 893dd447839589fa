package com.qualerix.mobile.lib.xbase.binder;

public interface BinderConstant {

    /**
     * Binding pages per device family. The mini and pebble families each have base, light, Wi-Fi
     * success and reconnect paths, and the alien family has Wi-Fi QR, help and reconnect paths.
     */
    interface Uri {
        String INDEX = "qualerix://binder/index";
        String WIFI_SETTINGS = "qualerix://binder/wifiSettings";
        String BT_SEARCH = "qualerix://binder/BTSearch";

        String MINI = "qualerix://binder/mini";
        String MINI_LIGHT = "qualerix://binder/mini/light";
        String MINI_INIT = "qualerix://binder/mini/init";
        String MINI_WIFI_CONN_SUCCESS = "qualerix://binder/mini/wifi/success";
        String MINI_RECONNECT = "qualerix://binder/mini/reconnect";

        String PEBBLE = "qualerix://binder/pebble";
        String PEBBLE_LIGHT = "qualerix://binder/pebble/light";
        /**
         * Despite lacking a PEBBLE prefix, this is the pebble Wi-Fi success path; the mini one is
         * MINI_WIFI_CONN_SUCCESS.
         */
        String WIFI_CONN_SUCCESS = "qualerix://binder/pebble/wifi/success";
        String PEBBLE_RECONNECT = "qualerix://binder/pebble/reconnect";

        String WIFI_QR = "qualerix://binder/wifiQR";
        String ALIEN = "qualerix://binder/alien";
        String WIFI_QR_HELP = "qualerix://binder/wifiQR/help";
        String ALIEN_RECONNECT = "qualerix://binder/alien/reconnect";

        String DEV_KIT = "qualerix://binder/devKit";

    }

    /**
     * Flag names kept apart from the Key group.
     */
    interface Flag {
        String HAVE_LOGOUT = "haveLogout";
    }

    /**
     * uri传递私有Key 统一管理
     */
    interface Key {
        String KEY_DEVICE_TYPE = "deviceType";
        String KEY_DEVICE_TYPE_ID = "deviceTypeId";
        String KEY_BT_NAME_MARK = "nameMark";
        String KEY_ISRECONNECT = "isReconnect";
        String KEY_WIFI_SSID = "wifiSSID";
        String KEY_WIFI_PASSWORD = "wifiPassword";
        String KEY_WIFI_BSSID = "wifiBSSID";

        String KEY_BINDER_CONFIG = "binderConfig";
        String KEY_BOTTOM_TIP = "bottomTip";
    }

    /**
     * Matched with startsWith in ScanCallback. For example, BT_NAME_MARK_PEBBLE also matches names
     * beginning "Qualerix-Pebble-L", while scanning with BT_NAME_MARK_PEBBLE_L matches only those.
     */
    interface NameMark {
        /**
         * Each prefix is compared against the advertised BLE name. The mini and dev-board prefixes
         * do not overlap, while the two pebble prefixes do.
         */
        String BT_NAME_MARK_MINI = "Qualerix-Mini";
        String BT_NAME_MARK_PEBBLE = "Qualerix-Pebble";
        String BT_NAME_MARK_PEBBLE_L = "Qualerix-Pebble-L";
        String BT_NAME_MARK_DEV_BOARD = "Qualerix-Devboard";
    }

    /**
     * Display names for each device family, separate from the Bluetooth prefixes in NameMark.
     */
    interface DeviceName {
        String DEVICE_ALIEN_NAME = "Alien";
        String DEVICE_MINI_NAME = "Mini";
        String DEVICE_PEBBLE_NAME = "Pebble";
        String DEVICE_DEVBOARD_NAME = "开发板";
    }

}
