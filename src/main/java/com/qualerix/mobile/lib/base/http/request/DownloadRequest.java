/*
 * Configures a download that goes out as a plain GET and is handed back as a DownloadCall wrapping
 * the request of the base call, with the target file name and path kept through chained setters.
 */
package com.qualerix.mobile.lib.base.http.request;

import android.support.annotation.NonNull;

import okhttp3.Request;

/**
 * 专用 DownloadRequest
 */
public final class DownloadRequest extends BaseRequest<com.qualerix.mobile.lib.base.http.request.DownloadRequest> {
    protected String fileName = "";
    protected String filePath = "";

    @Override
    public final RequestCall getCall() {
        return createCall();
    }

    public DownloadRequest() {
        super();
        // The method label reads DOWNLOAD, but buildRequest still sends a GET.
        this.method = "DOWNLOAD";
    }

    @Override
    protected final Request buildRequest() {
        return requestBuilder.get().build();
    }

    public final DownloadCall createCall() {
        // Goes through super.getCall() rather than getCall(), since the override above routes back
        // here and would recurse.
        RequestCall call = super.getCall();
        return new DownloadCall(call.getRequest());
    }

    public final DownloadRequest setFileName(@NonNull String fileName) {
        this.fileName = fileName;
        return this;
    }

    public final DownloadRequest setFilePath(@NonNull String filePath) {
        this.filePath = filePath;
        return this;
    }

}
