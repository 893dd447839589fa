/*
 * Reports an asr-error list request: the list of AsrErrorCorrectBean rules, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.home.callback;

import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;

import java.util.List;

public interface IGetAsrErrorListCallback {

    void onGetAsrErrorListSucceed(List<AsrErrorCorrectBean> rules);

    void onGetAsrErrorListFailed(String errorCode, String errorMsg);
}
