/*
 * Turns the HTTP reply to the default-skill query into calls on IGetDefaultSkillCallback. A reply
 * counts as success only when it has a status, that status code is exactly "OK", and the domain
 * list is not empty. The list passed on keeps only the domains that have skills. Transport
 * failures are logged, and their code and message are forwarded unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.DomainInfoBean;
import com.qualerix.mobile.lib.entity.bean.device.DomainInfoResponse;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDefaultSkillCallback;
import com.qualerix.mobile.lib.xbase.getway.StatusBean;

import java.util.ArrayList;
import java.util.List;

final class DomainInfoHttpCallback implements HttpCallback {

    private final IGetDefaultSkillCallback callback;

    DomainInfoHttpCallback(IGetDefaultSkillCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object data) {
        // This cast relies on the request having been enqueued with DomainInfoResponse.class.
        handleDomainInfoResponse((DomainInfoResponse) data);
    }

    private void handleDomainInfoResponse(DomainInfoResponse data) {
        Logger.d("getDefaultSkill success " + data.toString());

        StatusBean status = data.getStatus();
        if (status == null) {
            callback.onGetDomainInfoFailed("-1", "status null");
            return;
        }
        // Comparing as "OK".equals(...) means a null code counts as failure instead of throwing;
        // that null code is then forwarded as is.
        if (!"OK".equals(status.getCode())) {
            callback.onGetDomainInfoFailed(status.getCode(), status.getMsg());
            return;
        }

        List<DomainInfoBean> domainInfo = data.getDomainInfo();
        if (CollectionUtils.isEmpty(domainInfo)) {
            Logger.i("getDefaultSkill domain info list is empty");
            callback.onGetDomainInfoFailed("-1", "domain info list is empty");
            return;
        }

        //移除domainInfo中skill集合为空的域
        List<DomainInfoBean> temp = new ArrayList<>();

        // Drops domains whose skill list is null or empty. For example, three domains where one
        // has no skills yield a list of two. If every domain lacks skills, success is still
        // reported, with an empty list.
        for (DomainInfoBean domainInfoBean : domainInfo) {
            if (!CollectionUtils.isEmpty(domainInfoBean.getSkill())) {
                temp.add(domainInfoBean);
            }
        }
        callback.onGetDomainInfoSuccess(temp);
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        Logger.e("getDefaultSkill errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        callback.onGetDomainInfoFailed(errorCode, errorMsg);
    }
}
