/*
 * Turns the HTTP reply to a default-skill write into ISetDefaultSkillCallback calls. Success
 * requires a status whose code is exactly "OK". Otherwise the status code and message are
 * forwarded, or "-1" with "status null" when the status is missing. Transport failures are logged
 * and forwarded unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.ISetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.getway.GetwayResponse;
import com.qualerix.mobile.lib.xbase.getway.StatusBean;

final class SetDefaultSkillHttpCallback implements HttpCallback {

    private final ISetDefaultSkillCallback callback;

    SetDefaultSkillHttpCallback(ISetDefaultSkillCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object data) {
        // This cast depends on the request having been enqueued with GetwayResponse.class.
        handleSetDefaultSkillResponse((GetwayResponse) data);
    }

    private void handleSetDefaultSkillResponse(GetwayResponse data) {

        Logger.d("setDefaultSkill success " + data.toString());

        StatusBean status = data.getStatus();
        if (status == null) {
            callback.onSetDomainInfoFailed("-1", "status null");
            return;
        }
        if (!"OK".equals(status.getCode())) {
            callback.onSetDomainInfoFailed(status.getCode(), status.getMsg());
            return;
        }
        // Success carries no payload, because the OK status is the only thing checked.
        callback.onSetDomainInfoSuccess();

    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {

        Logger.e("setDefaultSkill errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        callback.onSetDomainInfoFailed(errorCode, errorMsg);
    }
}
