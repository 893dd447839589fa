/*
 * Read-only response bean holding a StatusBean and a list of DomainInfoBean entries; both stay
 * null unless set reflectively.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.xbase.getway.StatusBean;
import java.util.List;

public class DomainInfoResponse extends BaseBean {
    private StatusBean status;
    private List<DomainInfoBean> domainInfo;

    public StatusBean getStatus() {
        return status;
    }

    public List<DomainInfoBean> getDomainInfo() {
        return domainInfo;
    }
}
