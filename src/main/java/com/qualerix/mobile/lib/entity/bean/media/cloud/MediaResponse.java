/*
 * Generic response envelope holding a success flag, a string status code, an error message, device
 * and master ids, and a payload of type T.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Envelope of the media cloud answers; data is parsed as the request's response type.
 */
public class MediaResponse<T> extends BaseBean {
    private boolean success;
    private String statusCode;
    private String errorMessage;
    private String deviceId;
    private String masterId;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMasterId() {
        return masterId;
    }

    /**
     * Returns null when no payload was assigned; data and success are separate fields, so a true
     * isSuccess does not promise a payload.
     */
    public T getData() {
        return data;
    }
}
