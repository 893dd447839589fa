/*
 * Reports the binder config request: a BinderConfigResult on success, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.binder.callback;

import com.qualerix.mobile.lib.xbase.binder.bean.BinderConfigResult;

public interface IBinderConfigCallback {
    void onSucceed(BinderConfigResult result);

    void onFailed(String errorCode, String errorMsg);
}
