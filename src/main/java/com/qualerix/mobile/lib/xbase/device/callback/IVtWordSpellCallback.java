/*
 * Delivers an ActiveWordBean on success, or an error code and message on failure.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.ActiveWordBean;

public interface IVtWordSpellCallback {
    void onSucceed(ActiveWordBean activeWord);

    void onFailed(String errorCode, String errorMsg);
}
