package com.qualerix.mobile.lib.entity.bean.remotechannel;

/**
 * Message of the "forward" topic: content for the domain's service on the device.
 */
public class ForwardMessage<T> extends RCBaseBean {
    private String domain;
    private T content;
    private String getInfos;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public String getGetInfos() {
        return getInfos;
    }

    public void setGetInfos(String getInfos) {
        this.getInfos = getInfos;
    }
}
