package com.qualerix.mobile.lib.xbase.help;

/**
 * @Package com.qualerix.mobile.lib.xbase.help
 */
public interface HelpConstant {

    /**
     * Every route has a base page per device family, such as mini or pebble, with topic pages one
     * path segment below it.
     */
    interface Uri {

        String INDEX = "qualerix://help/index";

        String MINI = "qualerix://help/mini";
        String MINI_STARTUP = "qualerix://help/mini/startup";
        String MINI_CONNECT = "qualerix://help/mini/connect";
        String MINI_NETWORK = "qualerix://help/mini/network";
        String MINI_BLUETOOTH = "qualerix://help/mini/bluetooth";

        /**
         * This page sits under the mini family and is reached through its own wifi5GHelp segment.
         */
        String MINI_5G_HELP = "qualerix://help/mini/wifi5GHelp";

        String PEBBLE = "qualerix://help/pebble";
        String PEBBLE_STARTUP = "qualerix://help/pebble/startup";
        String PEBBLE_CONNECT = "qualerix://help/pebble/connect";
        String PEBBLE_BLUETOOTH = "qualerix://help/pebble/bluetooth";
        String PEBBLE_LIGHT = "qualerix://help/pebble/light";

        String ALIEN = "qualerix://help/alien";
        String ALIEN_CONNECT = "qualerix://help/alien/connect";

        String DEVBOARD_CONNECT = "qualerix://help/devboard/connect";
        String DEVBOARD_BLUETOOTH = "qualerix://help/devboard/bluetooth";

        /**
         * These last two routes sit directly under the help root and are not tied to one device
         * family.
         */
        String PLAY_QUALERIX = "qualerix://help/playQualerix";
        String DEVICE_OFFLINE = "qualerix://help/device/offline";
    }
}
