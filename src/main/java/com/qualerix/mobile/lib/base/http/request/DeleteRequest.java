/*
 * DELETE request builder: buildRequest adds the DELETE method to the prepared builder.
 */
package com.qualerix.mobile.lib.base.http.request;

import okhttp3.Request;

public final class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest() {
        super();
        this.method = "DELETE";
    }

    @Override
    protected Request buildRequest() {
        // OkHttp's delete() sends no body.
        return requestBuilder.delete().build();
    }
}
