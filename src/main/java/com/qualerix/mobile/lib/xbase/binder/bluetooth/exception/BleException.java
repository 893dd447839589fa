/*
 * Carries a Bluetooth error as a string code plus a readable message. Codes come from ErrorCode,
 * and each of its eleven constants has a matching default text in a static table. The one-argument
 * constructor looks its message up in that table, while the two-argument one takes the caller's
 * text.
 */
package com.qualerix.mobile.lib.xbase.binder.bluetooth.exception;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class BleException extends Exception {
    private String errorCode;
    private String errorMessage;

    /**
     * Filled once by the static block below and only read afterward; keys must match ErrorCode
     * values exactly.
     */
    private static Map<String, String> errorMessages = new HashMap<>();
    private static String lookupErrorMessage(String code) {
        return TextUtils.isEmpty(code) ? null : errorMessages.get(code);
    }

    /**
     * An empty or unknown code leaves errorMessage null, e.g. new BleException("x") gives a null
     * message. super() is given no text, so getMessage() is null too; read the text through
     * getErrorMessage().
     */
    public BleException(String errorCode) {
        super();
        this.errorCode = errorCode;
        this.errorMessage = TextUtils.isEmpty(errorCode) ? null : errorMessages.get(errorCode);
    }

    /**
     * The message comes first and the code second, the reverse of what the one-argument form might
     * suggest; the table is not consulted.
     */
    public BleException(String errorMsg, String errorCode) {
        super();
        this.errorCode = errorCode;
        this.errorMessage = errorMsg;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public final String toString() {
        return "BleException{errorCode='" + this.errorCode + '\'' + "errorMessage='" + this.errorMessage + '\'' + '}';
    }

    static {
        // The keys repeat the ErrorCode constants as literals, so renaming a constant value means
        // editing its entry here as well.
        errorMessages.put("phone_ble_disable", "ble is disable please check bt state");
        errorMessages.put("bind_data_illegal", "bindData is illegal please check your userId,wifiSsid,wifiPwd");
        errorMessages.put("remote_services_notfound", "ble remote service not found sdk RKDeviceBinderManager service uuid error");
        errorMessages.put("character_notfound", "ble remote service not found sdk RKDeviceBinderManager character uuid error");
        errorMessages.put("ble_disconnect", "ble has been disConnect ");
        errorMessages.put("send_data_error", "ble writeCharacteristi error during sendBindData");

        errorMessages.put("ble_address_empty", "found device address empty ");

        errorMessages.put("ble_name_empty", "device name is empty please check your DeviceName");
        errorMessages.put("ble_device_notfound", "device not found during getRemoteDevice");
        errorMessages.put("ble_connect_error", "ble connect error");
        errorMessages.put("ble_connect_timeout", "ble connect time out");
    }


    /**
     * These are the codes callers pass to the one-argument constructor to get the default texts
     * above.
     */
    public interface ErrorCode {

        /**
         * Bluetooth Exception
         */
        String BIND_DATA_ILLEGAL = "bind_data_illegal";
        String PHONE_BT_DISABLE = "phone_ble_disable";
        String NOTFOUNG_SERVICES = "remote_services_notfound";
        String NOTFOUND_CHARACTER = "character_notfound";
        String BT_DISCONNECT = "ble_disconnect";
        String SEND_DATA_ERROR = "send_data_error";


        /**
         * 蓝牙扫描连接异常
         */
        String NAME_EMPTY = "ble_name_empty";
        String ADDRESS_EMPTY = "ble_address_empty";
        String REMOTE_DEVICE_NOTFOUND = "ble_device_notfound";
        String CONNECT_ERROR = "ble_connect_error";
        String CONNECT_TIME_OUT = "ble_connect_timeout";

    }

}
