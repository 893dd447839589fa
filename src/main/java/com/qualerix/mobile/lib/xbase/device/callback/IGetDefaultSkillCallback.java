/*
 * Delivers the default skill settings as a list of DomainInfoBean, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

import com.qualerix.mobile.lib.entity.bean.device.DomainInfoBean;
import java.util.List;

public interface IGetDefaultSkillCallback {
    void onGetDomainInfoSuccess(List<DomainInfoBean> domainInfos);

    void onGetDomainInfoFailed(String errorCode, String errorMsg);
}
