/*
 * GET request builder: buildRequest adds the GET method to the prepared builder.
 */
package com.qualerix.mobile.lib.base.http.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest() {
        super();
        this.method = "GET";
    }

    @Override
    protected Request buildRequest() {
        return requestBuilder.get().build();
    }
}
