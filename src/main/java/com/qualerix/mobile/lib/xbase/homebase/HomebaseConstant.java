/*
 * Groups the constants that the homebase screens and requests share: deep-link routes, REST path
 * templates with :name tokens, intent and storage keys, request and result codes, header version
 * values and query keys. HomebaseRequests appends a UrlPath template to the environment's homebase
 * base URL, fills each token through pathParam using the matching Path key, and sends a Version
 * value in the header named by Key.HEADER_VERSION_KEY.
 */
package com.qualerix.mobile.lib.xbase.homebase;

/**
 * HomeBase Constants
 */

public interface HomebaseConstant {
    interface Uri {
        String INDEX = "qualerix://homebase/index";
        String SELECT_ROOM = "qualerix://homebase/rooms";
        String ROOM_SETTING = "qualerix://homebase/room_settings";
        String ADD_ROOM = "qualerix://homebase/addRoom";
        String EDIT_ROOM = "qualerix://homebase/room/edit";
        String DRIVER_SETTING = "qualerix://homebase/driver_settings";
        String SETTINGS = "qualerix://homebase/settings";
        String NAME_ADD = "qualerix://homebase/new_alias";
        String NAME_EDIT = "qualerix://homebase/edit_alias";
        String SELECT_DRIVER_LIST = "qualerix://homebase/drivers";
        String DRIVER_ADD = "qualerix://homebase/driver/add";
        String CONFIG_RESULT = "qualerix://homebase/driver/add/result";
        String DEVICE_DETAIL = "qualerix://homebase/device";
        String DEVICE_NAME="qualerix://homebase/aliases";
    }

    /**
     * Relative paths appended to the homebase base URL; each :name token is filled by passing the
     * matching Path key to pathParam.
     */
    interface UrlPath {
        String GET_TASK = "/tasks/:taskId";
        String SEARCH_TASK_ID = "/homes/:homeId/driver-accounts/:driverAccountId/search";
        String SEARCH_ALL = "/homes/:homeId/driver-accounts/search-all";
        String GET_HOME_ROOM_LIST = "/biz/home-page";
        String GET_ROOM_LIST = "/homes/:homeId/rooms";
        /**
         * The status filter is fixed in the template itself; getNewDeviceList adds startId as a
         * query parameter only for pages after the first.
         */
        String GET_NEW_DEVICE = "/homes/:homeId/devices?status=no-room";
        String CREATE_ROOM = "/homes/:homeId/rooms";
        String GET_USER_DRIVERS = "/homes/:homeId/drivers?status=installed";
        String GET_DRIVER_PAGE = "/biz/homes/:homeId/driver-page";
        String GET_DRIVER_LIST = "/biz/homes/:homeId/drivers";
        /**
         * The :roomId token sits inside the query string, so the room id is substituted into the
         * query rather than into the path.
         */
        String GET_ROOM_DEVICES = "/homes/:homeId/devices?roomId=:roomId";
        String GET_DEVICE_INFO = "/biz/homes/:homeId/devices/:deviceId";
        String UPDATE_DEVICE = "/biz/homes/:homeId/devices/:deviceId";
        String EDIT_ROOM = "/homes/:homeId/rooms/:roomId";
        String UNBIND = "/unbindQualerix";
        String GET_NEW_DEVICE_COUNT = "/homes/:homeId/new-devices-count";
        String PING_DEVICE = "/homes/:homeId/devices/:deviceId/ping";
        String DELETE_QUALERIX = "/homes/:homeId/devices/:deviceId";
        /**
         * Unlike the other templates, this one starts with '#' and uses String.format positional
         * slots (%1$s, %2$s) instead of :name tokens.
         */
        String DRIVERS_ADD = "#/homes/%1$s/drivers/%2$s";
    }

    /**
     * KEY_START_ID and KEY_NEW_ROOM_NAME also serve as request fields. The first is the paging
     * query parameter for new devices, and the second is the JSON body key when a room is created
     * or renamed.
     */
    interface Key {
        String KEY_START_ID = "startId";
        String KEY_NEW_ROOM_NAME = "name";
        String KEY_SELECTED_ROOM = "key_selected_room";
        String KEY_CURRENT_NAME = "key_current_name";
        String FLAG_SAVE_WHEN_SELECT = "flag_save_when_select";
        String KEY_NAME_LIST = "key_name_list";
        String KEY_SELECTED_DEVICE = "key_selected_device";
        String KEY_RESULT_NAME = "key_result_name";
        String KEY_CURRENT_ROOM_ID = "current_room_id";
        String KEY_DEVICE = "key_device";
        /**
         * Header name paired with a Version value; String.valueOf(1.1) produces the text "1.1".
         */
        String HEADER_VERSION_KEY = "X-VER";
        String SP_SHOW_PARTNER_VIEW = "show_partner_view";

        String STORE_TIPS_VERSION = "tipVersion";
        String STORE_ACTION_VERSION_TAIL = "version";
        String STORE_TIPS_CLICKED = "tipClicked";
        String STORE_ACTION_CLICKED_TAIL = "clicked";
    }

    /**
     * The codes are not all distinct: 100 and 200 each appear twice, so a code by itself does not
     * say which request it answers.
     */
    interface RequestCode {
        int REQUEST_SELECT_ROOM = 100;
        int REQUEST_CHANGE_NAME = 200;
        int REQUEST_ADD_ROOM = 100;
        int REQUEST_EDIT_ROOM = 200;
        int REQUEST_ADD_NAME = 300;
    }

    /**
     * Mixes String keys for result extras with int result codes; RESULT_DELETE_NAME and
     * RESULT_DELETE both equal 400.
     */
    interface ResponseCode {
        String RESULT_ROOM = "result_room";
        String RESULT_CHANGE_NAME = "reuslt_change_name";
        String RESULT_ADD_ROOM = "result_add_room";
        String RESULT_EDIT_ROOM = "result_edit_room";
        int RESULT_DELETE_NAME = 400;
        int RESULT_DELETE = 400;
        int RESULT_EDIT = 300;
    }

    /**
     * Boxed Double values that become header text through String.valueOf; every versioned request
     * in HomebaseRequests sends the 1.1 value.
     */
    interface Version {
        Double HEADER_VERSION_VALUE_10 = 1.0;
        Double HEADER_VERSION_VALUE_11 = 1.1;
    }

    interface ErrorCode {
        String ERROR_UNAVAILABLE_SESSION = "UNAVAILABLE_SESSION";
    }

    /**
     * Tokens spelled exactly as they appear in the UrlPath templates, and passed as the first
     * argument to pathParam.
     */
    interface Path {
        String KEY_TASK_ID = ":taskId";
        String KEY_DRIVER_ACCOUNT_ID = ":driverAccountId";
        String KEY_ROOM_ID = ":roomId";
        String KEY_DEVICE_ID = ":deviceId";
        String KEY_HOME_ID = ":homeId";
    }

    /**
     * Query parameter names used by getHomeData, which sends the home and room ids in the query
     * instead of the path.
     */
    interface ReqKey {
        String PARAM_HOME_ID = "homeId";
        String PARAM_ROOM_ID = "roomId";
    }

    interface Extra {
        String TITLE = "title";
        String DRIVER_ID = "driverId";
    }
}
