/*
 * Receives the reminder list as SDKRemind objects, or a failure code and message.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.sdk.bean.SDKRemind;

import java.util.List;

public interface GetRemindListCallback {

    void onSucceed(List<SDKRemind> remindList);

    void onFailed(String code, String msg);
}
