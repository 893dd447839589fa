package com.qualerix.mobile.lib.base.http.request;

import okhttp3.Request;

/**
 * PUT with the same body rules as PostRequest.
 */
public final class PutRequest extends PostRequest<PutRequest> {

    public PutRequest() {
        super();
        this.method = "PUT";
    }

    @Override
    protected Request buildRequest() {
        return requestBuilder.put(buildBody()).build();
    }
}
