/*
 * Turns the reply of the active-word check request into a single outcome on an
 * IVtWordSpellCallback. It calls onSucceed with the parsed ActiveWordBean only when the reply text
 * is non-empty, parses, reports success and carries a non-empty pinyin list, and calls onFailed in
 * every other case. Transport failures are passed through with their code and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.ActiveWordBean;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordSpellCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

final class ActiveWordResponseCallback implements RKRapiResponseCallback {

    final IVtWordSpellCallback callback;

    ActiveWordResponseCallback(IVtWordSpellCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        String requestStr = response.getStringResult();
        if (TextUtils.isEmpty(requestStr)) {
            Logger.d("The result is empty.");
            callback.onFailed("rapi_response_str_empty", "rapi response str is invalid");
        } else {
            ActiveWordBean searchBean = JsonHelper.fromJson(requestStr, ActiveWordBean.class);

            // This check runs before the next branch so that getError() is never dereferenced
            // while it is null. A parse failure and an unsuccessful reply without an error object
            // both end as code -1 with the user-facing retry message.
            if (searchBean == null || (!searchBean.isSuccess() && searchBean.getError() == null)) {
                Logger.d("The result bean is empty.");
                callback.onFailed("-1", "保存失败，请稍候重试");
            } else {
                if (!searchBean.isSuccess()) {
                    Logger.d("The result word is failed.");
                    // Here the error object is known to be present, so its numeric code is turned
                    // into a string and its tip becomes the message.
                    callback.onFailed(String.valueOf(searchBean.getError().getCode()), searchBean.getError().getTip());
                } else {
                    // A reply marked successful still fails, with code -1 and an empty message,
                    // when it has no pinyin entries.
                    if (CollectionUtils.isEmpty(searchBean.getPy())) {
                        Logger.d("The result pinyin list is empty.");
                        callback.onFailed("-1", "");
                    } else {
                        callback.onSucceed(searchBean);
                    }
                }
            }
        }
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.d("The request is failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
