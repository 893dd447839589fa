/*
 * Service request filled through setters with a domain, a descriptor and a transaction string; no
 * method here reads them back.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

import com.qualerix.mobile.lib.entity.BaseBean;

public class ServiceRequestBean extends BaseBean {
    private String domain;
    private String descriptor;
    private String transaction;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
