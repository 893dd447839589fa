/*
 * Reports whether setting the default skill succeeded, or gives the error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface ISetDefaultSkillCallback {
    void onSetDomainInfoSuccess();

    void onSetDomainInfoFailed(String errorCode, String errorMsg);
}
