/*
 * Collects the string constants used with remote API calls: API names, error codes, parameter
 * keys, namespaces and version strings, each group in its own nested interface. Every field in an
 * interface is implicitly public, static and final. Code refers to a value as
 * RapiConstant.Group.NAME and can use it as a compile-time constant.
 */
package com.qualerix.mobile.lib.xbase.rapi;

public interface RapiConstant {
    /**
     * Each value is the full method identifier handed to RKRapiRequest.Builder.setAPI.
     */
    interface ApiName {
        String RAPI_ACCOUNT_CHANGE_PASSWORD_URL = "com.qualerix.service.phone.chPW";
        String RAPI_ACCOUNT_GET_USER_PROFILE = "com.qualerix.service.phone.getUserInfos";
        String RAPI_ACCOUNT_SET_USER_PROFILE = "com.qualerix.service.phone.storeUserInfos";
        String RAPI_ADD_RECIPES = "com.qualerix.service.phone.addRecipe";
        String RAPI_CHECK_DEVICE_VERSION_INFO = "com.qualerix.service.ota.checkMobile";
        String RAPI_DEL_RECIPES = "com.qualerix.service.phone.delRecipe";
        String RAPI_GET_BOUND_QUALERIX_LIST = "com.qualerix.service.phone.getLinkedrokis";
        String RAPI_GET_DEVICE_INFO = "com.qualerix.service.phone.getRokiInfos";
        String RAPI_GET_DEVICE_VERSION_INFO = "com.qualerix.service.ota.getInstalledSystem";
        String RAPI_GET_ROKIINFO = "com.qualerix.service.phone.getRokiInfo";
        String RAPI_GET_TOKEN = "com.qualerix.framework.msg.getToken";
        String RAPI_QUERY_MSG = "com.qualerix.server.framework.msg.queryMsg";
        String RAPI_REGISTER_USER_DEVICE = "com.qualerix.server.service.pushmessagegw.registerUserDevice";
        /**
         * This constant has the same value as RAPI_STORE_ROKIINFOS, so both names select the same
         * API.
         */
        String RAPI_SET_DIVECE_PROFILE = "com.qualerix.service.phone.storeRokiInfos";
        String RAPI_SLT_RECIPES = "com.qualerix.service.phone.sltRecipes";
        String RAPI_STORE_ROKIINFOS = "com.qualerix.service.phone.storeRokiInfos";
        String RAPI_UNBIND = "com.qualerix.service.phone.unbind";
        String RAPI_UNREGISTER_USER_DEVICE = "com.qualerix.server.service.pushmessagegw.unRegisterUserDevice";
        String RAPI_UPDATE_LOCATION = "com.qualerix.server.service.location.updateLocationManual";
        String RAPI_UPD_RECIPES = "com.qualerix.service.phone.updRecipe";
    }

    /**
     * The numeric codes are stored as strings, which is the form RKRapiResponse.getErrorCode
     * returns, so they can be compared with equals. That getter returns "-1" when no response
     * exists, and none of these codes has that value.
     */
    interface ErrorCode {
        String ERROR_CODE_EMPTY_SESSION_ID = "1005";
        String ERROR_CODE_GET_SESSION_ERROR = "1004";
        String ERROR_CODE_REGISTER_SESSION_ERROR = "1003";
        String ERROR_CODE_RENEW_TOO_FREQUENTLY = "1006";
        String ERROR_CODE_SESSION_REPLACED = "1002";
        String ERROR_CODE_SESSION_TIMEOUT = "1001";
        /**
         * These four codes are words rather than numbers, so they cannot collide with any numeric
         * code a response carries.
         */
        String RAPI_REQUEST_INVALID = "rapi_request_invalid";
        String RAPI_RESPONSE_EMPTY = "rapi_response_empty";
        String RAPI_RESPONSE_STR_EMPTY = "rapi_response_str_empty";
        String RAPI_TOKEN_EMPTY = "token_empty";
    }

    /**
     * These are plain string names, the type the Builder add methods take as the parameter name.
     */
    interface Key {
        String ACCOUNT_PASSWORD_NEW = "newPW";
        String ACCOUNT_PASSWORD_OLD = "oldPW";
        String ACTION = "action";
        String CONTINUOUS_DIALOG = "continuousDialog";
        String DEVICE_ACTIVEWORD = "activeWord";
        String DEVICE_ID = "deviceId";
        String DEVICE_LOCATION_CITY = "city";
        String DEVICE_LOCATION_COUNTRY = "country";
        String DEVICE_LOCATION_DISTRICT = "district";
        String DEVICE_LOCATION_JSON = "locationJSON";
        String DEVICE_LOCATION_LATITUDE = "latitude";
        String DEVICE_LOCATION_LONGITUDE = "longitude";
        String DEVICE_LOCATION_POSTALCODE = "postalCode";
        String DEVICE_LOCATION_PROVINCE = "province";
        String DEVICE_LOCATION_ROUTE = "route";
        String DEVICE_LOCATION_STREET = "street";
        String DEVICE_NICK = "nick";
        String DEVICE_TTS = "tts";
        String DEVICE_TTS_LIST = "ttsList";
        String DEVICE_TYPE = "deviceType";
        String END_TIME = "endTime";
        String KV_MAP = "kvMap";
        String NAMESPACE = "namespace";
        String NIGHTMODE = "nightMode";
        /**
         * The value is identical to KV_MAP, so the two constants cannot be told apart at runtime.
         */
        String NIGHTMODE_JSON = "kvMap";
        String NIGHTMODE_KEY = "key";
        String QUERY_MSG = "queryMsg";
        String QUALERIX_ID = "rokiId";
        String STANDBY_LIGHT = "standbyLight";
        String START_TIME = "startTime";
        String WAKEUP_SOUND_EFFECTS = "wakeupSoundEffects";
    }

    /**
     * Namespace names as strings. LOCATION is upper case while the other two are lower case, so
     * use the constant instead of retyping the value.
     */
    interface NameSpace {
        String BASIC_INFO = "basic_info";
        String CUSTOM_INFO = "custom_config";
        String LOCATION = "LOCATION";
    }

    /**
     * Both are plain strings, the type that RKRapiRequest.Builder.setAPIVersion and setPversion
     * accept.
     */
    interface Version {
        String API_VERSION = "1.0";
        String P_VERSION = "1.0.0";
    }
}
